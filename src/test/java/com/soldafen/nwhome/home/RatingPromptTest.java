/*
 * Checks the rating prompt home shows to a signed-in user. A bad rating leads to a second dialog
 * whose text is posted to the cloud server, and the prompt is shown again after the activity is
 * recreated. Both tests sign a user in and store 2 under the same preference key before building
 * home; the user singleton is cleaned after each test.
 */
package com.soldafen.nwhome.home;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.google.gson.JsonObject;
import com.soldafen.nwbase.entity.User;
import com.soldafen.nwbase.global.AppGlobalValues;
import com.soldafen.nwbase.universalkey.SharedPreferencesUtils;
import com.soldafen.nwhome.HomeTestSupport;
import com.soldafen.standin.cloud.CloudServer;
import com.soldafen.standin.cloud.HomeEndpoints;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class RatingPromptTest {
    private static DialogFragment shown(FragmentManager fm, String tag) {
        // Waits until the fragment exists and its dialog has been created; a fragment found
        // earlier would give a null dialog.
        HomeTestSupport.waitFor(tag, () -> fm.findFragmentByTag(tag) != null && ((DialogFragment) fm.findFragmentByTag(tag)).getDialog() != null);
        return (DialogFragment) fm.findFragmentByTag(tag);
    }

    @After
    public void signOut() {
        User.getInstance().clean(); // the user is a process-wide singleton
    }

    @Test
    public void aBadRatingSendsTheUsersWords() {
        CloudServer cloud = HomeTestSupport.cloud();
        User user = User.getInstance();
        user.setEmail("user@example.com");
        user.setPwd("secret");
        AppGlobalValues.getInstance().setCurrentUser(user);
        // Stored before MainActivity is built, so the value is in place when home starts.
        SharedPreferencesUtils.putInt("邀评弹窗标识", 2);

        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        FragmentManager fm = home.getSupportFragmentManager();
        shown(fm, "InviteCommentDialog").getDialog().findViewById(com.soldafen.nwbase.R.id.tv_bad_review).performClick();
        // The second dialog appears only after the bad-review tap, so it is awaited the same way.
        DialogFragment roast = shown(fm, "UserRoastDialog");
        ((EditText) roast.getDialog().findViewById(com.soldafen.nwbase.R.id.et_content)).setText("Pairing takes too long");
        roast.getDialog().findViewById(com.soldafen.nwbase.R.id.tv_submit).performClick();

        // The rating reaches the server asynchronously, so the test polls until the score list is
        // no longer empty.
        HomeTestSupport.waitFor("the rating to arrive", () -> !HomeEndpoints.scores(cloud).isEmpty());
        JsonObject score = HomeEndpoints.scores(cloud).get(0);
        assertEquals("Pairing takes too long", score.get("content").getAsString());
        // The JSON body carries the typed text as content and names the platform.
        assertEquals("Android", score.get("platform").getAsString());
    }

    @Test
    public void theRatingPromptSurvivesRecreation() {
        HomeEndpoints.scores(HomeTestSupport.cloud()).clear(); // the server outlives each test
        User user = User.getInstance();
        user.setEmail("user@example.com");
        user.setPwd("secret");
        AppGlobalValues.getInstance().setCurrentUser(user);
        SharedPreferencesUtils.putInt("邀评弹窗标识", 2);

        // setup() runs home through create, start, resume and visible in one call.
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        shown(home.get().getSupportFragmentManager(), "InviteCommentDialog");
        home.recreate(); // e.g. a rotation while the prompt is shown
        // After recreation the fragment manager is the new activity's, and the prompt must be
        // found there with its dialog created.
        shown(home.get().getSupportFragmentManager(), "InviteCommentDialog");
    }
}
