/*
 * Checks that a newer release published on the cloud server makes home show the update prompt, and
 * that the prompt's upgrade button opens the store listing for this app. The release entry is put
 * into the server's state before home is built. It is removed in a finally block so later tests in
 * the run do not see it.
 */
package com.soldafen.nwhome.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.DialogFragment;

import com.soldafen.nwhome.HomeTestSupport;
import com.soldafen.nwhome.R;
import com.soldafen.standin.cloud.HomeEndpoints;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AppUpdateTest {
    @Test
    public void aNewerVersionIsOfferedAndOpensTheStore() {
        Map<String, Object> release = new HashMap<>();
        release.put("versionCode", "2.2.0");
        release.put("updateLog", "Faster pairing");
        release.put("sellitemmenu", true);
        // The entry must be in place before MainActivity is created, because the release request
        // goes out during creation.
        HomeTestSupport.cloud().state.put(HomeEndpoints.RELEASE, release);
        try {
            offerAndOpenStore();
        } finally {
            HomeTestSupport.cloud().state.remove(HomeEndpoints.RELEASE);
        }
    }

    private void offerAndOpenStore() {
        // the answer comes while home is being created; then it comes to the front
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create();
        MainActivity home = controller.get();
        // Only the fragment being added is awaited, while home is merely created and not yet
        // started.
        HomeTestSupport.waitFor("the update prompt", () -> home.getSupportFragmentManager().findFragmentByTag("AppUpdateTipDialog") != null);
        controller.start().postCreate(null).resume().visible();
        DialogFragment prompt = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("AppUpdateTipDialog");
        // Lets the work queued by start and resume run before the prompt's dialog is used.
        HomeTestSupport.idle();
        prompt.getDialog().findViewById(R.id.btn_upgrade_now).performClick();
        // The store is opened with a VIEW intent on a market: URI built from the app's own package
        // name.
        Intent market = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=" + home.getPackageName(), market.getDataString());
    }
}
