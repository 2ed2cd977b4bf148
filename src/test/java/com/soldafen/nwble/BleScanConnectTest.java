package com.soldafen.nwble;

import static com.soldafen.nwhome.HomeTestSupport.row;
import static com.soldafen.nwhome.HomeTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soldafen.nwhome.HomeTestSupport;
import com.soldafen.nwhome.R;
import com.soldafen.nwhome.home.MainActivity;
import com.soldafen.nwhome.home.fragment.CardDeviceFragment;
import com.soldafen.standin.ShadowLocalService;
import com.soldafen.standin.ble.BleMic;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;


/** A KM23B card tapped with no microphone connected lists the KM23B microphones in range; a tap on one connects it
 *  (notifications on, probe answered), pairs its classic peer and shows the card connected. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {BleRig.Peer.class, BleRig.Adapter.class, ShadowLocalService.class})
public class BleScanConnectTest {

    @Test
    public void scanListsTheMicAndATapConnectsAndPairsIt() {
        BleRig.phone();
        BleMic km23b = BleRig.advertise("NWM-000001", "C0:11:22:33:A1:B2", "C0:11:22:33:44:55", 2, 0x19);
        BleRig.advertise("NWM-000003", "C0:11:22:33:C3:D4", "C0:11:22:33:66:77", 2, 0x16); // a UM02: not listed
        MainActivity home = BleRig.home(1003);
        CardDeviceFragment card = BleRig.card(home);
        BleRig.tap(card);
        DialogFragment dialog = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("BleScanDialog");
        RecyclerView list = dialog.requireView().findViewById(R.id.rlv_scan_device);
        waitFor("the scan", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("KM23B-A1B2", ((TextView) row(list, 0).findViewById(R.id.txt_name)).getText().toString());

        row(list, 0).performClick();
        waitFor("the card connected", () -> BleRig.model(card).bleConnectState.get());
        assertTrue(km23b.notifying);
        assertEquals(0x10, (int) km23b.commands.get(0));
        assertTrue(BleRig.paired(km23b));
        assertEquals("KM23B-A1B2", BleRig.model(card).currentDeviceStr.get());
    }

    /** A microphone home connects by itself (its classic audio is on) gets a card, and the saved cards stay. */
    @Test
    public void aMicConnectedByItselfAddsItsCardAndKeepsTheSavedOnes() {
        BleSingleDevTest.connectedKm23b();
        BleRig.home(1001); // a KM18 card only
        waitFor("the KM23B card saved", () -> HomeTestSupport.storedTypes().contains(1003));
        assertEquals(Arrays.asList(1001, 1003), HomeTestSupport.storedTypes());
    }

    /** While the tapped microphone connects, the full-screen overlay blocks the app: back does not close it; the
     *  connect's end does. */
    @Test
    public void backDoesNotCloseTheOverlayWhileConnecting() {
        BleRig.phone();
        BleRig.advertise("NWM-000001", "C0:11:22:33:A1:B2", "C0:11:22:33:44:55", 2, 0x19);
        MainActivity home = BleRig.home(1003);
        CardDeviceFragment card = BleRig.card(home);
        BleRig.tap(card);
        DialogFragment dialog = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("BleScanDialog");
        RecyclerView list = dialog.requireView().findViewById(R.id.rlv_scan_device);
        waitFor("the scan", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);

        row(list, 0).performClick();
        FragmentManager fm = home.getSupportFragmentManager();
        fm.executePendingTransactions();
        DialogFragment overlay = (DialogFragment) fm.findFragmentByTag("loading");
        assertTrue(overlay.getDialog().isShowing());
        overlay.getDialog().onBackPressed();
        fm.executePendingTransactions();
        assertTrue(overlay.isAdded());
        assertTrue(overlay.getDialog().isShowing());

        waitFor("the card connected", () -> BleRig.model(card).bleConnectState.get());
        waitFor("the overlay closed", () -> !overlay.isAdded());
        assertFalse(dialog.isAdded());
    }
}
