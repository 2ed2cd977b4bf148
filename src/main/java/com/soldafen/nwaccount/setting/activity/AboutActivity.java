/*
 * Shows the about screen: a toolbar with a back button and a three-row list whose taps open web
 * pages in an outside viewer. initData builds the rows and hands them to GenericAdapter. It then
 * maps each tapped position to a URL from EyepieceCMD, using CharUtils.isZh to pick the language
 * variant of the agreement and privacy pages.
 */
package com.soldafen.nwaccount.setting.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.soldafen.nwaccount.BR;
import com.soldafen.nwaccount.R;
import com.soldafen.nwaccount.databinding.ActivityAboutBinding;
import com.soldafen.nwaccount.setting.adapter.GenericAdapter;
import com.soldafen.nwaccount.setting.entity.AppSettingInfo;
import com.soldafen.nwaccount.setting.viewmodel.AboutViewModel;
import com.soldafen.nwbase.cmd.EyepieceCMD;
import com.soldafen.nwbase.utils.CharUtils;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseActivity;

public class AboutActivity extends BaseActivity<ActivityAboutBinding, AboutViewModel> {

    public GenericAdapter adapter;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_about;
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
        // Uses the same dark shade that getTopPlaceholderColor and getBottomPlaceholderColor
        // return, so the status bar and the placeholder views match.
        setStatusBarColor(R.color.color_282828, false);
        setFullScreen(false);
    }

    /**
     * 获取顶部占位view的颜色
     */
    @Override
    protected int getTopPlaceholderColor() {
        return Color.parseColor("#282828");
    }

    /**
     * 获取底部占位view的颜色
     */
    @Override
    protected int getBottomPlaceholderColor() {
        return Color.parseColor("#282828");
    }

    @Override
    public void initData() {
        super.initData();
        // 点击返回键
        binding.toolBar.toolBarLeftImg.setOnClickListener(v -> viewModel.onBackPressed());

        // 设置标题
        binding.toolBar.toolBarCenterTv.setText(R.string.home_about_our);
        binding.toolBar.toolBarRightImg.setVisibility(View.GONE);

        // 设置菜单项
        List<AppSettingInfo> list = new ArrayList<>();
        // Row order fixes the positions used in the click switch: 0 is the official site, 1 the
        // user agreement and 2 the privacy policy. Moving a row here means updating the switch
        // too.
        int[] strings = {R.string.home_about_official, R.string.home_user_agreement, R.string.home_privacy_policy};
        list.add(new AppSettingInfo(strings[0], "", true, false, false, false));
        list.add(new AppSettingInfo(strings[1], "", true, true, true, false));
        list.add(new AppSettingInfo(strings[2], "", true, false, false, false));
        adapter = new GenericAdapter(list);
        binding.aboutRcv.setLayoutManager(new LinearLayoutManager(AboutActivity.this));
        binding.aboutRcv.setAdapter(adapter);
        adapter.setClickListener(new GenericAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                String url = "";
                switch (position) {
                    case 0:
                        url = EyepieceCMD.APP_COMPANY;
                        break;
                    case 1:
                        // The index argument is 0 when CharUtils.isZh reports Chinese and 1
                        // otherwise, so a Chinese device calls get_user_policy_url(0).
                        url = EyepieceCMD.get_user_policy_url(CharUtils.isZh(AboutActivity.this) ? 0 : 1);
                        break;
                    case 2:
                        url = EyepieceCMD.get_privacy_policy_url(CharUtils.isZh(AboutActivity.this) ? 0 : 1);
                        break;
                    default:
                        break;
                }
                // Positions outside 0 to 2 leave url empty, so nothing is launched. A non-empty
                // url is opened with ACTION_VIEW, which lets the system pick an app that handles
                // it.
                if (!TextUtils.isEmpty(url)) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    Uri content_url = Uri.parse(url);
                    intent.setData(content_url);
                    startActivity(intent);
                }
            }
        });
    }

}
