/*
 * Checks two cases where choosing a type on DeviceTypeActivity stores nothing: the type is already
 * listed, or the eyepiece is chosen before location permission is granted. In the second case,
 * confirming the dialog requests fine location instead. GPS is on in both, so only the permission
 * is missing.
 */
package com.soldafen.nwhome.home;

import static com.soldafen.nwhome.HomeTestSupport.idle;
import static com.soldafen.nwhome.HomeTestSupport.row;
import static com.soldafen.nwhome.HomeTestSupport.storeTypes;
import static com.soldafen.nwhome.HomeTestSupport.storedTypes;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.LocationManager;

import androidx.test.core.app.ApplicationProvider;

import com.soldafen.nwhome.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class DeviceTypeTest {
    /**
     * Set by choose() so each test can inspect the screen it opened.
     */
    private DeviceTypeActivity types;

    @Before
    public void setUp() {
        LocationManager lm = (LocationManager) ApplicationProvider.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    private void choose(int position) {
        types = Robolectric.buildActivity(DeviceTypeActivity.class).setup().get();
        row(types.findViewById(R.id.device_type_rcv), position).performClick();
        idle();
    }

    @Test
    public void choosingATypeAlreadyListedAddsNothing() {
        storeTypes(1);
        // Position 1 is the type already stored; the list stays at one entry and the screen stays
        // open.
        choose(1);
        assertEquals(Arrays.asList(1001), storedTypes());
        assertFalse(types.isFinishing());
    }

    @Test
    public void choosingTheEyepieceWithoutLocationAsksForIt() {
        choose(0);
        // The confirm button is looked up from the activity's decor view rather than its content
        // view.
        types.getWindow().getDecorView().findViewById(R.id.confirm_tv_2).performClick();
        idle();
        assertTrue(Arrays.asList(shadowOf(types).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.ACCESS_FINE_LOCATION));
        // Nothing is stored while the permission request is pending.
        assertTrue(storedTypes().isEmpty());
    }
}
