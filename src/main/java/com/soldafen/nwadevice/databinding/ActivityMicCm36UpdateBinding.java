/*
 * Typed access point for the activity_mic_cm36_update layout. The constructor receives each
 * exposed view and stores it in a public final field, including toolBar, a nested binding for an
 * included layout whose views are reached through it. A single bindable MicCM36UpdateViewModel
 * sits in a protected field that the abstract setViewModel writes and getViewModel reads. Static
 * inflate and bind methods create or attach an instance for R.layout.activity_mic_cm36_update,
 * with the no-component overloads supplying DataBindingUtil.getDefaultComponent().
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
import com.soldafen.nwadevice.viewmodel.MicCM36UpdateViewModel;

public abstract class ActivityMicCm36UpdateBinding extends ViewDataBinding {
  @NonNull
  public final TextView firmwareUpdate;

  @NonNull
  public final TextView firmwareUpdateRx;

  @NonNull
  public final TextView firmwareUpdateTx1;

  @NonNull
  public final TextView firmwareUpdateTx2;

  @NonNull
  public final ImageView ivDevice;

  @NonNull
  public final ImageView ivOtaState;

  @NonNull
  public final ImageView ivRx;

  @NonNull
  public final ImageView ivRxShot;

  @NonNull
  public final ImageView ivTx1;

  @NonNull
  public final ImageView ivTx1Shot;

  @NonNull
  public final ImageView ivTx2;

  @NonNull
  public final ImageView ivTx2Shot;

  @NonNull
  public final LinearLayout llOtaFail;

  @NonNull
  public final RelativeLayout llOtaResult;

  @NonNull
  public final LinearLayout llOtaUpdate;

  @NonNull
  public final LinearLayout llRxInfo;

  @NonNull
  public final LinearLayout llTx1Info;

  @NonNull
  public final LinearLayout llTx2Info;

  @NonNull
  public final Switch swOtaPath;

  /**
   * Holds a whole binding rather than a single view, so toolbar widgets are reached as toolBar
   * followed by that binding's own fields. Like the views, it is set once.
   */
  @NonNull
  public final ToolBarLayoutDeviceBinding toolBar;

  @NonNull
  public final TextView tvCancelOta;

  @NonNull
  public final TextView tvDeviceName;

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
  public final TextView tvUpdateInfo;

  @NonNull
  public final TextView tvUpdateInfoRx;

  @NonNull
  public final TextView tvUpdateInfoTx1;

  @NonNull
  public final TextView tvUpdateInfoTx2;

  @Bindable
  protected MicCM36UpdateViewModel mViewModel;

  /**
   * Parameters are positional, matching the field order. Several ImageView and TextView parameters
   * sit side by side, so a swapped pair such as ivTx1 and ivTx1Shot would still compile but wire
   * the wrong view.
   */
  protected ActivityMicCm36UpdateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView firmwareUpdate, TextView firmwareUpdateRx,
      TextView firmwareUpdateTx1, TextView firmwareUpdateTx2, ImageView ivDevice,
      ImageView ivOtaState, ImageView ivRx, ImageView ivRxShot, ImageView ivTx1,
      ImageView ivTx1Shot, ImageView ivTx2, ImageView ivTx2Shot, LinearLayout llOtaFail,
      RelativeLayout llOtaResult, LinearLayout llOtaUpdate, LinearLayout llRxInfo,
      LinearLayout llTx1Info, LinearLayout llTx2Info, Switch swOtaPath,
      ToolBarLayoutDeviceBinding toolBar, TextView tvCancelOta, TextView tvDeviceName,
      TextView tvOatPath, TextView tvOtaDescribe1, TextView tvOtaDescribe2, TextView tvOtaDescribe3,
      TextView tvOtaFailTitle, TextView tvOtaTip, TextView tvOtaTitle, TextView tvUpdateFinish,
      TextView tvUpdateInfo, TextView tvUpdateInfoRx, TextView tvUpdateInfoTx1,
      TextView tvUpdateInfoTx2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firmwareUpdate = firmwareUpdate;
    this.firmwareUpdateRx = firmwareUpdateRx;
    this.firmwareUpdateTx1 = firmwareUpdateTx1;
    this.firmwareUpdateTx2 = firmwareUpdateTx2;
    this.ivDevice = ivDevice;
    this.ivOtaState = ivOtaState;
    this.ivRx = ivRx;
    this.ivRxShot = ivRxShot;
    this.ivTx1 = ivTx1;
    this.ivTx1Shot = ivTx1Shot;
    this.ivTx2 = ivTx2;
    this.ivTx2Shot = ivTx2Shot;
    this.llOtaFail = llOtaFail;
    this.llOtaResult = llOtaResult;
    this.llOtaUpdate = llOtaUpdate;
    this.llRxInfo = llRxInfo;
    this.llTx1Info = llTx1Info;
    this.llTx2Info = llTx2Info;
    this.swOtaPath = swOtaPath;
    this.toolBar = toolBar;
    this.tvCancelOta = tvCancelOta;
    this.tvDeviceName = tvDeviceName;
    this.tvOatPath = tvOatPath;
    this.tvOtaDescribe1 = tvOtaDescribe1;
    this.tvOtaDescribe2 = tvOtaDescribe2;
    this.tvOtaDescribe3 = tvOtaDescribe3;
    this.tvOtaFailTitle = tvOtaFailTitle;
    this.tvOtaTip = tvOtaTip;
    this.tvOtaTitle = tvOtaTitle;
    this.tvUpdateFinish = tvUpdateFinish;
    this.tvUpdateInfo = tvUpdateInfo;
    this.tvUpdateInfoRx = tvUpdateInfoRx;
    this.tvUpdateInfoTx1 = tvUpdateInfoTx1;
    this.tvUpdateInfoTx2 = tvUpdateInfoTx2;
  }

  /**
   * Abstract, so a subclass stores the model; null is accepted.
   */
  public abstract void setViewModel(@Nullable MicCM36UpdateViewModel mViewModel);

  @Nullable
  public MicCM36UpdateViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Delegates to the four-argument overload with the default component. attachToRoot decides
   * whether the inflated root is added to root or root only supplies layout parameters.
   */
  @NonNull
  public static ActivityMicCm36UpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMicCm36UpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument returns the inflateInternal result typed as this class.
    return ViewDataBinding.<ActivityMicCm36UpdateBinding>inflateInternal(inflater, R.layout.activity_mic_cm36_update, root, attachToRoot, component);
  }

  /**
   * Parentless inflation through the two-argument overload, which passes a null root and false,
   * leaving the root view unattached.
   */
  @NonNull
  public static ActivityMicCm36UpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMicCm36UpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMicCm36UpdateBinding>inflateInternal(inflater, R.layout.activity_mic_cm36_update, null, false, component);
  }

  /**
   * For a view already inflated from this layout; it uses the default component.
   */
  @NonNull
  public static ActivityMicCm36UpdateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMicCm36UpdateBinding bind(@NonNull View view, @Nullable Object component) {
    // Three arguments select the inherited ViewDataBinding.bind(Object, View, int), not the
    // two-argument bind above. Its ViewDataBinding result needs the cast.
    return (ActivityMicCm36UpdateBinding)bind(component, view, R.layout.activity_mic_cm36_update);
  }
}
