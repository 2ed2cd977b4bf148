/*
 * Concrete binding for the permission screen. It finds the root LinearLayout, the toolbar include
 * and the RecyclerView in one pass over the inflated tree and hands them to the base class. No
 * view is bound to an expression, so the local field count is 0, onFieldChange ignores every
 * change and executeBindings only clears the dirty bits. setViewModel stores the model without
 * marking anything dirty, so it never schedules a rebind.
 */
package com.soldafen.nwaccount.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.soldafen.nwaccount.BR;
import com.soldafen.nwaccount.R;

public class ActivityPermissionManageBindingImpl extends ActivityPermissionManageBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps view ids to slots in the array that mapBindings returns; slot 0 is the root, so the
    // array size passed below is 3.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tool_bar, 1);
    sViewsWithIds.put(R.id.permission_rcv, 2);
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;

  public ActivityPermissionManageBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ActivityPermissionManageBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
      , (androidx.recyclerview.widget.RecyclerView) bindings[2]
      , (bindings[1] != null) ? com.soldafen.nwaccount.databinding.ToolBarLayoutAccountBinding.bind((android.view.View) bindings[1]) : null
      );
    this.mboundView0 = (LinearLayout) bindings[0];
    // The root's mapping tag is cleared here, then setRootTag records this binding on the root
    // view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 1 (0x2) is the whole-layout flag; it replaces the all-ones start value, so
        // hasPendingBindings stays true until executeBindings runs.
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
    // Only the viewModel variable is known here; any other id returns false so the caller can tell
    // the variable was not set.
    if (BR.viewModel == variableId) {
      setViewModel((com.soldafen.nwaccount.setting.viewmodel.PermissionManageViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  public void setViewModel(@Nullable com.soldafen.nwaccount.setting.viewmodel.PermissionManageViewModel ViewModel) {
    this.mViewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Nothing in the layout reads the model, so clearing the flags under the lock is the whole
    // pass.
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
