/*
 * Concrete binding for item_setting_style_2. Three child ids map to slots 1 to 3 of a four-slot
 * array whose slot 0 is the root card, and the constructor hands those slots, cast, to the
 * abstract parent. A dirty flag read and written under synchronized(this) records a pending
 * rebind. invalidateAll sets the flag and asks for a rebind; executeBindings clears it and updates
 * no view.
 */
package com.soldafen.nwaudiorecorder.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.soldafen.nwaudiorecorder.R;

@SuppressWarnings("unused")
public class ItemSettingStyle2BindingImpl extends ItemSettingStyle2Binding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot numbers must agree with the casts below; item_setting_switch is slot 3 and becomes
    // itemSettingSwitch.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.item_setting_img, 1);
    sViewsWithIds.put(R.id.item_setting_text, 2);
    sViewsWithIds.put(R.id.item_setting_switch, 3);
  }

  /**
   * All bits set at first; invalidateAll in the constructor replaces this with 1.
   */
  private long mDirtyFlags = -1L;

  public ItemSettingStyle2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 4 slots: the root plus the three mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ItemSettingStyle2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observable fields. Argument order follows the parent's parameters, so slot 3 is passed
    // before slot 2.
    super(bindingComponent, root, 0
      , (androidx.cardview.widget.CardView) bindings[0]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
      , (com.soldafen.nwbase.ui.view.CustomSwitchView) bindings[3]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
      );
    // Drops the tag the root card carries from inflation; setRootTag then marks the root as
    // belonging to this binding.
    this.itemCardview.setTag(null);
    setRootTag(root);
    // Leaves a rebind pending from the start.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // Requests executeBindings later rather than calling it here.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Stays true until executeBindings clears the flag.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true for any id; nothing is stored.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // The pass only resets the flag.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
