/*
 * Shows the permission entries that the view model prepares in a vertical list with dividers,
 * under a dark toolbar that has a back button and no right icon. Tapping any row opens the system
 * permission settings through JumpPermissionManagement. Each time the screen comes back to the
 * foreground the whole list is rebound, so the rows are redrawn from the current contents of
 * viewModel.list.
 */
package com.soldafen.nwaccount.setting.activity;

import com.didi.drouter.annotation.Router;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.soldafen.nwaccount.BR;
import com.soldafen.nwaccount.R;
import com.soldafen.nwaccount.databinding.ActivityPermissionManageBinding;
import com.soldafen.nwaccount.setting.adapter.PermissionManageAdapter;
import com.soldafen.nwaccount.setting.utils.JumpPermissionManagement;
import com.soldafen.nwaccount.setting.viewmodel.PermissionManageViewModel;

import me.goldze.mvvmhabit.base.BaseActivity;

@Router(path = "/nwAccount/PermissionManageActivity")
public class PermissionManageActivity extends BaseActivity<ActivityPermissionManageBinding, PermissionManageViewModel> {
    public static final String TAG = "PermissionManageActivity";
    private PermissionManageAdapter adapter;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_permission_manage;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initParam() {
        super.initParam();
        // The status bar colour matches the #282828 used for the top and bottom placeholders
        // below, so the whole frame around the content is one dark colour.
        setStatusBarColor(R.color.color_282828, false);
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
        setFullScreen(false);
        super.initData();
        // This must run before the adapter is created, which is built on viewModel.list.
        viewModel.initPermissionMsg();
        binding.toolBar.toolBarCenterTv.setText(getString(R.string.permission_manager));
        binding.toolBar.toolBarLeftImg.setOnClickListener(v ->
                viewModel.onBackPressed()
        );

        binding.toolBar.toolBarRightImg.setVisibility(View.GONE);
        // The adapter is given the view model's list itself, so notifyDataSetChanged in onResume
        // redraws from whatever that list holds at that moment.
        adapter = new PermissionManageAdapter(viewModel.list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.permissionRcv.setLayoutManager(layoutManager);


        Drawable divider1 = getResources().getDrawable(R.drawable.recycleview_divider_style_1);
        // The divider follows the layout manager's orientation, which is vertical by default, so
        // the drawable is placed between stacked rows.
        DividerItemDecoration decoration1 = new DividerItemDecoration(this, layoutManager.getOrientation());
        decoration1.setDrawable(divider1);

        binding.permissionRcv.addItemDecoration(decoration1);
        binding.permissionRcv.setAdapter(adapter);


        // The clicked position is ignored: every row leads to the same settings screen.
        adapter.setOnClickPermissionListener(new PermissionManageAdapter.OnClickPermissionListener() {
            @Override
            public void onPermissionClick(int position) {
                JumpPermissionManagement.GoToSetting(PermissionManageActivity.this);
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // This runs every time the activity returns to the foreground, for example after the user
        // comes back from the settings screen opened above, and rebinds every row.
        adapter.notifyDataSetChanged();
    }
}
