/*
 * Declares the typed handle for the BLE scan layout: the device RecyclerView, the bound
 * BleScanViewModel, and static helpers that inflate the layout or attach to an already inflated
 * view. Each helper funnels into ViewDataBinding with R.layout.activity_ble_scan, and the
 * implementation supplies setViewModel.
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
import com.soldafen.nwhome.home.viewmodel.BleScanViewModel;

/**
 * Binding for activity_ble_scan: the list of scanned microphones and the rescan button.
 */
public abstract class ActivityBleScanBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rlvScanDevice;

  /**
   * Marked bindable, so setting it raises a change for BR.viewModel. getViewModel returns it, and
   * it is null until one is set.
   */
  @Bindable
  protected BleScanViewModel mViewModel;

  protected ActivityBleScanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rlvScanDevice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlvScanDevice = rlvScanDevice;
  }

  public abstract void setViewModel(@Nullable BleScanViewModel viewModel);

  @Nullable
  public BleScanViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses whatever default component DataBindingUtil holds. With attachToRoot true, the inflated
   * root is also added to root, not just given its layout params.
   */
  @NonNull
  public static ActivityBleScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBleScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBleScanBinding>inflateInternal(inflater, R.layout.activity_ble_scan, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBleScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and no attach, so the root gets no layout params from a parent.
   */
  @NonNull
  @Deprecated
  public static ActivityBleScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBleScanBinding>inflateInternal(inflater, R.layout.activity_ble_scan, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_ble_scan instead of inflating a new one.
   */
  public static ActivityBleScanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBleScanBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityBleScanBinding)bind(component, view, R.layout.activity_ble_scan);
  }
}
