package com.soldafen.nwhome.home;

import static com.soldafen.nwhome.HomeTestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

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
    private static EditText byHint(View view, String hint) {
        if (view instanceof EditText && hint.contentEquals(((EditText) view).getHint())) return (EditText) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = byHint(((ViewGroup) view).getChildAt(i), hint);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void feedbackIsPostedAsAFormAndABadEmailIsRefused() throws Exception {
        CloudServer cloud = HomeTestSupport.cloud();
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), ContainerActivity.class)
                .putExtra(ContainerActivity.FRAGMENT, ReportFragment.class.getCanonicalName());
        ContainerActivity screen = Robolectric.buildActivity(ContainerActivity.class, intent).setup().get();
        idle();
        ((EditText) screen.findViewById(R.id.ed_reportcontent)).setText("The receiver drops out");
        EditText contact = byHint(screen.findViewById(android.R.id.content), screen.getString(R.string.menu_input_your_email));
        contact.setText("not-an-email");
        idle();
        screen.findViewById(R.id.tv_submit).performClick();
        idle();
        assertEquals(screen.getString(R.string.menu_input_your_email), ShadowToast.getTextOfLatestToast());

        // a picture from the photo picker
        ((ViewGroup) HomeTestSupport.row(screen.findViewById(R.id.rv), 0)).getChildAt(0).performClick();
        idle();
        File picture = new File(screen.getCacheDir(), "receiver.png");
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", picture);
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(picture)));
        idle();

        contact.setText("user@example.com");
        idle();
        screen.findViewById(R.id.tv_submit).performClick();
        HomeTestSupport.waitFor("the form to arrive", () -> !HomeEndpoints.feedback(cloud).isEmpty());
        Map<String, String> form = HomeEndpoints.feedback(cloud).get(0);
        assertEquals("user@example.com", form.get("emailName"));
        assertEquals("The receiver drops out", form.get("FeedbackContent"));
        HomeTestSupport.waitFor("the screen to close", screen::isFinishing);
        assertEquals(screen.getString(R.string.submit_success), ShadowToast.getTextOfLatestToast());
        assertFalse(form.get("imageData").isEmpty());
        assertFalse(form.containsKey("imageDataSecond"));
        assertTrue(cloud.log.stream().anyMatch(r -> r.path.equals("/Feedback/SaveFeedback")));
    }
}
