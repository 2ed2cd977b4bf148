/*
 * Robolectric tests of the language screen: choosing a row must store the language code, apply it
 * to the application's resources and restart the app by ending the process. choose taps a row with
 * exit turned into a SecurityException and reports whether exit was reached. The second test
 * resets the locale to US English as a new process would start, and checks that the settings
 * screen still shows its title in the stored language.
 */
package com.soldafen.nwaccount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.res.Configuration;
import android.widget.ListView;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.soldafen.nwaccount.setting.activity.AppSettingActivity;
import com.soldafen.nwaccount.setting.activity.LanguageSetActivity;
import com.soldafen.nwbase.universalkey.SharedPreferencesUtils;
import com.soldafen.standin.ShadowLocalService;

import java.security.Permission;
import java.time.Duration;
import java.util.Locale;

import org.junit.After;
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
        // Cloud.start resets the version-check address and logs out before each test.
        Cloud.start();
    }

    @After
    public void tearDown() {
        // Removes the stored choice and resets the default locale, so one test's language does not
        // carry into the next.
        SharedPreferencesUtils.remove("app_language");
        Locale.setDefault(Locale.US);
    }

    /** Taps the row of the language screen; true when the app then ended its process to restart. */
    private static boolean choose(LanguageSetActivity a, int row) {
        ListView list = a.findViewById(R.id.listView);
        // Kept so the previous manager can be restored in finally, whatever the tap does.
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
        try {
            // performItemClick needs the row view, built here from the adapter, plus a position
            // and an id, both set to row.
            list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
            // Reached only when no exit happened; 400 ms of queued looper work then run and false
            // is returned.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
            return false;
        } catch (SecurityException e) {
            return true;
        } finally {
            System.setSecurityManager(before);
        }
    }

    @Test
    public void chosenLanguageIsStoredAppliedAndTheAppRestarts() {
        Application app = ApplicationProvider.getApplicationContext();
        LanguageSetActivity a = Robolectric.buildActivity(LanguageSetActivity.class).setup().get();
        // Row 2 is expected to be French: stored as fr-FR and applied as language fr.
        boolean exited = choose(a, 2);
        String applied = app.getResources().getConfiguration().getLocales().get(0).getLanguage();
        assertEquals("fr-FR", SharedPreferencesUtils.getString("app_language", ""));
        assertEquals("fr", applied);
        // The activity must both be finishing and have tried to end the process.
        assertTrue(exited && a.isFinishing());
        Intent restart = shadowOf(app).getNextStartedActivity();
        // The restart intent must carry FLAG_ACTIVITY_CLEAR_TASK, so the app relaunches into a
        // fresh task.
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    @Test
    public void settingsScreenShowsTheChosenLanguageAfterTheRestart() {
        Application app = ApplicationProvider.getApplicationContext();
        // each non-English row of the language screen and the settings screen's title in its language
        String[] titles = {"设置", null, "Paramètres", "Instellingen", "Ajustes", "Impostazioni", "設定", "Einstellungen",
                "Ustawienia", "Inställningar"};
        for (int row = 0; row < titles.length; row++) {
            // Rows marked null are skipped; every other row is chosen in a fresh language screen,
            // which must end the process.
            if (titles[row] == null) continue;
            assertTrue(choose(Robolectric.buildActivity(LanguageSetActivity.class).setup().get(), row));
            // the new process starts in the system's language; the app gives each screen the stored one
            Locale.setDefault(Locale.US);
            // A copy of the current configuration with only the locale reset, applied to the
            // application resources as a newly started process would have it.
            Configuration system = new Configuration(app.getResources().getConfiguration());
            system.setLocale(Locale.US);
            app.getResources().updateConfiguration(system, app.getResources().getDisplayMetrics());
            AppSettingActivity settings = Robolectric.buildActivity(AppSettingActivity.class).setup().get();
            // The title must follow the stored language, not the US system locale set just above.
            assertEquals(titles[row], ((TextView) settings.findViewById(R.id.tool_bar_center_tv)).getText().toString());
        }
    }
}
