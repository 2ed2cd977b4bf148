/*
 * Gives an activity typed access to the views of the activity_mic_device_about layout and holds a
 * MicDeviceAboutViewModel for the layout's binding expressions. Static inflate overloads build the
 * view tree from that layout, and bind overloads attach to a tree that already exists. Both
 * delegate to ViewDataBinding with the layout id. The constructor receives every view reference at
 * once, and a concrete subclass decides through setViewModel how the view model reaches the views.
 * The views form three parallel sets suffixed Rx, Tx1 and Tx2, and each set has device name,
 * firmware version and serial number rows.
 */
package com.soldafen.nwadevice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soldafen.nwadevice.R;
import com.soldafen.nwadevice.viewmodel.MicDeviceAboutViewModel;

public abstract class ActivityMicDeviceAboutBinding extends ViewDataBinding {
  /**
   * Each view field is final and set only in the constructor, so one binding object stays tied to
   * the single view tree it was created for.
   */
  @NonNull
  public final TextView firmwareUpdate;

  @NonNull
  public final ImageView ivFormatTx1;

  @NonNull
  public final ImageView ivFormatTx2;

  @NonNull
  public final ImageView ivUpdateRx;

  @NonNull
  public final ImageView ivUpdateTx1;

  @NonNull
  public final ImageView ivUpdateTx2;

  @NonNull
  public final LinearLayout llRx;

  @NonNull
  public final LinearLayout llTx1;

  @NonNull
  public final LinearLayout llTx2;

  @NonNull
  public final LinearLayout rlDeviceNameRx;

  @NonNull
  public final LinearLayout rlDeviceNameTx1;

  @NonNull
  public final LinearLayout rlDeviceNameTx2;

  @NonNull
  public final LinearLayout rlFirmwareVersionRx;

  @NonNull
  public final LinearLayout rlFirmwareVersionTx1;

  @NonNull
  public final LinearLayout rlFirmwareVersionTx2;

  @NonNull
  public final LinearLayout rlFormatTx1;

  @NonNull
  public final LinearLayout rlFormatTx2;

  @NonNull
  public final LinearLayout rlSerialNumberRx;

  @NonNull
  public final LinearLayout rlSerialNumberTx1;

  @NonNull
  public final LinearLayout rlSerialNumberTx2;

  /**
   * toolBar holds a nested binding rather than a plain view, so the views inside the tool bar are
   * reached through its own fields.
   */
  @NonNull
  public final ToolBarLayoutDeviceBinding toolBar;

  @NonNull
  public final TextView tvDeviceNameRx;

  @NonNull
  public final TextView tvDeviceNameTx1;

  @NonNull
  public final TextView tvDeviceNameTx2;

  @NonNull
  public final TextView tvFormatTx1;

  @NonNull
  public final TextView tvFormatTx2;

  @NonNull
  public final TextView tvSerialNumberRx;

  @NonNull
  public final TextView tvSerialNumberTx1;

  @NonNull
  public final TextView tvSerialNumberTx2;

  @NonNull
  public final TextView tvVersionRx;

  @NonNull
  public final TextView tvVersionTx1;

  @NonNull
  public final TextView tvVersionTx2;

  /**
   * Holds the last view model handed to setViewModel, and getViewModel returns it as is, so it is
   * null until a view model is set.
   */
  @Bindable
  protected MicDeviceAboutViewModel mViewModel;

  /**
   * Arguments must arrive in exactly this order because each is stored straight into the field of
   * the same name. _localFieldCount goes to ViewDataBinding as the number of observable fields the
   * binding may track.
   */
  protected ActivityMicDeviceAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView firmwareUpdate, ImageView ivFormatTx1, ImageView ivFormatTx2, ImageView ivUpdateRx,
      ImageView ivUpdateTx1, ImageView ivUpdateTx2, LinearLayout llRx, LinearLayout llTx1,
      LinearLayout llTx2, LinearLayout rlDeviceNameRx, LinearLayout rlDeviceNameTx1,
      LinearLayout rlDeviceNameTx2, LinearLayout rlFirmwareVersionRx,
      LinearLayout rlFirmwareVersionTx1, LinearLayout rlFirmwareVersionTx2,
      LinearLayout rlFormatTx1, LinearLayout rlFormatTx2, LinearLayout rlSerialNumberRx,
      LinearLayout rlSerialNumberTx1, LinearLayout rlSerialNumberTx2,
      ToolBarLayoutDeviceBinding toolBar, TextView tvDeviceNameRx, TextView tvDeviceNameTx1,
      TextView tvDeviceNameTx2, TextView tvFormatTx1, TextView tvFormatTx2,
      TextView tvSerialNumberRx, TextView tvSerialNumberTx1, TextView tvSerialNumberTx2,
      TextView tvVersionRx, TextView tvVersionTx1, TextView tvVersionTx2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firmwareUpdate = firmwareUpdate;
    this.ivFormatTx1 = ivFormatTx1;
    this.ivFormatTx2 = ivFormatTx2;
    this.ivUpdateRx = ivUpdateRx;
    this.ivUpdateTx1 = ivUpdateTx1;
    this.ivUpdateTx2 = ivUpdateTx2;
    this.llRx = llRx;
    this.llTx1 = llTx1;
    this.llTx2 = llTx2;
    this.rlDeviceNameRx = rlDeviceNameRx;
    this.rlDeviceNameTx1 = rlDeviceNameTx1;
    this.rlDeviceNameTx2 = rlDeviceNameTx2;
    this.rlFirmwareVersionRx = rlFirmwareVersionRx;
    this.rlFirmwareVersionTx1 = rlFirmwareVersionTx1;
    this.rlFirmwareVersionTx2 = rlFirmwareVersionTx2;
    this.rlFormatTx1 = rlFormatTx1;
    this.rlFormatTx2 = rlFormatTx2;
    this.rlSerialNumberRx = rlSerialNumberRx;
    this.rlSerialNumberTx1 = rlSerialNumberTx1;
    this.rlSerialNumberTx2 = rlSerialNumberTx2;
    this.toolBar = toolBar;
    this.tvDeviceNameRx = tvDeviceNameRx;
    this.tvDeviceNameTx1 = tvDeviceNameTx1;
    this.tvDeviceNameTx2 = tvDeviceNameTx2;
    this.tvFormatTx1 = tvFormatTx1;
    this.tvFormatTx2 = tvFormatTx2;
    this.tvSerialNumberRx = tvSerialNumberRx;
    this.tvSerialNumberTx1 = tvSerialNumberTx1;
    this.tvSerialNumberTx2 = tvSerialNumberTx2;
    this.tvVersionRx = tvVersionRx;
    this.tvVersionTx1 = tvVersionTx1;
    this.tvVersionTx2 = tvVersionTx2;
  }

  /**
   * Implemented by the concrete binding, which stores the view model and schedules the views to be
   * refreshed from it.
   */
  public abstract void setViewModel(@Nullable MicDeviceAboutViewModel viewModel);

  @Nullable
  public MicDeviceAboutViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityMicDeviceAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies DataBindingUtil's default component so callers never need the deprecated overload
    // that takes one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMicDeviceAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed and attachToRoot is false, so the returned root view sits in no
    // ViewGroup and the caller must add it, for example as the activity content view.
    return ViewDataBinding.<ActivityMicDeviceAboutBinding>inflateInternal(inflater, R.layout.activity_mic_device_about, null, false, component);
  }

  @NonNull
  public static ActivityMicDeviceAboutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is also added to root; with false it is inflated
    // against root but not added.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMicDeviceAboutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMicDeviceAboutBinding>inflateInternal(inflater, R.layout.activity_mic_device_about, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMicDeviceAboutBinding bind(@NonNull View view) {
    // Used when the view tree already exists, for instance after setContentView; the view must
    // come from activity_mic_device_about.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMicDeviceAboutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because ViewDataBinding.bind returns the general binding type for the
    // layout id it is given.
    return (ActivityMicDeviceAboutBinding)bind(component, view, R.layout.activity_mic_device_about);
  }
}
