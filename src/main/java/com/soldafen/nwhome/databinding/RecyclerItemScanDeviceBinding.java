/*
 * Declares the abstract data-binding type for the scan-device list item. It holds the txtName view
 * and the BleItemViewModel variable. Its static inflate and bind methods hand the
 * recycler_item_scan_device layout to the data-binding library, which creates the concrete
 * subclass. Overloads without a component argument use DataBindingUtil's default component.
 */
package com.soldafen.nwhome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soldafen.nwhome.R;
import com.soldafen.nwhome.home.viewmodel.BleItemViewModel;

public abstract class RecyclerItemScanDeviceBinding extends ViewDataBinding {
  @NonNull
  public final TextView txtName;

  @Bindable
  protected BleItemViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots in which the subclass registers change
   * listeners.
   */
  protected RecyclerItemScanDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView txtName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtName = txtName;
  }

  /**
   * Implementations store the view model and schedule a rebind.
   */
  public abstract void setViewModel(@Nullable BleItemViewModel viewModel);

  @Nullable
  public BleItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static RecyclerItemScanDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerItemScanDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding the library creates for it,
    // passing the component through to that binding.
    return ViewDataBinding.<RecyclerItemScanDeviceBinding>inflateInternal(inflater, R.layout.recycler_item_scan_device, root, attachToRoot, component);
  }

  @NonNull
  public static RecyclerItemScanDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerItemScanDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no root and no attachment, so the caller must place the returned view.
    return ViewDataBinding.<RecyclerItemScanDeviceBinding>inflateInternal(inflater, R.layout.recycler_item_scan_device, null, false, component);
  }

  public static RecyclerItemScanDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecyclerItemScanDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from recycler_item_scan_device.
    return (RecyclerItemScanDeviceBinding)bind(component, view, R.layout.recycler_item_scan_device);
  }
}
