/*
 * Robolectric test of the KM18 firmware update over USB, covering the receiver and both
 * transmitters. It stores packages for every unit, opens the update screen and waits for the
 * receiver's status to reach JXControl's shared device group. It then confirms the update and
 * polls the title, recording every value shown. Afterwards it opens About so that the restarted
 * receiver is asked for its details, and reads the new versions from the same shared group.
 */
package com.soldafen.nwadevice;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.soldafen.jxcontrol.JXControl;
import com.soldafen.jxcontrol.JXDeviceGroup;
import com.soldafen.nwadevice.activity.MicDeviceAboutActivity;
import com.soldafen.nwadevice.activity.MicDeviceUpdateActivity;
import com.soldafen.nwadevice.entity.MicDeviceDetails;
import com.soldafen.nwadevice.entity.MicDeviceInfo;
import com.soldafen.nwbase.universalkey.SharedPreferencesUtils;
import com.soldafen.nwhome.HomeTestSupport;
import com.soldafen.standin.usb.UsbReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/** The KM series update over USB (JXOta): TX2, TX1, then the RX, which restarts with the new firmware. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowHidConnection.class)
public class OtaKmUpdateTest {

    private static MicDeviceDetails unit(String path) {
        MicDeviceDetails d = new MicDeviceDetails();
        d.setFirmwarePath(path);
        d.setNeedUpdate(true);
        return d;
    }

    @Test
    public void allUnitsAreFlashedAndTheNewVersionIsReported() {
        UsbReceiver rx = OtaRig.plug(UsbReceiver.Model.KM18);
        MicDeviceInfo info = new MicDeviceInfo(); // the packages About downloaded
        // Both transmitters share one TX package, while the receiver has its own.
        String txPath = OtaRig.nwfw("KM18-TX", 1, 25);
        info.setRxDeviceDetails(unit(OtaRig.nwfw("KM18-RX", 1, 24)));
        info.setTx1DeviceDetails(unit(txPath));
        info.setTx2DeviceDetails(unit(txPath));
        SharedPreferencesUtils.setData("麦克风设备信息_KM18", info);
        // No status polls run here (the controller stops them when it leaves the screen): the update
        // screen learns the linked units from its own status request.
        MicDeviceUpdateActivity screen = UsbRig.open(MicDeviceUpdateActivity.class, rx, "KM18", 1001);
        // The update is started only once the screen's own status request has reached JXControl's
        // group.
        HomeTestSupport.waitFor("the receiver's status", () -> JXControl.getInstance().getJxDeviceGroup().getBleConnectSta() == 3);
        UsbRig.pause();

        screen.findViewById(R.id.firmware_update).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(R.id.confirm_tv_2).performClick();
        TextView title = screen.findViewById(R.id.tv_ota_title);
        Set<String> shown = ConcurrentHashMap.newKeySet();
        String done = screen.getString(R.string.home_firmware_update_finish);
        OtaRig.waitFor("the update to finish", rx, () -> {
            shown.add(title.getText().toString());
            return done.contentEquals(title.getText());
        });

        // Each of the three ota counters must be 1, meaning every unit was flashed exactly once.
        assertArrayEquals(new int[]{1, 1, 1}, rx.ota.flashed);
        // A value from 1 to 99 percent must have been shown, proving that progress appeared
        // between start and finish.
        assertTrue(shown.toString(), shown.stream().anyMatch(s -> s.matches("[1-9][0-9]?%")));
        // The restarted receiver reports the new firmware when About asks for the units' details.
        Robolectric.buildActivity(MicDeviceAboutActivity.class).setup();
        // Only the RX version is awaited; the TX1 and TX2 versions are then read from the same
        // group without a further wait.
        OtaRig.waitFor("the new versions", rx, () -> "1.2.0".equals(JXControl.getInstance().getJxDeviceGroup().getRxFwVersionStr()));
        JXDeviceGroup group = JXControl.getInstance().getJxDeviceGroup();
        assertEquals("1.2.0", group.getTx1FwVersionStr());
        assertEquals("1.2.0", group.getTx2FwVersionStr());
    }
}
