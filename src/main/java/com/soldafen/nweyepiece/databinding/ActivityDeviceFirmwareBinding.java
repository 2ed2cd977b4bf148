/*
 * Abstract binding for the device firmware layout. It exposes five TextViews and the included tool
 * bar's binding as public final fields and has no bindable variable. Every inflate and bind
 * variant ends in ViewDataBinding with R.layout.activity_device_firmware, and
 * ActivityDeviceFirmwareBindingImpl supplies the views.
 */
package com.soldafen.nweyepiece.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soldafen.nweyepiece.R;

public abstract class ActivityDeviceFirmwareBinding extends ViewDataBinding {
  @NonNull
  public final TextView firmwareLocalVersion;

  @NonNull
  public final TextView firmwareSizeTv;

  @NonNull
  public final TextView firmwareTips;

  @NonNull
  public final TextView firmwareTv;

  @NonNull
  public final TextView firmwareUpdate;

  /**
   * Binding of the included tool bar layout; the subclass binds it from the include's mapped view.
   */
  @NonNull
  public final ToolBarLayoutEyeBinding toolBar;

  /**
   * The arguments follow the alphabetical order of the field names, not the layout order; the
   * subclass passes the array slots that match them.
   */
  protected ActivityDeviceFirmwareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView firmwareLocalVersion, TextView firmwareSizeTv, TextView firmwareTips, TextView firmwareTv,
      TextView firmwareUpdate, ToolBarLayoutEyeBinding toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firmwareLocalVersion = firmwareLocalVersion;
    this.firmwareSizeTv = firmwareSizeTv;
    this.firmwareTips = firmwareTips;
    this.firmwareTv = firmwareTv;
    this.firmwareUpdate = firmwareUpdate;
    this.toolBar = toolBar;
  }

  /**
   * Delegates using DataBindingUtil's default component.
   */
  @NonNull
  public static ActivityDeviceFirmwareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeviceFirmwareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDeviceFirmwareBinding>inflateInternal(inflater, R.layout.activity_device_firmware, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  public static ActivityDeviceFirmwareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeviceFirmwareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDeviceFirmwareBinding>inflateInternal(inflater, R.layout.activity_device_firmware, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component.
   */
  public static ActivityDeviceFirmwareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDeviceFirmwareBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityDeviceFirmwareBinding)bind(component, view, R.layout.activity_device_firmware);
  }
}
