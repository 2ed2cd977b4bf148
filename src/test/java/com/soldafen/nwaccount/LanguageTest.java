package com.soldafen.nwaccount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.ListView;

import androidx.test.core.app.ApplicationProvider;

import com.soldafen.nwaccount.setting.activity.LanguageSetActivity;
import com.soldafen.nwbase.universalkey.SharedPreferencesUtils;
import com.soldafen.standin.ShadowLocalService;

import java.security.Permission;
import java.time.Duration;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowLocalService.class)
public class LanguageTest {
    @Before
    public void setUp() {
        Cloud.start();
    }

    @Test
    public void chosenLanguageIsStoredAppliedAndTheAppRestarts() {
        Application app = ApplicationProvider.getApplicationContext();
        LanguageSetActivity a = Robolectric.buildActivity(LanguageSetActivity.class).setup().get();
        ListView list = a.findViewById(R.id.listView);
        SecurityManager before = System.getSecurityManager();
        // the restart ends the process (System.exit): keep the test's JVM
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }

            @Override
            public void checkPermission(Permission perm) {
            }
        });
        boolean exited = false;
        try {
            list.performItemClick(list.getAdapter().getView(2, null, list), 2, 2);
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        } catch (SecurityException e) {
            exited = true;
        } finally {
            System.setSecurityManager(before);
        }
        String applied = app.getResources().getConfiguration().getLocales().get(0).getLanguage();
        Locale.setDefault(Locale.US);
        String stored = SharedPreferencesUtils.getString("app_language", "");
        SharedPreferencesUtils.remove("app_language");
        assertEquals("fr-FR", stored);
        assertEquals("fr", applied);
        assertTrue(exited && a.isFinishing());
        Intent restart = shadowOf(app).getNextStartedActivity();
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }
}
