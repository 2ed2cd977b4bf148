/*
 * Declares typed view references and a view model slot for the activity_mic_vm15_update layout,
 * and leaves setViewModel for a subclass to implement. Each static inflate and bind variant ends
 * in the data binding library's inflateInternal or bind call with that layout id. The overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent(). The protected
 * constructor only stores the views it is given, so the layout must already be inflated and its
 * views passed in.
 */
package com.soldafen.nwadevice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soldafen.nwadevice.R;
import com.soldafen.nwadevice.viewmodel.MicVM15UpdateViewModel;

public abstract class ActivityMicVm15UpdateBinding extends ViewDataBinding {

    @Bindable
    protected MicVM15UpdateViewModel mViewModel;
    @NonNull
    public final TextView firmwareUpdate;
    @NonNull
    public final TextView firmwareUpdateRx;
    @NonNull
    public final TextView firmwareUpdateTx1;
    @NonNull
    public final TextView firmwareUpdateTx2;
    @NonNull
    public final ImageView ivOtaState;
    @NonNull
    public final ImageView ivTx1;
    @NonNull
    public final ImageView ivTx1Shot;
    @NonNull
    public final LinearLayout llOtaFail;
    @NonNull
    public final RelativeLayout llOtaResult;
    @NonNull
    public final LinearLayout llOtaUpdate;
    @NonNull
    public final LinearLayout llTx1Info;
    @NonNull
    public final Switch swOtaPath;
    /**
     * A binding for an included toolbar layout rather than a plain view, so that layout's own
     * views are reached through it.
     */
    @NonNull
    public final ToolBarLayoutDeviceBinding toolBar;
    @NonNull
    public final TextView tvCancelOta;
    @NonNull
    public final TextView tvOatPath;
    @NonNull
    public final TextView tvOtaDescribe1;
    @NonNull
    public final TextView tvOtaDescribe2;
    @NonNull
    public final TextView tvOtaDescribe3;
    @NonNull
    public final TextView tvOtaFailTitle;
    @NonNull
    public final TextView tvOtaTip;
    @NonNull
    public final TextView tvOtaTitle;
    @NonNull
    public final TextView tvUpdateFinish;
    @NonNull
    public final TextView tvUpdateInfoTx1;

    /**
     * Stores each argument without checking it; the fields are final, so the set of views is fixed
     * at construction, and the local field count goes straight to ViewDataBinding.
     */
    protected ActivityMicVm15UpdateBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView firmwareUpdate, TextView firmwareUpdateRx, TextView firmwareUpdateTx1, TextView firmwareUpdateTx2, ImageView ivOtaState, ImageView ivTx1, ImageView ivTx1Shot, LinearLayout llOtaFail, RelativeLayout llOtaResult, LinearLayout llOtaUpdate, LinearLayout llTx1Info, Switch swOtaPath, ToolBarLayoutDeviceBinding toolBar, TextView tvCancelOta, TextView tvOatPath, TextView tvOtaDescribe1, TextView tvOtaDescribe2, TextView tvOtaDescribe3, TextView tvOtaFailTitle, TextView tvOtaTip, TextView tvOtaTitle, TextView tvUpdateFinish, TextView tvUpdateInfoTx1) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firmwareUpdate = firmwareUpdate;
        this.firmwareUpdateRx = firmwareUpdateRx;
        this.firmwareUpdateTx1 = firmwareUpdateTx1;
        this.firmwareUpdateTx2 = firmwareUpdateTx2;
        this.ivOtaState = ivOtaState;
        this.ivTx1 = ivTx1;
        this.ivTx1Shot = ivTx1Shot;
        this.llOtaFail = llOtaFail;
        this.llOtaResult = llOtaResult;
        this.llOtaUpdate = llOtaUpdate;
        this.llTx1Info = llTx1Info;
        this.swOtaPath = swOtaPath;
        this.toolBar = toolBar;
        this.tvCancelOta = tvCancelOta;
        this.tvOatPath = tvOatPath;
        this.tvOtaDescribe1 = tvOtaDescribe1;
        this.tvOtaDescribe2 = tvOtaDescribe2;
        this.tvOtaDescribe3 = tvOtaDescribe3;
        this.tvOtaFailTitle = tvOtaFailTitle;
        this.tvOtaTip = tvOtaTip;
        this.tvOtaTitle = tvOtaTitle;
        this.tvUpdateFinish = tvUpdateFinish;
        this.tvUpdateInfoTx1 = tvUpdateInfoTx1;
    }

    /**
     * Abstract, so each concrete binding decides how a new view model reaches the views.
     */
    public abstract void setViewModel(@Nullable MicVM15UpdateViewModel viewModel);

    @Nullable
    public MicVM15UpdateViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityMicVm15UpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent; attachToRoot has the usual LayoutInflater meaning
        // of adding the inflated tree to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static ActivityMicVm15UpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates activity_mic_vm15_update and lets the library create the binding it has
        // registered for that layout.
        return (ActivityMicVm15UpdateBinding)ViewDataBinding.<ActivityMicVm15UpdateBinding>inflateInternal(inflater, R.layout.activity_mic_vm15_update, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityMicVm15UpdateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static ActivityMicVm15UpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null root and false, the inflated view is never attached; the caller must add
        // getRoot() to a parent itself.
        return (ActivityMicVm15UpdateBinding) ViewDataBinding.<ActivityMicVm15UpdateBinding>inflateInternal(inflater, R.layout.activity_mic_vm15_update, null, false, component);
    }
    public static ActivityMicVm15UpdateBinding bind(@NonNull View view) {
        // Binds a view that has already been inflated, which should be the root of
        // activity_mic_vm15_update.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static ActivityMicVm15UpdateBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the library which binding to create for the given view.
        return (ActivityMicVm15UpdateBinding)bind(component, view, R.layout.activity_mic_vm15_update);
    }
}
