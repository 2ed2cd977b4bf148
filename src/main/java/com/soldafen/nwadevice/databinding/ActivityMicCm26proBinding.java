/*
 * Binds the views of the activity_mic_cm26pro layout to typed public fields and holds two
 * data-binding variables, a MicCM26ProViewModel and a MicDeviceInfo, that the layout's expressions
 * read. Every inflate overload and both bind methods end in ViewDataBinding's inflateInternal or
 * bind with that layout id. Those calls build a concrete subclass and pass each view found in the
 * layout into the protected constructor. The setters for the two variables are abstract, so the
 * subclass handles storing a value and refreshing the views, while the getters here just return
 * the stored fields. Many views come as Tx1 and Tx2 pairs of the same type, such as ivBatteryTx1
 * and ivBatteryTx2.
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
import com.soldafen.nwadevice.viewmodel.MicCM26ProViewModel;

public abstract class ActivityMicCm26proBinding extends ViewDataBinding {
  /**
   * The constructor assigns each public final view field once, and the field refers to the view in
   * the inflated layout whose id corresponds to its name.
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
  public final LinearLayout llRxPair;

  @NonNull
  public final LinearLayout llScreeBrightness;

  @NonNull
  public final RelativeLayout rlAiNoise;

  @NonNull
  public final RelativeLayout rlLowcut;

  /**
   * The two dB seek bars use the custom AdvancedGradientSeekBar, while the gain and output volume
   * bars are plain AppCompatSeekBar, so only these two expose that class's own methods.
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

  @NonNull
  public final Switch switchLoudspeaker;

  /**
   * The toolbar views are direct fields of this binding, unlike ActivityMicCm26proUpdateBinding,
   * which reaches its toolbar through a nested binding object.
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
  public final TextView tvAiNoiseTx1;

  @NonNull
  public final TextView tvCurrentVolume;

  /**
   * The tvDb fields come as twelve TextViews in pairs where the second name adds a 2, such as
   * tvDb12 and tvDb122, or tvDb6 and tvDb62.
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
  public final TextView tvRxPair;

  @NonNull
  public final TextView tvScreenBrightness;

  @NonNull
  public final TextView tvTx1Space;

  @NonNull
  public final TextView tvTx2Space;

  /**
   * Layout expressions read this bound variable. getViewModel returns it as it stands, so it is
   * null until something stores a view model.
   */
  @Bindable
  protected MicCM26ProViewModel mViewModel;

  /**
   * This second bound variable is independent of mViewModel and holds null until setMicDeviceInfo
   * stores a value, so each can be set without the other.
   */
  @Bindable
  protected MicDeviceInfo mMicDeviceInfo;

  /**
   * Dozens of parameters share a type, such as the TextViews, so a caller that swaps two of them
   * still compiles but wires the wrong view to a field. The views must arrive in exactly this
   * parameter order.
   */
  protected ActivityMicCm26proBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
      LinearLayout llRemoveDevTx2, LinearLayout llRxPair, LinearLayout llScreeBrightness,
      RelativeLayout rlAiNoise, RelativeLayout rlLowcut, AdvancedGradientSeekBar seekbarDbTx1,
      AdvancedGradientSeekBar seekbarDbTx2, AppCompatSeekBar seekbarGainTx1,
      AppCompatSeekBar seekbarGainTx2, AppCompatSeekBar seekbarOutVolume,
      Switch switchLoudspeaker, TextView toolBarCenterTv, ImageView toolBarLeftImg,
      ImageView toolBarRightImg, TextView toolBarRightTv, RelativeLayout topRl, TextView tvAiNoise,
      TextView tvAiNoiseTx1, TextView tvCurrentVolume, TextView tvDb0, TextView tvDb02,
      TextView tvDb12, TextView tvDb122, TextView tvDb24, TextView tvDb242, TextView tvDb36,
      TextView tvDb362, TextView tvDb48, TextView tvDb482, TextView tvDb6, TextView tvDb62,
      TextView tvGainTx1, TextView tvGainTx2, TextView tvInputChannel, TextView tvLowcut,
      TextView tvNameTx1, TextView tvNameTx2, TextView tvQueryTx1, TextView tvQueryTx2,
      TextView tvRxPair, TextView tvScreenBrightness, TextView tvTx1Space, TextView tvTx2Space) {
    // _localFieldCount tells ViewDataBinding how many observable variables or fields to track, so
    // the base class can size its change-listener slots before any variable is set.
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
    this.llRxPair = llRxPair;
    this.llScreeBrightness = llScreeBrightness;
    this.rlAiNoise = rlAiNoise;
    this.rlLowcut = rlLowcut;
    this.seekbarDbTx1 = seekbarDbTx1;
    this.seekbarDbTx2 = seekbarDbTx2;
    this.seekbarGainTx1 = seekbarGainTx1;
    this.seekbarGainTx2 = seekbarGainTx2;
    this.seekbarOutVolume = seekbarOutVolume;
    this.switchLoudspeaker = switchLoudspeaker;
    this.toolBarCenterTv = toolBarCenterTv;
    this.toolBarLeftImg = toolBarLeftImg;
    this.toolBarRightImg = toolBarRightImg;
    this.toolBarRightTv = toolBarRightTv;
    this.topRl = topRl;
    this.tvAiNoise = tvAiNoise;
    this.tvAiNoiseTx1 = tvAiNoiseTx1;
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
    this.tvRxPair = tvRxPair;
    this.tvScreenBrightness = tvScreenBrightness;
    this.tvTx1Space = tvTx1Space;
    this.tvTx2Space = tvTx2Space;
  }

  /**
   * The concrete binding implements this. Callers change the view model through this method rather
   * than through the protected field, so the binding learns of the change.
   */
  public abstract void setViewModel(@Nullable MicCM26ProViewModel viewModel);

  @Nullable
  public MicCM26ProViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setMicDeviceInfo(@Nullable MicDeviceInfo micDeviceInfo);

  @Nullable
  public MicDeviceInfo getMicDeviceInfo() {
    return mMicDeviceInfo;
  }

  /**
   * With attachToRoot true, the inflated tree is added to root. With false, root only supplies
   * layout parameters, and the caller adds the view later.
   */
  @NonNull
  public static ActivityMicCm26proBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent returns the component set globally through DataBindingUtil, or null when
    // none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMicCm26proBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This overload lets a caller pass its own binding component. inflateInternal inflates
    // R.layout.activity_mic_cm26pro and returns the binding matched to that layout id.
    return ViewDataBinding.<ActivityMicCm26proBinding>inflateInternal(inflater, R.layout.activity_mic_cm26pro, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMicCm26proBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMicCm26proBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and a false attachToRoot give a detached view tree, so no parent layout
    // parameters apply until the caller places the root somewhere.
    return ViewDataBinding.<ActivityMicCm26proBinding>inflateInternal(inflater, R.layout.activity_mic_cm26pro, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from activity_mic_cm26pro, for example by
   * setContentView, using the default component.
   */
  public static ActivityMicCm26proBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMicCm26proBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks the binding up by this layout id, so the view must come from
    // activity_mic_cm26pro for the lookup to return this type and the cast to hold.
    return (ActivityMicCm26proBinding)bind(component, view, R.layout.activity_mic_cm26pro);
  }
}
