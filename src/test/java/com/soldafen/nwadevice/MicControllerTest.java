/*
 * Robolectric tests that drive the microphone control screens against a simulated USB receiver and
 * check the values that land on it. Each test plugs a UsbReceiver model through UsbRig and opens
 * the screen with the model name and a type code. It then waits until the screen shows the
 * receiver's reported state, clicks controls and reads the receiver's fields. ShadowHidConnection
 * replaces the HID connection, and the last test clears its static device field so that outgoing
 * transfers fail.
 */
package com.soldafen.nwadevice;

import static com.soldafen.nwhome.HomeTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.usb.UsbDevice;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.soldafen.hid.HIDCommManager;
import com.soldafen.nwadevice.activity.MicCM36ProActivity;
import com.soldafen.nwadevice.activity.MicControllerActivity;
import com.soldafen.nwbase.ui.view.CustomSwitchView;
import com.soldafen.standin.ShadowLocalService;
import com.soldafen.standin.usb.UsbReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/** The KM series screen and the CM36Pro's own controls. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowHidConnection.class, ShadowLocalService.class})
public class MicControllerTest {

    @Test
    public void kmScreenMutesAllAndStepsGainTrackAndDenoise() {
        UsbReceiver rx = UsbRig.plug(UsbReceiver.Model.KM18);
        MicControllerActivity screen = UsbRig.open(MicControllerActivity.class, rx, "KM18", 1001);
        // Clicking before the TX1 gain reads 3 would act on a screen that has not yet received the
        // receiver's status, so this polled text is the readiness signal.
        waitFor("the reported gain", () -> "3".contentEquals(((TextView) screen.findViewById(R.id.tv_gain_tx1)).getText()));
        // The RX mute button acts on both transmitters, which the two mute assertions below check.
        screen.findViewById(R.id.iv_mic_switch_rx).performClick();
        screen.findViewById(R.id.iv_gain_increase).performClick();
        screen.findViewById(R.id.iv_channel_right).performClick();
        screen.findViewById(R.id.iv_noise_right).performClick();
        assertEquals(1, rx.tx1.mute);
        assertEquals(1, rx.tx2.mute);
        // The expected gain is read back from the screen rather than computed, so the test does
        // not depend on the step size of the increase button; both transmitters must match it.
        int gain = Integer.parseInt(((TextView) screen.findViewById(R.id.tv_gain)).getText().toString());
        assertEquals(gain, rx.tx1.gain);
        assertEquals(gain, rx.tx2.gain);
        assertEquals(1, rx.audioTrack);
        // Only a non-zero denoise level is required, plus the same level on both transmitters, so
        // the exact level chosen by the right arrow is left open.
        assertTrue(rx.tx1.denoiseLevel > 0 && rx.tx2.denoiseLevel == rx.tx1.denoiseLevel);
        // TX1 is unmuted directly on the receiver, not through the screen, to check that the
        // screen follows changes it did not make; the wait ends once the TX1 icon is created from
        // the expected drawable.
        rx.tx1.mute = 0;
        ImageView tx1 = screen.findViewById(R.id.iv_mic_switch_tx1);
        waitFor("TX1 shown on again", () -> shadowOf(tx1.getDrawable()).getCreatedFromResId() == R.mipmap.icon_mute_sound_off_highlight);
    }

    @Test
    public void cm36ProSyncsDenoiseAndTime() {
        UsbReceiver rx = UsbRig.plug(UsbReceiver.Model.CM36Pro);
        MicCM36ProActivity screen = UsbRig.open(MicCM36ProActivity.class, rx, "CM36Pro", 1010);
        // The AI denoise switch becoming clickable is taken as the sign that both transmitters are
        // known to the screen.
        waitFor("both transmitters", () -> screen.findViewById(R.id.switch_ai_noise).isClickable());
        View denoise = screen.findViewById(R.id.switch_ai_noise);
        // A down and an up touch event at (1,1) are sent instead of performClick, so the switch
        // receives the tap through its touch handling and turns checked.
        denoise.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        denoise.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        assertTrue(((CustomSwitchView) screen.findViewById(R.id.switch_ai_noise)).isChecked());
        assertEquals(1, rx.syncDenoise);
        // The year slot is cleared first so the assertion proves the time sync wrote it; the
        // expected value is the phone's current year.
        rx.time[0] = 0;
        screen.findViewById(R.id.tv_time_syn).performClick();
        assertEquals(Calendar.getInstance().get(Calendar.YEAR), rx.time[0]);
        assertEquals(screen.getString(R.string.mic_syn_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aReportTheReceiverRefusesIsReportedAsFailed() {
        UsbRig.plug(UsbReceiver.Model.KM18);
        waitFor("the receiver to connect", () -> HIDCommManager.getInstance().isConnected());
        // A copy-on-write list collects the onSendFailed messages so that an addition from any
        // thread is seen by the assertion; every other callback is left empty.
        List<String> failures = new CopyOnWriteArrayList<>();
        HIDCommManager.getInstance().registerHIDCommunicationListener(new HIDCommManager.HIDCommunicationListener() {
            public void onDevicesDiscovered(Map<String, UsbDevice> devices) {}
            public void onDeviceConnected(UsbDevice device) {}
            public void onConnectionFailed(String error) {}
            public void onDataReceived(byte[] data) {}
            public void onDataSent(int result, byte[] data) {}
            public void onSendFailed(String errorMsg) { failures.add(errorMsg); }
            public void onDisconnected() {}
            public void onDeviceDisconnected() {}
        });
        ShadowHidConnection.device = null; // the OUT transfer now returns -1
        HIDCommManager.getInstance().sendData(new byte[]{0x55, 0x43, 0x01});
        // Exactly one failure is expected for one send, so a repeated report fails the test just
        // as a missing one does.
        assertEquals(1, failures.size());
    }
}
