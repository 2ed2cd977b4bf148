/*
 * Drives home through five receiver models in turn. It seeds the cached card list and binds the
 * HID service. For each model it plugs the receiver, waits for its card to read connected, taps
 * it, and checks that the started intent names that model's screen and name. It then opens that
 * screen, unplugs the receiver, and waits for the screen to finish and the card to read
 * disconnected again. The three arrays are parallel: index i pairs a model with its type code and
 * its screen.
 */
package com.soldafen.nwadevice;

import static com.soldafen.nwhome.HomeTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.Utils;
import com.soldafen.nwadevice.activity.MicCM26ProActivity;
import com.soldafen.nwadevice.activity.MicCM36Activity;
import com.soldafen.nwadevice.activity.MicCM36ProActivity;
import com.soldafen.nwadevice.activity.MicControllerActivity;
import com.soldafen.nwadevice.activity.MicVM15Activity;
import com.soldafen.nwbase.entity.DeviceTypeInfo;
import com.soldafen.nwbase.universalkey.SharedPreferencesUtils;
import com.soldafen.nwhome.home.MainActivity;
import com.soldafen.nwhome.home.adapter.CardPagerAdapter;
import com.soldafen.nwhome.home.fragment.CardDeviceFragment;
import com.soldafen.nwhome.home.viewmodel.DeviceTypeViewModel;
import com.soldafen.standin.ShadowLocalService;
import com.soldafen.standin.usb.UsbReceiver.Model;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** A receiver plugged in shows its card connected on home, and a tap on the card opens the screen for its name. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowHidConnection.class, ShadowLocalService.class})
public class UsbHomeTest {
    // Order matters: card i in the pager must belong to MODELS[i], which holds because the cards
    // are cached in CODES order.
    private static final Model[] MODELS = {Model.KM18, Model.CM36, Model.CM36Pro, Model.CM26Pro, Model.VM15};
    private static final int[] CODES = {1001, 1013, 1010, 1012, 1011};
    private static final Class<?>[] SCREENS = {MicControllerActivity.class, MicCM36Activity.class, MicCM36ProActivity.class,
            MicCM26ProActivity.class, MicVM15Activity.class};

    @Test
    public void pluggedReceiverShowsItsCardConnectedAndOpensItsScreen() {
        List<DeviceTypeInfo> cards = new ArrayList<>();
        // The outer loop keeps CODES order. A code missing from LoadDeviceType would add no card
        // and shift later positions; a code listed twice would add its card twice.
        for (int code : CODES)
            for (DeviceTypeInfo d : DeviceTypeViewModel.LoadDeviceType()) if (d.getDeviceTypeCode() == code) cards.add(d);
        SharedPreferencesUtils.setDataList("缓存设备类型列表信息", cards);
        // Binds the manager to this test's service before home starts, so home's bind meets the
        // same service.
        UsbRig.reset();
        // Without this, utilcode's helpers would have no application in a Robolectric run.
        Utils.init((Application) ApplicationProvider.getApplicationContext()); // what utilcode's provider does on a phone
        ActivityController<MainActivity> homeScreen = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity home = homeScreen.get();
        CardPagerAdapter pager = (CardPagerAdapter) ((ViewPager) home.findViewById(com.soldafen.nwhome.R.id.hicvp)).getAdapter();
        Application app = ApplicationProvider.getApplicationContext();
        for (int i = 0; i < MODELS.length; i++) {
            CardDeviceFragment card = (CardDeviceFragment) pager.getItem(i);
            // Each plug makes a new receiver, so state from the previous model does not carry
            // over.
            UsbRig.plug(MODELS[i]);
            waitFor(MODELS[i] + " card connected", () -> card.getUSBDeviceConnectState() == 1);
            // Two pauses give 500 ms of looper time and 500 ms of real time, matching the cards'
            // one tap per 500 ms.
            UsbRig.pause(); // the cards take one tap per 500 ms
            UsbRig.pause();
            card.requireView().findViewById(com.soldafen.nwhome.R.id.page_go_img).performClick();
            Intent screen = shadowOf(app).getNextStartedActivity();
            assertEquals(SCREENS[i].getName(), screen.getComponent().getClassName());
            assertEquals(MODELS[i].name(), screen.getStringExtra("DEVICE_NAME"));
            homeScreen.pause().stop();
            Activity opened = Robolectric.buildActivity(SCREENS[i].asSubclass(Activity.class), screen).setup().get();
            // Unplugging while the screen is open is what should make it finish, which the next
            // wait checks.
            UsbRig.unplug();
            waitFor("the screen to close", opened::isFinishing);
            homeScreen.restart().start().resume();
            // Checked with home back in front, after the detach broadcast has been handled.
            waitFor(MODELS[i] + " card disconnected", () -> card.getUSBDeviceConnectState() == 0);
        }
    }
}
