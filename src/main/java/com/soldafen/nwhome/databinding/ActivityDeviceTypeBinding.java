/*
 * Declares the typed handle for the device type screen: the grid RecyclerView, the included
 * toolbar as its own ToolBarLayoutHomeBinding, and a bindable DeviceTypeViewModel. Static helpers
 * inflate activity_device_type or wrap an existing view, all through ViewDataBinding with that
 * layout id. The implementation supplies setViewModel.
 */
package com.soldafen.nwhome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.soldafen.nwhome.R;
import com.soldafen.nwhome.home.viewmodel.DeviceTypeViewModel;

/**
 * Binding for activity_device_type: the toolbar and the grid of device types.
 */
public abstract class ActivityDeviceTypeBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView deviceTypeRcv;

  /**
   * A nested binding for the included toolbar layout. The implementation passes null when the
   * include is missing from the view tree.
   */
  @NonNull
  public final ToolBarLayoutHomeBinding toolBar;

  /**
   * Null until setViewModel runs; getViewModel hands back exactly what was last set.
   */
  @Bindable
  protected DeviceTypeViewModel mViewModel;

  /**
   * The views arrive already looked up by the implementation; this constructor only stores them.
   */
  protected ActivityDeviceTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView deviceTypeRcv,
      ToolBarLayoutHomeBinding toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deviceTypeRcv = deviceTypeRcv;
    this.toolBar = toolBar;
  }

  public abstract void setViewModel(@Nullable DeviceTypeViewModel viewModel);

  @Nullable
  public DeviceTypeViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot false, root only supplies layout params for the inflated root.
   */
  @NonNull
  public static ActivityDeviceTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeviceTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDeviceTypeBinding>inflateInternal(inflater, R.layout.activity_device_type, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDeviceTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeviceTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Deprecated overload that inflates with no parent, so no layout params are applied.
    return ViewDataBinding.<ActivityDeviceTypeBinding>inflateInternal(inflater, R.layout.activity_device_type, null, false, component);
  }

  public static ActivityDeviceTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated; casts ViewDataBinding.bind's result for activity_device_type.
   */
  @Deprecated
  public static ActivityDeviceTypeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityDeviceTypeBinding)bind(component, view, R.layout.activity_device_type);
  }
}
