/*
 * Concrete binding for activity_audio_setting that maps the inflated views into fields and keeps
 * nine included setting-row bindings in step with this one. A static table tells mapBindings where
 * each view lands in a 14-slot array, and the constructor casts those slots into the parent's
 * fields and registers each included binding as a contained binding. A whole-binding change
 * reported by a child arrives through onFieldChange, which sets that child's bit in mDirtyFlags.
 * executeBindings clears the flags and runs each child's pending bindings. The layout has no
 * variables of its own, so the only bit not tied to a child is the one invalidateAll sets.
 */
package com.soldafen.nwaudiorecorder.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.soldafen.nwaudiorecorder.BR;
import com.soldafen.nwaudiorecorder.R;

public class ActivityAudioSettingBindingImpl extends ActivityAudioSettingBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Fourteen slots: 0 is the root, 1 the LinearLayout holding the includes, 2 to 10 the nine
    // included rows, and 11 to 13 the views found by id.
    sIncludes = new ViewDataBinding.IncludedLayouts(14);
    // Includes whose parent is slot 1. The three arrays line up by position, so the seventh entry
    // (item_setting_style_2) fills slot 8, the only slot cast to ItemSettingStyle2Binding.
    sIncludes.setIncludes(1, 
            new String[] {"item_setting_style_1", "item_setting_style_1", "item_setting_style_1", "item_setting_style_1", "item_setting_style_1", "item_setting_style_1", "item_setting_style_2", "item_setting_style_1", "item_setting_style_1"},
            new int[] {2, 3, 4, 5, 6, 7, 8, 9, 10},
            new int[] {R.layout.item_setting_style_1, R.layout.item_setting_style_1, R.layout.item_setting_style_1, R.layout.item_setting_style_1, R.layout.item_setting_style_1, R.layout.item_setting_style_1, R.layout.item_setting_style_2, R.layout.item_setting_style_1, R.layout.item_setting_style_1});
    // These views are found by resource id and given fixed slots; they become the title, operation
    // view and back button fields.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.audio_setting_title, 11);
    sViewsWithIds.put(R.id.audio_setting_operation_view, 12);
    sViewsWithIds.put(R.id.audio_back, 13);
  }
  // views
  @NonNull
  private final android.widget.RelativeLayout mboundView0;
  /**
   * Slots 0 and 1 get no public field; they are kept here so their tags can be cleared after
   * mapping.
   */
  @NonNull
  private final android.widget.LinearLayout mboundView1;

  public ActivityAudioSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the hierarchy once and fills the array that the private constructor reads.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  private ActivityAudioSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 9 is the number of local observable fields, one per included binding. Slot order differs
    // from parameter order: for example, itemBit comes from slot 5 and itemSource from slot 9,
    // following include order in the layout.
    super(bindingComponent, root, 9
      , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
      , (com.soldafen.nwaudiorecorder.view.AudioOperationView) bindings[12]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
      , (com.soldafen.nwaudiorecorder.databinding.ItemSettingStyle1Binding) bindings[5]
      , (com.soldafen.nwaudiorecorder.databinding.ItemSettingStyle1Binding) bindings[10]
      , (com.soldafen.nwaudiorecorder.databinding.ItemSettingStyle1Binding) bindings[4]
      , (com.soldafen.nwaudiorecorder.databinding.ItemSettingStyle1Binding) bindings[3]
      , (com.soldafen.nwaudiorecorder.databinding.ItemSettingStyle1Binding) bindings[6]
      , (com.soldafen.nwaudiorecorder.databinding.ItemSettingStyle1Binding) bindings[2]
      , (com.soldafen.nwaudiorecorder.databinding.ItemSettingStyle1Binding) bindings[9]
      , (com.soldafen.nwaudiorecorder.databinding.ItemSettingStyle2Binding) bindings[8]
      , (com.soldafen.nwaudiorecorder.databinding.ItemSettingStyle1Binding) bindings[7]
      );
    // Registering each child as a contained binding is what routes its changes back here through
    // onFieldChange, with the local field ids 0 to 8 used there.
    setContainedBinding(this.itemBit);
    setContainedBinding(this.itemFormat);
    setContainedBinding(this.itemInput);
    setContainedBinding(this.itemLowcut);
    setContainedBinding(this.itemNoise);
    setContainedBinding(this.itemSampling);
    setContainedBinding(this.itemSource);
    setContainedBinding(this.itemVns);
    setContainedBinding(this.itemVoice);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    // mapBindings located slots 0 and 1 through their tags, and the tags are cleared once the
    // views are captured.
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    // Stores this binding on the root view so later lookups on that root return this same
    // instance.
    setRootTag(root);
    // Forces a first full rebind of this binding and of every child; this needs all children
    // assigned above.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs: only bit 9, the bit with no child, stays set, and per-child
        // bits are dropped because every child is invalidated next anyway.
        mDirtyFlags = 0x200L;
    }
    itemSampling.invalidateAll();
    itemLowcut.invalidateAll();
    itemInput.invalidateAll();
    itemBit.invalidateAll();
    itemNoise.invalidateAll();
    itemVoice.invalidateAll();
    itemVns.invalidateAll();
    itemSource.invalidateAll();
    itemFormat.invalidateAll();
    // Schedules executeBindings rather than running it at once.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Own flags are checked first under the lock, then each child in turn; the first child
        // with pending work ends the check with true.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (itemSampling.hasPendingBindings()) {
        return true;
    }
    if (itemLowcut.hasPendingBindings()) {
        return true;
    }
    if (itemInput.hasPendingBindings()) {
        return true;
    }
    if (itemBit.hasPendingBindings()) {
        return true;
    }
    if (itemNoise.hasPendingBindings()) {
        return true;
    }
    if (itemVoice.hasPendingBindings()) {
        return true;
    }
    if (itemVns.hasPendingBindings()) {
        return true;
    }
    if (itemSource.hasPendingBindings()) {
        return true;
    }
    if (itemFormat.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    // Passed on to every child so each included row uses the same lifecycle owner as this binding.
    super.setLifecycleOwner(lifecycleOwner);
    itemSampling.setLifecycleOwner(lifecycleOwner);
    itemLowcut.setLifecycleOwner(lifecycleOwner);
    itemInput.setLifecycleOwner(lifecycleOwner);
    itemBit.setLifecycleOwner(lifecycleOwner);
    itemNoise.setLifecycleOwner(lifecycleOwner);
    itemVoice.setLifecycleOwner(lifecycleOwner);
    itemVns.setLifecycleOwner(lifecycleOwner);
    itemSource.setLifecycleOwner(lifecycleOwner);
    itemFormat.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the index a child was registered under, from 0 for itemSource to 8 for
    // itemLowcut. For example, a change from itemNoise arrives as 4 and sets 0x10. Any other id
    // reports no change.
    switch (localFieldId) {
      case 0 :
        return onChangeItemSource((com.soldafen.nwaudiorecorder.databinding.ItemSettingStyle1Binding) object, fieldId);
      case 1 :
        return onChangeItemBit((com.soldafen.nwaudiorecorder.databinding.ItemSettingStyle1Binding) object, fieldId);
      case 2 :
        return onChangeItemInput((com.soldafen.nwaudiorecorder.databinding.ItemSettingStyle1Binding) object, fieldId);
      case 3 :
        return onChangeItemFormat((com.soldafen.nwaudiorecorder.databinding.ItemSettingStyle1Binding) object, fieldId);
      case 4 :
        return onChangeItemNoise((com.soldafen.nwaudiorecorder.databinding.ItemSettingStyle1Binding) object, fieldId);
      case 5 :
        return onChangeItemSampling((com.soldafen.nwaudiorecorder.databinding.ItemSettingStyle1Binding) object, fieldId);
      case 6 :
        return onChangeItemVns((com.soldafen.nwaudiorecorder.databinding.ItemSettingStyle2Binding) object, fieldId);
      case 7 :
        return onChangeItemVoice((com.soldafen.nwaudiorecorder.databinding.ItemSettingStyle1Binding) object, fieldId);
      case 8 :
        return onChangeItemLowcut((com.soldafen.nwaudiorecorder.databinding.ItemSettingStyle1Binding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeItemSource(com.soldafen.nwaudiorecorder.databinding.ItemSettingStyle1Binding ItemSource, int fieldId) {
    // Only a whole-binding change (BR._all) marks the bit and returns true; any other fieldId
    // returns false and leaves the flags unchanged; each handler below follows this pattern with
    // its own bit.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeItemBit(com.soldafen.nwaudiorecorder.databinding.ItemSettingStyle1Binding ItemBit, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeItemInput(com.soldafen.nwaudiorecorder.databinding.ItemSettingStyle1Binding ItemInput, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeItemFormat(com.soldafen.nwaudiorecorder.databinding.ItemSettingStyle1Binding ItemFormat, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeItemNoise(com.soldafen.nwaudiorecorder.databinding.ItemSettingStyle1Binding ItemNoise, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeItemSampling(com.soldafen.nwaudiorecorder.databinding.ItemSettingStyle1Binding ItemSampling, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeItemVns(com.soldafen.nwaudiorecorder.databinding.ItemSettingStyle2Binding ItemVns, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeItemVoice(com.soldafen.nwaudiorecorder.databinding.ItemSettingStyle1Binding ItemVoice, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeItemLowcut(com.soldafen.nwaudiorecorder.databinding.ItemSettingStyle1Binding ItemLowcut, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x100L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Flags are reset before the children run, so a change reported during this pass sets its
      // bit again instead of being wiped by this reset.
      mDirtyFlags = 0;
    }
    // Runs each child's pending bindings in layout order; no view of this layout is written
    // directly.
    executeBindingsOn(itemSampling);
    executeBindingsOn(itemLowcut);
    executeBindingsOn(itemInput);
    executeBindingsOn(itemBit);
    executeBindingsOn(itemNoise);
    executeBindingsOn(itemVoice);
    executeBindingsOn(itemVns);
    executeBindingsOn(itemSource);
    executeBindingsOn(itemFormat);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // The layout declares no variables, so nothing is stored and every variableId is reported as
    // set.
    boolean variableSet = true;
      return variableSet;
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): itemSource
      flag 1 (0x2L): itemBit
      flag 2 (0x4L): itemInput
      flag 3 (0x8L): itemFormat
      flag 4 (0x10L): itemNoise
      flag 5 (0x20L): itemSampling
      flag 6 (0x40L): itemVns
      flag 7 (0x80L): itemVoice
      flag 8 (0x100L): itemLowcut
      flag 9 (0x200L): null
    flag mapping end*/
}
