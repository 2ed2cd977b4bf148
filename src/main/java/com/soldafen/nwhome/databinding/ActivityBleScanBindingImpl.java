/*
 * Keeps the scan screen in step with its view model. Setting the model, or a change to its
 * observableList, raises bits in mDirtyFlags, and requestRebind schedules executeBindings. That
 * pass reads observableList, itemBinding and reScanEvent, re-registers the list listener, and
 * pushes the values to the RecyclerView adapter and to the rescan text view's click. Flags are
 * read and cleared under the object lock, so a change arriving mid-pass leaves fresh bits for the
 * next pass.
 */
package com.soldafen.nwhome.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;

import com.soldafen.nwhome.BR;
import com.soldafen.nwhome.home.viewmodel.BleItemViewModel;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * Binds the scanned-device list (itemBinding + observableList) and the rescan button
 * (reScanEvent).
 */
public class ActivityBleScanBindingImpl extends ActivityBleScanBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  private final TextView mboundView2;

  public ActivityBleScanBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: the root layout at 0, the RecyclerView at 1 and the text view at 2. They are
    // found by the tags on the inflated views, since no ids are mapped.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ActivityBleScanBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field, slot 0, which watches viewModel.observableList.
    super(bindingComponent, root, 1
      , (androidx.recyclerview.widget.RecyclerView) bindings[1]
      );
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the inflated tags on these views. setRootTag then ties the root to this binding.
    this.mboundView0.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.rlvScanDevice.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x4 means everything. Both the 0x6 and 0x7 masks include it, so the first pass sets
      // the adapter and the click command.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((com.soldafen.nwhome.home.viewmodel.BleScanViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.soldafen.nwhome.home.viewmodel.BleScanViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x2 passes both masks too, so a new model rewires the list, the adapter and the click.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelObservableList((ObservableList<BleItemViewModel>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelObservableList(ObservableList<BleItemViewModel> ViewModelObservableList, int fieldId) {
    // Only BR._all marks the list dirty. Any other id returns false and causes no rebind.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.soldafen.nwhome.home.viewmodel.BleScanViewModel viewModel = mViewModel;
    ObservableList<BleItemViewModel> viewModelObservableList = null;
    ItemBinding<BleItemViewModel> viewModelItemBinding = null;
    BindingCommand viewModelReScanEvent = null;

    if ((dirtyFlags & 0x7L) != 0) {
      if (viewModel != null) {
        // read viewModel.observableList
        viewModelObservableList = viewModel.observableList;
        // read viewModel.itemBinding
        viewModelItemBinding = viewModel.itemBinding;
      }
      // Moves local field 0's listener to the current list, or drops it when the model or its list
      // is null.
      updateRegistration(0, viewModelObservableList);
      // reScanEvent depends only on the model, so a list-only change skips it: 0x1 & 0x6 is 0.
      if ((dirtyFlags & 0x6L) != 0) {
        if (viewModel != null) {
          // read viewModel.reScanEvent
          viewModelReScanEvent = viewModel.reScanEvent;
        }
      }
    }
    if ((dirtyFlags & 0x6L) != 0) {
      // Runs even when the model is null, in which case it hands over a null command.
      me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView2, viewModelReScanEvent, false);
    }
    if ((dirtyFlags & 0x7L) != 0) {
      // Rebuilt for any dirty bit. With no model, both the item binding and the list are null.
      BindingRecyclerViewAdapters.setAdapter(this.rlvScanDevice, viewModelItemBinding, viewModelObservableList, null, null, null, null);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.observableList
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): null
    flag mapping end*/
}
