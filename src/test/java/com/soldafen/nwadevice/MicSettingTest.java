/*
 * Robolectric tests of the CM26Pro settings screen reached from its control screen, with a
 * simulated receiver whose fields the tests read. setUp plugs the receiver, starts the control
 * screen, waits for the transmitter names and clicks the toolbar button. It then stops the control
 * screen and builds MicSettingActivity from the intent that click started. Each test clicks
 * through the settings and checks what reached the receiver's units; next pulls a started intent
 * for a screen class from UsbRig, and rename drives the name dialog in About.
 */
package com.soldafen.nwadevice;

import static com.soldafen.nwhome.HomeTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ApplicationProvider;

import com.soldafen.nwadevice.activity.MicCM26ProActivity;
import com.soldafen.nwadevice.activity.MicDeviceAboutActivity;
import com.soldafen.nwadevice.activity.MicSettingActivity;
import com.soldafen.standin.ShadowLocalService;
import com.soldafen.standin.usb.UsbReceiver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The microphone settings: formatting both transmitters, and renaming in About. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowHidConnection.class, ShadowLocalService.class})
public class MicSettingTest {
    private UsbReceiver rx;
    private MicSettingActivity settings;

    @Before
    public void setUp() {
        rx = UsbRig.plug(UsbReceiver.Model.CM26Pro);
        // start, unlike open, hands back the ActivityController, which setUp needs in order to
        // pause and stop the screen afterwards.
        ActivityController<MicCM26ProActivity> controller = UsbRig.start(MicCM26ProActivity.class, rx, "CM26Pro", 1012);
        MicCM26ProActivity screen = controller.get();
        // The names are awaited so that the control screen holds the receiver's state before its
        // settings button is clicked.
        waitFor("the names", () -> "CM26Pro-TX1".contentEquals(((TextView) screen.findViewById(R.id.tv_name_tx1)).getText()));
        screen.findViewById(R.id.tool_bar_right_img).performClick();
        // the settings screen covers it, and the screen stores what it shows as it stops
        controller.pause().stop();
        settings = Robolectric.buildActivity(MicSettingActivity.class, next(MicSettingActivity.class)).setup().get();
    }

    private static Intent next(Class<? extends Activity> screen) {
        Intent intent = UsbRig.started(screen.getName());
        // Fails at once when the click did not start the expected screen, instead of building an
        // activity from a null intent.
        assertNotNull(intent);
        return intent;
    }

    @Test
    public void formatReachesBothTransmittersAfterConfirm() {
        settings.findViewById(R.id.rl_format).performClick();
        // Nothing reaches the transmitters until the dialog is confirmed.
        assertEquals(0, rx.tx1.formats);
        settings.findViewById(R.id.confirm_tv_2).performClick();
        assertEquals(1, rx.tx1.formats);
        assertEquals(1, rx.tx2.formats);
    }

    @Test
    public void aboutRenamesTheReceiverAndCutsLongNames() {
        settings.findViewById(R.id.rl_device_about).performClick();
        MicDeviceAboutActivity about = Robolectric.buildActivity(MicDeviceAboutActivity.class, next(MicDeviceAboutActivity.class)).setup().get();
        rename(about, R.id.rl_device_name_rx, "Studio");
        rename(about, R.id.rl_device_name_tx2, "GuestMicrophoneTwo");
        // The 18-character name comes back cut to its first 14 characters, "GuestMicrophon", both
        // on the receiver and on the About row; the renamed receiver and the untouched TX1 name
        // are checked too.
        waitFor("the new names", () -> "GuestMicrophon".equals(rx.tx2.name));
        assertEquals("Studio", rx.rx.name);
        assertEquals("CM26Pro-TX1", rx.tx1.name);
        assertEquals("GuestMicrophon", ((TextView) about.findViewById(R.id.tv_device_name_tx2)).getText().toString());
    }

    private static void rename(FragmentActivity about, int row, String name) {
        about.findViewById(row).performClick();
        // The main looper is idled so the dialog fragment is attached before it is looked up, and
        // idled again after the click so the new name is applied.
        shadowOf(Looper.getMainLooper()).idle();
        // The last fragment in the manager's list is taken as the dialog that the row click just
        // opened.
        DialogFragment dialog = (DialogFragment) about.getSupportFragmentManager().getFragments().get(about.getSupportFragmentManager().getFragments().size() - 1);
        ((EditText) dialog.getDialog().findViewById(R.id.et_name)).setText(name);
        dialog.getDialog().findViewById(R.id.tv_sure).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
