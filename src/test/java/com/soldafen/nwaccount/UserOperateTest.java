/*
 * Checks UserOperateActivity in the two modes chosen by the int extra type: 0 changes the password
 * and 1 cancels the account. Each flow requests a code by mail, types the code the endpoint
 * recorded, and moves on through repeated clicks of the same btn_state button, whose effect
 * changes from step to step. Sticky EventBus events are cleared after each test so none carry
 * over.
 */
package com.soldafen.nwaccount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.soldafen.nwaccount.setting.activity.AppSettingActivity;
import com.soldafen.nwaccount.setting.activity.UserOperateActivity;
import com.soldafen.nwbase.global.AppGlobalValues;
import com.soldafen.standin.cloud.AccountEndpoints;
import com.soldafen.standin.cloud.CloudServer;
import com.soldafen.standin.ShadowLocalService;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowLocalService.class)
public class UserOperateTest {
    @Before
    public void setUp() {
        Cloud.start();
    }

    @After
    public void tearDown() {
        EventBus.getDefault().removeAllStickyEvents();
    }

    private static UserOperateActivity open(int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserOperateActivity.class).putExtra("type", type);
        return Robolectric.buildActivity(UserOperateActivity.class, intent).setup().get();
    }

    /**
     * Requests a code and types the one the endpoint recorded for this address under the kind
     * string the test passes.
     */
    private static void enterMailedCode(UserOperateActivity a, String email, String type) {
        a.findViewById(R.id.countdown).performClick();
        Cloud.until(() -> AccountEndpoints.lastCode(email, type) != null);
        ((EditText) a.findViewById(R.id.et_verify_code)).setText(AccountEndpoints.lastCode(email, type));
    }

    /**
     * Opens the confirmation step, clicks the given button and waits until it is gone. The button
     * is looked up in the window's decor view, and its disappearance is taken as the dialog
     * closing.
     */
    private static void confirm(UserOperateActivity a, int button) {
        a.findViewById(R.id.btn_state).performClick();
        Cloud.until(() -> a.getWindow().getDecorView().findViewById(button) != null);
        a.getWindow().getDecorView().findViewById(button).performClick();
        Cloud.until(() -> a.getWindow().getDecorView().findViewById(button) == null); // closed
    }

    @Test
    public void passwordIsChangedAfterTheCodeIsChecked() throws Exception {
        Cloud.signIn("change@mail.com", "secret12");
        UserOperateActivity a = open(0);
        enterMailedCode(a, "change@mail.com", "2");
        // After the code is typed, the first btn_state click checks it and reveals
        // operate_modify_msg_pwd. The second click, with both fields matching, sets the password
        // and closes the screen.
        a.findViewById(R.id.btn_state).performClick();
        Cloud.until(() -> a.findViewById(R.id.operate_modify_msg_pwd).getVisibility() == View.VISIBLE);
        ((EditText) a.findViewById(R.id.et_password)).setText("newpass99");
        ((EditText) a.findViewById(R.id.et_sure_password)).setText("newpass99");
        a.findViewById(R.id.btn_state).performClick();
        Cloud.until(a::isFinishing);
        // The endpoint keeps the password as sent, so the new text can be compared directly.
        assertEquals("newpass99", AccountEndpoints.user("change@mail.com").get("password").getAsString());
    }

    @Test
    public void accountIsCancelledAfterCodeAndConfirm() throws Exception {
        Cloud.signIn("leaving@mail.com", "secret12");
        // A settings screen is started first so that one is open while the account is cancelled.
        Robolectric.buildActivity(AppSettingActivity.class).setup();
        UserOperateActivity a = open(1);
        // In this mode a btn_state click comes before the code request. The next click, with the
        // code filled in, leads to operate_logout_callback.
        a.findViewById(R.id.btn_state).performClick();
        enterMailedCode(a, "leaving@mail.com", "3");
        a.findViewById(R.id.btn_state).performClick();
        Cloud.until(() -> a.findViewById(R.id.operate_logout_callback).getVisibility() == View.VISIBLE);
        confirm(a, com.soldafen.nwbase.R.id.confirm_tv_2); // Cancel keeps the account
        // The pause and the looper idle give anything the Cancel click started time to finish
        // before the checks below run.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(a.isFinishing());
        assertNotNull(AccountEndpoints.user("leaving@mail.com"));
        confirm(a, com.soldafen.nwbase.R.id.confirm_tv_1);
        Cloud.until(a::isFinishing);
        Thread.sleep(500);
        assertNull(AccountEndpoints.user("leaving@mail.com"));
        // The request log is locked while it is streamed. Exactly one accountCancellation request
        // naming this address must be recorded, so Cancel sent none and the confirm sent one.
        synchronized (CloudServer.start().log) {
            assertEquals(1, CloudServer.start().log.stream().filter(r -> r.path.endsWith("/accountCancellation") && new String(r.body).contains("leaving@mail.com")).count());
        }
        // Locally, the user's email and access token are both empty afterwards.
        assertEquals("", AppGlobalValues.getInstance().getCurrentUser().getEmail());
        assertTrue(AppGlobalValues.getInstance().getAccessToken().isEmpty());
    }
}
