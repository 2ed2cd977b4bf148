package com.soldafen.nwaccount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.soldafen.nwaccount.setting.activity.AppSettingActivity;
import com.soldafen.nwaccount.setting.activity.UserOperateActivity;
import com.soldafen.nwbase.global.AppGlobalValues;
import com.soldafen.standin.cloud.AccountEndpoints;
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

    private static void enterMailedCode(UserOperateActivity a, String email, String type) {
        a.findViewById(R.id.countdown).performClick();
        Cloud.until(() -> AccountEndpoints.lastCode(email, type) != null);
        ((EditText) a.findViewById(R.id.et_verify_code)).setText(AccountEndpoints.lastCode(email, type));
    }

    @Test
    public void passwordIsChangedAfterTheCodeIsChecked() throws Exception {
        Cloud.signIn("change@mail.com", "secret12");
        UserOperateActivity a = open(0);
        enterMailedCode(a, "change@mail.com", "2");
        a.findViewById(R.id.btn_state).performClick();
        Cloud.until(() -> a.findViewById(R.id.operate_modify_msg_pwd).getVisibility() == View.VISIBLE);
        ((EditText) a.findViewById(R.id.et_password)).setText("newpass99");
        ((EditText) a.findViewById(R.id.et_sure_password)).setText("newpass99");
        a.findViewById(R.id.btn_state).performClick();
        Cloud.until(a::isFinishing);
        assertEquals("newpass99", AccountEndpoints.user("change@mail.com").get("password").getAsString());
    }

    @Test
    public void accountIsCancelledAfterCodeAndConfirm() throws Exception {
        Cloud.signIn("leaving@mail.com", "secret12");
        Robolectric.buildActivity(AppSettingActivity.class).setup();
        UserOperateActivity a = open(1);
        a.findViewById(R.id.btn_state).performClick();
        enterMailedCode(a, "leaving@mail.com", "3");
        a.findViewById(R.id.btn_state).performClick();
        Cloud.until(() -> a.findViewById(R.id.operate_logout_callback).getVisibility() == View.VISIBLE);
        a.findViewById(R.id.btn_state).performClick();
        Cloud.until(() -> a.getWindow().getDecorView().findViewById(com.soldafen.nwbase.R.id.confirm_tv_1) != null);
        a.getWindow().getDecorView().findViewById(com.soldafen.nwbase.R.id.confirm_tv_1).performClick();
        Cloud.until(a::isFinishing);
        assertNull(AccountEndpoints.user("leaving@mail.com"));
        assertEquals("", AppGlobalValues.getInstance().getCurrentUser().getEmail());
        assertTrue(AppGlobalValues.getInstance().getAccessToken().isEmpty());
    }
}
