/*
 * Robolectric test of a Bluetooth firmware update for a KM23B microphone, run through the screens
 * a user taps. BleRig sets up the cloud configuration, the phone, an advertising microphone and
 * its classic link, and OtaRig writes the firmware package, whose path is stored with TX1 marked
 * as needing an update. The test waits for the home card to connect and walks the single device,
 * settings, About and update screens with next. It then confirms the TX1 update and polls the
 * title until it shows completion. Finally it compares the bytes the microphone received with the
 * package after its header.
 */
package com.soldafen.nwadevice;

import static com.soldafen.nwhome.HomeTestSupport.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.soldafen.nwadevice.activity.MicDeviceAboutActivity;
import com.soldafen.nwadevice.activity.MicDeviceUpdateActivity;
import com.soldafen.nwadevice.activity.MicSettingActivity;
import com.soldafen.nwadevice.activity.MicSingleDevActivity;
import com.soldafen.nwadevice.entity.MicDeviceDetails;
import com.soldafen.nwadevice.entity.MicDeviceInfo;
import com.soldafen.nwbase.global.AppGlobalValues;
import com.soldafen.nwbase.universalkey.SharedPreferencesUtils;
import com.soldafen.nwble.BleRig;
import com.soldafen.nwhome.home.fragment.CardDeviceFragment;
import com.soldafen.standin.ShadowLocalService;
import com.soldafen.standin.ble.BleMic;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/** A KM23B over Bluetooth: About's update button opens the update screen, which hands the link to JLOta; the
 *  package's inner image reaches the microphone, the screen counts up and shows the update complete. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {BleRig.Peer.class, BleRig.Adapter.class, ShadowLocalService.class})
public class OtaBleUpdateTest {

    // Clicks the button, idles the main looper so the click's work runs, and builds the screen
    // from the started intent; getNextStartedActivity takes that intent off Robolectric's queue,
    // so each call sees the newest start.
    private static <T extends Activity> T next(Activity from, int button, Class<T> screen) {
        from.findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void theImageReachesTheMicAndTheScreenShowsCompletion() throws Exception {
        BleRig.cloudConfig("KM23B", 2, 0x19, 0x00010002);
        BleRig.phone();
        BleMic km23b = BleRig.advertise("NWM-000001", "C0:11:22:33:A1:B2", "C0:11:22:33:44:55", 2, 0x19);
        BleRig.classicConnected(km23b);
        String pkg = OtaRig.nwfw("KM23B", 2, 0x19); // what the firmware check downloaded for the transmitter
        MicDeviceInfo info = new MicDeviceInfo();
        MicDeviceDetails tx = new MicDeviceDetails();
        tx.setFirmwarePath(pkg);
        tx.setNeedUpdate(true);
        info.setRxDeviceDetails(new MicDeviceDetails());
        info.setTx1DeviceDetails(tx);
        info.setTx2DeviceDetails(new MicDeviceDetails());
        // RX and TX2 get empty details, so only TX1 carries a package; the key ends in the model
        // name.
        SharedPreferencesUtils.setData("麦克风设备信息_KM23B", info);
        CardDeviceFragment card = BleRig.card(BleRig.home(1003));
        // The TX value 2 is the one passed to cloudConfig and advertise, so the wait also checks
        // that the connected microphone is the one set up here.
        waitFor("the card connected", () -> BleRig.model(card).bleConnectState.get()
                && AppGlobalValues.getInstance().getCurrentDeviceIdInfo().getTxVid() == 2);
        Activity single = Robolectric.buildActivity(MicSingleDevActivity.class, BleRig.tap(card)).setup().get();
        Activity settings = next(single, R.id.tool_bar_right_img, MicSettingActivity.class);
        Activity about = next(settings, R.id.rl_device_about, MicDeviceAboutActivity.class);
        Activity screen = next(about, R.id.firmware_update, MicDeviceUpdateActivity.class);
        // The RX info row going away is taken as the sign that the screen has loaded the
        // microphone's state.
        waitFor("the microphone's state", () -> screen.findViewById(R.id.ll_rx_info).getVisibility() == View.GONE);

        screen.findViewById(R.id.firmware_update_tx1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(R.id.confirm_tv_2).performClick();
        TextView title = screen.findViewById(R.id.tv_ota_title);
        // Every title seen while polling goes into a concurrent set, so the last assertion can
        // look for a progress value that was shown only in passing.
        Set<String> shown = ConcurrentHashMap.newKeySet();
        String done = screen.getString(R.string.home_firmware_update_finish2);
        waitFor("the update to finish", () -> {
            shown.add(title.getText().toString());
            return done.contentEquals(title.getText());
        });

        byte[] file = Files.readAllBytes(Paths.get(pkg));
        assertTrue(km23b.otaComplete);
        assertArrayEquals(Arrays.copyOfRange(file, 52, file.length), km23b.otaImage.toByteArray()); // the image after the header
        // The pattern accepts TX1 at 1 to 99 percent, proving that progress was shown between
        // start and completion; the set's contents serve as the failure message.
        assertTrue(shown.toString(), shown.stream().anyMatch(s -> s.matches("TX1: [1-9][0-9]?%")));
    }
}
