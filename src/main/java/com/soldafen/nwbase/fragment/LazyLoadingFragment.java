/*
 * Base fragment that turns resume and pause into paired hooks. isFirst lets onFragmentResume run
 * once until the next onPause, and onFragmentPause runs only if that resume hook fired since the
 * last pause. Subclasses override the empty hooks, and onStart also calls openEvent but ignores
 * its result.
 */
package com.soldafen.nwbase.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import me.goldze.mvvmhabit.base.BaseFragment;
import me.goldze.mvvmhabit.base.BaseViewModel;

public abstract class LazyLoadingFragment<V extends ViewDataBinding, VM extends BaseViewModel> extends BaseFragment<V, VM> {

    private boolean isOk = false;
    private boolean isFirst = true;
    protected View mRoot;

    @Override
    public void onViewCreated(View root, Bundle savedInstanceState) {
        super.onViewCreated(root, savedInstanceState);
        // mRoot keeps the created view for subclasses and is not cleared in onDestroyView.
        mRoot = root;
        isOk = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        initLoadData();
    }

    private void initLoadData() {
        if (!isFirst)
            return;
        onFragmentResume();
        isFirst = false;
    }


    protected void onFragmentResume() {

    }

    protected void onFragmentFirstVisible() {

    }

    @Override
    public void onPause() {
        super.onPause();
        if (!isFirst) {
            isFirst = true;
            onFragmentPause();
        }
    }

    protected void onFragmentPause() {

    }

    @Override
    public void onStart() {
        super.onStart();
        openEvent();
    }

    protected boolean openEvent() {
        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
