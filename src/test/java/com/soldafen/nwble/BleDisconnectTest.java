/*
 * Three tests, each starting from a KM23B connected through BleSingleDevTest.connectedKm23b and a
 * home screen with the device type 1003 card. They cover deleting the microphone on its screen,
 * losing its GATT link, and a first link whose probe is never answered. Each waits on the card's
 * view model or on SoldaFenBle, the Bluetooth singleton, and the reconnect test also reads its
 * private flag through BleRig.field.
 */
package com.soldafen.nwble;

import static com.soldafen.nwhome.HomeTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.soldafen.nwadevice.activity.MicSingleDevActivity;
import com.soldafen.nwbase.global.AppGlobalValues;
import com.soldafen.nwhome.HomeTestSupport;
import com.soldafen.nwhome.home.fragment.CardDeviceFragment;
import com.soldafen.standin.ShadowLocalService;
import com.soldafen.standin.ble.BleMic;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Collections;

/** Deleting the microphone on its screen, and the microphone going away, leave its card disconnected. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {BleRig.Peer.class, BleRig.Adapter.class, ShadowLocalService.class})
public class BleDisconnectTest {

    // Connected means the card's view model says so and the current device's vid is 2.
    private static CardDeviceFragment connectedCard() {
        CardDeviceFragment card = BleRig.card(BleRig.home(1003));
        waitFor("the card connected", () -> BleRig.model(card).bleConnectState.get()
                && AppGlobalValues.getInstance().getCurrentDeviceIdInfo().getRxVid() == 2);
        return card;
    }

    private static void showsDisconnected(CardDeviceFragment card) {
        waitFor("the card disconnected", () -> !BleRig.model(card).bleConnectState.get());
        // A disconnected card shows the tisp_connect_device string as its device text.
        assertEquals(card.getString(com.soldafen.nwhome.R.string.tisp_connect_device), BleRig.model(card).currentDeviceStr.get());
    }

    @Test
    public void deleteAfterConfirmDisconnectsForgetsAndUnpairs() {
        BleMic km23b = BleSingleDevTest.connectedKm23b();
        CardDeviceFragment card = connectedCard();
        Intent open = BleRig.tap(card);
        Activity screen = Robolectric.buildActivity(MicSingleDevActivity.class, open).setup().get();
        // The delete icon only asks for confirmation; the confirm view is then found in the
        // screen's own window and clicked.
        screen.findViewById(com.soldafen.nwadevice.R.id.iv_delete).performClick();
        HomeTestSupport.idle();
        assertTrue(BleRig.paired(km23b)); // nothing happens before the confirm
        screen.getWindow().getDecorView().findViewById(com.soldafen.nwbase.R.id.confirm_tv_2).performClick();
        showsDisconnected(card);
        assertFalse(km23b.notifying);
        assertEquals("", SoldaFenBle.getInstance().getLastConnectDeviceMac());
        // The classic peer was unbonded through removeBond, which BleRig.Peer turns into bond
        // broadcasts.
        assertFalse(BleRig.paired(km23b));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void micGoingAwayMarksTheCardDisconnected() {
        BleMic km23b = BleSingleDevTest.connectedKm23b();
        CardDeviceFragment card = connectedCard();
        // Every open GATT link to the microphone reports a disconnection.
        BleRig.goAway(km23b);
        showsDisconnected(card);
        assertFalse(SoldaFenBle.getInstance().isConnect());
    }

    @Test
    public void aMicSilentOnTheProbeIsDroppedAndConnectedAgain() {
        BleMic km23b = BleSingleDevTest.connectedKm23b();
        // Only opening the home screen is needed here; it starts the connection the test then
        // watches.
        BleRig.home(1003);
        waitFor("notifications on", () -> km23b.notifying);
        SoldaFenBle.getInstance().stopScan(); // the scan that found it is over
        // Kept so a new link can be told from the first, silent one.
        BleDevice silent = SoldaFenBle.getInstance().getConnectBleDevice();
        km23b.notifying = false; // the first probe gets no answer
        // The probe command 0x10 must go out at least twice, once on the silent link and again on
        // the new one. Connected on a different BleDevice with isTestDataSent false means the new
        // probe was answered.
        waitFor("a new link, its probe answered", () -> Collections.frequency(km23b.commands, 0x10) >= 2 // the probe, 55 19 10 D7
                && SoldaFenBle.getInstance().isConnect() && SoldaFenBle.getInstance().getConnectBleDevice() != silent
                && !(Boolean) BleRig.field(SoldaFenBle.getInstance(), SoldaFenBle.class, "isTestDataSent"));
        // The reconnection is saved as the last device, under the microphone's BLE address.
        assertEquals(km23b.address, SoldaFenBle.getInstance().getLastConnectDeviceMac());
    }
}
