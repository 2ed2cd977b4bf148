package com.soldafen.nwhome.home;

import static com.soldafen.nwhome.HomeTestSupport.idle;
import static com.soldafen.nwhome.HomeTestSupport.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager.widget.ViewPager;

import com.soldafen.nwbase.entity.DeviceTypeInfo;
import com.soldafen.nwbase.universalkey.SharedPreferencesUtils;
import com.soldafen.nwhome.HomeTestSupport;
import com.soldafen.nwhome.R;
import com.soldafen.nwhome.home.adapter.CardPagerAdapter;
import com.soldafen.nwhome.home.viewmodel.DeviceTypeViewModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DeviceCardsTest {
    private static final String LIST = "缓存设备类型列表信息";

    @Before
    public void setUp() {
        HomeTestSupport.cloud();
        LocationManager lm = (LocationManager) ApplicationProvider.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    /** Stores the device types (by position in DeviceTypeActivity's grid) as the home cards. */
    private static void store(int... positions) {
        List<DeviceTypeInfo> all = DeviceTypeViewModel.LoadDeviceType(), list = new ArrayList<>();
        for (int p : positions) list.add(all.get(p));
        SharedPreferencesUtils.setDataList(LIST, list);
    }

    private static List<Integer> stored() {
        List<Integer> codes = new ArrayList<>();
        for (DeviceTypeInfo d : SharedPreferencesUtils.getDataList(LIST, DeviceTypeInfo.class)) codes.add(d.getDeviceTypeCode());
        return codes;
    }

    private static CardPagerAdapter cards(MainActivity home) {
        return (CardPagerAdapter) ((ViewPager) home.findViewById(R.id.hicvp)).getAdapter();
    }

    @Test
    public void choosingAMicrophoneTypeAddsItsCard() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.tool_bar_right_img).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(DeviceTypeActivity.class.getName(), intent.getComponent().getClassName());
        DeviceTypeActivity types = Robolectric.buildActivity(DeviceTypeActivity.class, intent).setup().get();
        row(types.findViewById(R.id.device_type_rcv), 1).performClick();
        idle();
        assertEquals(Arrays.asList(1001), stored());
        assertEquals(1, cards(home).getCount());
        HomeTestSupport.waitFor("the type screen to close", types::isFinishing);
    }

    @Test
    public void choosingATypeAlreadyListedAddsNothing() {
        store(1);
        DeviceTypeActivity types = Robolectric.buildActivity(DeviceTypeActivity.class).setup().get();
        row(types.findViewById(R.id.device_type_rcv), 1).performClick();
        idle();
        assertEquals(Arrays.asList(1001), stored());
        assertFalse(types.isFinishing());
    }

    @Test
    public void choosingTheEyepieceWithoutLocationAsksForIt() {
        DeviceTypeActivity types = Robolectric.buildActivity(DeviceTypeActivity.class).setup().get();
        row(types.findViewById(R.id.device_type_rcv), 0).performClick();
        idle();
        types.getWindow().getDecorView().findViewById(R.id.confirm_tv_2).performClick();
        idle();
        assertTrue(Arrays.asList(shadowOf(types).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.ACCESS_FINE_LOCATION));
        assertTrue(stored().isEmpty());
    }

    @Test
    public void deletingACardRemovesItFromPagerAndList() {
        store(1, 3);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        assertEquals(2, cards(home).getCount());
        Fragment first = cards(home).getItem(0);
        first.getView().findViewById(R.id.iv_delete).performClick();
        idle();
        assertEquals(Arrays.asList(1002), stored());
        assertEquals(1, cards(home).getCount());
    }
}
