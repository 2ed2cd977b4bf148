/*
 * Exercises the device cards on home: adding a type through DeviceTypeActivity, deleting a card,
 * and the title a type's card gets. Tests seed or read the stored list through HomeTestSupport,
 * whose positions index DeviceTypeViewModel's list, and compare the pager adapter's count with
 * what was stored. GPS is enabled in setUp so location is on whenever a type is chosen.
 */
package com.soldafen.nwhome.home;

import static com.soldafen.nwhome.HomeTestSupport.idle;
import static com.soldafen.nwhome.HomeTestSupport.row;
import static com.soldafen.nwhome.HomeTestSupport.storeTypes;
import static com.soldafen.nwhome.HomeTestSupport.storedTypes;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager.widget.ViewPager;

import com.soldafen.nwhome.HomeTestSupport;
import com.soldafen.nwhome.R;
import com.soldafen.nwhome.home.adapter.CardPagerAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class DeviceCardsTest {
    @Before
    public void setUp() {
        HomeTestSupport.cloud();
        LocationManager lm = (LocationManager) ApplicationProvider.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    private static CardPagerAdapter cards(MainActivity home) {
        // getCount on this adapter is the number of cards home shows.
        return (CardPagerAdapter) ((ViewPager) home.findViewById(R.id.hicvp)).getAdapter();
    }

    @Test
    public void choosingAMicrophoneTypeAddsItsCard() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.tool_bar_right_img).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(DeviceTypeActivity.class.getName(), intent.getComponent().getClassName());
        // The type grid is built from the very intent home started, as the system would deliver
        // it.
        DeviceTypeActivity types = Robolectric.buildActivity(DeviceTypeActivity.class, intent).setup().get();
        // Grid position 1 is stored as code 1001; the click both stores the type and updates the
        // home that already exists, as the card count shows.
        row(types.findViewById(R.id.device_type_rcv), 1).performClick();
        idle();
        assertEquals(Arrays.asList(1001), storedTypes());
        assertEquals(1, cards(home).getCount());
        // The type screen may close after the store is written, so closing is awaited rather than
        // asserted at once.
        HomeTestSupport.waitFor("the type screen to close", types::isFinishing);
    }

    @Test
    public void deletingACardRemovesItFromPagerAndList() {
        // Grid positions 1 and 3 give codes 1001 and 1002, so deleting the first card must leave
        // only 1002.
        storeTypes(1, 3);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        // Two seeded types give two cards, in the stored order.
        assertEquals(2, cards(home).getCount());
        cards(home).getItem(0).getView().findViewById(R.id.iv_delete).performClick();
        idle();
        assertEquals(Arrays.asList(1002), storedTypes());
        assertEquals(1, cards(home).getCount());
    }

    @Test
    public void aKm18cCardIsTitledMicrophone() {
        storeTypes(2); // 1008, the KM18C
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        // The only card is the one for grid position 2.
        TextView title = cards(home).getItem(0).getView().findViewById(R.id.item_page_title);
        assertEquals(home.getString(R.string.mic_microphone), title.getText().toString());
    }
}
