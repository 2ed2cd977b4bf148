/*
 * Backs one row of the device scan list: it holds the scanned device entity and the row's binding
 * flags, and its click command passes the device to the owning BleScanViewModel, which starts the
 * connection.
 */
package com.soldafen.nwhome.home.viewmodel;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.soldafen.nwbase.entity.DeviceTypeInfo;

import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class BleItemViewModel extends me.goldze.mvvmhabit.base.ItemViewModel<BleScanViewModel> {
  public ObservableBoolean isConnect = new ObservableBoolean(false);
  public ObservableBoolean isSelect = new ObservableBoolean(false);
  public ObservableField<DeviceTypeInfo> entity = new ObservableField();
  public ObservableBoolean isShowMac = new ObservableBoolean(false);
  public BleScanViewModel bleScanViewModel;

  BleItemViewModel(BleScanViewModel viewModel, DeviceTypeInfo entity) {
    super(viewModel);
    this.bleScanViewModel = viewModel;
    this.entity.set(entity);
    isShowMac.set(false);
  }

  public BindingCommand selectBle = new BindingCommand(() -> {
    DeviceTypeInfo deviceTypeInfo = entity.get();
    bleScanViewModel.onItemClick(deviceTypeInfo);
    // Toggled after the connect request, so a second tap on the same row clears the mark; other
    // rows keep their own flags.
    isSelect.set(!isSelect.get());
  });
}
