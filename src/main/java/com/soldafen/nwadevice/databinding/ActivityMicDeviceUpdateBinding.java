/*
 * Gives an activity typed access to the views of the activity_mic_device_update layout and holds a
 * MicDeviceUpdateViewModel for the layout's binding expressions. The views include per-device
 * image, info and update text views for Rx, Tx1 and Tx2, the groups llOtaUpdate, llOtaResult and
 * llOtaFail, several descriptive texts and the switch swOtaPath. Factory methods inflate that
 * layout or bind an existing tree through ViewDataBinding, and the constructor stores each view
 * reference once. How the view model reaches the views is left to the concrete class behind
 * setViewModel.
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
import com.soldafen.nwadevice.viewmodel.MicDeviceUpdateViewModel;

public abstract class ActivityMicDeviceUpdateBinding extends ViewDataBinding {
  /**
   * firmwareUpdate, firmwareUpdateRx, firmwareUpdateTx1 and firmwareUpdateTx2 are four distinct
   * text views; like every field here, each is final and set once by the constructor.
   */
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
   * llOtaResult is declared as RelativeLayout, unlike the other ll fields, so the view passed for
   * it must be of that type.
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
   * A nested binding, so views inside the tool bar are reached through its own fields.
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
   * Set by the concrete setViewModel and returned unchanged by getViewModel; it is null until a
   * view model is set.
   */
  @Bindable
  protected MicDeviceUpdateViewModel mViewModel;

  /**
   * Parameters map one to one, in this order, onto the fields of the same name, and
   * _localFieldCount is passed on to ViewDataBinding unchanged.
   */
  protected ActivityMicDeviceUpdateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView firmwareUpdate, TextView firmwareUpdateRx,
      TextView firmwareUpdateTx1, TextView firmwareUpdateTx2, ImageView ivDevice, ImageView ivOtaState,
      ImageView ivRx, ImageView ivRxShot, ImageView ivTx1, ImageView ivTx1Shot, ImageView ivTx2,
      ImageView ivTx2Shot, LinearLayout llOtaFail, RelativeLayout llOtaResult,
      LinearLayout llOtaUpdate, LinearLayout llRxInfo, LinearLayout llTx1Info,
      LinearLayout llTx2Info, Switch swOtaPath, ToolBarLayoutDeviceBinding toolBar,
      TextView tvCancelOta, TextView tvDeviceName, TextView tvOatPath, TextView tvOtaDescribe1,
      TextView tvOtaDescribe2, TextView tvOtaDescribe3, TextView tvOtaFailTitle, TextView tvOtaTip,
      TextView tvOtaTitle, TextView tvUpdateFinish, TextView tvUpdateInfo, TextView tvUpdateInfoRx,
      TextView tvUpdateInfoTx1, TextView tvUpdateInfoTx2) {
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

  public abstract void setViewModel(@Nullable MicDeviceUpdateViewModel viewModel);

  @Nullable
  public MicDeviceUpdateViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityMicDeviceUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies DataBindingUtil's default component so callers need not pass the deprecated
    // component argument.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMicDeviceUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller places the returned root, for
    // example with setContentView.
    return ViewDataBinding.<ActivityMicDeviceUpdateBinding>inflateInternal(inflater, R.layout.activity_mic_device_update, null, false, component);
  }

  @NonNull
  public static ActivityMicDeviceUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Inflates the same layout against root; attachToRoot decides whether the result is also added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMicDeviceUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMicDeviceUpdateBinding>inflateInternal(inflater, R.layout.activity_mic_device_update, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMicDeviceUpdateBinding bind(@NonNull View view) {
    // Binds a tree already built from activity_mic_device_update, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMicDeviceUpdateBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the general binding that ViewDataBinding.bind returns for this layout id.
    return (ActivityMicDeviceUpdateBinding)bind(component, view, R.layout.activity_mic_device_update);
  }
}
