/*
 * Password login screen built on the MVVM base activity. Edits to the email and password fields
 * re-run checkInput, which enables the login button only for a plausible email and a non-blank
 * password. The remember-password checkbox writes its state into the view model, and observers on
 * view-model events show dialogs or switch to the verification-code screen, finishing this one. A
 * new intent carrying ResetPwd fills in the current user's email. The back key exits the app on a
 * second press within two seconds when this is the only activity on the stack. The agreement text
 * gets colored, bold, clickable spans that open the policy URLs.
 */
package com.soldafen.nwaccount.login.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.StringUtils;
import com.soldafen.nwaccount.R;
import com.soldafen.nwaccount.databinding.ActivityPwdLoginBinding;
import com.soldafen.nwaccount.login.viewmodel.PwdLoginViewModel;
import com.soldafen.nwbase.cmd.EyepieceCMD;
import com.soldafen.nwbase.global.AppGlobalValues;
import com.soldafen.nwbase.utils.CharUtils;

import me.goldze.mvvmhabit.base.AppManager;
import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class PwdLoginActivity extends BaseActivity<ActivityPwdLoginBinding, PwdLoginViewModel> {
    /**
     * Time in milliseconds of the last back press that showed the exit toast. It starts at 0, so
     * the first press always shows the toast.
     */
    private long exitTime = 0;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_pwd_login;
    }

    @Override
    public int initVariableId() {
        // Returns the generated data-binding id of the layout variable named viewModel.
        return com.soldafen.nwaccount.BR.viewModel;
    }

    @Override
    public void initParam() {
        super.initParam();
        setStatusBarColor(R.color.black, false);
        setFullScreen(false);
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Bundle bundle;
        // getExtras can be null when the intent carries no extras, so the key is read only after
        // that check. getBoolean gives false when ResetPwd is absent.
        if (intent.getExtras() != null) {
            bundle = intent.getExtras();
            if (bundle.getBoolean("ResetPwd")) {
                // Fills the username field from the current user's email and moves focus to the
                // password, so only the new password has to be typed.
                String email = AppGlobalValues.getInstance().getCurrentUser().getEmail();
                viewModel.userName.set(email);
                binding.etPassword.requestFocus();
            }
        }
    }

    @Override
    public void initData() {
        super.initData();
        showAgreementAndPrivacy();
        viewModel.initRememberData(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 订阅指定的事件
     */
    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Both watchers call checkInput after every edit, so the login button state follows
        // whichever field changed last.
        binding.etEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String account = editable.toString();
                checkInput();
            }
        });

        binding.etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }
            @Override
            public void afterTextChanged(Editable editable) {
                String pwd = editable.toString();
                checkInput();
            }
        });

        //记住密码按钮
        binding.cbRememberPassword.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Keeps the view model's remember flag equal to the checkbox state.
            viewModel.rememberCheckStatus.set(isChecked);
        });

        //订阅请求失败事件
        viewModel.mShowNotAccountDialogEvent.observe(this, showAlertDialog -> {
            if (showAlertDialog) {
                showAccountDoesNotExistDialog();
            }
        });

        viewModel.mShowNoNetworkDialogEvent.observe(this, showNetErrorDialog -> {
            if (showNetErrorDialog) {
                showNoNetworkDialog();
            }
        });

        // The event value is ignored: any emission switches to verification-code login.
        viewModel.mChangeLoginModeEvent.observe(this, showNetErrorDialog -> {
            Bundle bundle = new Bundle();
            // Sent as false so that the verification screen's view model is told no password
            // change is needed; VerifyLoginActivity reads this key in initData or onNewIntent.
            bundle.putBoolean("key_need_change_password", false);
            Intent intent = new Intent(this, VerifyLoginActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
            // Finishes before the transition override so the switch shows no enter or exit
            // animation.
            this.finish();
            overridePendingTransition(0, 0);
        });
    }


    /**
     * Enables login only if the email text contains both '@' and '.' somewhere and the password is
     * not blank after trimming. "a@b" leaves the button disabled, "a.b@c" enables it because
     * position is not checked, and a password of spaces disables it.
     */
    private void checkInput() {
        String username = binding.etEmail.getText().toString();
        String pwd = binding.etPassword.getText().toString();
        // The checks use contains only, so the order of '@' and '.' and what lies around them are
        // not tested.
        if (!username.contains("@")
                || !username.contains(".")
                || StringUtils.isTrimEmpty(pwd)) {
            binding.tvLogin.setEnabled(false);
            return;
        }
        binding.tvLogin.setEnabled(true);
    }

    private void showAccountDoesNotExistDialog(){
    }

    private void showNoNetworkDialog(){
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only a back key-down is handled here; every other key falls through to the default
        // handling at the end.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            // The stack is the one AppManager keeps. With more than one activity on it, back
            // behaves normally and returns to the previous screen.
            if (AppManager.getActivityStack().size() > 1) {
                return super.onKeyDown(keyCode, event);
            }else {
                // Example: with exitTime at 0, a press at 10000 ms gives a difference above 2000,
                // so the toast shows and exitTime becomes 10000. A press at 11500 gives 1500, so
                // the app exits. Returning true consumes the event in both branches.
                if (System.currentTimeMillis() - exitTime > 2000) {
                    ToastUtils.showShort(getString(R.string.exit_app));
                    exitTime = System.currentTimeMillis();
                } else {
                    AppManager.getAppManager().AppExit();
                }
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 加载 用户协议 隐私政策
     */
    private void showAgreementAndPrivacy(){
        // Styles the first occurrence of each of the two resource strings inside the text already
        // shown in tvReadOver.
        String string = binding.tvReadOver.getText().toString();
        String keyAgreement = getResources().getString(R.string.home_user_agreement);
        String keyPolicy = getResources().getString(R.string.home_privacy_policy);
        // Both strings must appear in the text: indexOf returns -1 otherwise, and setSpan rejects
        // a negative start.
        int indexAgreement = string.indexOf(keyAgreement);
        int indexPolicy = string.indexOf(keyPolicy);
        Log.e("showAgreementAndPrivacy", "showAgreementAndPrivacy------>"+indexAgreement+"------"+indexPolicy);
        Log.e("showAgreementAndPrivacy", "keyAgreement------>"+keyAgreement);
        Log.e("showAgreementAndPrivacy", "keyPolicy------>"+keyPolicy);
        Log.e("showAgreementAndPrivacy", "string------>"+string);
        SpannableString span = new SpannableString(string);
        int lightBlue = getResources().getColor(R.color.white, null);
        // With EXCLUSIVE_INCLUSIVE, text inserted at the end of a span extends it, while text
        // inserted at its start does not.
        span.setSpan(new ForegroundColorSpan(lightBlue), indexAgreement, indexAgreement + keyAgreement.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        span.setSpan(new ForegroundColorSpan(lightBlue), indexPolicy, indexPolicy + keyPolicy.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        span.setSpan(new StyleSpan(Typeface.BOLD), indexAgreement, indexAgreement + keyAgreement.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        span.setSpan(new StyleSpan(Typeface.BOLD), indexPolicy, indexPolicy + keyPolicy.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        // Opens the user policy URL in whatever app handles ACTION_VIEW. The argument is 0 when
        // CharUtils.isZh reports Chinese and 1 otherwise, and nothing happens if the returned URL
        // is empty.
        span.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                // The 0 or 1 passed here is the language choice described above; the URL itself
                // comes from EyepieceCMD.
                String userPolicyUrl = EyepieceCMD.get_user_policy_url(CharUtils.isZh(PwdLoginActivity.this) ? 0 : 1);
                if (!TextUtils.isEmpty(userPolicyUrl)) {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    intent.setData(Uri.parse(userPolicyUrl));
                    startActivity(intent);
                }
            }
            // Overriding without calling super drops the default link color and underline, so the
            // ForegroundColorSpan and StyleSpan above decide how the text looks.
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }, indexAgreement, indexAgreement + keyAgreement.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        // Same handling as the agreement span, but it fetches the privacy policy URL and covers
        // the policy text.
        span.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                String privacyPolicyUrl = EyepieceCMD.get_privacy_policy_url(CharUtils.isZh(PwdLoginActivity.this) ? 0 : 1);
                if (!TextUtils.isEmpty(privacyPolicyUrl)) {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    intent.setData(Uri.parse(privacyPolicyUrl));
                    startActivity(intent);
                }
            }
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }, indexPolicy, indexPolicy + keyPolicy.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        // A transparent highlight keeps a tap on a link from leaving a colored background.
        binding.tvReadOver.setHighlightColor(0);
        // LinkMovementMethod is what passes taps to the ClickableSpans; without it onClick never
        // runs.
        binding.tvReadOver.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvReadOver.setText(span);
    }
}
