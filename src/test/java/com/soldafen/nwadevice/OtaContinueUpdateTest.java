package com.soldafen.nwadevice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;

import androidx.fragment.app.DialogFragment;
import androidx.test.core.app.ApplicationProvider;

import com.blankj.utilcode.util.Utils;
import com.soldafen.nwadevice.activity.MicCM36ProUpdateActivity;
import com.soldafen.nwbase.universalkey.SharedPreferencesUtils;
import com.soldafen.nwhome.home.MainActivity;
import com.soldafen.standin.usb.UsbReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import android.content.Intent;

/** A receiver that comes up in its bootloader makes home offer to continue its update. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowHidConnection.class)
public class OtaContinueUpdateTest {

    @Test
    public void homeOffersToContinueWithTheStoredPackage() {
        String path = OtaRig.nwfw("CM36Pro-RX", 3, 32);
        SharedPreferencesUtils.putString("RX的固件地址CM36Pro-RX", path); // kept by the download of this package
        Utils.init((Application) ApplicationProvider.getApplicationContext());
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        UsbReceiver rx = new UsbReceiver(UsbReceiver.Model.CM36Pro);
        rx.ota.boot = true;
        OtaRig.attach(rx);
        OtaRig.waitFor("the continue dialog", rx, () -> home.getSupportFragmentManager().findFragmentByTag("ContinueOTADialog") != null);
        DialogFragment dialog = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("ContinueOTADialog");
        dialog.getDialog().findViewById(com.soldafen.nwhome.R.id.btn_continue_ota).performClick();
        Intent next = UsbRig.started(MicCM36ProUpdateActivity.class.getName());
        assertNotNull(next);
        assertEquals(path, next.getStringExtra("RxPath"));
    }
}
