/*
 * Drives the settings list in AppSettingActivity and checks which screen or outside page each row
 * starts, along with the cache, version and logout behaviour. Rows are reached through click,
 * which scrolls and settles the list first and returns the next started intent, or null when
 * nothing was started. One test changes static state that later tests share, namely the endpoint's
 * latest app version and the EventBus sticky events, and restores it before asserting.
 */
package com.soldafen.nwaccount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.soldafen.nwaccount.login.activity.VerifyLoginActivity;
import com.soldafen.nwaccount.setting.activity.AboutActivity;
import com.soldafen.nwaccount.setting.activity.AppSettingActivity;
import com.soldafen.nwaccount.setting.activity.LanguageSetActivity;
import com.soldafen.nwaccount.setting.activity.PermissionManageActivity;
import com.soldafen.nwaccount.setting.activity.UserMsgActivity;
import com.soldafen.nwaccount.setting.activity.UserOperateActivity;
import com.soldafen.nwbase.entity.User;
import com.soldafen.nwbase.global.AppGlobalValues;
import com.soldafen.standin.cloud.AccountEndpoints;
import com.soldafen.standin.ShadowLocalService;

import java.io.File;
import java.nio.file.Files;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowLocalService.class)
public class SettingsTest {
    @Before
    public void setUp() {
        Cloud.start();
    }

    private static AppSettingActivity open() {
        return Robolectric.buildActivity(AppSettingActivity.class).setup().get();
    }

    /**
     * Scrolling alone does not lay the row out. Idling the main looper runs the pending layout, so
     * findViewHolderForAdapterPosition returns a holder for lower rows instead of null.
     */
    private static Intent click(AppSettingActivity a, int row) {
        RecyclerView list = a.findViewById(R.id.setting_rcv);
        list.scrollToPosition(row);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void rowsOpenTheirScreens() throws Exception {
        Cloud.signIn("rows@mail.com", "secret12");
        AppSettingActivity a = open();
        // Row map: 0 is the profile, 1 and 2 are both UserOperateActivity with type 0 and type 1,
        // 3 is permissions, 4 is language and 7 is about. Rows 5 and 6 have their own tests.
        assertEquals(UserMsgActivity.class.getName(), click(a, 0).getComponent().getClassName());
        Intent password = click(a, 1);
        assertEquals(UserOperateActivity.class.getName(), password.getComponent().getClassName());
        assertEquals(0, password.getIntExtra("type", -1));
        assertEquals(1, click(a, 2).getIntExtra("type", -1));
        assertEquals(PermissionManageActivity.class.getName(), click(a, 3).getComponent().getClassName());
        assertEquals(LanguageSetActivity.class.getName(), click(a, 4).getComponent().getClassName());
        assertEquals(AboutActivity.class.getName(), click(a, 7).getComponent().getClassName());
    }

    @Test
    public void guestAccountRowOpensLogin() {
        // Without a sign-in, the account row sends the user to code login and closes settings.
        AppSettingActivity a = open();
        assertEquals(VerifyLoginActivity.class.getName(), click(a, 0).getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    @Test
    public void clearCacheEmptiesTheCache() throws Exception {
        File junk = new File(org.robolectric.RuntimeEnvironment.getApplication().getCacheDir(), "junk.bin");
        // Writing 300,000 zero bytes makes the cache non-empty, so the size label has to drop to
        // 0B after the clear.
        Files.write(junk.toPath(), new byte[300_000]);
        AppSettingActivity a = open();
        click(a, 5);
        Cloud.until(() -> !junk.exists());
        RecyclerView list = a.findViewById(R.id.setting_rcv);
        // The label is read from row 5's own holder, and the test waits until it shows 0B.
        Cloud.until(() -> "0B".contentEquals(((TextView) list.findViewHolderForAdapterPosition(5).itemView
                .findViewById(R.id.item_eyepiece_tv_name_1)).getText()));
    }

    @Test
    public void versionRowOpensStoreOnlyWhenNewer() {
        // At the endpoint's default version, row 6 starts nothing. After the version is raised to
        // 99.0.0, a new settings screen must show the update marker, and only then does a click
        // open the store page for this package.
        assertNull(click(open(), 6));
        AccountEndpoints.latestAppVersion = "99.0.0";
        AppSettingActivity a = open();
        RecyclerView list = a.findViewById(R.id.setting_rcv);
        Cloud.until(() -> list.findViewHolderForAdapterPosition(6).itemView.findViewById(R.id.item_eyepiece_update).isShown());
        Intent store = click(a, 6);
        // The default version and the sticky events are restored before the asserts, so a failing
        // assert cannot leak them into other tests.
        AccountEndpoints.latestAppVersion = "2.1.14";
        EventBus.getDefault().removeAllStickyEvents();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getData().toString().contains(a.getPackageName()));
    }

    @Test
    public void logoutSignsOutOnServiceAndLocally() throws Exception {
        Cloud.signIn("bye@mail.com", "secret12");
        String token = AppGlobalValues.getInstance().getAccessToken();
        AppSettingActivity a = open();
        a.findViewById(R.id.tv_logout).performClick();
        Cloud.until(a::isFinishing);
        assertEquals("", AppGlobalValues.getInstance().getCurrentUser().getEmail());
        // The old token is refused afterwards: getUserInfo with it answers code 10012, which shows
        // the logout reached the service and not just local state.
        assertEquals(10012, Cloud.post("getUserInfo", new com.google.gson.JsonObject(), token).get("code").getAsInt());
    }

    @Test
    public void logoutForgetsTheWholeProfile() throws Exception {
        User user = Cloud.signIn("forget@mail.com", "secret12");
        // The account id is copied from the endpoint so logout has a non-zero value to reset.
        // Afterwards the id, gender and country id on the same User object are back at 0 and
        // empty.
        user.setAccountId(AccountEndpoints.user("forget@mail.com").get("accountId").getAsInt());
        AppSettingActivity a = open();
        a.findViewById(R.id.tv_logout).performClick();
        Cloud.until(a::isFinishing);
        assertEquals(0, user.getAccountId());
        assertEquals("", user.getGender());
        assertEquals("", user.getCountryId());
    }
}
