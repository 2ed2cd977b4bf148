/*
 * Robolectric test of resuming a CM36Pro receiver update that home offers when the receiver
 * appears in its bootloader. It stores a package path under a key ending in the RX model, opens
 * home, attaches the receiver in bootloader mode and presses continue in home's dialog. It then
 * checks that the update screen is started with the stored path, and runs that screen until the
 * update completes.
 */
package com.soldafen.nwadevice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.soldafen.nwadevice.activity.MicCM36ProUpdateActivity;
import com.soldafen.nwbase.universalkey.SharedPreferencesUtils;
import com.soldafen.nwhome.home.MainActivity;
import com.soldafen.standin.usb.UsbReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import android.content.Intent;

/** A receiver that comes up in its bootloader makes home offer to continue its update, which then finishes. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowHidConnection.class)
public class OtaContinueUpdateTest {

    @Test
    public void homeContinuesTheUpdateWithTheStoredPackage() {
        String path = OtaRig.nwfw("CM36Pro-RX", 3, 32, 800); // about 20 KB
        SharedPreferencesUtils.putString("RX的固件地址CM36Pro-RX", path); // kept by the download of this package
        // Home is opened before the receiver is attached, so it is already running when the
        // bootloader receiver appears.
        ActivityController<MainActivity> homeScreen = OtaRig.home();
        MainActivity home = homeScreen.get();
        UsbReceiver rx = new UsbReceiver(UsbReceiver.Model.CM36Pro);
        rx.ota.boot = true;
        OtaRig.attach(rx);
        OtaRig.waitFor("the continue dialog", rx, () -> home.getSupportFragmentManager().findFragmentByTag("ContinueOTADialog") != null);
        DialogFragment dialog = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("ContinueOTADialog");
        // The button id comes from the home module's R, because the dialog belongs to home.
        dialog.getDialog().findViewById(com.soldafen.nwhome.R.id.btn_continue_ota).performClick();
        Intent next = UsbRig.started(MicCM36ProUpdateActivity.class.getName());
        assertNotNull(next);
        // The RxPath extra must equal the stored path, which shows that home took the package from
        // storage.
        assertEquals(path, next.getStringExtra("RxPath"));
        homeScreen.pause().stop();
        MicCM36ProUpdateActivity screen = Robolectric.buildActivity(MicCM36ProUpdateActivity.class, next).setup().get();
        TextView title = screen.findViewById(R.id.tv_ota_title);
        OtaRig.waitFor("the update to finish", rx,
                () -> screen.getString(R.string.home_firmware_update_finish).contentEquals(title.getText()));
        assertEquals(1, rx.ota.flashed[0]);
    }
}
