/*
 * Drives the feedback form hosted in ContainerActivity: content, email and up to four pictures
 * picked by answering the photo picker request, then checks the fields the cloud server received.
 * A malformed email is refused with a toast. Each test notes how many forms the server already
 * holds and reads the form at that index, so forms from other tests do not interfere.
 */
package com.soldafen.nwhome.home;

import static com.soldafen.nwhome.HomeTestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.soldafen.nwhome.HomeTestSupport;
import com.soldafen.nwhome.R;
import com.soldafen.nwhome.home.customerservice.ReportFragment;
import com.soldafen.standin.cloud.CloudServer;
import com.soldafen.standin.cloud.HomeEndpoints;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Map;

import javax.imageio.ImageIO;

import me.goldze.mvvmhabit.base.ContainerActivity;

@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {
    /**
     * Depth-first search for the first EditText whose hint equals the given text; the email field
     * is found this way by its hint. Returns null when nothing matches.
     */
    private static EditText byHint(View view, String hint) {
        if (view instanceof EditText && hint.contentEquals(((EditText) view).getHint())) return (EditText) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = byHint(((ViewGroup) view).getChildAt(i), hint);
            if (found != null) return found;
        }
        return null;
    }

    private static ContainerActivity open() {
        // ContainerActivity creates the fragment named by this extra, given as the canonical class
        // name.
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), ContainerActivity.class)
                .putExtra(ContainerActivity.FRAGMENT, ReportFragment.class.getCanonicalName());
        ContainerActivity screen = Robolectric.buildActivity(ContainerActivity.class, intent).setup().get();
        idle();
        return screen;
    }

    /** Taps the "+" tile (always the last one) and picks a picture in the photo picker. */
    private static void pickPicture(ContainerActivity screen, int n) throws Exception {
        RecyclerView tiles = screen.findViewById(R.id.rv);
        ((ViewGroup) HomeTestSupport.row(tiles, tiles.getAdapter().getItemCount() - 1)).getChildAt(0).performClick();
        idle();
        // Each picture gets its own file and width, 40 + n by 30 (41 by 30 for n = 1), so the
        // pictures differ.
        File picture = new File(screen.getCacheDir(), "picture" + n + ".png");
        ImageIO.write(new BufferedImage(40 + n, 30, BufferedImage.TYPE_INT_RGB), "png", picture);
        // Answers the request the tap started with RESULT_OK and the file's URI, as the picker
        // would; the tap must have started a request for a result, or there is nothing to answer.
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(picture)));
        idle();
    }

    private static void fill(ContainerActivity screen, String email) {
        ((EditText) screen.findViewById(R.id.ed_reportcontent)).setText("The receiver drops out");
        byHint(screen.findViewById(android.R.id.content), screen.getString(R.string.menu_input_your_email)).setText(email);
        idle();
    }

    @Test
    public void feedbackIsPostedAsAFormAndABadEmailIsRefused() throws Exception {
        CloudServer cloud = HomeTestSupport.cloud();
        ContainerActivity screen = open();
        // The malformed email is tried before any picture; only the toast is checked and no count
        // is taken yet.
        fill(screen, "not-an-email");
        screen.findViewById(R.id.tv_submit).performClick();
        idle();
        assertEquals(screen.getString(R.string.menu_input_your_email), ShadowToast.getTextOfLatestToast());

        pickPicture(screen, 0);

        fill(screen, "user@example.com");
        // Counting before submitting lets the new form be read at index before, whatever earlier
        // tests left on the server.
        int before = HomeEndpoints.feedback(cloud).size();
        screen.findViewById(R.id.tv_submit).performClick();
        HomeTestSupport.waitFor("the form to arrive", () -> HomeEndpoints.feedback(cloud).size() > before);
        Map<String, String> form = HomeEndpoints.feedback(cloud).get(before);
        assertEquals("user@example.com", form.get("emailName"));
        assertEquals("The receiver drops out", form.get("FeedbackContent"));
        // The form can arrive before the screen closes and shows its success toast, so the closing
        // is awaited separately.
        HomeTestSupport.waitFor("the screen to close", screen::isFinishing);
        assertEquals(screen.getString(R.string.submit_success), ShadowToast.getTextOfLatestToast());
        // One picture fills imageData only; the second slot is absent rather than empty.
        assertFalse(form.get("imageData").isEmpty());
        assertFalse(form.containsKey("imageDataSecond"));
    }

    @Test
    public void allFourPicturesAreSent() throws Exception {
        CloudServer cloud = HomeTestSupport.cloud();
        ContainerActivity screen = open();
        for (int n = 1; n <= 4; n++) pickPicture(screen, n);
        fill(screen, "user@example.com");
        int before = HomeEndpoints.feedback(cloud).size();
        screen.findViewById(R.id.tv_submit).performClick();
        HomeTestSupport.waitFor("the form to arrive", () -> HomeEndpoints.feedback(cloud).size() > before);
        Map<String, String> form = HomeEndpoints.feedback(cloud).get(before);
        // The four slot names are checked as they are sent; getOrDefault makes a missing slot
        // count as empty.
        for (String field : new String[]{"imageData", "imageDataSecond", "imageDataThird", "imageDataForth"}) {
            assertFalse(field, form.getOrDefault(field, "").isEmpty());
        }
    }
}
