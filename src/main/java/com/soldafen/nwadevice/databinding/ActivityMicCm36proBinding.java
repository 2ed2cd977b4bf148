/*
 * Gives typed access to the views of the activity_mic_cm36pro layout and carries the two
 * data-binding variables its expressions read, a MicCM36ProViewModel and a MicDeviceInfo. The
 * static inflate and bind factories create instances by passing R.layout.activity_mic_cm36pro and
 * a binding component to ViewDataBinding.inflateInternal or ViewDataBinding.bind, using
 * DataBindingUtil's default component unless one is given. The constructor stores every view
 * reference once. After that, callers supply the variables through the abstract setters and read
 * them back through the plain getters, which return null until a value has been stored.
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
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soldafen.nwadevice.R;
import com.soldafen.nwadevice.entity.MicDeviceInfo;
import com.soldafen.nwadevice.view.AdvancedGradientSeekBar;
import com.soldafen.nwadevice.viewmodel.MicCM36ProViewModel;
import com.soldafen.nwbase.ui.view.CustomSwitchView;

/**
 * Adds nothing to ViewDataBinding's own behaviour beyond view fields, two variables and factories;
 * root view access, pending-binding execution and lifecycle handling come from the library
 * superclass.
 */
public abstract class ActivityMicCm36proBinding extends ViewDataBinding {
  /**
   * Every view field is public, final and assigned exactly once in the constructor, so the binding
   * never looks views up again; renaming an id or changing a view's class in the layout requires
   * the matching field, constructor parameter and assignment to change together.
   */
  @NonNull
  public final LinearLayout btnAiDenosieTx1;

  @NonNull
  public final LinearLayout btnAiDenosieTx2;

  @NonNull
  public final LinearLayout btnCancelTx1;

  @NonNull
  public final LinearLayout btnCancelTx2;

  @NonNull
  public final LinearLayout btnRemoveTx1;

  @NonNull
  public final LinearLayout btnRemoveTx2;

  @NonNull
  public final ConstraintLayout clTx1;

  @NonNull
  public final ConstraintLayout clTx2;

  /**
   * Tx1 and Tx2 widgets come in name-matched pairs, such as ivAddGainTx1 and ivAddGainTx2 or
   * seekbarGainTx1 and seekbarGainTx2; nothing in this class ties a pair together, so keeping the
   * two sides consistent is left to the code using them.
   */
  @NonNull
  public final ImageView ivAddGainTx1;

  @NonNull
  public final ImageView ivAddGainTx2;

  @NonNull
  public final ImageView ivAddVolume;

  @NonNull
  public final ImageView ivAiNoise;

  @NonNull
  public final ImageView ivBatteryRx;

  @NonNull
  public final ImageView ivBatteryTx1;

  @NonNull
  public final ImageView ivBatteryTx2;

  @NonNull
  public final ImageView ivDev;

  @NonNull
  public final ImageView ivMicSwitchTx1;

  @NonNull
  public final ImageView ivMicSwitchTx2;

  @NonNull
  public final ImageView ivRecordingTx1;

  @NonNull
  public final ImageView ivRecordingTx2;

  @NonNull
  public final ImageView ivSubGainTx1;

  @NonNull
  public final ImageView ivSubGainTx2;

  @NonNull
  public final ImageView ivSubVolume;

  @NonNull
  public final ImageView ivTx1;

  @NonNull
  public final ImageView ivTx2;

  @NonNull
  public final LinearLayout llControlTx1;

  @NonNull
  public final LinearLayout llControlTx2;

  @NonNull
  public final LinearLayout llDisconnectTx1;

  @NonNull
  public final LinearLayout llDisconnectTx2;

  @NonNull
  public final LinearLayout llGain;

  @NonNull
  public final LinearLayout llGainTx1;

  @NonNull
  public final LinearLayout llGainTx2;

  @NonNull
  public final LinearLayout llInputChannel;

  @NonNull
  public final LinearLayout llMarquee;

  @NonNull
  public final LinearLayout llMic;

  @NonNull
  public final LinearLayout llNoise;

  @NonNull
  public final LinearLayout llRemoveDevTx1;

  @NonNull
  public final LinearLayout llRemoveDevTx2;

  @NonNull
  public final LinearLayout llScreeBrightness;

  @NonNull
  public final LinearLayout llTimeSyn;

  @NonNull
  public final RelativeLayout rlLowcut;

  /**
   * Declared as AdvancedGradientSeekBar, not AppCompatSeekBar like the gain and volume bars, so
   * the view at this id has to be that class or a subclass for the reference to be valid.
   */
  @NonNull
  public final AdvancedGradientSeekBar seekbarDbTx1;

  @NonNull
  public final AdvancedGradientSeekBar seekbarDbTx2;

  @NonNull
  public final AppCompatSeekBar seekbarGainTx1;

  @NonNull
  public final AppCompatSeekBar seekbarGainTx2;

  @NonNull
  public final AppCompatSeekBar seekbarOutVolume;

  /**
   * The two switches have unrelated types, CustomSwitchView from the nwbase module and the
   * platform android.widget.Switch, so each must be driven through its own class's methods.
   */
  @NonNull
  public final CustomSwitchView switchAiNoise;

  @NonNull
  public final Switch switchLoudspeaker;

  /**
   * Toolbar views are flat fields on this binding, whereas the update screen's binding reaches its
   * toolbar through a nested ToolBarLayoutDeviceBinding.
   */
  @NonNull
  public final TextView toolBarCenterTv;

  @NonNull
  public final ImageView toolBarLeftImg;

  @NonNull
  public final ImageView toolBarRightImg;

  @NonNull
  public final TextView toolBarRightTv;

  @NonNull
  public final RelativeLayout topRl;

  @NonNull
  public final TextView tvAiNoise;

  @NonNull
  public final TextView tvCurrentVolume;

  /**
   * Fields follow the alphabetical order of their names, not numeric order, which is why tvDb6
   * comes after tvDb48 and each unsuffixed tvDb label sits next to its twin ending in 2.
   */
  @NonNull
  public final TextView tvDb0;

  @NonNull
  public final TextView tvDb02;

  @NonNull
  public final TextView tvDb12;

  @NonNull
  public final TextView tvDb122;

  @NonNull
  public final TextView tvDb24;

  @NonNull
  public final TextView tvDb242;

  @NonNull
  public final TextView tvDb36;

  @NonNull
  public final TextView tvDb362;

  @NonNull
  public final TextView tvDb48;

  @NonNull
  public final TextView tvDb482;

  @NonNull
  public final TextView tvDb6;

  @NonNull
  public final TextView tvDb62;

  @NonNull
  public final TextView tvGainTx1;

  @NonNull
  public final TextView tvGainTx2;

  @NonNull
  public final TextView tvInputChannel;

  @NonNull
  public final TextView tvLowcut;

  @NonNull
  public final TextView tvNameTx1;

  @NonNull
  public final TextView tvNameTx2;

  @NonNull
  public final TextView tvQueryTx1;

  @NonNull
  public final TextView tvQueryTx2;

  @NonNull
  public final TextView tvScreenBrightness;

  @NonNull
  public final TextView tvTimeSyn;

  @NonNull
  public final TextView tvTx1Space;

  @NonNull
  public final TextView tvTx2Space;

  @Bindable
  protected MicCM36ProViewModel mViewModel;

  /**
   * Second layout variable with its own getter; neither getter reads the other field, so each
   * variable must be set separately.
   */
  @Bindable
  protected MicDeviceInfo mMicDeviceInfo;

  /**
   * Parameters are positional and follow the same alphabetical order as the fields; many
   * neighbours share a type, such as the runs of TextViews and LinearLayouts, so passing two of
   * them in swapped order would still compile but bind the wrong views.
   */
  protected ActivityMicCm36proBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout btnAiDenosieTx1, LinearLayout btnAiDenosieTx2, LinearLayout btnCancelTx1,
      LinearLayout btnCancelTx2, LinearLayout btnRemoveTx1, LinearLayout btnRemoveTx2,
      ConstraintLayout clTx1, ConstraintLayout clTx2, ImageView ivAddGainTx1,
      ImageView ivAddGainTx2, ImageView ivAddVolume, ImageView ivAiNoise, ImageView ivBatteryRx,
      ImageView ivBatteryTx1, ImageView ivBatteryTx2, ImageView ivDev, ImageView ivMicSwitchTx1,
      ImageView ivMicSwitchTx2, ImageView ivRecordingTx1, ImageView ivRecordingTx2,
      ImageView ivSubGainTx1, ImageView ivSubGainTx2, ImageView ivSubVolume, ImageView ivTx1,
      ImageView ivTx2, LinearLayout llControlTx1, LinearLayout llControlTx2,
      LinearLayout llDisconnectTx1, LinearLayout llDisconnectTx2, LinearLayout llGain,
      LinearLayout llGainTx1, LinearLayout llGainTx2, LinearLayout llInputChannel,
      LinearLayout llMarquee, LinearLayout llMic, LinearLayout llNoise, LinearLayout llRemoveDevTx1,
      LinearLayout llRemoveDevTx2, LinearLayout llScreeBrightness, LinearLayout llTimeSyn,
      RelativeLayout rlLowcut, AdvancedGradientSeekBar seekbarDbTx1,
      AdvancedGradientSeekBar seekbarDbTx2, AppCompatSeekBar seekbarGainTx1,
      AppCompatSeekBar seekbarGainTx2, AppCompatSeekBar seekbarOutVolume,
      CustomSwitchView switchAiNoise, Switch switchLoudspeaker, TextView toolBarCenterTv,
      ImageView toolBarLeftImg, ImageView toolBarRightImg, TextView toolBarRightTv,
      RelativeLayout topRl, TextView tvAiNoise, TextView tvCurrentVolume, TextView tvDb0,
      TextView tvDb02, TextView tvDb12, TextView tvDb122, TextView tvDb24, TextView tvDb242,
      TextView tvDb36, TextView tvDb362, TextView tvDb48, TextView tvDb482, TextView tvDb6,
      TextView tvDb62, TextView tvGainTx1, TextView tvGainTx2, TextView tvInputChannel,
      TextView tvLowcut, TextView tvNameTx1, TextView tvNameTx2, TextView tvQueryTx1,
      TextView tvQueryTx2, TextView tvScreenBrightness, TextView tvTimeSyn, TextView tvTx1Space,
      TextView tvTx2Space) {
    // Must run before the field assignments, as Java requires; ViewDataBinding uses
    // _localFieldCount to size its table of observed local fields, so it has to match the number
    // of observable values the layout's expressions track.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAiDenosieTx1 = btnAiDenosieTx1;
    this.btnAiDenosieTx2 = btnAiDenosieTx2;
    this.btnCancelTx1 = btnCancelTx1;
    this.btnCancelTx2 = btnCancelTx2;
    this.btnRemoveTx1 = btnRemoveTx1;
    this.btnRemoveTx2 = btnRemoveTx2;
    this.clTx1 = clTx1;
    this.clTx2 = clTx2;
    this.ivAddGainTx1 = ivAddGainTx1;
    this.ivAddGainTx2 = ivAddGainTx2;
    this.ivAddVolume = ivAddVolume;
    this.ivAiNoise = ivAiNoise;
    this.ivBatteryRx = ivBatteryRx;
    this.ivBatteryTx1 = ivBatteryTx1;
    this.ivBatteryTx2 = ivBatteryTx2;
    this.ivDev = ivDev;
    this.ivMicSwitchTx1 = ivMicSwitchTx1;
    this.ivMicSwitchTx2 = ivMicSwitchTx2;
    this.ivRecordingTx1 = ivRecordingTx1;
    this.ivRecordingTx2 = ivRecordingTx2;
    this.ivSubGainTx1 = ivSubGainTx1;
    this.ivSubGainTx2 = ivSubGainTx2;
    this.ivSubVolume = ivSubVolume;
    this.ivTx1 = ivTx1;
    this.ivTx2 = ivTx2;
    this.llControlTx1 = llControlTx1;
    this.llControlTx2 = llControlTx2;
    this.llDisconnectTx1 = llDisconnectTx1;
    this.llDisconnectTx2 = llDisconnectTx2;
    this.llGain = llGain;
    this.llGainTx1 = llGainTx1;
    this.llGainTx2 = llGainTx2;
    this.llInputChannel = llInputChannel;
    this.llMarquee = llMarquee;
    this.llMic = llMic;
    this.llNoise = llNoise;
    this.llRemoveDevTx1 = llRemoveDevTx1;
    this.llRemoveDevTx2 = llRemoveDevTx2;
    this.llScreeBrightness = llScreeBrightness;
    this.llTimeSyn = llTimeSyn;
    this.rlLowcut = rlLowcut;
    this.seekbarDbTx1 = seekbarDbTx1;
    this.seekbarDbTx2 = seekbarDbTx2;
    this.seekbarGainTx1 = seekbarGainTx1;
    this.seekbarGainTx2 = seekbarGainTx2;
    this.seekbarOutVolume = seekbarOutVolume;
    this.switchAiNoise = switchAiNoise;
    this.switchLoudspeaker = switchLoudspeaker;
    this.toolBarCenterTv = toolBarCenterTv;
    this.toolBarLeftImg = toolBarLeftImg;
    this.toolBarRightImg = toolBarRightImg;
    this.toolBarRightTv = toolBarRightTv;
    this.topRl = topRl;
    this.tvAiNoise = tvAiNoise;
    this.tvCurrentVolume = tvCurrentVolume;
    this.tvDb0 = tvDb0;
    this.tvDb02 = tvDb02;
    this.tvDb12 = tvDb12;
    this.tvDb122 = tvDb122;
    this.tvDb24 = tvDb24;
    this.tvDb242 = tvDb242;
    this.tvDb36 = tvDb36;
    this.tvDb362 = tvDb362;
    this.tvDb48 = tvDb48;
    this.tvDb482 = tvDb482;
    this.tvDb6 = tvDb6;
    this.tvDb62 = tvDb62;
    this.tvGainTx1 = tvGainTx1;
    this.tvGainTx2 = tvGainTx2;
    this.tvInputChannel = tvInputChannel;
    this.tvLowcut = tvLowcut;
    this.tvNameTx1 = tvNameTx1;
    this.tvNameTx2 = tvNameTx2;
    this.tvQueryTx1 = tvQueryTx1;
    this.tvQueryTx2 = tvQueryTx2;
    this.tvScreenBrightness = tvScreenBrightness;
    this.tvTimeSyn = tvTimeSyn;
    this.tvTx1Space = tvTx1Space;
    this.tvTx2Space = tvTx2Space;
  }

  /**
   * Abstract, so the instance produced by the factories supplies the body; getViewModel only
   * returns mViewModel and performs no lookup of its own.
   */
  public abstract void setViewModel(@Nullable MicCM36ProViewModel viewModel);

  @Nullable
  public MicCM36ProViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Abstract like setViewModel; getMicDeviceInfo likewise just returns the field, which is null
   * when nothing has been stored.
   */
  public abstract void setMicDeviceInfo(@Nullable MicDeviceInfo micDeviceInfo);

  @Nullable
  public MicDeviceInfo getMicDeviceInfo() {
    return mMicDeviceInfo;
  }

  /**
   * Convenience overload that fills in DataBindingUtil.getDefaultComponent() and defers to the
   * four-argument inflate.
   */
  @NonNull
  public static ActivityMicCm36proBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Does the real inflation: inflateInternal inflates R.layout.activity_mic_cm36pro into root,
   * attaching it only when attachToRoot is true, and returns the binding for the new views.
   */
  @Deprecated
  @NonNull
  public static ActivityMicCm36proBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMicCm36proBinding>inflateInternal(inflater, R.layout.activity_mic_cm36pro, root, attachToRoot, component);
  }

  /**
   * Shorthand for inflating without a parent: root is null and attachToRoot is false, so the new
   * view hierarchy is not added to any parent and the caller must place the root view itself.
   */
  @NonNull
  public static ActivityMicCm36proBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMicCm36proBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMicCm36proBinding>inflateInternal(inflater, R.layout.activity_mic_cm36pro, null, false, component);
  }

  /**
   * Wraps an already inflated view in a binding using the default component.
   */
  public static ActivityMicCm36proBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds through ViewDataBinding.bind with this layout id and casts the result, so view must be
   * the root of a hierarchy inflated from activity_mic_cm36pro.
   */
  @Deprecated
  public static ActivityMicCm36proBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMicCm36proBinding)bind(component, view, R.layout.activity_mic_cm36pro);
  }
}
