/*
 * Checks that an uncaught exception on a worker thread is written to the crash log folder and
 * opens the crash screen with the exception text. It also checks that this screen is declared in a
 * process of its own. The app's handler ends by exiting, so a security manager that refuses exit
 * is installed while the crashing thread runs and is removed afterwards.
 */
package com.soldafen.nwhome.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.soldafen.nwbase.activity.CrashActivity;
import com.soldafen.nwbase.utils.CrashHandler;
import com.soldafen.nwhome.HomeTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.security.Permission;

@RunWith(RobolectricTestRunner.class)
public class CrashReportTest {
    @Test
    public void aCrashIsLoggedAndShown() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        // the app's handler (installed at start) ends by exiting the process: the exit is refused here
        System.setSecurityManager(new SecurityManager() {
            @Override public void checkPermission(Permission perm) { }
            @Override public void checkPermission(Permission perm, Object context) { }
            @Override public void checkExit(int status) { throw new SecurityException("exit " + status); }
        });
        try {
            Thread crashing = new Thread(() -> { throw new IllegalStateException("card pager lost its adapter"); });
            crashing.start();
            // Waits up to 30 s for the thread whose exception goes to the handler; the manager
            // stays installed until then and is removed only in finally.
            crashing.join(30_000);
        } finally {
            System.setSecurityManager(null);
        }

        File dir = CrashHandler.getInstance().getCrashLogFile();
        // Exactly one file is expected, so a log already in the folder would make the count fail.
        HomeTestSupport.waitFor("the crash log", () -> dir.listFiles() != null && dir.listFiles().length == 1);
        // The crash screen is started from the application context, so the Application's shadow
        // records it rather than an activity's.
        Intent shown = shadowOf(app).getNextStartedActivity();
        assertEquals(CrashActivity.class.getName(), shown.getComponent().getClassName());
        CrashActivity screen = Robolectric.buildActivity(CrashActivity.class, shown).setup().get();
        String text = ((TextView) screen.findViewById(com.soldafen.nwbase.R.id.crash_info_tv)).getText().toString();
        assertTrue(text, text.contains("IllegalStateException: card pager lost its adapter"));
        // the handler kills the app's process a second after starting the screen: it must run in another
        String process = app.getPackageManager().getActivityInfo(new ComponentName(app, CrashActivity.class), 0).processName;
        assertNotEquals(app.getApplicationInfo().processName, process);
    }
}
