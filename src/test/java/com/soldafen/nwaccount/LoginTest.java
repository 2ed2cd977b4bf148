/*
 * Drives the sign-in screens under Robolectric against the local service that Cloud.start brings
 * up before each test, and reads back what the endpoints stored through AccountEndpoints. Code
 * login types an email, requests a code, types the code the endpoint recorded, ticks iv_read_over
 * and logs in. Password login follows the same path for a user added to the endpoint beforehand.
 * Each path is checked on both sides: the signed-in user in AppGlobalValues and
 * SharedPreferencesUtils, and the toasts or dialogs shown when input is refused.
 */
package com.soldafen.nwaccount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.widget.EditText;

import androidx.test.core.app.ApplicationProvider;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.soldafen.nwaccount.login.activity.PwdLoginActivity;
import com.soldafen.nwaccount.login.activity.VerifyLoginActivity;
import com.soldafen.nwaccount.login.activity.VerifyNotReceivedActivity;
import com.soldafen.nwaccount.setting.activity.UserMsgActivity;
import com.soldafen.nwbase.global.AppGlobalValues;
import com.soldafen.nwbase.universalkey.SharedPreferencesUtils;
import com.soldafen.standin.cloud.AccountEndpoints;
import com.soldafen.standin.ShadowLocalService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowLocalService.class)
public class LoginTest {
    @Before
    public void setUp() {
        // Runs before every test so each one starts with the service up, and sets a fixed
        // ANDROID_ID in the secure settings so that value is the same in every run.
        Cloud.start();
        Settings.Secure.putString(ApplicationProvider.getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
    }

    /**
     * String.valueOf turns a missing toast into the text "null", so comparing it with a string
     * resource fails the assert instead of throwing.
     */
    private static String toast() {
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    private static void type(VerifyLoginActivity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * Runs a full code sign-in for one address and returns once the screen is finishing. The code
     * typed is the one the endpoint recorded for this address under kind "1", so no code is
     * guessed.
     */
    private static void codeLogin(String email) {
        VerifyLoginActivity a = Robolectric.buildActivity(VerifyLoginActivity.class).setup().get();
        type(a, R.id.et_email, email);
        a.findViewById(R.id.countdown).performClick();
        // There are two waits: first until the endpoint holds a code for the address, then until
        // the countdown label reads 60S. Only after both is the code typed and login clicked.
        Cloud.until(() -> AccountEndpoints.lastCode(email, "1") != null);
        Cloud.until(() -> "60S".contentEquals(((android.widget.TextView) a.findViewById(R.id.countdown)).getText()));
        type(a, R.id.et_verify_code, AccountEndpoints.lastCode(email, "1"));
        // Ticking iv_read_over is required here; codeLoginRefusesBadInput shows that login with it
        // unticked is refused with the wel_center_1 toast.
        a.findViewById(R.id.iv_read_over).performClick();
        a.findViewById(R.id.tv_login).performClick();
        Cloud.until(a::isFinishing);
    }

    @Test
    public void codeLoginSignsInAndCloses() {
        codeLogin("new.user@mail.com");
        assertEquals("new.user@mail.com", AppGlobalValues.getInstance().getCurrentUser().getEmail());
        assertEquals("new.user", SharedPreferencesUtils.getString("nickName", ""));
        assertTrue(AppGlobalValues.getInstance().getAccessToken().length() > 0);
        // a profile edit, sent as the profile screen closes; a later login still signs in
        AppGlobalValues.getInstance().getCurrentUser().setNickName("Edited");
        // Taking the profile screen through pause, stop and destroy is what sends the edited
        // nickname, and the wait below sees it arrive in the endpoint's record.
        Robolectric.buildActivity(UserMsgActivity.class).setup().pause().stop().destroy();
        Cloud.until(() -> "Edited".equals(AccountEndpoints.user("new.user@mail.com").get("nickname").getAsString()));
        AppGlobalValues.getInstance().logout();
        codeLogin("new.user@mail.com");
        assertEquals("new.user@mail.com", AppGlobalValues.getInstance().getCurrentUser().getEmail());
    }

    @Test
    public void codeLoginRefusesBadInput() {
        VerifyLoginActivity a = Robolectric.buildActivity(VerifyLoginActivity.class).setup().get();
        // An address not in mail form is rejected before any request is made: the toast is
        // input_correct_email and the endpoint records no code.
        type(a, R.id.et_email, "not-an-email");
        a.findViewById(R.id.countdown).performClick();
        assertEquals(a.getString(R.string.input_correct_email), toast());
        assertNull(AccountEndpoints.lastCode("not-an-email", "1"));
        type(a, R.id.et_email, "someone@mail.com");
        // Three digits are too few, so input_code is shown. With six digits but iv_read_over never
        // ticked, the toast is wel_center_1 and the screen does not finish.
        type(a, R.id.et_verify_code, "123");
        a.findViewById(R.id.tv_login).performClick();
        assertEquals(a.getString(R.string.input_code), toast());
        type(a, R.id.et_verify_code, "123456");
        a.findViewById(R.id.tv_login).performClick();
        assertEquals(a.getString(R.string.wel_center_1), toast());
        assertTrue(!a.isFinishing());
    }

    @Test
    public void codeNotReceivedPageOpensAndCloses() {
        // Tapping the not-received link starts VerifyNotReceivedActivity. The test then builds
        // that page from the captured intent and checks that its left title icon closes it.
        VerifyLoginActivity a = Robolectric.buildActivity(VerifyLoginActivity.class).setup().get();
        a.findViewById(R.id.tv_verification_code_is_not_received).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(VerifyNotReceivedActivity.class.getName(), next.getComponent().getClassName());
        VerifyNotReceivedActivity page = Robolectric.buildActivity(VerifyNotReceivedActivity.class, next).setup().get();
        page.findViewById(com.soldafen.nwbase.R.id.leftIcon).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void passwordLoginRemembersEmailAndEncryptedPassword() {
        // The user exists only in the endpoint, and the login button is already enabled once both
        // fields hold text.
        AccountEndpoints.addUser("pw.user@mail.com", "secret12");
        PwdLoginActivity a = Robolectric.buildActivity(PwdLoginActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.et_email)).setText("pw.user@mail.com");
        ((EditText) a.findViewById(R.id.et_password)).setText("secret12");
        assertTrue(a.findViewById(R.id.tv_login).isEnabled());
        // Ticking cb_remember_password keeps both the email and the password for the next login
        // screen.
        a.findViewById(R.id.cb_remember_password).performClick();
        a.findViewById(R.id.iv_read_over).performClick();
        a.findViewById(R.id.tv_login).performClick();
        Cloud.until(a::isFinishing);
        assertEquals("pw.user@mail.com", AppGlobalValues.getInstance().getCurrentUser().getEmail());
        // Neither preference key holds the plain password, yet a fresh PwdLoginActivity fills the
        // field back with secret12. So the stored value is turned back into the original when the
        // screen loads.
        assertNotEquals("secret12", SharedPreferencesUtils.getString("pswd", ""));
        assertNotEquals("secret12", SharedPreferencesUtils.getString("PWD", ""));

        PwdLoginActivity again = Robolectric.buildActivity(PwdLoginActivity.class).setup().get();
        assertEquals("pw.user@mail.com", ((EditText) again.findViewById(R.id.et_email)).getText().toString());
        assertEquals("secret12", ((EditText) again.findViewById(R.id.et_password)).getText().toString());
    }

    @Test
    public void passwordLoginShowsWrongPasswordAndLength() {
        AccountEndpoints.addUser("pw.wrong@mail.com", "secret12");
        PwdLoginActivity a = Robolectric.buildActivity(PwdLoginActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.et_email)).setText("pw.wrong@mail.com");
        ((EditText) a.findViewById(R.id.et_password)).setText("12345");
        a.findViewById(R.id.iv_read_over).performClick();
        // 12345 has five characters and is refused locally with password_length_tips. other123 has
        // eight, passes that check and reaches the service, which answers name_pwd_wrong.
        a.findViewById(R.id.tv_login).performClick();
        assertEquals(a.getString(R.string.password_length_tips), toast());
        ((EditText) a.findViewById(R.id.et_password)).setText("other123");
        a.findViewById(R.id.tv_login).performClick();
        Cloud.until(() -> a.getString(R.string.name_pwd_wrong).equals(toast()));
        assertTrue(!a.isFinishing());
    }

    @Test
    public void passwordLoginShowsProgressUntilSignedInAndKeepsNoRegionEmpty() {
        AccountEndpoints.addUser("pw.wait@mail.com", "secret12");
        PwdLoginActivity a = Robolectric.buildActivity(PwdLoginActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.et_email)).setText("pw.wait@mail.com");
        ((EditText) a.findViewById(R.id.et_password)).setText("secret12");
        a.findViewById(R.id.iv_read_over).performClick();
        a.findViewById(R.id.tv_login).performClick();
        // Right after the click, the latest dialog must be a showing SweetAlertDialog, and by the
        // time the screen finishes it must be dismissed.
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress instanceof SweetAlertDialog && progress.isShowing());
        Cloud.until(a::isFinishing);
        assertFalse(progress.isShowing());
        // A user with no region on the service keeps an empty country id rather than a default
        // value.
        assertEquals("", AppGlobalValues.getInstance().getCurrentUser().getCountryId());
    }

    @Test
    public void codeLoginKeepsNoRegionEmpty() {
        codeLogin("no.region@mail.com");
        // The code path must leave the country id empty in the same way.
        assertEquals("", AppGlobalValues.getInstance().getCurrentUser().getCountryId());
    }
}
