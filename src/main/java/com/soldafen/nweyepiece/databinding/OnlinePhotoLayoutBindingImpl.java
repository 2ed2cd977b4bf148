/*
 * Implements the online photo layout binding. It maps the twelve views of online_photo_layout into
 * array slots, keeps a bit set of pending changes in mDirtyFlags, and turns the view model's
 * topState and noFile fields into visibility settings. setViewModel, invalidateAll and the two
 * onChange handlers only set bits and request a rebind. executeBindings later takes and clears
 * those bits under the object's lock, re-registers listeners on the model's current observable
 * fields, and updates only the views whose inputs changed. Bit 0x1 means topState changed, 0x2
 * noFile changed, 0x4 a new view model, 0x8 a full refresh.
 */
package com.soldafen.nweyepiece.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.soldafen.nweyepiece.BR;
import com.soldafen.nweyepiece.R;

public class OnlinePhotoLayoutBindingImpl extends OnlinePhotoLayoutBinding {

    /**
     * No included layouts are bound, so null is passed to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each listed view id to a fixed index in the bindings array. Indices 0 to 6 are not
        // listed here; mapBindings finds those views through tags on the views, and the
        // constructor clears those tags afterwards.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolBar, 7);
        sViewsWithIds.put(R.id.back, 8);
        sViewsWithIds.put(R.id.album_download, 9);
        sViewsWithIds.put(R.id.album_del, 10);
        sViewsWithIds.put(R.id.recyclerview, 11);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.widget.TextView mboundView6;

    public OnlinePhotoLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the size of the bindings array, one slot for each index 0 to 11 used by the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private OnlinePhotoLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable slots: slot 0 follows viewModel.topState and slot 1
        // follows viewModel.noFile, matching the ids used in onFieldChange and updateRegistration.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.RelativeLayout) bindings[7]
            );
        // Clears the tags that mapBindings used to find the views without listed ids. The root
        // instead gets the binding's own tag through setRootTag, so DataBindingUtil can recover
        // this binding from the root view.
        this.albumSelectAll.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.photoGoDownload.setTag(null);
        this.photoSelect.setTag(null);
        setRootTag(root);
        // Marks everything dirty and requests a first pass, so the views reflect the model, or its
        // absence, without any setter being called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR: 0x8 alone already matches both the 0xd and 0xe
                // masks in executeBindings, so every bound view is updated.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the all-ones starting value of mDirtyFlags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is known here; any other id leaves the state untouched and
        // returns false.
        if (BR.viewModel == variableId) {
            setViewModel((com.soldafen.nweyepiece.photo.online.OnLinePhotoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.soldafen.nweyepiece.photo.online.OnLinePhotoViewModel ViewModel) {
        // The model is stored before bit 0x4 is set, so a pass triggered by that bit reads the new
        // model; notifyPropertyChanged then tells listeners on this binding that viewModel
        // changed.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot ids match updateRegistration in executeBindings, 0 for topState and 1 for noFile;
        // an unknown slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTopState((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelNoFile((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTopState(androidx.databinding.ObservableField<java.lang.Integer> ViewModelTopState, int fieldId) {
        // Only BR._all, the id an ObservableField reports from set, marks topState dirty.
        // Returning true tells the caller that a rebind is needed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNoFile(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelNoFile, int fieldId) {
        // Same rule as for topState, but it sets bit 0x2, so only the view driven by noFile is
        // refreshed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the same lock that the setters use. A change that
        // arrives during this pass sets fresh bits and is handled by a later pass instead of being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelTopStateGetValue = 0;
        boolean viewModelNoFileGetValue = false;
        int viewModelTopStateInt0ViewVISIBLEViewGONE = 0;
        int viewModelTopStateInt0ViewGONEViewVISIBLE = 0;
        int viewModelTopStateInt1ViewVISIBLEViewGONE = 0;
        int viewModelTopStateInt2ViewVISIBLEViewGONE = 0;
        boolean viewModelTopStateEqualToInt1 = false;
        com.soldafen.nweyepiece.photo.online.OnLinePhotoViewModel viewModel = mViewModel;
        java.lang.Integer viewModelTopStateGet = null;
        int viewModelNoFileViewGONEViewVISIBLE = 0;
        java.lang.Boolean viewModelNoFileGet = null;
        boolean viewModelTopStateEqualToInt2 = false;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelNoFile = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelTopState = null;
        boolean viewModelTopStateEqualToInt0 = false;

        // 0xf covers all four input bits; with none set, nothing is read and no view is touched.
        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd combines topState changed (0x1), new model (0x4) and full refresh (0x8).
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.topState
                    viewModelTopState = viewModel.topState;
                }
                // Registers slot 0 on whichever topState field the current model has, so a
                // replaced model stops driving this binding; with no model, a null is registered.
                updateRegistration(0, viewModelTopState);


                // A null model or null field leaves viewModelTopStateGet null, and safeUnbox turns
                // that into 0, so a missing model behaves like topState 0.
                if (viewModelTopState != null) {
                    // read viewModel.topState.get()
                    viewModelTopStateGet = viewModelTopState.get();
                }


                // read safeUnbox(viewModel.topState.get())
                viewModelTopStateGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTopStateGet);
                // read viewModel.topState.get() == 2
                viewModelTopStateEqualToInt2 = (viewModelTopStateGetValue) == (2);
                // read viewModel.topState.get() == 0
                viewModelTopStateEqualToInt0 = (viewModelTopStateGetValue) == (0);
                // read viewModel.topState.get() == 1
                viewModelTopStateEqualToInt1 = (viewModelTopStateGetValue) == (1);
            // The bits set in these three blocks go only into the local copy and record which side
            // of each comparison was taken; mDirtyFlags itself is not changed.
            if((dirtyFlags & 0xdL) != 0) {
                if(viewModelTopStateEqualToInt2) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0xdL) != 0) {
                if(viewModelTopStateEqualToInt0) {
                        dirtyFlags |= 0x220L;
                }
                else {
                        dirtyFlags |= 0x110L;
                }
            }
            if((dirtyFlags & 0xdL) != 0) {
                if(viewModelTopStateEqualToInt1) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read viewModel.topState.get() == 2 ? View.VISIBLE : View.GONE
                viewModelTopStateInt2ViewVISIBLEViewGONE = ((viewModelTopStateEqualToInt2) ? (View.VISIBLE) : (View.GONE));
                // read viewModel.topState.get() == 0 ? View.GONE : View.VISIBLE
                viewModelTopStateInt0ViewGONEViewVISIBLE = ((viewModelTopStateEqualToInt0) ? (View.GONE) : (View.VISIBLE));
                // read viewModel.topState.get() == 0 ? View.VISIBLE : View.GONE
                viewModelTopStateInt0ViewVISIBLEViewGONE = ((viewModelTopStateEqualToInt0) ? (View.VISIBLE) : (View.GONE));
                // read viewModel.topState.get() == 1 ? View.VISIBLE : View.GONE
                viewModelTopStateInt1ViewVISIBLEViewGONE = ((viewModelTopStateEqualToInt1) ? (View.VISIBLE) : (View.GONE));
            }
            // 0xe combines noFile changed (0x2), new model (0x4) and full refresh (0x8).
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.noFile
                    viewModelNoFile = viewModel.noFile;
                }
                // Slot 1 follows the current model's noFile field and is replaced on each model
                // change, in the same way as slot 0.
                updateRegistration(1, viewModelNoFile);


                // A missing model or missing value unboxes to false, which leaves mboundView6
                // VISIBLE.
                if (viewModelNoFile != null) {
                    // read viewModel.noFile.get()
                    viewModelNoFileGet = viewModelNoFile.get();
                }


                // read safeUnbox(viewModel.noFile.get())
                viewModelNoFileGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelNoFileGet);
            if((dirtyFlags & 0xeL) != 0) {
                if(viewModelNoFileGetValue) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }


                // read viewModel.noFile.get() ? View.GONE : View.VISIBLE
                viewModelNoFileViewGONEViewVISIBLE = ((viewModelNoFileGetValue) ? (View.GONE) : (View.VISIBLE));
            }
        }
        // Worked values: topState 1 shows albumSelectAll and mboundView3 and hides the rest;
        // topState 2 shows mboundView3 and mboundView4 only; topState 0 shows photoGoDownload and
        // photoSelect only. Any other value, such as 5, shows only mboundView3.
        if ((dirtyFlags & 0xdL) != 0) {

            this.albumSelectAll.setVisibility(viewModelTopStateInt1ViewVISIBLEViewGONE);
            this.mboundView3.setVisibility(viewModelTopStateInt0ViewGONEViewVISIBLE);
            this.mboundView4.setVisibility(viewModelTopStateInt2ViewVISIBLEViewGONE);
            this.photoGoDownload.setVisibility(viewModelTopStateInt0ViewVISIBLEViewGONE);
            this.photoSelect.setVisibility(viewModelTopStateInt0ViewVISIBLEViewGONE);
        }
        // noFile true hides mboundView6, while false or unset shows it; a change to topState alone
        // skips this block.
        if ((dirtyFlags & 0xeL) != 0) {

            this.mboundView6.setVisibility(viewModelNoFileViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
