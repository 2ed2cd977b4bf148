/*
 * Checks where two list screens lead. The first row of PermissionManageActivity opens the system
 * app-details page for this package. The three rows of AboutActivity open the company page and the
 * user and privacy policy addresses from EyepieceCMD, each as an ACTION_VIEW intent. Rows are
 * clicked through their RecyclerView holders without scrolling, so only rows already laid out can
 * be used.
 */
package com.soldafen.nwaccount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.Settings;

import androidx.recyclerview.widget.RecyclerView;

import com.soldafen.nwaccount.setting.activity.AboutActivity;
import com.soldafen.nwaccount.setting.activity.PermissionManageActivity;
import com.soldafen.nwbase.cmd.EyepieceCMD;
import com.soldafen.standin.ShadowLocalService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowLocalService.class)
public class ScreensTest {
    @Before
    public void setUp() {
        Cloud.start();
    }

    @Test
    public void permissionRowOpensSystemSettings() {
        PermissionManageActivity a = Robolectric.buildActivity(PermissionManageActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.permission_rcv);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, next.getAction());
        // The data URI is package: followed by the app's own package name.
        assertEquals("package:" + a.getPackageName(), next.getData().toString());
    }

    @Test
    public void aboutRowsOpenCompanyAndPolicyPages() {
        AboutActivity a = Robolectric.buildActivity(AboutActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.about_rcv);
        String[] pages = {EyepieceCMD.APP_COMPANY, EyepieceCMD.get_user_policy_url(1), EyepieceCMD.get_privacy_policy_url(1)};
        // Row order matches the pages array, and both policy getters are called with 1.
        for (int row = 0; row < 3; row++) {
            list.findViewHolderForAdapterPosition(row).itemView.performClick();
            Intent next = shadowOf(a).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, next.getAction());
            assertEquals(pages[row], next.getDataString());
        }
        // Only the user policy address is also checked to start with http.
        assertTrue(pages[1].startsWith("http"));
    }
}
