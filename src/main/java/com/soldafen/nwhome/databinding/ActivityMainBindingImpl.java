/*
 * Populates ActivityMainBinding by mapping each view id to an array slot, wrapping the toolbar
 * include in its own binding and taking the DrawerLayout as the root. It declares no observed
 * fields and reads nothing from MainViewModel, so a binding pass does nothing but clear the single
 * dirty flag.
 */
package com.soldafen.nwhome.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.soldafen.nwhome.BR;
import com.soldafen.nwhome.R;

public class ActivityMainBindingImpl extends ActivityMainBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot numbers fix the order handed to the base constructor, and the root keeps slot 0.
    sViewsWithIds.put(R.id.iv_audio_enter, 1);
    sViewsWithIds.put(R.id.iv_audio_test, 2);
    sViewsWithIds.put(R.id.iv_camera_mode, 3);
    sViewsWithIds.put(R.id.iv_user_photo, 4);
    sViewsWithIds.put(R.id.main_menu, 5);
    sViewsWithIds.put(R.id.nav_close, 6);
    sViewsWithIds.put(R.id.tool_bar, 7);
    sViewsWithIds.put(R.id.tv_user_name, 8);
  }

  public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Nine slots: the root plus the eight mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
      , (android.widget.ImageView) bindings[1]
      , (android.widget.ImageView) bindings[2]
      , (android.widget.ImageView) bindings[3]
      , (android.widget.ImageView) bindings[4]
      , (androidx.recyclerview.widget.RecyclerView) bindings[5]
      , (android.widget.ImageView) bindings[6]
      , (bindings[7] != null) ? com.soldafen.nwhome.databinding.ToolBarLayoutHomeBinding.bind((android.view.View) bindings[7]) : null
      , (android.widget.TextView) bindings[8]
      );
    // Only the root loses its inflated tag; the id-mapped views are left as they are.
    this.drawerLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 marks everything dirty, so hasPendingBindings stays true until the next pass clears
      // it.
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
    // Only BR.viewModel is accepted; any other id returns false.
    if (BR.viewModel == variableId) {
      setViewModel((com.soldafen.nwhome.home.viewmodel.MainViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.soldafen.nwhome.home.viewmodel.MainViewModel ViewModel) {
    // No expression reads the view model, so storing it is all there is to do.
    this.mViewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With zero local fields no listener exists, so every report is ignored.
    return false;
  }

  @Override
  protected void executeBindings() {
    // Clearing the flags is the whole pass.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
