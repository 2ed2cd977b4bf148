/*
 * Shows a help page in a WebView on a black screen, with a back button that finishes the activity.
 * The WebView is configured and the page loaded in onResume, so the settings are reapplied and the
 * page reloaded each time the screen resumes.
 */
package com.soldafen.nwaccount.setting.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.soldafen.nwaccount.BR;
import com.soldafen.nwaccount.R;
import com.soldafen.nwaccount.databinding.ActivityHelpBinding;
import com.soldafen.nwaccount.setting.viewmodel.HelpViewModel;

import me.goldze.mvvmhabit.base.BaseActivity;

public class HelpActivity extends BaseActivity<ActivityHelpBinding, HelpViewModel> {

    public static final String TAG = "HelpActivity";

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_help;
    }

    /**
     * 初始化ViewModel的id
     *
     * @return BR的id
     */
    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initParam() {
        super.initParam();
        setStatusBarColor(R.color.black, false);
        setFullScreen(false);
    }

    @Override
    public void initData() {
        super.initData();
        binding.helpBack.setOnClickListener(v -> finish());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // With JavaScript, overview mode and a wide viewport enabled, the page can lay itself out
        // to the view width. The background is black to match the status bar.
        binding.webview.getSettings().setJavaScriptEnabled(true);
        binding.webview.getSettings().setLoadWithOverviewMode(true);
        binding.webview.getSettings().setUseWideViewPort(true);
        binding.webview.setBackgroundColor(Color.BLACK);
        binding.webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Progress is only printed to standard output: 100 prints a done message, and any
                // other value is printed as a percentage.
                if (newProgress == 100) {
                    System.out.println("加载完成");
                } else {
                    System.out.println("当前进度：" + newProgress + "%");
                }
            }
        });
        binding.webview.loadUrl("http://help.example:8020/Instructions/app-help.html?lang=zh");
    }
}
