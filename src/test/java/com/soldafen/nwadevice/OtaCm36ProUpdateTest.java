/*
 * Robolectric tests of the CM36Pro receiver update screen against a simulated receiver that keeps
 * ota counters. The first test stores an RX package, opens the screen and confirms the RX update.
 * It then follows the receiver through its bootloader, the flash and the restart, ending with the
 * version the receiver reports. The second test starts the receiver in its bootloader and gives
 * the screen a package built for a KM18 receiver, expecting the failure view and no bootloader
 * start.
 */
package com.soldafen.nwadevice;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.soldafen.nwadevice.activity.MicCM36ProUpdateActivity;
import com.soldafen.nwadevice.entity.MicDeviceDetails;
import com.soldafen.nwadevice.entity.MicDeviceInfo;
import com.soldafen.nwbase.universalkey.SharedPreferencesUtils;
import com.soldafen.standin.usb.UsbReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The CM36Pro receiver update (HidUpgradeManager): bootloader, transfer, restart. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowHidConnection.class)
public class OtaCm36ProUpdateTest {

    /**
     * Every unit is marked as needing an update, including the transmitters, which receive an
     * empty path here.
     */
    private static MicDeviceDetails unit(String path) {
        MicDeviceDetails d = new MicDeviceDetails();
        d.setFirmwarePath(path);
        d.setNeedUpdate(true);
        return d;
    }

    @Test
    public void receiverEntersBootloaderTakesTheImageAndComesBackNew() {
        UsbReceiver rx = OtaRig.plug(UsbReceiver.Model.CM36Pro);
        rx.connect = 0; // no transmitter on: the RX alone is updated
        MicDeviceInfo info = new MicDeviceInfo();
        info.setRxDeviceDetails(unit(OtaRig.nwfw("CM36Pro-RX", 3, 32)));
        info.setTx1DeviceDetails(unit(""));
        info.setTx2DeviceDetails(unit(""));
        SharedPreferencesUtils.setData("麦克风设备信息_CM36Pro", info);
        MicCM36ProUpdateActivity screen = UsbRig.open(MicCM36ProUpdateActivity.class, rx, "CM36Pro", 1010);
        UsbRig.pause();
        screen.findViewById(R.id.firmware_update_rx).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(R.id.confirm_tv_2).performClick();
        TextView title = screen.findViewById(R.id.tv_ota_title);
        // Index 0 of the ota counters is the receiver, as the RX-only assertions in these tests
        // show; this wait confirms that the bootloader was entered.
        OtaRig.waitFor("the bootloader", rx, () -> rx.ota.starts[0] == 1);
        OtaRig.waitFor("the update to finish", rx,
                () -> screen.getString(R.string.home_firmware_update_finish).contentEquals(title.getText()));
        assertEquals(1, rx.ota.flashed[0]);
        // After finishing, the receiver must leave its bootloader, have no re-plug pending and
        // show its normal product name again before its version is read.
        OtaRig.waitFor("the restart", rx, () -> !rx.ota.boot && rx.ota.replugs.get() == 0
                && UsbRig.usb.getProductName().equals(rx.model.productName()));
        assertEquals(0x60, rx.rx.version); // 1.2.0, as the receiver now reports
    }

    @Test
    public void packageForAnotherDeviceIsRefused() {
        // The receiver is built and attached directly, already in its bootloader, instead of being
        // plugged in its application.
        UsbReceiver rx = new UsbReceiver(UsbReceiver.Model.CM36Pro);
        rx.ota.boot = true; // left in its bootloader: home offers to continue with the stored package
        OtaRig.attach(rx);
        String km18 = OtaRig.nwfw("KM18-RX", 1, 24);
        // The package path arrives as the RxPath extra, the same extra home passes when it
        // continues an update.
        MicCM36ProUpdateActivity screen = Robolectric.buildActivity(MicCM36ProUpdateActivity.class,
                new Intent().putExtra("RxPath", km18)).setup().get();
        TextView retry = screen.findViewById(R.id.tv_update_finish);
        OtaRig.waitFor("the refusal", rx, () -> screen.getString(R.string.mic_reconnect).contentEquals(retry.getText()));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_ota_fail).getVisibility());
        // The bootloader start count stays 0, so the mismatched package is refused before any
        // transfer begins.
        assertEquals(0, rx.ota.starts[0]);
    }
}
