/*
 * Shows the consent screen and saves the device language code to preferences. The statement text
 * is styled so the user-agreement and privacy-policy phrases become coloured links, each opening a
 * web page chosen by whether CharUtils.isZh holds. Agreeing stores the agreement flag, starts
 * MainActivity and finishes this screen. Declining or pressing back opens a confirm dialog whose
 * second button exits the app, and isShow keeps back presses from opening it while it is up.
 */
package com.soldafen.nwhome.home;

import com.didi.drouter.annotation.Router;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;

import androidx.activity.OnBackPressedCallback;

import com.blankj.utilcode.util.AppUtils;
import com.lxj.xpopup.XPopup;
import com.soldafen.nwbase.cmd.EyepieceCMD;
import com.soldafen.nwbase.global.AppGlobalValues;
import com.soldafen.nwbase.ui.dialog.ConfirmDialog;
import com.soldafen.nwbase.universalkey.SharedPreferencesUtils;
import com.soldafen.nwbase.utils.CharUtils;
import com.soldafen.nwhome.BR;
import com.soldafen.nwhome.R;
import com.soldafen.nwhome.databinding.ActivityWelcomeLayoutBinding;
import com.soldafen.nwhome.home.viewmodel.WelcomeViewModel;

import java.util.Locale;

import me.goldze.mvvmhabit.base.BaseActivity;

@Router(path = "/nwHome/WelcomeActivity")
public class WelcomeActivity extends BaseActivity<ActivityWelcomeLayoutBinding, WelcomeViewModel> {

    public static final String TAG = WelcomeActivity.class.getSimpleName();
    private String url;
    /**
     * Set to true in showNoDialog and reset by either dialog button; the back handler checks it.
     */
    private boolean isShow = false;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        //初始化布局文件
        return R.layout.activity_welcome_layout;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    protected boolean shouldApplyTopInset() {
        return false;
    }

    @Override
    protected int getBottomPlaceholderColor() {
        return Color.parseColor("#282828");
    }

    @Override
    public void initParam() {
        super.initParam();
        setStatusBarColor(R.color.color_282828, false);
        setFullScreen(false);
    }

    @Override
    public void initData() {
        super.initData();

        //设置同意协议和用户隐私 样式
        showAgreementAndPrivacy();

        //保存系统语言
        Locale defaultLocale = Locale.getDefault();

        Log.e(TAG, "initData: " + defaultLocale.getLanguage());
        // The key comes from AppGlobalValues.getAppLanguage(), and the value is only the language
        // code, such as "en". It is overwritten each time this screen initialises.
        SharedPreferencesUtils.putString(AppGlobalValues.getAppLanguage(), defaultLocale.getLanguage());

        //同意协议
        binding.btnAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //进入主app
                SharedPreferencesUtils.putBoolean("是否同意用协议", true);
                // The agreement flag is saved first, then this screen finishes, so back from
                // MainActivity does not return here.
                startActivity(MainActivity.class);
                finish();
            }
        });

        //退出APP 取消隐私协议
        binding.btnOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //退出
                showNoDialog();
            }
        });

    }

    /**设置点击用户隐私以及政策词条展示*/
    private void showAgreementAndPrivacy() {
        // Link ranges come from finding the two resource phrases in the view's current text;
        // indexOf finds only the first occurrence of each.
        String content = binding.tvStatementClickView.getText().toString();

        String unionfansHome = getResources().getString(R.string.home_user_agreement);
        String userPrivacy = getResources().getString(R.string.home_privacy_policy);

        int unionfansHomeIndex = content.indexOf(unionfansHome);
        int userIndex = content.indexOf(userPrivacy);

        // Spans and the back-press callback are set up only when both phrases are found. If either
        // is missing the text stays plain and back keeps its default behaviour.
        if (unionfansHomeIndex != -1 && userIndex != -1) {
            // Each range runs from the found index to index plus phrase length. For example, a
            // 4-character phrase at index 10 covers characters 10 to 13.
            SpannableString spannableString = new SpannableString(content);

            // 应用颜色到用户协议
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_007FFA, null)),
                    unionfansHomeIndex, unionfansHomeIndex + unionfansHome.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

            // 应用颜色到隐私政策
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_007FFA, null)),
                    userIndex, userIndex + userPrivacy.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

            // 为用户协议添加点击事件
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    //判断是否为中文，中文返回0，非中文返回1

                    int type = 0;

                    // type becomes 1 when isZh reports false and 0 otherwise, and the URL getter
                    // picks the page by it. An empty URL makes the tap do nothing.
                    if (!CharUtils.isZh(WelcomeActivity.this)) {
                        type = 1;
                    }else {
                        type = 0;
                    }

                    String policy_url = EyepieceCMD.get_user_policy_url(type);

                    if (!TextUtils.isEmpty(policy_url)) {
                        // 跳转到其他页面
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(policy_url));
                        startActivity(intent);
                    }
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    // Overriding without calling super also skips the default link colour, so the
                    // ForegroundColorSpan colour shows and only the underline is removed.
                    ds.setUnderlineText(false);
                }
            }, unionfansHomeIndex, unionfansHomeIndex + unionfansHome.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

            // 为隐私政策添加点击事件
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    //判断是否为中文，中文返回0，非中文返回1
                    int type = 0;

                    if (!CharUtils.isZh(WelcomeActivity.this)) {
                        type = 1;
                    }else {
                        type = 0;
                    }
                    String policy_url = EyepieceCMD.get_privacy_policy_url(type);
                    if (!TextUtils.isEmpty(policy_url)) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(policy_url));
                        startActivity(intent);
                    }
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setUnderlineText(false);
                }
            }, userIndex, userIndex + userPrivacy.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

            // A transparent highlight keeps the tapped phrase from showing a background, and
            // LinkMovementMethod is needed for ClickableSpan taps to reach onClick.
            binding.tvStatementClickView.setHighlightColor(Color.TRANSPARENT);

            binding.tvStatementClickView.setMovementMethod(LinkMovementMethod.getInstance());

            binding.tvStatementClickView.setText(spannableString);

            //退出APP
            getOnBackPressedDispatcher().addCallback(new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    // While the dialog is up, back presses do nothing.
                    if (!isShow) {
                        showNoDialog();
                    }
                }
            });
        } else {
            Log.e("Error", "Key not found in the string. Please check the text or resource strings.");
        }

    }

    private void showNoDialog() {
        // Set before the dialog is built so a back press during show does not open a second one.
        isShow = true;
        new XPopup.Builder(WelcomeActivity.this)
                .hasShadowBg(false)
                .navigationBarColor(getResources().getColor(R.color.color_282828, null))
                .asCustom(new ConfirmDialog(WelcomeActivity.this)
                        .setConfirmContent(R.string.wel_no_agree_with_exit)
                        .setConfirmTv2(R.string.home_sure)
                        .setOnConfirmDialogListener(new ConfirmDialog.OnConfirmDialog() {
                            @Override
                            public void OnOneClick() {
                                // Resets isShow so a later back press can open the dialog again.
                                isShow = false;

                            }

                            @Override
                            public void OnTwoClick() {
                                isShow = false;
                                //关闭APP
                                AppUtils.exitApp();
                            }
                        }))
                .show();
    }

}
