/*
 * Declares the abstract binding for the activity_mic_vm15 layout. It holds public final references
 * to that layout's views, such as the gain and volume buttons and seek bars, two switches and the
 * toolbar, plus two bindable variables: a MicDeviceInfo and a MicVM15ViewModel. A subclass
 * supplies the setters and the binding logic. Callers get an instance through the static inflate
 * or bind factories, which all go through ViewDataBinding with this layout id.
 */
package com.soldafen.nwadevice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soldafen.nwadevice.R;
import com.soldafen.nwadevice.viewmodel.MicVM15ViewModel;
import com.soldafen.nwbase.ui.view.CustomSwitchView;

public abstract class ActivityMicVm15Binding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAddGain;

  @NonNull
  public final ImageView ivAddVolume;

  @NonNull
  public final ImageView ivDev;

  @NonNull
  public final ImageView ivSubGain;

  @NonNull
  public final ImageView ivSubVolume;

  @NonNull
  public final LinearLayout llGain;

  @NonNull
  public final LinearLayout llMarquee;

  @NonNull
  public final LinearLayout llMicSwitch;

  @NonNull
  public final LinearLayout llNoise;

  @NonNull
  public final LinearLayout llVolume;

  @NonNull
  public final RelativeLayout rlEqualizer;

  @NonNull
  public final AppCompatSeekBar seekbarGain;

  @NonNull
  public final AppCompatSeekBar seekbarOutVolume;

  @NonNull
  public final CustomSwitchView switchAiNoise;

  @NonNull
  public final CustomSwitchView switchLoudspeaker;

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
  public final TextView tvCurrentGain;

  @NonNull
  public final TextView tvCurrentVolume;

  @NonNull
  public final TextView tvEqualizer;

  @Bindable
  protected com.soldafen.nwadevice.entity.MicDeviceInfo mMicDeviceInfo;

  @Bindable
  protected MicVM15ViewModel mViewModel;

  /**
   * The subclass looks the views up and passes them in, and they are stored as given.
   * _localFieldCount tells the base class how many observable fields the subclass tracks.
   */
  protected ActivityMicVm15Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAddGain, ImageView ivAddVolume, ImageView ivDev, ImageView ivSubGain,
      ImageView ivSubVolume, LinearLayout llGain, LinearLayout llMarquee, LinearLayout llMicSwitch,
      LinearLayout llNoise, LinearLayout llVolume, RelativeLayout rlEqualizer,
      AppCompatSeekBar seekbarGain, AppCompatSeekBar seekbarOutVolume,
      CustomSwitchView switchAiNoise, CustomSwitchView switchLoudspeaker, TextView toolBarCenterTv,
      ImageView toolBarLeftImg, ImageView toolBarRightImg, TextView toolBarRightTv,
      RelativeLayout topRl, TextView tvCurrentGain, TextView tvCurrentVolume,
      TextView tvEqualizer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAddGain = ivAddGain;
    this.ivAddVolume = ivAddVolume;
    this.ivDev = ivDev;
    this.ivSubGain = ivSubGain;
    this.ivSubVolume = ivSubVolume;
    this.llGain = llGain;
    this.llMarquee = llMarquee;
    this.llMicSwitch = llMicSwitch;
    this.llNoise = llNoise;
    this.llVolume = llVolume;
    this.rlEqualizer = rlEqualizer;
    this.seekbarGain = seekbarGain;
    this.seekbarOutVolume = seekbarOutVolume;
    this.switchAiNoise = switchAiNoise;
    this.switchLoudspeaker = switchLoudspeaker;
    this.toolBarCenterTv = toolBarCenterTv;
    this.toolBarLeftImg = toolBarLeftImg;
    this.toolBarRightImg = toolBarRightImg;
    this.toolBarRightTv = toolBarRightTv;
    this.topRl = topRl;
    this.tvCurrentGain = tvCurrentGain;
    this.tvCurrentVolume = tvCurrentVolume;
    this.tvEqualizer = tvEqualizer;
  }

  /**
   * The subclass stores the value and decides whether setting it marks the binding dirty for a
   * rebind.
   */
  public abstract void setMicDeviceInfo(
      @Nullable com.soldafen.nwadevice.entity.MicDeviceInfo micDeviceInfo);

  @Nullable
  public com.soldafen.nwadevice.entity.MicDeviceInfo getMicDeviceInfo() {
    return mMicDeviceInfo;
  }

  public abstract void setViewModel(@Nullable MicVM15ViewModel viewModel);

  @Nullable
  public MicVM15ViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default component set through DataBindingUtil. With attachToRoot false, root only
   * supplies layout parameters and the view is not added to it.
   */
  @NonNull
  public static ActivityMicVm15Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMicVm15Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_mic_vm15 and returns the binding built for it.
    return ViewDataBinding.<ActivityMicVm15Binding>inflateInternal(inflater, R.layout.activity_mic_vm15, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the root view gets no layout parameters from a container and is not
   * attached.
   */
  @NonNull
  public static ActivityMicVm15Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMicVm15Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMicVm15Binding>inflateInternal(inflater, R.layout.activity_mic_vm15, null, false, component);
  }

  /**
   * Binds a view that has already been inflated from this layout, using the default component.
   */
  public static ActivityMicVm15Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMicVm15Binding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding by this layout id and casts it to this type.
    return (ActivityMicVm15Binding)bind(component, view, R.layout.activity_mic_vm15);
  }
}
