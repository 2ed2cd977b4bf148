/*
 * Binds the "other" layout, whose only bound view is its root linear layout, and evaluates no
 * expressions. setViewModel stores the model without marking anything dirty. executeBindings just
 * clears the flags, so the binding reports pending work only until its first pass after
 * construction or invalidateAll.
 */
package com.soldafen.nwhome.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.soldafen.nwhome.BR;

public class FragmentOtherLayoutBindingImpl extends FragmentOtherLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // No id-only views need mapping, so mapBindings gets null here.
    sViewsWithIds = null;
  }

  @NonNull
  private final LinearLayout mboundView0;

  public FragmentOtherLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 1 view slot, which holds the root layout at index 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  @SuppressWarnings("unchecked")
  private FragmentOtherLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 0 observable slots, since nothing in this layout is observed; onFieldChange accordingly
    // always returns false.
    super(bindingComponent, root, 0
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets the single dirty bit so one binding pass runs and clears it.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
      setViewModel((com.soldafen.nwhome.home.viewmodel.OtherFragmentViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.soldafen.nwhome.home.viewmodel.OtherFragmentViewModel ViewModel) {
    // No dirty bit or rebind follows, so the view stays as it is after the model changes;
    // getViewModel still returns the new value.
    this.mViewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Nothing is bound, so the pass consists only of clearing the flags, which makes
        // hasPendingBindings false afterwards.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
