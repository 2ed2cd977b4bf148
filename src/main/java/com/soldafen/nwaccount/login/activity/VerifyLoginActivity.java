/*
 * Verification-code login screen, registered under a router path. The key_need_change_password
 * flag is read into the view model from the launching intent in initData and from any later intent
 * in onNewIntent. Typing in the code field hides the error indicator. The agreement text gets the
 * same colored, bold, clickable policy spans as the password screen. Observers open the password
 * login screen and finish this one when the view model asks for a mode change, and react to its
 * no-network event.
 */
package com.soldafen.nwaccount.login.activity;

import com.didi.drouter.annotation.Router;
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
import android.view.View;

import androidx.annotation.NonNull;

import com.soldafen.nwaccount.R;
import com.soldafen.nwaccount.databinding.ActivityVerifyLoginBinding;
import com.soldafen.nwaccount.login.viewmodel.VerifyLoginViewModel;
import com.soldafen.nwbase.cmd.EyepieceCMD;
import com.soldafen.nwbase.utils.CharUtils;

import me.goldze.mvvmhabit.base.BaseActivity;

/**
 * DRouter registers the activity under this path, so other code can start it by path without
 * referencing the class.
 */
@Router(path = "/nwAccount/VerifyLoginActivity")
public class VerifyLoginActivity extends BaseActivity<ActivityVerifyLoginBinding, VerifyLoginViewModel> {
    public static final String BUNDLE_KEY_VERIFICATION_CODE = "verification_code";

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_verify_login;
    }

    @Override
    public int initVariableId() {
        return com.soldafen.nwaccount.BR.viewModel;
    }

    @Override
    protected void onResume() {
        super.onResume();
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
        if (intent.getExtras() != null) {
            // getBoolean gives false when the key is absent, so an intent without the flag resets
            // the view model to not needing a password change.
            viewModel.setNeedChangePassword(intent.getExtras().getBoolean("key_need_change_password"));
        }
    }

    @Override
    public void initData() {
        // Reads the flag on first creation; onNewIntent covers later deliveries to an existing
        // instance.
        if (getIntent().getExtras() != null) {
            viewModel.setNeedChangePassword(getIntent().getExtras().getBoolean("key_need_change_password"));
        }

        // Watches the verification code field to clear the error indicator as soon as the user
        // edits it.
        binding.etVerifyCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // INVISIBLE hides the indicator but keeps its layout space, so the fields do not
                // shift while typing.
                viewModel.clearErrorVisibility.set(View.INVISIBLE);
            }
            @Override
            public void afterTextChanged(Editable editable) {
                checkInput();
            }
        });

        showAgreementAndPrivacy();
        // Runs after the watcher and spans are in place, so the watcher already sees any text the
        // view model sets.
        viewModel.init(this);
    }

    private void checkInput() {
        String email = binding.etEmail.getText().toString();
        String pwd = binding.etVerifyCode.getText().toString();
    }


    /**
     * 订阅指定的事件
     */
    @Override
    public void initViewObservable() {
        super.initViewObservable();

        //订阅请求失败事件
        viewModel.mShowNoNetworkDialogEvent.observe(this, showNetErrorDialog -> {
            if (showNetErrorDialog) {
                showNoNetworkDialog();
            }
        });

        //订阅请求错误事件
        viewModel.mShowVerifyCodeTipsEvent.observe(this, showAlertDialog -> {

        });

        // The event value is ignored: any emission opens the password login screen, with no
        // extras, and finishes this screen.
        viewModel.mChangeLoginModeEvent.observe(this, showNetErrorDialog -> {
            Intent intent = new Intent(VerifyLoginActivity.this, PwdLoginActivity.class);
            startActivity(intent);
            this.finish();
            overridePendingTransition(0, 0);//不设置进入退出动画
        });
    }

    /**
     * 加载 用户协议 隐私政策
     */
    private void showAgreementAndPrivacy(){
        // Same span layout as the password screen: the first occurrence of each resource string in
        // tvReadOver is styled and made clickable.
        String string = binding.tvReadOver.getText().toString();
        String keyAgreement = getResources().getString(R.string.home_user_agreement);
        String keyPolicy = getResources().getString(R.string.home_privacy_policy);
        // Both strings must be present, since a -1 index makes setSpan throw.
        int indexAgreement = string.indexOf(keyAgreement);
        int indexPolicy = string.indexOf(keyPolicy);
        SpannableString span = new SpannableString(string);
        int lightBlue = getResources().getColor(R.color.white, null);
        span.setSpan(new ForegroundColorSpan(lightBlue), indexAgreement, indexAgreement + keyAgreement.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        span.setSpan(new ForegroundColorSpan(lightBlue), indexPolicy, indexPolicy + keyPolicy.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        span.setSpan(new StyleSpan(Typeface.BOLD), indexAgreement, indexAgreement + keyAgreement.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        span.setSpan(new StyleSpan(Typeface.BOLD), indexPolicy, indexPolicy + keyPolicy.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        // Opens the user policy URL through ACTION_VIEW, choosing 0 for a Chinese locale per
        // CharUtils.isZh and 1 otherwise, and skips the launch if the URL is empty.
        span.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                // The URL is computed on each tap, so it follows the locale at the time of the
                // click.
                String userPolicyUrl = EyepieceCMD.get_user_policy_url(CharUtils.isZh(VerifyLoginActivity.this) ? 0 : 1);
                if (!TextUtils.isEmpty(userPolicyUrl)) {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    intent.setData(Uri.parse(userPolicyUrl));
                    startActivity(intent);
                }
            }
            // No call to super, so the text gets no default link color or underline; the spans set
            // above decide its look.
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }, indexAgreement, indexAgreement + keyAgreement.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        span.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                String privacyPolicyUrl = EyepieceCMD.get_privacy_policy_url(CharUtils.isZh(VerifyLoginActivity.this) ? 0 : 1);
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
        // A transparent highlight plus LinkMovementMethod lets taps reach the ClickableSpans
        // without leaving a colored background.
        binding.tvReadOver.setHighlightColor(0);
        binding.tvReadOver.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvReadOver.setText(span);
    }



    private void showNoNetworkDialog(){
    }
}
