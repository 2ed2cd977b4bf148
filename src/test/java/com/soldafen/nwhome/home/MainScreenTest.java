/*
 * Checks that home's buttons, avatar, name and drawer menu start the right screens, compared by
 * class name. A fresh home is built in setUp. next() advances the main looper past the menu's
 * delay before reading the next started intent, so each click is followed by one read. The
 * signed-in user is a singleton, so the test that signs one in cleans it in finally.
 */
package com.soldafen.nwhome.home;

import static com.soldafen.nwhome.HomeTestSupport.idle;
import static com.soldafen.nwhome.HomeTestSupport.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.soldafen.nwbase.entity.User;
import com.soldafen.nwbase.global.AppGlobalValues;
import com.soldafen.nwhome.HomeTestSupport;
import com.soldafen.nwhome.R;
import com.soldafen.nwhome.home.customerservice.ReportFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import me.goldze.mvvmhabit.base.ContainerActivity;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private MainActivity home;

    @Before
    public void setUp() {
        HomeTestSupport.cloud();
        home = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
    }

    /** The next screen started (menu items start 250 ms after the tap). */
    private Intent next() {
        // 300 ms covers the 250 ms delay with margin; with less, the delayed start would not have
        // run and no intent would be recorded yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void drawerMenuItemsOpenTheirScreens() {
        home.findViewById(R.id.tool_bar_left_img).performClick();
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        // 60 frames of 16 ms give about one second of looper time for the slide to finish.
        for (int frame = 0; frame < 60; frame++) { // the slide advances on each drawn frame; nothing draws here
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            drawer.computeScroll();
        }
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        RecyclerView menu = home.findViewById(R.id.main_menu);
        // Entries follow menu rows 0 to 3; row 3 opens the feedback form in ContainerActivity,
        // whose fragment extra is also checked.
        String[] screens = {"com.soldafen.nweyepiece.photo.local.LocalPhotoActivity",
                "com.soldafen.nwfiles.activity.AudioFileControlActivity",
                "com.soldafen.nwaccount.setting.activity.AppSettingActivity", ContainerActivity.class.getName()};
        for (int i = 0; i < screens.length; i++) {
            row(menu, i).performClick();
            Intent intent = next();
            assertEquals(screens[i], intent.getComponent().getClassName());
            // Only row 3 carries a fragment name to compare.
            if (i == 3) assertEquals(ReportFragment.class.getCanonicalName(), intent.getStringExtra(ContainerActivity.FRAGMENT));
        }
    }

    @Test
    public void avatarWithoutUserOpensLoginNameOfASignedInUserOpensTheProfile() {
        home.findViewById(R.id.iv_user_photo).performClick();
        // With no current user, the avatar leads to login.
        assertEquals("com.soldafen.nwaccount.login.activity.VerifyLoginActivity", next().getComponent().getClassName());
        User user = User.getInstance();
        user.setEmail("user@example.com");
        user.setPwd("secret");
        // Setting the singleton as the current user is all the sign-in this test needs for the
        // name tap to open the profile.
        AppGlobalValues.getInstance().setCurrentUser(user);
        try {
            home.findViewById(R.id.tv_user_name).performClick();
            assertEquals("com.soldafen.nwaccount.setting.activity.UserMsgActivity", next().getComponent().getClassName());
        } finally {
            user.clean(); // the user is a process-wide singleton
        }
    }

    @Test
    public void recordAndCameraButtonsOpenTheirScreens() {
        home.findViewById(R.id.iv_audio_enter).performClick();
        assertEquals("com.soldafen.nwaudiorecorder.activity.AudioControlActivity", next().getComponent().getClassName());
        // The two clicks are read one after the other; each next() takes the intent its own click
        // started.
        home.findViewById(R.id.iv_camera_mode).performClick();
        assertEquals("com.soldafen.nwcamera.activity.CameraControllerActivity", next().getComponent().getClassName());
    }
}
