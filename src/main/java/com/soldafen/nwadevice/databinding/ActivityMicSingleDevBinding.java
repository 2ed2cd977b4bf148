/*
 * Abstract data binding for the activity_mic_single_dev layout. It gives a typed final field for
 * each id-bearing view and holds two bindable variables, a MicDeviceInfo and a
 * MicSingleDevViewModel. Both variables are written only through the abstract setters, which the
 * concrete subclass implements, and are read back through the plain getters. The static inflate
 * and bind methods pass R.layout.activity_mic_single_dev to the ViewDataBinding helpers. The
 * shorter overloads fill in the default binding component.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soldafen.nwadevice.R;
import com.soldafen.nwadevice.entity.MicDeviceInfo;
import com.soldafen.nwadevice.viewmodel.MicSingleDevViewModel;
import com.soldafen.nwbase.ui.view.MicGradientBarView;

public abstract class ActivityMicSingleDevBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivDev;

  @NonNull
  public final ImageView ivMicSwitch;

  @NonNull
  public final ImageView ivNoiseLeft;

  @NonNull
  public final ImageView ivNoiseRight;

  @NonNull
  public final ImageView ivTips;

  @NonNull
  public final LinearLayout llNoise;

  @NonNull
  public final LinearLayout llTxTotal;

  /**
   * mgbDev is a MicGradientBarView from the shared base module, typed directly so its own methods
   * can be called without a cast.
   */
  @NonNull
  public final MicGradientBarView mgbDev;

  @NonNull
  public final RelativeLayout rlDev;

  /**
   * The toolbar's views are held as separate fields of this binding rather than through a nested
   * toolbar binding.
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

  /**
   * The five tvGraduate fields are declared in name order, so tvGraduate12 and tvGraduate20 come
   * before tvGraduate4 and tvGraduate8. The constructor's parameters follow the same order.
   */
  @NonNull
  public final TextView tvGraduate0;

  @NonNull
  public final TextView tvGraduate12;

  @NonNull
  public final TextView tvGraduate20;

  @NonNull
  public final TextView tvGraduate4;

  @NonNull
  public final TextView tvGraduate8;

  @NonNull
  public final TextView tvNoiseCancellation;

  @NonNull
  public final TextView tvQueryDev;

  /**
   * mMicDeviceInfo is null until setMicDeviceInfo is called, and getMicDeviceInfo returns this
   * same reference.
   */
  @Bindable
  protected MicDeviceInfo mMicDeviceInfo;

  @Bindable
  protected MicSingleDevViewModel mViewModel;

  /**
   * The constructor takes the views positionally, in the same order as the fields. A subclass that
   * passes two same-typed views in swapped order, such as ivNoiseLeft and ivNoiseRight, still
   * compiles but assigns each view to the other's field.
   */
  protected ActivityMicSingleDevBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivDelete,
      ImageView ivDev,
      ImageView ivMicSwitch,
      ImageView ivNoiseLeft,
      ImageView ivNoiseRight,
      ImageView ivTips,
      LinearLayout llNoise,
      LinearLayout llTxTotal,
      MicGradientBarView mgbDev,
      RelativeLayout rlDev,
      TextView toolBarCenterTv,
      ImageView toolBarLeftImg,
      ImageView toolBarRightImg,
      TextView toolBarRightTv,
      RelativeLayout topRl,
      TextView tvGraduate0,
      TextView tvGraduate12,
      TextView tvGraduate20,
      TextView tvGraduate4,
      TextView tvGraduate8,
      TextView tvNoiseCancellation,
      TextView tvQueryDev) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDelete = ivDelete;
    this.ivDev = ivDev;
    this.ivMicSwitch = ivMicSwitch;
    this.ivNoiseLeft = ivNoiseLeft;
    this.ivNoiseRight = ivNoiseRight;
    this.ivTips = ivTips;
    this.llNoise = llNoise;
    this.llTxTotal = llTxTotal;
    this.mgbDev = mgbDev;
    this.rlDev = rlDev;
    this.toolBarCenterTv = toolBarCenterTv;
    this.toolBarLeftImg = toolBarLeftImg;
    this.toolBarRightImg = toolBarRightImg;
    this.toolBarRightTv = toolBarRightTv;
    this.topRl = topRl;
    this.tvGraduate0 = tvGraduate0;
    this.tvGraduate12 = tvGraduate12;
    this.tvGraduate20 = tvGraduate20;
    this.tvGraduate4 = tvGraduate4;
    this.tvGraduate8 = tvGraduate8;
    this.tvNoiseCancellation = tvNoiseCancellation;
    this.tvQueryDev = tvQueryDev;
  }

  /**
   * The concrete subclass implements this setter and decides whether setting the value schedules a
   * rebind.
   */
  public abstract void setMicDeviceInfo(@Nullable MicDeviceInfo micDeviceInfo);

  @Nullable
  public MicDeviceInfo getMicDeviceInfo() {
    return mMicDeviceInfo;
  }

  public abstract void setViewModel(@Nullable MicSingleDevViewModel viewModel);

  @Nullable
  public MicSingleDevViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityMicSingleDevBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMicSingleDevBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false leaves the inflated root detached, and no layout
    // parameters from a parent are applied to it.
    return ViewDataBinding.<ActivityMicSingleDevBinding>inflateInternal(inflater, R.layout.activity_mic_single_dev, null, false, component);
  }

  @NonNull
  public static ActivityMicSingleDevBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMicSingleDevBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the layout is added to root, and the binding still refers to the
    // inflated layout's own root view.
    return ViewDataBinding.<ActivityMicSingleDevBinding>inflateInternal(inflater, R.layout.activity_mic_single_dev, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMicSingleDevBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMicSingleDevBinding bind(@NonNull View view, @Nullable Object component) {
    // This resolves the binding for an already inflated view of this layout and narrows the result
    // to this type.
    return (ActivityMicSingleDevBinding)bind(component, view, R.layout.activity_mic_single_dev);
  }
}
