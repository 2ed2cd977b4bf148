/*
 * Robolectric tests of the first start: the splash screen must start the welcome screen, which is
 * then built from that same intent before each test. The tests find the clickable links inside the
 * statement text, follow one to a browser intent, and walk the refuse dialog through cancel and
 * confirm. Confirming ends the process, so a SecurityManager that throws on exit turns System.exit
 * into an exception the test can catch.
 */
package com.soldafen.neewervideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.soldafen.nwhome.R;
import com.soldafen.nwhome.home.WelcomeActivity;
import com.soldafen.standin.ShadowLocalService;
import com.soldafen.standin.cloud.CloudServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.security.Permission;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowLocalService.class)
public class StartTest {
    private WelcomeActivity welcome;

    @Before
    public void firstStart() {
        CloudServer.start();
        // The intent the splash activity starts is read from its shadow instead of being launched.
        EyeSplashScreenActivity splash = Robolectric.buildActivity(EyeSplashScreenActivity.class).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(WelcomeActivity.class.getName(), next.getComponent().getClassName());
        welcome = Robolectric.buildActivity(WelcomeActivity.class, next).setup().get();
    }

    /**
     * Returns the ClickableSpan whose covered text equals the given string resource, or null when
     * no span covers exactly that text.
     */
    private ClickableSpan link(int label) {
        Spanned text = (Spanned) ((TextView) welcome.findViewById(R.id.tv_statement_click_view)).getText();
        String name = welcome.getString(label);
        for (ClickableSpan span : text.getSpans(0, text.length(), ClickableSpan.class)) {
            if (text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString().equals(name)) return span;
        }
        return null;
    }

    @Test
    public void firstRunShowsTheAgreementWithBothLinks() {
        assertNotNull(link(R.string.home_user_agreement));
        assertNotNull(link(R.string.home_privacy_policy));
    }

    @Test
    public void aLinkOpensThePolicyPageInTheBrowser() {
        // Calls the span's onClick directly, as a tap on that part of the text would; a VIEW
        // intent carrying the policy page address is expected.
        link(R.string.home_privacy_policy).onClick(welcome.findViewById(R.id.tv_statement_click_view));
        Intent browser = shadowOf(welcome).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://app-server.example:8020/view/View_privacy_policy_en.html", browser.getDataString());
    }

    @Test
    public void refusingAsksFirstThenCancelStaysAndConfirmEndsTheApp() {
        View decor = welcome.getWindow().getDecorView();
        welcome.findViewById(R.id.btn_out).performClick();
        assertEquals(welcome.getString(R.string.wel_no_agree_with_exit),
                ((TextView) decor.findViewById(R.id.confirm_content)).getText().toString());
        // confirm_tv_1 is expected to cancel: after the looper runs, the dialog's content view is
        // gone and the activity keeps running.
        decor.findViewById(R.id.confirm_tv_1).performClick();
        ShadowLooper.idleMainLooper();
        assertNull(decor.findViewById(R.id.confirm_content));
        assertFalse(welcome.isFinishing());

        // A back press is expected to bring up the confirm dialog again, now checked through
        // confirm_tv_2.
        welcome.getOnBackPressedDispatcher().onBackPressed();
        View confirm = decor.findViewById(R.id.confirm_tv_2);
        assertNotNull(confirm);
        // Permission checks pass so the rest of the test runs normally; only checkExit throws,
        // carrying the exit status in its message.
        System.setSecurityManager(new SecurityManager() {
            @Override public void checkPermission(Permission perm) { }
            @Override public void checkPermission(Permission perm, Object context) { }
            @Override public void checkExit(int status) { throw new SecurityException("exit " + status); }
        });
        try {
            confirm.performClick();
            fail("the app did not exit");
        } catch (SecurityException e) {
            // The message shows the app ended with System.exit(0).
            assertEquals("exit 0", e.getMessage());
        } finally {
            // Removing the manager in finally keeps later tests from having their exits blocked.
            System.setSecurityManager(null);
        }
    }
}
