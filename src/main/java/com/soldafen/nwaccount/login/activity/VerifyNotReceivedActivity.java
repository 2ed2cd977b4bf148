/*
 * Screen that hosts the activity_verify_not_received layout, with its view model bound as the
 * viewModel variable. After base setup it sets a black, non-fullscreen status bar and wires the
 * toolbar so that its left button closes the screen.
 */
package com.soldafen.nwaccount.login.activity;

import android.os.Bundle;

import com.soldafen.nwaccount.BR;
import com.soldafen.nwaccount.R;
import com.soldafen.nwaccount.databinding.ActivityVerifyNotReceivedBinding;
import com.soldafen.nwaccount.login.viewmodel.VerifyNotReceivedViewModel;

import me.goldze.mvvmhabit.base.BaseActivity;

public class VerifyNotReceivedActivity extends BaseActivity<ActivityVerifyNotReceivedBinding, VerifyNotReceivedViewModel> {
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_verify_not_received;
    }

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
        // setLeftClickListener returns the toolbar, which lets the right-click listener be chained
        // onto the same call.
        binding.toolbarAudioSplicing.setLeftClickListener(view -> this.finish()).setRightClickListener(view -> {
        });
    }


}
