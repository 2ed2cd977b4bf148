/*
 * Builds the settings screen: an eight-row list of account, permission, language, cache, version
 * and about entries, plus a logout button. initData registers with the event bus and fills the
 * rows with live values: the current language name, the cache size and the app version. It wires
 * each tap by position to another screen or action, and may ask the server for app info so that a
 * newAppVersion result can flag the version row. Rows 5 and 6 are later updated in place through
 * the shared list and adapter. The registration is undone in onDestroy, and a reset-password event
 * logs the user out and closes the screen.
 */
package com.soldafen.nwaccount.setting.activity;

import com.didi.drouter.annotation.Router;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.soldafen.nwaccount.BR;
import com.soldafen.nwaccount.R;
import com.soldafen.nwaccount.databinding.ActivityAppSettingBinding;
import com.soldafen.nwaccount.login.activity.VerifyLoginActivity;
import com.soldafen.nwaccount.setting.adapter.GenericAdapter;
import com.soldafen.nwaccount.setting.entity.AppSettingInfo;
import com.soldafen.nwaccount.setting.viewmodel.AppSettingViewModel;
import com.soldafen.nwbase.cmd.EyepieceCMD;
import com.soldafen.nwbase.event.CommonEvent;
import com.soldafen.nwbase.global.AppGlobalValues;
import com.soldafen.nwbase.utils.CacheUtils;
import com.soldafen.nwbase.utils.FileOperations;
import com.soldafen.nwbase.utils.MarketUtils;
import com.soldafen.nwbase.utils.StoreUtil;
import com.soldafen.nwbase.utils.WifiUtils;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.neventbus.EventBusUtil;
import me.goldze.mvvmhabit.neventbus.EyepieceEvent;

import org.greenrobot.eventbus.Subscribe;

/**
 * 应用设置
 **/
@Router(path = "/nwAccount/AppSettingActivity")
public class AppSettingActivity extends BaseActivity<ActivityAppSettingBinding, AppSettingViewModel> {

    public static final String TAG = "AppSetting";
    public GenericAdapter adapter;
    /**
     * Spinner shown while the cache is cleared. It is built once in initData and reused each time
     * row 5 is tapped.
     */
    private LoadingPopupView loadingPopup;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_app_setting;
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
        // Needed for notifyAudio to receive events; it is paired with the unregister in onDestroy.
        EventBusUtil.register(this);
        viewModel.initLanguage(this);
        // dismissOnBackPressed(false) keeps the spinner up until the clear-cache callback
        // dismisses it, so the back key cannot hide it mid-clear.
        loadingPopup = new XPopup.Builder(AppSettingActivity.this)
                .statusBarBgColor(R.color.color_282828)
                .dismissOnBackPressed(false)
                .isLightNavigationBar(true)
                .asLoading(getResources().getString(R.string.home_clear_cache_ing), LoadingPopupView.Style.Spinner);
        // 点击返回键
        binding.toolBar.toolBarLeftImg.setOnClickListener(v -> viewModel.onBackPressed());

        // 设置标题
        binding.toolBar.toolBarCenterTv.setText(R.string.home_set);
        binding.toolBar.toolBarRightImg.setVisibility(View.GONE);

        // Row order here is the position used by the click switch and by the fixed indices 5 and 6
        // below. Adding or moving a row shifts all of them.
        List<AppSettingInfo> list = new ArrayList<>();

        // 设置菜单项
        int[] strings = {R.string.home_setting_account, R.string.home_setting_revise_pwd,
                R.string.home_setting_cancel_account, R.string.permission_manager, R.string.home_lanauage_set,
                R.string.home_clear_cache, R.string.home_version, R.string.home_about_our};

        list.add(new AppSettingInfo(strings[0], "", true, false, true, false));
        // The trailing flag is true only when a user is signed in and has a non-empty email. A
        // null user or an empty email gives false for this row and for the next one.
        list.add(new AppSettingInfo(strings[1], "", true, false, true, false,
                AppGlobalValues.getInstance().getCurrentUser() != null
                        && !TextUtils.isEmpty(AppGlobalValues.getInstance().getCurrentUser().getEmail())));
        list.add(new AppSettingInfo(strings[2], "", true, false, true, false,
                AppGlobalValues.getInstance().getCurrentUser() != null
                        && !TextUtils.isEmpty(AppGlobalValues.getInstance().getCurrentUser().getEmail())));
        list.add(new AppSettingInfo(strings[3], "", true, true, true, false));
        list.add(new AppSettingInfo(strings[4], viewModel.getLanguageName(StoreUtil.getLanguageLocal(this)), true, false, true, false));
        // Size of the app cache directory at the moment the screen opens, formatted for display.
        // Row 5 is refreshed with the same calculation after clearing.
        String size = FileOperations.formatSize(FileOperations.getDirSize(getCacheDir()));
        list.add(new AppSettingInfo(strings[5], "" + size, true, false, true, false));

        // 设置App版本号
        try {
            // If the package lookup throws, viewModel.versionName keeps its earlier value and row
            // 6 shows that value.
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            viewModel.versionName = packageInfo.versionName;
            int version = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        list.add(new AppSettingInfo(strings[6], viewModel.versionName, true, true, true, false));
        list.add(new AppSettingInfo(strings[7], "", true, false, false, false));

        adapter = new GenericAdapter(list);
        binding.settingRcv.setLayoutManager(new LinearLayoutManager(AppSettingActivity.this));
        binding.settingRcv.setAdapter(adapter);
        adapter.setClickListener(new GenericAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                switch (position) {
                    case 0:
                        // With no user or a guest user, tapping the account row sends the user to
                        // login and closes settings instead of opening the profile screen.
                        if (AppGlobalValues.getInstance().getCurrentUser() == null ||
                                AppGlobalValues.getInstance().getCurrentUser().isGuestMode()) {
                            startActivity(VerifyLoginActivity.class);
                            finish();
                            return;
                        }
                        startActivity(UserMsgActivity.class);
                        break;
                    case 1:
                        Bundle bundle = new Bundle();
                        // UserOperateActivity receives type 0 from row 1 and type 1 from row 2;
                        // the rest of the launch is the same.
                        bundle.putInt("type", 0);
                        startActivity(UserOperateActivity.class, bundle);
                        break;
                    case 2:
                        Bundle bundle2 = new Bundle();
                        bundle2.putInt("type", 1);
                        startActivity(UserOperateActivity.class, bundle2);
                        break;
                    case 3:
                        startActivity(PermissionManageActivity.class);
                        break;
                    case 4:
                        startActivity(LanguageSetActivity.class);
                        break;
                    case 5:
                        // Shown before the asynchronous clear starts and dismissed only in
                        // onCacheCleared.
                        loadingPopup.show();
                        CacheUtils.clearCache(AppSettingActivity.this, new CacheUtils.OnCacheClearedListener() {
                            @Override
                            public void onCacheCleared() {
                                loadingPopup.dismiss();
                                String size = FileOperations.formatSize(FileOperations.getDirSize(getCacheDir()));
                                // After clearing, the size is recomputed and only row 5 is redrawn
                                // through notifyItemChanged; the rest of the list is left
                                // untouched.
                                list.get(5).setTips(size);
                                adapter.notifyItemChanged(5);
                            }
                        });
                        break;
                    case 6:
                        // The version row opens the app market only after newAppVersion has set
                        // its showNew flag. Before that, a tap does nothing.
                        if (list.get(6).isShowNew()) {
                            MarketUtils.getTools().startMarket(AppSettingActivity.this);
                        }
                        break;
                    case 7:
                        startActivity(AboutActivity.class);
                        break;
                    default:
                        break;
                }
            }
        });

        // 有新版本时的处理
        viewModel.newAppVersion.observe(this, newAppVersion -> {
            // Any value posted to newAppVersion marks row 6 as having a new version; the posted
            // value itself is not read.
            list.get(6).setShowNew(true);
            adapter.notifyItemChanged(6);
        });
        // The server app-info request is sent only when WifiUtils.isSupportDevice returns false
        // for the app context.
        if (!WifiUtils.isSupportDevice(AppGlobalValues.getInstance().getAppContext())) {
            EyepieceCMD.getInstance(AppSettingActivity.this).getServerAppInfo("ANDROID", 5, viewModel.versionName);
        }

        // 退出登录
        binding.tvLogout.setOnClickListener(v -> viewModel.logout());

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }

    @Subscribe
    public void notifyAudio(EyepieceEvent event) {
        switch (event.getCode()) {
            // The global session is logged out before finish, so this screen does not stay open
            // after a password reset.
            case CommonEvent.NOTIFY_RESET_PWD_LOGIN_OUT:
                // 直接退出登录
                AppGlobalValues.getInstance().logout();
                finish();
                break;
            default:
                break;
        }
    }

}
