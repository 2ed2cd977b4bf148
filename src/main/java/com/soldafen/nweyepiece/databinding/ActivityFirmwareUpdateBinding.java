/*
 * Declares the firmware update screen binding, exposing three text views (cancelUpload,
 * firmwareProgressTv and firmwareUpdate) and a bindable FirmwareUpdateViewModel. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with R.layout.activity_firmware_update, and
 * both bind overloads use that same layout; the overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). The subclass implements setViewModel and decides which
 * model fields drive these views.
 */
package com.soldafen.nweyepiece.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soldafen.nweyepiece.R;
import com.soldafen.nweyepiece.control.viewmodel.FirmwareUpdateViewModel;

public abstract class ActivityFirmwareUpdateBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelUpload;

  @NonNull
  public final TextView firmwareProgressTv;

  @NonNull
  public final TextView firmwareUpdate;

  @Bindable
  protected FirmwareUpdateViewModel mViewModel;

  /**
   * The three TextViews arrive already cast by the subclass in this parameter order, and they are
   * final, so they cannot change after construction.
   */
  protected ActivityFirmwareUpdateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView cancelUpload, TextView firmwareProgressTv,
      TextView firmwareUpdate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelUpload = cancelUpload;
    this.firmwareProgressTv = firmwareProgressTv;
    this.firmwareUpdate = firmwareUpdate;
  }

  public abstract void setViewModel(@Nullable FirmwareUpdateViewModel viewModel);

  @Nullable
  public FirmwareUpdateViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityFirmwareUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the layout to root; false uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFirmwareUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFirmwareUpdateBinding>inflateInternal(inflater, R.layout.activity_firmware_update, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFirmwareUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFirmwareUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller attaches the returned root view itself.
    return ViewDataBinding.<ActivityFirmwareUpdateBinding>inflateInternal(inflater, R.layout.activity_firmware_update, null, false, component);
  }

  public static ActivityFirmwareUpdateBinding bind(@NonNull View view) {
    // Wraps a view already inflated from activity_firmware_update; the cast in the next overload
    // assumes the binding found for it is of this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFirmwareUpdateBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityFirmwareUpdateBinding)bind(component, view, R.layout.activity_firmware_update);
  }
}
