package com.soldafen.nwhome.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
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
import java.lang.reflect.Method;

@RunWith(RobolectricTestRunner.class)
public class CrashReportTest {
    @Test
    public void aCrashIsLoggedAndShown() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        CrashHandler handler = CrashHandler.getInstance();
        handler.init(app);
        // uncaughtException ends by killing the process; its handling step is run on its own here
        Method handle = CrashHandler.class.getDeclaredMethod("handleException", Throwable.class);
        handle.setAccessible(true);
        handle.invoke(handler, new IllegalStateException("card pager lost its adapter"));

        File dir = handler.getCrashLogFile();
        HomeTestSupport.waitFor("the crash log", () -> dir.listFiles() != null && dir.listFiles().length == 1);
        Intent shown = shadowOf(app).getNextStartedActivity();
        assertEquals(CrashActivity.class.getName(), shown.getComponent().getClassName());
        CrashActivity screen = Robolectric.buildActivity(CrashActivity.class, shown).setup().get();
        String text = ((TextView) screen.findViewById(com.soldafen.nwbase.R.id.crash_info_tv)).getText().toString();
        assertTrue(text, text.contains("IllegalStateException: card pager lost its adapter"));
    }
}
