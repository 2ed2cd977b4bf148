/*
 * Gives typed, final references to the views of the activity_mic_desktop_dev layout (two seek
 * bars, three GradientSwitch toggles, several GradientLinearLayout rows and a toolbar) and holds
 * one bindable MicDesktopDevViewModel. Callers get an instance through the static inflate or bind
 * factories and then call setViewModel. That setter is abstract, so the concrete subclass decides
 * how the value reaches the views, and getViewModel returns null until the setter has run.
 */
package com.soldafen.nwadevice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soldafen.nwadevice.R;
import com.soldafen.nwadevice.viewmodel.MicDesktopDevViewModel;
import com.soldafen.nwbase.ui.view.GradientLinearLayout;
import com.soldafen.nwbase.ui.view.GradientSwitch;

/**
 * Abstract because setViewModel has no body here; only a subclass that implements it can be
 * created.
 */
public abstract class ActivityMicDesktopDevBinding extends ViewDataBinding {

    @NonNull
    public final ImageView  ivDev;

    @NonNull
    public final GradientLinearLayout  llGain;

    @NonNull
    public final GradientLinearLayout  llMarquee;

    @NonNull
    public final GradientLinearLayout  llMic;

    @NonNull
    public final GradientLinearLayout  llMonitor;

    @NonNull
    public final GradientLinearLayout  llNoise;

    /**
     * Both seek bars are AppCompatSeekBar, so their progress and max use the standard SeekBar API;
     * seekbarMonitorOoutput must be referenced by that exact spelling.
     */
    @NonNull
    public final AppCompatSeekBar  seekbarGain;

    @NonNull
    public final AppCompatSeekBar  seekbarMonitorOoutput;

    /**
     * GradientSwitch and GradientLinearLayout are custom views from the nwbase module rather than
     * platform widgets.
     */
    @NonNull
    public final GradientSwitch  swMarquee;

    @NonNull
    public final GradientSwitch  swMic;

    @NonNull
    public final GradientSwitch  swNoise;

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
    public final TextView  tvControlGain;

    @NonNull
    public final TextView  tvMonitor;

    /**
     * Protected so the subclass setter can store it; it stays null until setViewModel is first
     * called, because the constructor leaves it unset.
     */
    @Bindable
    protected MicDesktopDevViewModel mViewModel;

    /**
     * The views arrive in field order, and several share a type (five GradientLinearLayout and
     * three GradientSwitch), so a swapped argument compiles but wires the wrong view.
     */
    protected ActivityMicDesktopDevBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivDev, GradientLinearLayout llGain, GradientLinearLayout llMarquee,
            GradientLinearLayout llMic, GradientLinearLayout llMonitor, GradientLinearLayout llNoise,
            AppCompatSeekBar seekbarGain, AppCompatSeekBar seekbarMonitorOoutput,
            GradientSwitch swMarquee, GradientSwitch swMic, GradientSwitch swNoise,
            TextView toolBarCenterTv, ImageView toolBarLeftImg, ImageView toolBarRightImg,
            TextView toolBarRightTv, RelativeLayout topRl, TextView tvControlGain,
            TextView tvMonitor) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivDev = ivDev;
        this.llGain = llGain;
        this.llMarquee = llMarquee;
        this.llMic = llMic;
        this.llMonitor = llMonitor;
        this.llNoise = llNoise;
        this.seekbarGain = seekbarGain;
        this.seekbarMonitorOoutput = seekbarMonitorOoutput;
        this.swMarquee = swMarquee;
        this.swMic = swMic;
        this.swNoise = swNoise;
        this.toolBarCenterTv = toolBarCenterTv;
        this.toolBarLeftImg = toolBarLeftImg;
        this.toolBarRightImg = toolBarRightImg;
        this.toolBarRightTv = toolBarRightTv;
        this.topRl = topRl;
        this.tvControlGain = tvControlGain;
        this.tvMonitor = tvMonitor;
    }

    public abstract void setViewModel(@Nullable MicDesktopDevViewModel viewModel);

    @Nullable
    public MicDesktopDevViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Inflates activity_mic_desktop_dev into the parent with the default binding component;
     * attachToRoot decides whether the view is added to root now.
     */
    @NonNull
    public static ActivityMicDesktopDevBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMicDesktopDevBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object bindingComponent) {
        // The layout resource is fixed here, so these factories always produce a binding for
        // activity_mic_desktop_dev.
        return ViewDataBinding.<ActivityMicDesktopDevBinding>inflateInternal(inflater, R.layout.activity_mic_desktop_dev, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityMicDesktopDevBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMicDesktopDevBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // There is no parent and no attachment, so the caller must add the returned root, for
        // example through setContentView(binding.getRoot()).
        return ViewDataBinding.<ActivityMicDesktopDevBinding>inflateInternal(inflater, R.layout.activity_mic_desktop_dev, null, false, bindingComponent);
    }

    @NonNull
    public static ActivityMicDesktopDevBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMicDesktopDevBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // The view must be the root of an activity_mic_desktop_dev layout; the cast narrows the
        // inherited bind result to this type.
        return (ActivityMicDesktopDevBinding)bind(bindingComponent, view, R.layout.activity_mic_desktop_dev);
    }
}
