/*
 * Checks the CM26Pro microphone screen against a receiver simulated over USB. UsbRig plugs in a
 * UsbReceiver model and opens the screen on it. The tests either tap controls and then read the
 * receiver's fields, or set those fields and wait for the screen to show them. Waits go through
 * waitFor, which is given a description of what is awaited, and the receiver and screen are set up
 * fresh before each test.
 */
package com.soldafen.nwadevice;

import static com.soldafen.nwadevice.UsbRig.pause;
import static com.soldafen.nwhome.HomeTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.soldafen.nwadevice.activity.MicCM26ProActivity;
import com.soldafen.standin.ShadowLocalService;
import com.soldafen.standin.usb.Frames;
import com.soldafen.standin.usb.UsbReceiver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The CM26Pro screen: each control reaches the receiver, and the screen shows what the receiver reports. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowHidConnection.class, ShadowLocalService.class})
public class MicCM26ProTest {
    // The simulated receiver. Its fields hold the state the screen reads and the values the
    // screen's commands set, with a tx1 and a tx2 part for the two transmitters.
    private UsbReceiver rx;
    private MicCM26ProActivity screen;

    @Before
    public void setUp() {
        rx = UsbRig.plug(UsbReceiver.Model.CM26Pro);
        screen = UsbRig.open(MicCM26ProActivity.class, rx, "CM26Pro", 1012);
    }

    private void tap(int id) {
        screen.findViewById(id).performClick();
    }

    // Identifies the picture shown by the resource id its drawable was created from, so icons can
    // be compared with R.mipmap ids.
    private static int image(ImageView v) {
        return shadowOf(v.getDrawable()).getCreatedFromResId();
    }

    private static PopupWindow popup() {
        return shadowOf(ApplicationProvider.<android.app.Application>getApplicationContext()).getLatestPopupWindow();
    }

    @Test
    public void muteGainRecordAndDenoiseReachTheTransmitters() {
        SeekBar gain1 = screen.findViewById(R.id.seekbar_gain_tx1);
        // The test starts only once the receiver's initial report is shown, with gain 6 and the
        // name CM26Pro-TX1, so the add-gain tap below moves the gain from 6 to 7.
        waitFor("the reported TX1 name and gain", () -> gain1.getProgress() == 6
                && "CM26Pro-TX1".contentEquals(((TextView) screen.findViewById(R.id.tv_name_tx1)).getText()));
        tap(R.id.iv_mic_switch_tx1);
        pause();
        tap(R.id.iv_mic_switch_tx2);
        pause();
        tap(R.id.iv_recording_tx1);
        tap(R.id.iv_add_gain_tx1);
        tap(R.id.btn_ai_denosie_tx2);
        SeekBar gain2 = screen.findViewById(R.id.seekbar_gain_tx2);
        gain2.setProgress(2);
        // setProgress alone sends nothing. The gain goes out only when the stop-tracking callback
        // is called, as it would be at the end of a drag.
        shadowOf(gain2).getOnSeekBarChangeListener().onStopTrackingTouch(gain2);
        waitFor("the TX2 gain", () -> rx.tx2.gain == 2);
        // Each tap sets one receiver field to 1: mute on both transmitters, recording on TX1 and
        // denoise on TX2.
        assertEquals(1, rx.tx1.mute);
        assertEquals(1, rx.tx2.mute);
        assertEquals(1, rx.tx1.rec);
        assertEquals(7, rx.tx1.gain);
        assertEquals(1, rx.tx2.denoise);
        waitFor("TX1 shown muted and recording", () -> image(screen.findViewById(R.id.iv_mic_switch_tx1)) == R.mipmap.icon_mute_sound_on_highlight
                && image(screen.findViewById(R.id.iv_recording_tx1)) == R.mipmap.icon_recording_start);
    }

    @Test
    public void theScreenShowsWhatTheReceiverReports() {
        // Receiver values and how the screen shows them: lowCut 2 as 150Hz, audioTrack 1 as ST,
        // brightness 2 as mic_brightness_high, speaker 1 as a checked switch, and outVol 3 as
        // seekbar progress 4, one above the reported value.
        rx.tx2.mute = 1;
        rx.tx1.gain = 9;
        rx.outVol = 3;
        rx.speaker = 1;
        rx.lowCut = 2;
        rx.audioTrack = 1;
        rx.brightness = 2;
        waitFor("the reported state", () -> "150Hz".contentEquals(((TextView) screen.findViewById(R.id.tv_lowcut)).getText())
                && image(screen.findViewById(R.id.iv_mic_switch_tx2)) == R.mipmap.icon_mute_sound_on_highlight
                && ((SeekBar) screen.findViewById(R.id.seekbar_gain_tx1)).getProgress() == 9);
        assertEquals(4, ((SeekBar) screen.findViewById(R.id.seekbar_out_volume)).getProgress());
        assertTrue(((Switch) screen.findViewById(R.id.switch_loudspeaker)).isChecked());
        assertEquals("ST", ((TextView) screen.findViewById(R.id.tv_input_channel)).getText().toString());
        assertEquals(screen.getString(R.string.mic_brightness_high), ((TextView) screen.findViewById(R.id.tv_screen_brightness)).getText().toString());
    }

    @Test
    public void popupsSetLowCutInputChannelAndBrightness() {
        tap(R.id.rl_lowcut);
        popup().getContentView().findViewById(R.id.tv_75hz).performClick();
        tap(R.id.ll_input_channel);
        popup().getContentView().findViewById(R.id.ll_ms).performClick();
        tap(R.id.ll_scree_brightness);
        popup().getContentView().findViewById(R.id.tv_close).performClick();
        // The popup choices map back the other way: 75Hz to lowCut 1, MS to audioTrack 2 and
        // tv_close to brightness 0.
        assertEquals(1, rx.lowCut);
        assertEquals(2, rx.audioTrack);
        assertEquals(0, rx.brightness);
        assertEquals("75Hz", ((TextView) screen.findViewById(R.id.tv_lowcut)).getText().toString());
        assertEquals("MS", ((TextView) screen.findViewById(R.id.tv_input_channel)).getText().toString());
    }

    @Test
    public void outVolumeSpeakerAndPairing() {
        tap(R.id.iv_add_volume);
        Switch speaker = screen.findViewById(R.id.switch_loudspeaker);
        boolean on = speaker.isChecked();
        // The switch is marked pressed before the click, as a touch would leave it.
        speaker.setPressed(true);
        speaker.performClick();
        tap(R.id.tv_rx_pair);
        // confirm_tv_2 is pressed on the pairing prompt, after which the JX_PAIRING frame must
        // have been sent.
        screen.findViewById(R.id.confirm_tv_2).performClick();
        assertEquals(on ? 0 : 1, rx.speaker);
        // The volume tap is checked through the same offset: the receiver holds the seekbar
        // progress minus one.
        assertEquals(((SeekBar) screen.findViewById(R.id.seekbar_out_volume)).getProgress() - 1, rx.outVol);
        assertTrue(UsbRig.sent(Frames.JX_PAIRING));
        // The screen also pushes the clock, so the first field of the receiver's time must equal
        // the current year.
        waitFor("the time sync", () -> rx.time[0] == java.util.Calendar.getInstance().get(java.util.Calendar.YEAR));
    }

    @Test
    public void unpluggingReturnsToTheHomeScreen() {
        UsbRig.started("none"); // drops the starts so far
        UsbRig.unplug();
        // After unplugging, the home screen is started with FLAG_ACTIVITY_CLEAR_TOP and the device
        // screen finishes.
        Intent home = UsbRig.started("com.soldafen.nwhome.home.MainActivity");
        assertTrue(home != null && (home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(screen.isFinishing());
    }
}
