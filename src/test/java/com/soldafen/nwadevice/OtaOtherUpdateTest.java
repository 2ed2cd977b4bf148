package com.soldafen.nwadevice;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.soldafen.nwadevice.activity.MicCM26ProUpdateActivity;
import com.soldafen.nwadevice.activity.MicCM36UpdateActivity;
import com.soldafen.nwadevice.activity.MicVM15UpdateActivity;
import com.soldafen.nwadevice.entity.MicDeviceDetails;
import com.soldafen.nwadevice.entity.MicDeviceInfo;
import com.soldafen.nwbase.universalkey.SharedPreferencesUtils;
import com.soldafen.nwhome.home.MainActivity;
import com.soldafen.standin.usb.UsbReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The CM36, CM26Pro and VM15 updates (HidUpgradeManager), each on its own screen as About opens it (CM26Pro's with
 *  home opened before, as the user does). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowHidConnection.class)
public class OtaOtherUpdateTest {

    /** Stores the unit's packages (as the firmware check does), opens its update screen (as About does), runs
     *  one update and waits for the unit to come back in its application. */
    private static void update(Class<? extends Activity> screen, UsbReceiver rx, int typeCode, String rxPath, String txPath, int button) {
        MicDeviceInfo info = new MicDeviceInfo();
        info.setRxDeviceDetails(unit(rxPath));
        info.setTx1DeviceDetails(unit(txPath));
        info.setTx2DeviceDetails(unit(""));
        SharedPreferencesUtils.setData("麦克风设备信息_" + rx.model.name(), info);
        Activity activity = UsbRig.open(screen, rx, rx.model.name(), typeCode);
        UsbRig.pause();
        activity.findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.confirm_tv_2).performClick();
        TextView title = activity.findViewById(R.id.tv_ota_title);
        OtaRig.waitFor("the update to finish", rx,
                () -> activity.getString(R.string.home_firmware_update_finish).contentEquals(title.getText()));
        OtaRig.waitFor("the restart", rx, () -> !rx.ota.boot && rx.ota.replugs.get() == 0
                && UsbRig.usb.getProductName().equals(rx.model.productName()));
        assertEquals(1, rx.ota.starts[0]);
        assertEquals(1, rx.ota.flashed[0]);
    }

    private static MicDeviceDetails unit(String path) {
        MicDeviceDetails d = new MicDeviceDetails();
        d.setFirmwarePath(path);
        d.setNeedUpdate(!path.isEmpty());
        return d;
    }

    @Test
    public void cm36ReceiverGoesThroughItsBootloader() {
        UsbReceiver rx = OtaRig.plug(UsbReceiver.Model.CM36);
        rx.connect = 0; // no transmitter on: the RX alone is updated
        update(MicCM36UpdateActivity.class, rx, 1013, OtaRig.nwfw("CM36-RX", 3, 32), "", R.id.firmware_update_rx);
        assertEquals(0x60, rx.rx.version); // 1.2.0, as the receiver now reports
    }

    @Test
    public void cm36ReceiverButtonFlashesTheReceiverWhileTransmittersAreOn() {
        UsbReceiver rx = OtaRig.plug(UsbReceiver.Model.CM36); // both transmitters on
        update(MicCM36UpdateActivity.class, rx, 1013, OtaRig.nwfw("CM36-RX", 3, 32), OtaRig.nwfw("CM36-TX", 3, 34),
                R.id.firmware_update_rx);
        assertArrayEquals(new int[]{1, 0, 0}, rx.ota.flashed);
    }

    @Test
    public void cm26ProUpdatesAllThreeUnitsFromHome() {
        ActivityController<MainActivity> home = OtaRig.home();
        UsbReceiver rx = OtaRig.plug(UsbReceiver.Model.CM26Pro);
        home.pause().stop(); // the user goes on to the receiver's screens
        update(MicCM26ProUpdateActivity.class, rx, 1012, OtaRig.nwfw("CM26Pro-RX", 3, 0x1a), OtaRig.nwfw("CM26Pro-TX", 3, 0x1b),
                R.id.firmware_update);
        assertArrayEquals(new int[]{1, 1, 1}, rx.ota.flashed);
        assertEquals(0x60, rx.rx.version); // 1.2.0, as the receiver now reports
        assertEquals(0x60, rx.tx2.version);
    }

    @Test
    public void vm15TakesItsImage() {
        UsbReceiver rx = OtaRig.plug(UsbReceiver.Model.VM15);
        update(MicVM15UpdateActivity.class, rx, 1011, "", OtaRig.nwfw("VM15", 3, 15), R.id.firmware_update_tx1);
        assertEquals(0x60, rx.single.version);
    }
}
