/*
 * Sets up a microphone that advertises with its classic audio already connected, lets the home
 * screen connect to it without a scan, and then checks the connected link. connectedKm23b has to
 * run before the home screen is built, because the home screen finds the microphone while it
 * starts; BleScanConnectTest calls it for the same reason. One test drives the single-device
 * screen's controls and reads the results back from the emulated microphone. The other two tests
 * reach into the live BleDevice by reflection to check its notification queue and how split
 * notifications are joined into whole frames.
 */
package com.soldafen.nwble;

import static com.soldafen.nwhome.HomeTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothGattCallback;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.soldafen.nwadevice.R;
import com.soldafen.nwadevice.activity.MicSingleDevActivity;
import com.soldafen.nwbase.global.AppGlobalValues;
import com.soldafen.nwhome.HomeTestSupport;
import com.soldafen.nwhome.home.fragment.CardDeviceFragment;
import com.soldafen.standin.ShadowLocalService;
import com.soldafen.standin.ble.BleMic;
import com.soldafen.standin.usb.Frames;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A connected KM23B card opens MicSingleDevActivity; denoise up and down and mute reach the microphone and the
 *  screen shows what it reports; the help link opens the help page. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {BleRig.Peer.class, BleRig.Adapter.class, ShadowLocalService.class})
public class BleSingleDevTest {

    /** A KM23B (its config from the cloud: UI style 1) whose classic audio is connected: home connects it by itself. */
    static BleMic connectedKm23b() {
        // The pair 2, 0x19 given here repeats the one in the advertisement below, and the tests
        // later wait for the current device info to report an rx vid of 2.
        BleRig.cloudConfig("KM23B", 2, 0x19, 0x00010002);
        BleRig.phone();
        BleMic mic = BleRig.advertise("NWM-000001", "C0:11:22:33:A1:B2", "C0:11:22:33:44:55", 2, 0x19);
        // Marking the classic audio as connected is what makes the home screen connect this
        // microphone by itself, with no scan dialog and no tap.
        BleRig.classicConnected(mic);
        return mic;
    }

    @Test
    public void controlsReachTheMicAndTheScreenShowsItsState() {
        BleMic km23b = connectedKm23b();
        // The level is set before the screen opens, so the first report shows it: level 2 reads as
        // "On" here, and level 1 later reads as "Off".
        km23b.mic.denoiseLevel = 2;
        CardDeviceFragment card = BleRig.card(BleRig.home(1003));
        // Both conditions must hold before the card is tapped: the card's connected flag, and the
        // global device info holding rx vid 2 from the advertisement.
        waitFor("the card connected", () -> BleRig.model(card).bleConnectState.get()
                && AppGlobalValues.getInstance().getCurrentDeviceIdInfo().getRxVid() == 2);
        // Robolectric only records the started intent and does not launch it, so the test builds
        // MicSingleDevActivity itself from that same intent.
        Intent open = BleRig.tap(card);
        assertEquals(MicSingleDevActivity.class.getName(), open.getComponent().getClassName());
        MicSingleDevActivity screen = Robolectric.buildActivity(MicSingleDevActivity.class, open).setup().get();
        TextView noise = screen.findViewById(R.id.tv_noise_cancellation);
        waitFor("the reported denoise", () -> "On".contentEquals(noise.getText()));

        // The left arrow lowers the level from 2 to 1 and the right arrow raises it back to 2.
        // Each press is followed by a pause of 1100 before the next, so presses are more than a
        // second apart.
        screen.findViewById(R.id.iv_noise_left).performClick();
        waitFor("denoise down", () -> km23b.mic.denoiseLevel == 1);
        BleRig.pause(1100);
        screen.findViewById(R.id.iv_noise_right).performClick();
        waitFor("denoise up", () -> km23b.mic.denoiseLevel == 2);
        BleRig.pause(1100);
        screen.findViewById(R.id.iv_mic_switch).performClick();
        waitFor("mute", () -> km23b.mic.mute == 1);
        // This change bypasses the screen, so the labels below can only update from what the
        // microphone reports.
        km23b.mic.denoiseLevel = 1; // turned down on the microphone itself
        ImageView mute = screen.findViewById(R.id.iv_mic_switch);
        // Both results of the earlier steps must show together: "Off" for level 1, and the
        // highlighted mute icon for mute 1.
        waitFor("the reported state", () -> "Off".contentEquals(noise.getText())
                && shadowOf(mute.getDrawable()).getCreatedFromResId() == R.mipmap.icon_mute_sound_on_highlight);

        // The help button must start an ACTION_VIEW intent whose data points at the help page.
        screen.findViewById(R.id.iv_tips).performClick();
        Intent help = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, help.getAction());
        assertTrue(help.getDataString().startsWith("http://app-server.example:8020/Instructions/pdf-view.html"));
    }

    // Needs connectedKm23b to have run first. It returns the BleDevice that SoldaFenBle holds once
    // the card reports the link up.
    private static BleDevice connectedLink() {
        CardDeviceFragment card = BleRig.card(BleRig.home(1003));
        waitFor("the card connected", () -> BleRig.model(card).bleConnectState.get()
                && AppGlobalValues.getInstance().getCurrentDeviceIdInfo().getRxVid() == 2);
        return SoldaFenBle.getInstance().getConnectBleDevice();
    }

    /** Notifications handed to the app do not pile up on the link. */
    @Test
    public void notificationsDoNotPileUpOnTheLink() {
        connectedKm23b();
        BleDevice link = connectedLink();
        // Reads the private notifyQueue field by reflection; it must be empty once notifications
        // have been handed on.
        assertTrue(((BleDataQueue<?>) BleRig.field(link, BleDevice.class, "notifyQueue")).isEmpty());
    }

    /** Two 64-byte frames sent back to back in 21-byte notifications (a small MTU) each reach the app whole. */
    @Test
    public void framesInShortNotificationsArriveWhole() {
        BleMic km23b = connectedKm23b();
        BleDevice link = connectedLink();
        List<byte[]> frames = new ArrayList<>();
        // A dynamic proxy implements the callback interface. It records only
        // onCharacteristicChanged's first argument, cut or zero-padded to 64 bytes, and returns
        // null for every call.
        SoldaFenBle.getInstance().registerBleCallBack((SoldaFenBleCallBack) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{SoldaFenBleCallBack.class}, (proxy, m, args) -> {
                    if (m.getName().equals("onCharacteristicChanged")) frames.add(Arrays.copyOf((byte[]) args[0], 64));
                    return null;
                }));
        byte[] first = Frames.in(Frames.PROTO_SINGLE, Frames.SC_GET_VERSION, 0x01, 0x77);
        byte[] second = Frames.in(Frames.PROTO_SINGLE, Frames.SC_GET_SERIAL, 1, 2, 3, 4, 5, 6);
        // The stream is 128 bytes: the first frame's bytes, padded to 128, with the second frame's
        // first 64 bytes copied in at offset 64.
        byte[] stream = Arrays.copyOf(first, 128);
        System.arraycopy(second, 0, stream, 64, 64);
        BluetoothGattCallback app = BleRig.field(link, BleDevice.class, "gattCallback");
        // Steps of 21 give 7 notifications, starting at 0, 21, 42, 63, 84, 105 and 126. The one at
        // 63 carries the last byte of the first frame and the first 20 bytes of the second, and
        // the last one carries only 2 bytes.
        for (int i = 0; i < stream.length; i += 21) {
            // The two-argument GATT callback reads its bytes from the characteristic, so each
            // chunk is stored on it before the call.
            km23b.notify.setValue(Arrays.copyOfRange(stream, i, Math.min(i + 21, stream.length)));
            app.onCharacteristicChanged(link.getBluetoothGatt(), km23b.notify);
        }
        HomeTestSupport.idle();
        // anyMatch checks only that each whole frame was delivered at some point, in any order and
        // among any other notifications.
        assertTrue(frames.stream().anyMatch(f -> Arrays.equals(f, first)));
        assertTrue(frames.stream().anyMatch(f -> Arrays.equals(f, second)));
    }
}
