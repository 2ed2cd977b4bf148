/*
 * One Robolectric test with BleRig's Bluetooth shadows: it connects a KM19B from the home card,
 * opens its screen, moves both seek bars and flips three switches. Each step is then checked on
 * the SingleMic state behind the BleMic, and changes made on the microphone are checked on the
 * screen. Helpers wait real time after each change because the screens throttle writes by the
 * clock. Rows show a switch's state by their alpha.
 */
package com.soldafen.nwble;

import static com.soldafen.nwhome.HomeTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.SeekBar;

import com.soldafen.nwadevice.R;
import com.soldafen.nwadevice.activity.MicDesktopDevActivity;
import com.soldafen.nwbase.global.AppGlobalValues;
import com.soldafen.nwbase.ui.view.GradientSwitch;
import com.soldafen.nwhome.home.fragment.CardDeviceFragment;
import com.soldafen.standin.ShadowLocalService;
import com.soldafen.standin.ble.BleMic;
import com.soldafen.standin.usb.SingleMic;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A connected KM19B whose config has UI style 4 opens MicDesktopDevActivity; gain, monitor output, marquee light, noise and
 *  microphone switches reach the microphone and the screen shows the state it reports. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {BleRig.Peer.class, BleRig.Adapter.class, ShadowLocalService.class})
public class BleDesktopDevTest {

    // setProgress alone reports the change as not from the user, so the listener is called as a
    // user drag would call it, ending with onStopTrackingTouch; the 700 ms pause lets the
    // throttled write go out.
    private static void drag(SeekBar bar, int progress) {
        SeekBar.OnSeekBarChangeListener l = shadowOf(bar).getOnSeekBarChangeListener();
        bar.setProgress(progress);
        l.onProgressChanged(bar, progress, true);
        l.onStopTrackingTouch(bar);
        BleRig.pause(700);
    }

    private static boolean on(View row) {
        // Full opacity marks a row whose switch is on; any lower alpha counts as off.
        return row.getAlpha() == 1f;
    }

    private static void toggle(GradientSwitch s) {
        s.toggle(true);
        BleRig.pause(400);
    }

    @Test
    public void controlsReachTheMicAndTheScreenShowsItsState() {
        BleRig.cloudConfig("KM19B", 2, 0x17, 0x05040002); // UI style 4
        BleRig.phone();
        // A BLE name and address, a classic address for the audio peer, and the same vid and pid
        // that the cloud config names.
        BleMic km19b = BleRig.advertise("NWM-000002", "C0:11:22:33:C3:D4", "C0:11:22:33:66:77", 2, 0x17);
        BleRig.classicConnected(km19b);
        // A home screen holding only the card for device type code 1004.
        CardDeviceFragment card = BleRig.card(BleRig.home(1004));
        waitFor("the card connected", () -> BleRig.model(card).bleConnectState.get()
                && AppGlobalValues.getInstance().getCurrentDeviceIdInfo().getRxVid() == 2);
        Intent open = BleRig.tap(card);
        assertEquals(MicDesktopDevActivity.class.getName(), open.getComponent().getClassName());
        MicDesktopDevActivity screen = Robolectric.buildActivity(MicDesktopDevActivity.class, open).setup().get();
        SeekBar gain = screen.findViewById(R.id.seekbar_gain), monitor = screen.findViewById(R.id.seekbar_monitor_ooutput);
        GradientSwitch marquee = screen.findViewById(R.id.sw_marquee), noise = screen.findViewById(R.id.sw_noise),
                mic = screen.findViewById(R.id.sw_mic);
        View marqueeRow = screen.findViewById(R.id.ll_marquee), noiseRow = screen.findViewById(R.id.ll_noise),
                micRow = screen.findViewById(R.id.ll_mic); // a row is shown full when its switch is on, faded when off
        // Seek bar progress is 50 per gain step, so the reported gain of 8 shows as 400.
        waitFor("the reported state", () -> gain.getProgress() == 8 * 50 && on(marqueeRow) && !on(noiseRow) && !on(micRow));

        // 300 / 50 gives gain 6 and 150 / 50 gives monitor output 3, the values awaited below.
        drag(gain, 300);
        drag(monitor, 150);
        toggle(marquee);
        toggle(noise);
        toggle(mic);
        SingleMic m = km19b.mic;
        // The three toggles show up on the microphone as marquee off (rgb 0), noise on (denoise
        // level 2) and microphone switch on (mute 1).
        waitFor("the device set", () -> m.gain == 6 && m.outVolume == 3 && m.rgb == 0 && m.denoiseLevel == 2 && m.mute == 1);
        m.gain = 7; // turned on the microphone itself
        // The screen takes its state from the microphone's reports: gain 7 shows as 350 and the
        // rows follow the values set above.
        waitFor("the screen showing it", () -> gain.getProgress() == 7 * 50 && monitor.getProgress() == 3 * 50
                && !on(marqueeRow) && on(noiseRow) && on(micRow));

        toggle(noise); // off again: level 1
        waitFor("the device set", () -> m.denoiseLevel == 1);
        // A later report with gain 5 shows as 250; the noise row staying faded confirms denoise
        // level 1 reads as off.
        m.gain = 5;
        waitFor("a later refresh", () -> gain.getProgress() == 5 * 50);
        assertFalse(on(noiseRow));
    }
}
