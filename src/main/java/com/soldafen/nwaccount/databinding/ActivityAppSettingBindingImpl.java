/*
 * Concrete binding for activity_app_setting. The constructor collects the root LinearLayout and
 * the three views with ids via mapBindings, passes them to the base, tags the root and schedules a
 * first bind. No expression reads viewModel, so setViewModel only stores it and executeBindings
 * only clears the dirty flags.
 */
package com.soldafen.nwaccount.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.soldafen.nwaccount.BR;
import com.soldafen.nwaccount.R;

public class ActivityAppSettingBindingImpl extends ActivityAppSettingBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Values are slots in the mapBindings array: 0 is the root, then 1 to 3 for these ids, hence a
    // size of 4.
    sViewsWithIds.put(R.id.setting_rcv, 1);
    sViewsWithIds.put(R.id.tool_bar, 2);
    sViewsWithIds.put(R.id.tv_logout, 3);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivityAppSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ActivityAppSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The toolbar view is wrapped in its own binding, or toolBar is null when no such view was
    // found.
    super(bindingComponent, root, 0
      , (androidx.recyclerview.widget.RecyclerView) bindings[1]
      , (bindings[2] != null) ? com.soldafen.nwaccount.databinding.ToolBarLayoutAccountBinding.bind((android.view.View) bindings[2]) : null
      , (android.widget.TextView) bindings[3]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Frees the root's layout tag; setRootTag then stores this binding on the root for
    // DataBindingUtil.getBinding.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Flag 1 (0x2) marks the whole binding dirty, and requestRebind schedules executeBindings.
        mDirtyFlags = 0x2L;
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
      setViewModel((com.soldafen.nwaccount.setting.viewmodel.AppSettingViewModel) variable);
    }
    else {
      // Any other id reports false: the layout has no such variable.
      variableSet = false;
    }
      return variableSet;
  }

  public void setViewModel(@Nullable com.soldafen.nwaccount.setting.viewmodel.AppSettingViewModel ViewModel) {
    this.mViewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): null
    flag mapping end*/
}
