/*
 * Binds the views of the activity_mic_cm26pro_update layout to typed public fields and holds one
 * bound variable, a MicCM26ProUpdateViewModel. The static inflate and bind methods all pass that
 * layout id to ViewDataBinding, which builds the concrete subclass and hands each view to the
 * protected constructor. setViewModel is left to that subclass, while getViewModel returns the
 * stored field. The toolbar arrives as its own ToolBarLayoutDeviceBinding rather than as separate
 * views. Several views come in Rx, Tx1 and Tx2 triples of the same type, such as ivRx, ivTx1 and
 * ivTx2.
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
import com.soldafen.nwadevice.viewmodel.MicCM26ProUpdateViewModel;

public abstract class ActivityMicCm26proUpdateBinding extends ViewDataBinding {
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

  /**
   * Unlike the other ll fields, this one is a RelativeLayout, so only RelativeLayout or ViewGroup
   * methods apply to it.
   */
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
   * Holds the binding of the included toolbar layout rather than a view, so its views are reached
   * as toolBar's own fields and its top view through getRoot.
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

  /**
   * The only bound variable of this layout. getViewModel returns null until setViewModel has
   * stored one.
   */
  @Bindable
  protected MicCM26ProUpdateViewModel mViewModel;

  /**
   * Views arrive in a fixed parameter order with long runs of TextView and ImageView parameters,
   * so a swapped pair would still compile but wire the wrong view to a field.
   */
  protected ActivityMicCm26proUpdateBinding(Object _bindingComponent, View _root,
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
    // _localFieldCount sizes the base class's tracking of observable variables before any variable
    // is set.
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

  public abstract void setViewModel(@Nullable MicCM26ProUpdateViewModel viewModel);

  @Nullable
  public MicCM26ProUpdateViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Attaches the inflated tree to root when attachToRoot is true. Otherwise a non-null root only
   * supplies layout parameters.
   */
  @NonNull
  public static ActivityMicCm26proUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMicCm26proUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This overload takes a caller-supplied binding component. inflateInternal inflates
    // R.layout.activity_mic_cm26pro_update and returns the matching binding.
    return ViewDataBinding.<ActivityMicCm26proUpdateBinding>inflateInternal(inflater, R.layout.activity_mic_cm26pro_update, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMicCm26proUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMicCm26proUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and a false attachToRoot return a detached view tree for the caller to place.
    return ViewDataBinding.<ActivityMicCm26proUpdateBinding>inflateInternal(inflater, R.layout.activity_mic_cm26pro_update, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_mic_cm26pro_update, using the default component,
   * which is null unless one was set globally.
   */
  public static ActivityMicCm26proUpdateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMicCm26proUpdateBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind looks the binding up by this layout id, so the view must come from that layout
    // for the cast to hold.
    return (ActivityMicCm26proUpdateBinding)bind(component, view, R.layout.activity_mic_cm26pro_update);
  }
}
