/*
 * Lets the user pick the app language from a fixed list of ten locales, then restarts the app in
 * that language. initView reads the stored tag and maps it to a row index so the adapter can mark
 * the current choice, then fills the list. A tap stores the chosen tag in viewModel.language and
 * calls changeLanguage. changeLanguage saves the tag, applies the locale, tears down the command
 * instance and event bus subscribers, closes every activity and relaunches the app after a short
 * delay. The pos values in initView must stay in step with the order in which rows are added to
 * list.
 */
package com.soldafen.nwaccount.setting.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.soldafen.nwaccount.BR;
import com.soldafen.nwaccount.R;
import com.soldafen.nwaccount.databinding.ActivityLanguageSetBinding;
import com.soldafen.nwaccount.setting.adapter.SetLanguageAdapter;
import com.soldafen.nwaccount.setting.entity.LanguageBean;
import com.soldafen.nwaccount.setting.viewmodel.LanguageSetViewModel;
import com.soldafen.nwbase.cmd.EyepieceCMD;
import com.soldafen.nwbase.global.AppGlobalValues;
import com.soldafen.nwbase.universalkey.SharedPreferencesUtils;
import com.soldafen.nwbase.utils.CustomLanguageUtils;
import com.soldafen.nwbase.utils.StoreUtil;
import com.soldafen.nwbase.utils.languageconfig.localeplugin.utils.ActivityHelper;
import com.soldafen.nwbase.utils.languageconfig.localeplugin.utils.LocaleHelper;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.neventbus.EventBusUtil;

public class LanguageSetActivity extends BaseActivity<ActivityLanguageSetBinding, LanguageSetViewModel> {
    public static final String TAG = "LanguageSetActivity";
    /**
     * Index of the current language in list, passed to SetLanguageAdapter as the selected row. It
     * stays 0 when no tag is stored.
     */
    int pos;
    private String sta = null;//临时变量，不和数据库做交互，只是判断值的变化
    List<LanguageBean> list = new ArrayList<>();

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_language_set;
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
        setStatusBarColor(R.color.color_282828, false);
        setFullScreen(false);
    }

    @Override
    protected int getTopPlaceholderColor() {
        return Color.parseColor("#282828");
    }

    @Override
    protected int getBottomPlaceholderColor() {
        return Color.parseColor("#282828");
    }

    @Override
    public void initData() {
        super.initData();
        //点击返回键
        binding.toolBar.toolBarLeftImg.setOnClickListener(v -> viewModel.onBackPressed());
        //设置标题
        binding.toolBar.toolBarCenterTv.setText(R.string.home_set);
        binding.toolBar.toolBarRightImg.setVisibility(View.GONE);
    }

    @Override
    public void initViewObservable() {
        initView();
    }

    private void initView() {
        sta = StoreUtil.getLanguageLocal(this);

        if (!TextUtils.isEmpty(sta)) {
            // Checks run top to bottom and the first match wins; contains is case-sensitive. For
            // example, "fr-FR" stops at the French branch with pos 2, and "pl-rPL" passes every
            // earlier test and gives pos 8. A tag that matches no branch falls back to 0.
            if (sta.equalsIgnoreCase("zh-CN") || sta.equalsIgnoreCase("zh-cn") || sta.contains("zh")) {
                pos = 0;
            } else if (sta.equalsIgnoreCase("fr-FR") || sta.equalsIgnoreCase("fr-fr") || sta.contains("fr")) {
                pos = 2;
            } else if (sta.equalsIgnoreCase("en") || sta.equalsIgnoreCase("en-US") || sta.equalsIgnoreCase("en-us") || sta.contains("en")) {
                pos = 1;
            } else if (sta.equalsIgnoreCase("nl-NL") || sta.equalsIgnoreCase("nl-nl") || sta.contains("nl")) {
                pos = 3;
            } else if (sta.equalsIgnoreCase("es-ES") || sta.equalsIgnoreCase("es-es") || sta.contains("es")) {
                pos = 4;
            }  else if (sta.equalsIgnoreCase("it-IT") || sta.equalsIgnoreCase("it_IT") || sta.equalsIgnoreCase("it_it") || sta.contains("it")) {
                pos = 5;
            }  else if (sta.equalsIgnoreCase("ja-JP") || sta.equalsIgnoreCase("ja-jp") || sta.contains("ja")) {
                pos = 6;
            }  else if (sta.equalsIgnoreCase("de-DE") || sta.equalsIgnoreCase("de-de") || sta.contains("de")) {
                pos = 7;
            }  else if (sta.equalsIgnoreCase("pl-rPL") || sta.equalsIgnoreCase("pl")) {
                pos = 8;
            }  else if (sta.equalsIgnoreCase("sv-rSE") || sta.equalsIgnoreCase("sv")) {
                pos = 9;
            }else {
                pos = 0;
            }
        }

        // Row order defines the indices chosen above: 0 Chinese, 1 English, 2 French, 3 Dutch, 4
        // Spanish, 5 Italian, 6 Japanese, 7 German, 8 Polish, 9 Swedish. The second argument is
        // the tag copied into viewModel.language when the row is tapped.
        list.add(new LanguageBean("简体中文","zh-CN"));
        list.add(new LanguageBean("English","en-US"));
        list.add(new LanguageBean("Français","fr-FR"));
        list.add(new LanguageBean("Nederlands","nl-NL"));
        list.add(new LanguageBean("Español","es-ES"));
        list.add(new LanguageBean("Italiano","it-IT"));
        list.add(new LanguageBean("日本語","ja-JP"));
        list.add(new LanguageBean("Deutsch","de-DE"));
        list.add(new LanguageBean("Polski","pl-rPL"));
        list.add(new LanguageBean("Svenska","sv-rSE"));
        SetLanguageAdapter setLanguageAdapter = new SetLanguageAdapter(this, list, pos);
        binding.listView.setAdapter(setLanguageAdapter);
        binding.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //点选完成之后，更新Adapter中的position
                setLanguageAdapter.setSelectLanguagePosition(position);
                //同时，把点选的语言标签赋值给viewModel
                viewModel.language = list.get(position).getTag();
                Log.e("setLanguage", "sta--->333--->" + viewModel.language);
                //设置完更变语言，然后重启应用
                changeLanguage();
            }
        });
    }

    public void changeLanguage() {
        // The tag is written to shared preferences first, and only then is the locale from
        // CustomLanguageUtils.getSetLanguageLocale applied.
        SharedPreferencesUtils.putString(AppGlobalValues.getAppLanguage(), viewModel.language);
        LocaleHelper.Companion.getInstance().language(CustomLanguageUtils.getSetLanguageLocale()).apply(this, new Intent(), ActivityHelper.Companion.getInstance());
        // Before the restart, the EyepieceCMD instance is destroyed and every event bus subscriber
        // is unregistered, so the relaunch starts without them.
        EyepieceCMD.getInstance(this).destroyInstance();
        EventBusUtil.unregisterAll();
        ActivityUtils.finishAllActivities();
        // The relaunch runs on a Handler 300 ms later, after finishAllActivities has been called,
        // rather than in the same step.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                AppUtils.relaunchApp(true);
            }
        }, 300);
    }
}
