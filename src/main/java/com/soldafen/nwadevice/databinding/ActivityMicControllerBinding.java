/*
 * Gives typed, final references to the views of the activity_mic_controller layout and holds three
 * bindable variables (device info, view model and step constraint) that the layout's expressions
 * read. Callers get an instance through the static inflate or bind factories, which pass the
 * layout resource to ViewDataBinding. A concrete subclass then hands the views it located to the
 * protected constructor and implements the three abstract setters. The usual order is to inflate
 * or bind first and then call the setters; until a setter has run, its matching getter returns
 * null.
 */
package com.soldafen.nwadevice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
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
import com.soldafen.nwadevice.entity.MicDeviceInfo;
import com.soldafen.nwadevice.entity.StepConstraint;
import com.soldafen.nwadevice.viewmodel.MicControllerViewModel;
import com.soldafen.nwbase.ui.view.MicGradientBarView;

/**
 * Abstract because the three variable setters have no body here, so only a subclass that
 * implements them can be created; this class owns the view references, the variable fields and the
 * factories.
 */
public abstract class ActivityMicControllerBinding extends ViewDataBinding {

    @NonNull
    public final Button  btnGetCommand;

    @NonNull
    public final Button  btnGetTest;

    @NonNull
    public final Button  btnSendCommand;

    @NonNull
    public final Button  btnSendTest;

    @NonNull
    public final EditText  etCommand;

    @NonNull
    public final ImageView  ivBatteryRx;

    @NonNull
    public final ImageView  ivBatteryTx1;

    @NonNull
    public final ImageView  ivBatteryTx2;

    @NonNull
    public final ImageView  ivChannelLeft;

    @NonNull
    public final ImageView  ivChannelRight;

    @NonNull
    public final ImageView  ivDeleteTx1;

    @NonNull
    public final ImageView  ivDeleteTx2;

    @NonNull
    public final ImageView  ivGainIncrease;

    @NonNull
    public final ImageView  ivGainIncreaseTx1;

    @NonNull
    public final ImageView  ivGainIncreaseTx2;

    @NonNull
    public final ImageView  ivGainReduce;

    @NonNull
    public final ImageView  ivGainReduceTx1;

    @NonNull
    public final ImageView  ivGainReduceTx2;

    @NonNull
    public final ImageView  ivMicSwitchRx;

    @NonNull
    public final ImageView  ivMicSwitchTx1;

    @NonNull
    public final ImageView  ivMicSwitchTx2;

    @NonNull
    public final ImageView  ivNoiseLeft;

    @NonNull
    public final ImageView  ivNoiseLeftTx1;

    @NonNull
    public final ImageView  ivNoiseLeftTx2;

    @NonNull
    public final ImageView  ivNoiseRight;

    @NonNull
    public final ImageView  ivNoiseRightTx1;

    @NonNull
    public final ImageView  ivNoiseRightTx2;

    @NonNull
    public final ImageView  ivRssiTx1;

    @NonNull
    public final ImageView  ivRssiTx2;

    @NonNull
    public final ImageView  ivRx;

    @NonNull
    public final ImageView  ivTips;

    @NonNull
    public final ImageView  ivTx1;

    @NonNull
    public final ImageView  ivTx2;

    @NonNull
    public final LinearLayout  llRxControl;

    @NonNull
    public final LinearLayout  llSyncVol;

    @NonNull
    public final LinearLayout  llTest;

    @NonNull
    public final LinearLayout  llTxTotal;

    /**
     * MicGradientBarView is a custom view from the nwbase module rather than a platform widget;
     * mgbTx1 and mgbTx2 are the only fields of that type.
     */
    @NonNull
    public final MicGradientBarView  mgbTx1;

    @NonNull
    public final MicGradientBarView  mgbTx2;

    @NonNull
    public final RelativeLayout  rlTx1;

    @NonNull
    public final RelativeLayout  rlTx2;

    /**
     * This is the platform android.widget.Switch, so its state is read with isChecked() and
     * watched with setOnCheckedChangeListener.
     */
    @NonNull
    public final Switch  switchExternalSound;

    /**
     * The toolBar fields and topRl also appear with the same names and types in
     * ActivityMicDesktopDevBinding, so toolbar code can be written the same way against either
     * binding.
     */
    @NonNull
    public final TextView  toolBarCenterTv;

    @NonNull
    public final ImageView  toolBarLeftImg;

    @NonNull
    public final ImageView  toolBarRightImg;

    @NonNull
    public final TextView  toolBarRightTv;

    @NonNull
    public final RelativeLayout  topRl;

    @NonNull
    public final TextView  tvGain;

    @NonNull
    public final TextView  tvGainTx1;

    @NonNull
    public final TextView  tvGainTx2;

    @NonNull
    public final TextView  tvGetCommand;

    /**
     * The ten tvGraduate fields are declared and passed to the constructor in text order rather
     * than numeric order: 12 comes before 20, 201 and 212 sit between 20 and 220, and 4 and 8 come
     * after 28.
     */
    @NonNull
    public final TextView  tvGraduate0;

    @NonNull
    public final TextView  tvGraduate12;

    @NonNull
    public final TextView  tvGraduate20;

    @NonNull
    public final TextView  tvGraduate201;

    @NonNull
    public final TextView  tvGraduate212;

    @NonNull
    public final TextView  tvGraduate220;

    @NonNull
    public final TextView  tvGraduate24;

    @NonNull
    public final TextView  tvGraduate28;

    @NonNull
    public final TextView  tvGraduate4;

    @NonNull
    public final TextView  tvGraduate8;

    @NonNull
    public final TextView  tvInputChannel;

    @NonNull
    public final TextView  tvNoiseCancellation;

    @NonNull
    public final TextView  tvNoiseCancellationTx1;

    @NonNull
    public final TextView  tvNoiseCancellationTx2;

    @NonNull
    public final TextView  tvQueryTx1;

    @NonNull
    public final TextView  tvQueryTx2;

    @NonNull
    public final TextView  tvTxDisconnected;

    @Bindable
    protected MicDeviceInfo mMicDeviceInfo;

    @Bindable
    protected MicControllerViewModel mViewModel;

    @Bindable
    protected StepConstraint mStepConstraint;

    /**
     * _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks. The
     * views arrive in the same order as the fields, and more than two dozen parameters are
     * ImageView, so swapping two still compiles but wires the wrong view to a field.
     */
    protected ActivityMicControllerBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button btnGetCommand, Button btnGetTest, Button btnSendCommand, Button btnSendTest,
            EditText etCommand, ImageView ivBatteryRx, ImageView ivBatteryTx1, ImageView ivBatteryTx2,
            ImageView ivChannelLeft, ImageView ivChannelRight, ImageView ivDeleteTx1,
            ImageView ivDeleteTx2, ImageView ivGainIncrease, ImageView ivGainIncreaseTx1,
            ImageView ivGainIncreaseTx2, ImageView ivGainReduce, ImageView ivGainReduceTx1,
            ImageView ivGainReduceTx2, ImageView ivMicSwitchRx, ImageView ivMicSwitchTx1,
            ImageView ivMicSwitchTx2, ImageView ivNoiseLeft, ImageView ivNoiseLeftTx1,
            ImageView ivNoiseLeftTx2, ImageView ivNoiseRight, ImageView ivNoiseRightTx1,
            ImageView ivNoiseRightTx2, ImageView ivRssiTx1, ImageView ivRssiTx2, ImageView ivRx,
            ImageView ivTips, ImageView ivTx1, ImageView ivTx2, LinearLayout llRxControl,
            LinearLayout llSyncVol, LinearLayout llTest, LinearLayout llTxTotal, MicGradientBarView mgbTx1,
            MicGradientBarView mgbTx2, RelativeLayout rlTx1, RelativeLayout rlTx2, Switch switchExternalSound,
            TextView toolBarCenterTv, ImageView toolBarLeftImg, ImageView toolBarRightImg,
            TextView toolBarRightTv, RelativeLayout topRl, TextView tvGain, TextView tvGainTx1,
            TextView tvGainTx2, TextView tvGetCommand, TextView tvGraduate0, TextView tvGraduate12,
            TextView tvGraduate20, TextView tvGraduate201, TextView tvGraduate212, TextView tvGraduate220,
            TextView tvGraduate24, TextView tvGraduate28, TextView tvGraduate4, TextView tvGraduate8,
            TextView tvInputChannel, TextView tvNoiseCancellation, TextView tvNoiseCancellationTx1,
            TextView tvNoiseCancellationTx2, TextView tvQueryTx1, TextView tvQueryTx2,
            TextView tvTxDisconnected) {
        // Java requires the superclass constructor to run first; ViewDataBinding receives the
        // component, root view and field count here, and the view fields are assigned only after
        // it returns.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnGetCommand = btnGetCommand;
        this.btnGetTest = btnGetTest;
        this.btnSendCommand = btnSendCommand;
        this.btnSendTest = btnSendTest;
        this.etCommand = etCommand;
        this.ivBatteryRx = ivBatteryRx;
        this.ivBatteryTx1 = ivBatteryTx1;
        this.ivBatteryTx2 = ivBatteryTx2;
        this.ivChannelLeft = ivChannelLeft;
        this.ivChannelRight = ivChannelRight;
        this.ivDeleteTx1 = ivDeleteTx1;
        this.ivDeleteTx2 = ivDeleteTx2;
        this.ivGainIncrease = ivGainIncrease;
        this.ivGainIncreaseTx1 = ivGainIncreaseTx1;
        this.ivGainIncreaseTx2 = ivGainIncreaseTx2;
        this.ivGainReduce = ivGainReduce;
        this.ivGainReduceTx1 = ivGainReduceTx1;
        this.ivGainReduceTx2 = ivGainReduceTx2;
        this.ivMicSwitchRx = ivMicSwitchRx;
        this.ivMicSwitchTx1 = ivMicSwitchTx1;
        this.ivMicSwitchTx2 = ivMicSwitchTx2;
        this.ivNoiseLeft = ivNoiseLeft;
        this.ivNoiseLeftTx1 = ivNoiseLeftTx1;
        this.ivNoiseLeftTx2 = ivNoiseLeftTx2;
        this.ivNoiseRight = ivNoiseRight;
        this.ivNoiseRightTx1 = ivNoiseRightTx1;
        this.ivNoiseRightTx2 = ivNoiseRightTx2;
        this.ivRssiTx1 = ivRssiTx1;
        this.ivRssiTx2 = ivRssiTx2;
        this.ivRx = ivRx;
        this.ivTips = ivTips;
        this.ivTx1 = ivTx1;
        this.ivTx2 = ivTx2;
        this.llRxControl = llRxControl;
        this.llSyncVol = llSyncVol;
        this.llTest = llTest;
        this.llTxTotal = llTxTotal;
        this.mgbTx1 = mgbTx1;
        this.mgbTx2 = mgbTx2;
        this.rlTx1 = rlTx1;
        this.rlTx2 = rlTx2;
        this.switchExternalSound = switchExternalSound;
        this.toolBarCenterTv = toolBarCenterTv;
        this.toolBarLeftImg = toolBarLeftImg;
        this.toolBarRightImg = toolBarRightImg;
        this.toolBarRightTv = toolBarRightTv;
        this.topRl = topRl;
        this.tvGain = tvGain;
        this.tvGainTx1 = tvGainTx1;
        this.tvGainTx2 = tvGainTx2;
        this.tvGetCommand = tvGetCommand;
        this.tvGraduate0 = tvGraduate0;
        this.tvGraduate12 = tvGraduate12;
        this.tvGraduate20 = tvGraduate20;
        this.tvGraduate201 = tvGraduate201;
        this.tvGraduate212 = tvGraduate212;
        this.tvGraduate220 = tvGraduate220;
        this.tvGraduate24 = tvGraduate24;
        this.tvGraduate28 = tvGraduate28;
        this.tvGraduate4 = tvGraduate4;
        this.tvGraduate8 = tvGraduate8;
        this.tvInputChannel = tvInputChannel;
        this.tvNoiseCancellation = tvNoiseCancellation;
        this.tvNoiseCancellationTx1 = tvNoiseCancellationTx1;
        this.tvNoiseCancellationTx2 = tvNoiseCancellationTx2;
        this.tvQueryTx1 = tvQueryTx1;
        this.tvQueryTx2 = tvQueryTx2;
        this.tvTxDisconnected = tvTxDisconnected;
    }

    /**
     * Callers change the device info through this setter; the implementing subclass decides how
     * the new value reaches the views.
     */
    public abstract void setMicDeviceInfo(@Nullable MicDeviceInfo micDeviceInfo);

    /**
     * Returns whatever the subclass setter last stored, or null if nothing has been stored yet.
     */
    @Nullable
    public MicDeviceInfo getMicDeviceInfo() {
        return mMicDeviceInfo;
    }

    public abstract void setViewModel(@Nullable MicControllerViewModel viewModel);

    @Nullable
    public MicControllerViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * StepConstraint follows the same pattern: the setter is abstract and the getter only reads
     * the protected field.
     */
    public abstract void setStepConstraint(@Nullable StepConstraint stepConstraint);

    @Nullable
    public StepConstraint getStepConstraint() {
        return mStepConstraint;
    }

    /**
     * Inflates the layout into the given parent with the app-wide default binding component;
     * attachToRoot decides whether the view is added to root now or is left for the caller or
     * container to add.
     */
    @NonNull
    public static ActivityMicControllerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Deprecated overload that takes an explicit component; the non-deprecated variants call it
     * with DataBindingUtil.getDefaultComponent().
     */
    @NonNull
    @Deprecated
    public static ActivityMicControllerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object bindingComponent) {
        // The layout resource is fixed, so this factory always inflates activity_mic_controller
        // and returns its binding typed as this class.
        return ViewDataBinding.<ActivityMicControllerBinding>inflateInternal(inflater, R.layout.activity_mic_controller, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates with no parent, so the root's layout parameters are not resolved against a
     * container until the caller attaches the view.
     */
    @NonNull
    public static ActivityMicControllerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMicControllerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // root is null and attachToRoot is false, so the returned root view is detached and the
        // caller must add it, for example with setContentView(binding.getRoot()).
        return ViewDataBinding.<ActivityMicControllerBinding>inflateInternal(inflater, R.layout.activity_mic_controller, null, false, bindingComponent);
    }

    /**
     * Wraps a view that was already inflated; the view passed in must be the root of an
     * activity_mic_controller layout.
     */
    @NonNull
    public static ActivityMicControllerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMicControllerBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // The cast is needed because the inherited static bind returns a general ViewDataBinding
        // for the given layout id.
        return (ActivityMicControllerBinding)bind(bindingComponent, view, R.layout.activity_mic_controller);
    }
}
