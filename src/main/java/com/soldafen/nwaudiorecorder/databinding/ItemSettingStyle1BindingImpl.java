/*
 * Concrete binding for item_setting_style_1. A static table maps five child view ids to slots 1 to
 * 5, mapBindings fills a six-slot array from the view tree with the root in slot 0, and the
 * constructor passes the slots to the abstract parent as typed views. A single dirty flag, read
 * and written under synchronized(this), tracks whether a rebind is pending. invalidateAll sets the
 * flag and requests a rebind; executeBindings clears it without changing any view.
 */
package com.soldafen.nwaudiorecorder.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.soldafen.nwaudiorecorder.R;

@SuppressWarnings("unused")
public class ItemSettingStyle1BindingImpl extends ItemSettingStyle1Binding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Kept static, so every instance shares one id-to-slot table.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Each value chooses a slot in the bindings array and must match the casts in the private
    // constructor; for example, item_setting_show goes to slot 4 and is passed as itemSettingShow.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.item_setting_img, 1);
    sViewsWithIds.put(R.id.item_setting_text, 2);
    sViewsWithIds.put(R.id.item_setting_value, 3);
    sViewsWithIds.put(R.id.item_setting_show, 4);
    sViewsWithIds.put(R.id.view_audio_setting_switch, 5);
  }

  /**
   * Starts with every bit set; the constructor's invalidateAll then sets it to exactly 1.
   */
  private long mDirtyFlags = -1L;

  public ItemSettingStyle1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 6 is the array size: the root plus the five ids in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ItemSettingStyle1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0 means nothing observable is tracked. Arguments follow the parent's
    // parameter order, not slot order, which is why slot 4 is passed before slots 2 and 3.
    super(bindingComponent, root, 0
      , (androidx.cardview.widget.CardView) bindings[0]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
      , (com.soldafen.nwbase.ui.view.CustomSwitchView) bindings[5]
      );
    // Clears the tag the root card carries from inflation, before setRootTag marks the root as
    // belonging to this binding.
    this.itemCardview.setTag(null);
    setRootTag(root);
    // Leaves a rebind pending from the start, so executeBindings runs once after construction.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // Schedules executeBindings instead of running it immediately.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // True from construction or invalidateAll until executeBindings resets the flag.
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true for any variableId and stores nothing.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Clearing the flag is the whole pass; no view is updated.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
