/*
 * Ties the home layout's visibility to the view model's isNoDevice observable: when it reads true,
 * the pager shows and the second linear layout is hidden, and when it reads false or null, the
 * reverse happens. Replacing the view model or changing that observable sets bits in mDirtyFlags
 * and asks for a rebind. The later executeBindings pass takes and clears those bits under the
 * instance lock, re-registers the observable in local slot 0 and applies both visibilities. Bit
 * 0x1 marks an observable change, 0x2 a new view model and 0x4 a full invalidate.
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
import com.soldafen.nwhome.R;

public class FragmentHomeLayoutBindingImpl extends FragmentHomeLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // The image view takes part in no expression but has an id, so this entry makes mapBindings
    // store it at bindings[3] for the public field.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.home_center_add, 3);
  }

  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  private final LinearLayout mboundView2;

  public FragmentHomeLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 4 is the number of view slots: the root at 0, the pager at 1, the inner layout at 2 and the
    // image at 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  @SuppressWarnings("unchecked")
  private FragmentHomeLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 1 is the count of observable slots, used only by the isNoDevice registration at index 0.
    super(bindingComponent, root, 1
        , (com.soldafen.nwhome.home.view.infinitecycleviewpager.HorizontalInfiniteCycleViewPager) bindings[1]
        , (android.widget.ImageView) bindings[3]
        );
    // Clears the tags mapBindings used to find the bound views, as is also done for the two
    // layouts below.
    this.hicvp.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (LinearLayout) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    // Sets the full-invalidate bit so the first executeBindings applies visibility even before a
    // view model exists.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            // Replaces the initial all-ones value with just 0x4, which passes each 0x7 check in
            // executeBindings.
            mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit counts as pending, because this binding has no child bindings to ask.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only the viewModel id is recognised; any other id returns false and leaves state untouched,
    // while a value of the wrong type fails at the cast.
    if (BR.viewModel == variableId) {
      setViewModel((com.soldafen.nwhome.home.viewmodel.HomeFragmentViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.soldafen.nwhome.home.viewmodel.HomeFragmentViewModel ViewModel) {
    // The field is written before the dirty bit is set, so the rebind reads the new model.
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Slot 0 is the isNoDevice observable that executeBindings registers through
        // updateRegistration(0, ...).
        return onChangeViewModelIsNoDevice((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelIsNoDevice(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsNoDevice, int fieldId) {
    // ObservableField.set reports a whole-object change as BR._all; returning true tells the base
    // class to schedule a rebind.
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
      // Copying and clearing under the lock keeps any bits set while binding runs for the next
      // pass instead of losing them.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.soldafen.nwhome.home.viewmodel.HomeFragmentViewModel viewModel = mViewModel;
    java.lang.Boolean viewModelIsNoDeviceJavaLangObjectNull = null;
    int booleanViewVISIBLEViewGONE100 = 0;
    int androidxDatabindingViewDataBindingSafeUnboxViewModelIsNoDevice0VISIBLEGONE = 0;
    androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsNoDevice = null;
    boolean viewModelIsNoDeviceBoolean0 = false;

    if ((dirtyFlags & 0x7L) != 0) {



            // A null view model leaves the observable null, so updateRegistration drops the old
            // listener and the value unboxes to false.
            if (viewModel != null) {
                // read viewModel.isNoDevice
                viewModelIsNoDevice = viewModel.isNoDevice;
            }
        // Moves the slot 0 listener onto the current model's observable, so the old model's
        // isNoDevice no longer triggers rebinds.
        updateRegistration(0, viewModelIsNoDevice);


        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModelIsNoDevice != null) {
                    // read viewModel.isNoDevice.get()
                    viewModelIsNoDeviceJavaLangObjectNull = viewModelIsNoDevice.get();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isNoDevice.get())
                viewModelIsNoDeviceBoolean0 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsNoDeviceJavaLangObjectNull);
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelIsNoDeviceBoolean0) {
                        dirtyFlags |= 0x50L;
                }
                else {
                        dirtyFlags |= 0x28L;
                }
            }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isNoDevice.get()) ? View.VISIBLE : View.GONE
                booleanViewVISIBLEViewGONE100 = ((viewModelIsNoDeviceBoolean0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isNoDevice.get()) ? View.GONE : View.VISIBLE
                androidxDatabindingViewDataBindingSafeUnboxViewModelIsNoDevice0VISIBLEGONE = ((viewModelIsNoDeviceBoolean0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
    }
    // Both views are updated together whenever any of bits 0x1, 0x2 or 0x4 was taken, so the two
    // visibilities always stay opposite.
    if ((dirtyFlags & 0x7L) != 0) {

      this.hicvp.setVisibility(booleanViewVISIBLEViewGONE100);
      this.mboundView2.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelIsNoDevice0VISIBLEGONE);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
