/*
 * Shows a full-width welcome dialog that asks the user to accept the user agreement and privacy
 * policy before the app goes on. onCreate inflates the layout, makes the window full-width and
 * transparent, then sets up the statement text and the two buttons. Accepting saves a boolean
 * preference, runs the global app init, starts MainActivity and dismisses the dialog. Declining
 * opens a confirmation popup whose second button exits the app. The two coloured phrases in the
 * statement open policy URLs, picked by whether the device language is Chinese.
 */
package com.soldafen.nwhome.home.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.AppUtils;
import com.lxj.xpopup.XPopup;
import com.soldafen.nwbase.cmd.EyepieceCMD;
import com.soldafen.nwbase.global.AppGlobalValues;
import com.soldafen.nwbase.ui.dialog.ConfirmDialog;
import com.soldafen.nwbase.universalkey.SharedPreferencesUtils;
import com.soldafen.nwbase.utils.CharUtils;
import com.soldafen.nwhome.R;
import com.soldafen.nwhome.databinding.DialogWelcomeLayoutBinding;
import com.soldafen.nwhome.home.MainActivity;

/**
 * 欢迎界面对话框
 */

public class WelcomeDialog extends Dialog {

    /**
     * Kept so the button listeners and span callbacks can read resources and start activities
     * after construction.
     */
    private final Context context;
    private boolean isShow = false;
    private DialogWelcomeLayoutBinding binding;

    public WelcomeDialog(@NonNull Context context) {
        super(context, R.style.CustomDialogTheme);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Held in a field because initData and showAgreementAndPrivacy both reach into the bound
        // views.
        binding = DialogWelcomeLayoutBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        // Listener and span setup must come after setContentView, since it uses the binding's
        // views.
        initParam();
        initData();
    }

    private void initParam() {
        Window window = getWindow();
        if (window != null) {
            // MATCH_PARENT width with WRAP_CONTENT height spans the screen width while the layout
            // sets the height, and the transparent background lets the layout's own background
            // show instead of the theme's.
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    private void initData() {
        showAgreementAndPrivacy();
        binding.btnAgree.setOnClickListener(v -> {
            // The acceptance flag is written first, so it is stored before global init and
            // navigation run.
            SharedPreferencesUtils.putBoolean("\u662f\u5426\u540c\u610f\u7528\u534f\u8bae", true);
            // Global app values are initialised here, after consent, with the application object
            // the singleton already holds.
            AppGlobalValues.getInstance().init(AppGlobalValues.getInstance().getApplication());
            context.startActivity(new Intent(context, MainActivity.class));
            dismiss();
        });

        binding.btnOut.setOnClickListener(v -> showNoDialog());
    }

    private void showAgreementAndPrivacy() {
        String str = binding.tvStatementClickView.getText().toString();
        String tag1 = context.getResources().getString(R.string.home_user_agreement);
        String tag2 = context.getResources().getString(R.string.home_privacy_policy);
        // indexOf returns the first match or -1, so both phrases must appear in the displayed text
        // for the span ranges below to be valid.
        int s1 = str.indexOf(tag1);
        int s2 = str.indexOf(tag2);
        SpannableString spannableString = new SpannableString(str);
        // SPAN_EXCLUSIVE_INCLUSIVE colours exactly the phrase, and text inserted right after it
        // would take the colour too.
        spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_007FFA, null)), s1, s1 + tag1.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_007FFA, null)), s2, s2 + tag2.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        //用户协议
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // The URL selector is 1 for non-Chinese locales and 0 for Chinese. An empty URL
                // opens nothing.
                String url = EyepieceCMD.get_user_policy_url(!CharUtils.isZh(context) ? 1 : 0);
                if (!TextUtils.isEmpty(url)) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    context.startActivity(intent);
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Keeps the colour from the ForegroundColorSpan but drops the default link
                // underline.
                ds.setUnderlineText(false);
            }
        };
        spannableString.setSpan(clickableSpan1, s1, s1 + tag1.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        //隐私协议
        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                String url = EyepieceCMD.get_privacy_policy_url(!CharUtils.isZh(context) ? 1 : 0);
                if (!TextUtils.isEmpty(url)) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    context.startActivity(intent);
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };

        spannableString.setSpan(clickableSpan2, s2, s2 + tag2.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        // The transparent highlight hides the press flash. LinkMovementMethod is what routes taps
        // to the ClickableSpans.
        binding.tvStatementClickView.setHighlightColor(Color.TRANSPARENT);
        binding.tvStatementClickView.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvStatementClickView.setText(spannableString);
    }

    /**
     * 不同意退出APP
     */
    private void showNoDialog() {
        isShow = true;
        // Popup with no shadow and a dark navigation bar. Its first button only closes it, while
        // the second calls AppUtils.exitApp to leave the whole app.
        new XPopup.Builder(context)
                .hasShadowBg(false)
                .navigationBarColor(context.getResources().getColor(R.color.color_282828, null))
                .asCustom(new ConfirmDialog(context)
                        .setConfirmContent(R.string.wel_no_agree_with_exit)
                        .setConfirmTv2(R.string.home_sure)
                        .setOnConfirmDialogListener(new ConfirmDialog.OnConfirmDialog() {
                            @Override
                            public void OnOneClick() {
                                isShow = false;
                            }

                            @Override
                            public void OnTwoClick() {
                                isShow = false;
                                AppUtils.exitApp();
                            }
                        }))
                .show();
    }

}
