/*
 * Drives the home screen's eyepiece card against an EyepieceServer and checks both outcomes of
 * tapping it. While the phone is on the device's Wi-Fi, the tap starts EyepiecePlayActivity and
 * the device has been asked for get_device_info and get_isp_para. After the phone joins another
 * network and the app's SSID cache runs out, the same tap only shows the
 * connect_corresponding_device toast and sends nothing.
 */
package com.soldafen.nweyepiece;

import static com.soldafen.nweyepiece.EyepieceTestSupport.tap;
import static com.soldafen.nwhome.HomeTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.soldafen.nwbase.entity.DeviceTypeInfo;
import com.soldafen.nwbase.global.AppGlobalValues;
import com.soldafen.nweyepiece.control.EyepiecePlayActivity;
import com.soldafen.nwhome.home.fragment.CardDeviceFragment;
import com.soldafen.standin.eyepiece.EyepieceServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;


@RunWith(RobolectricTestRunner.class)
public class ConnectTest {

    @Test
    public void onItsWifiTheCardOpensTheLiveViewOffItTheCardSaysSo() {
        EyepieceServer device = EyepieceTestSupport.device();
        Application app = RuntimeEnvironment.getApplication();
        // Android reports the connected Wi-Fi name only to apps holding fine location permission,
        // and the card's outcome below depends on which network the phone is on.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // the home screen's eyepiece card
        AppCompatActivity home = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        CardDeviceFragment card = new CardDeviceFragment(new DeviceTypeInfo(com.soldafen.nwhome.R.string.home_eyepiece, 1000, "NW-LST22", AppGlobalValues.getPWD()));
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, card).commitNow();
        waitFor("the eyepiece card", () -> home.findViewById(com.soldafen.nwhome.R.id.page_go_img) != null);

        tap(home.findViewById(com.soldafen.nwhome.R.id.page_go_img));
        // A one-element array lets the lambda store the intent it finds, since a lambda cannot
        // assign a local variable.
        Intent[] opened = new Intent[1];
        // getNextStartedActivity hands out each started intent once, so the wait keeps draining
        // intents until the play screen's one turns up.
        waitFor("the live view", () -> (opened[0] = shadowOf(app).getNextStartedActivity()) != null
                && opened[0].getComponent().getClassName().equals(EyepiecePlayActivity.class.getName()));
        assertTrue(device.requestTypes().contains("get_device_info"));
        assertTrue(device.requestTypes().contains("get_isp_para"));

        EyepieceServer.joinWifi(app, "HomeNetwork");
        EyepieceTestSupport.sleep(2100); // the app keeps the last SSID it read for 2 s
        // The count of requests seen so far; the last assert uses it to prove that the off-network
        // tap contacted the device no further.
        int asked = device.requests.size();
        tap(home.findViewById(com.soldafen.nwhome.R.id.page_go_img));
        assertEquals(app.getString(com.soldafen.nwhome.R.string.connect_corresponding_device), ShadowToast.getTextOfLatestToast());
        assertEquals(asked, device.requests.size());
    }
}
