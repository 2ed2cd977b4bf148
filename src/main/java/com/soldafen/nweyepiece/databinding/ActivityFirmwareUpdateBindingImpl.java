/*
 * Binds the firmware update screen to a FirmwareUpdateViewModel, with uploadPercentage feeding the
 * progress text and the integer pageState choosing which panels, button text and cancel control
 * are visible. The constructor collects eight tagged views; setViewModel and the listeners on
 * uploadPercentage (slot 0) and pageState (slot 1) set bits in mDirtyFlags and request a rebind.
 * executeBindings copies and clears the bits under lock, recomputes only the values whose bits are
 * set and writes the text or visibility of the affected views. A pageState change never touches
 * the progress text, and an upload change never touches the panels.
 */
package com.soldafen.nweyepiece.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.soldafen.nweyepiece.BR;
import com.soldafen.nweyepiece.R;

public class ActivityFirmwareUpdateBindingImpl extends ActivityFirmwareUpdateBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Null, so every view in this layout is located through its binding tag rather than by id.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final LinearLayout mboundView3;
    @NonNull
    private final LinearLayout mboundView4;
    @NonNull
    private final LinearLayout mboundView5;

    public ActivityFirmwareUpdateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the bindings array size, covering slots 0 through 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityFirmwareUpdateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots; slots 7, 2 and 6 become cancelUpload,
        // firmwareProgressTv and firmwareUpdate in the base class's parameter order.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            );
        this.cancelUpload.setTag(null);
        this.firmwareProgressTv.setTag(null);
        this.firmwareUpdate.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 belongs to both the 0xd and 0xe masks, so a full invalidation recomputes
                // the progress text and every page-state view.
                mDirtyFlags = 0x8L;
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
        // Any id other than BR.viewModel is refused with false.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.soldafen.nweyepiece.control.viewmodel.FirmwareUpdateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.soldafen.nweyepiece.control.viewmodel.FirmwareUpdateViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 sits in both masks, so a new model causes both fields to be re-read and both
            // listeners to move to the new model's fields.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is uploadPercentage and slot 1 is pageState, matching the updateRegistration
        // calls; returning true schedules a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUploadPercentage((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelPageState((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUploadPercentage(androidx.databinding.ObservableField<java.lang.String> ViewModelUploadPercentage, int fieldId) {
        // ObservableField.set notifies with BR._all, the only id that marks the percentage dirty.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPageState(androidx.databinding.ObservableField<java.lang.Integer> ViewModelPageState, int fieldId) {
        // The same rule applies to pageState, marking bit 0x2.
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
        // Taking and clearing the bits in one locked step means a change arriving during the view
        // updates sets new bits and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.soldafen.nweyepiece.control.viewmodel.FirmwareUpdateViewModel viewModel = mViewModel;
        java.lang.String viewModelUploadPercentageGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelUploadPercentage = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelPageState = null;
        int viewModelPageStateInt = 0;
        boolean viewModelPageStateIntZero = false;
        boolean viewModelPageStateIntOne = false;
        boolean viewModelPageStateIntTwo = false;
        boolean viewModelPageStateIntOneOrTwo = false;
        java.lang.String firmwareUpdateText = null;
        int cancelUploadVisibility = 0;
        int mboundView1Visibility = 0;
        int mboundView3Visibility = 0;
        int mboundView4Visibility = 0;
        int mboundView5Visibility = 0;


        if ((dirtyFlags & 0xfL) != 0) {

                // 0xd is uploadPercentage, viewModel or a full invalidation.
                if ((dirtyFlags & 0xdL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.uploadPercentage
                        viewModelUploadPercentage = viewModel.uploadPercentage;
                    }
                    // Re-registering keeps the listener on the current model's field; with no
                    // model the field is null, the slot's listener is dropped, and the progress
                    // text is later set to null.
                    updateRegistration(0, viewModelUploadPercentage);

                    if (viewModelUploadPercentage != null) {
                        // read viewModel.uploadPercentage.get()
                        viewModelUploadPercentageGet = viewModelUploadPercentage.get();
                    }
                }
                if ((dirtyFlags & 0xeL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.pageState
                        viewModelPageState = viewModel.pageState;
                    }
                    // A null model or null field unboxes to 0, which shows the same panels as
                    // state 0.
                    updateRegistration(1, viewModelPageState);

                    // read viewModel.pageState.get()
                    viewModelPageStateInt = ViewDataBinding.safeUnbox(viewModelPageState != null ? viewModelPageState.get() : null);

                    viewModelPageStateIntOne = (viewModelPageStateInt) == (1);
                    viewModelPageStateIntZero = (viewModelPageStateInt) == (0);
                    viewModelPageStateIntTwo = (viewModelPageStateInt) == (2);
                    // These three blocks record each comparison's outcome in derived bits; in this
                    // method those bits are only written, never read back.
                    if((dirtyFlags & 0xeL) != 0) {
                        if(viewModelPageStateIntOne) {
                                dirtyFlags |= 0x80L;
                                dirtyFlags |= 0x200L;
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                                dirtyFlags |= 0x100L;
                                dirtyFlags |= 0x1000L;
                        }
                    }
                    if((dirtyFlags & 0xeL) != 0) {
                        if(viewModelPageStateIntZero) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }
                    if((dirtyFlags & 0xeL) != 0) {
                        if(viewModelPageStateIntTwo) {
                                dirtyFlags |= 0x800L;
                                dirtyFlags |= 0x8000L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                                dirtyFlags |= 0x4000L;
                        }
                    }

                    // read viewModel.pageState.get() == 1 ? homeSure : homeTryAgain
                    firmwareUpdateText = firmwareUpdate.getResources().getString((viewModelPageStateIntOne) ? (R.string.home_sure) : (R.string.home_try_again));
                    mboundView3Visibility = ((viewModelPageStateIntOne) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    mboundView1Visibility = ((viewModelPageStateIntZero) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    mboundView4Visibility = ((viewModelPageStateIntTwo) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // INVISIBLE rather than GONE keeps cancelUpload's space in the layout when it
                    // is hidden.
                    cancelUploadVisibility = ((viewModelPageStateIntTwo) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                }
        }

        if ((dirtyFlags & 0xeL) != 0) {

                // read viewModel.pageState.get() == 1 || viewModel.pageState.get() == 2
                viewModelPageStateIntOneOrTwo = ((viewModelPageStateIntOne) ? (true) : (viewModelPageStateIntTwo));
                if((dirtyFlags & 0xeL) != 0) {
                    if(viewModelPageStateIntOneOrTwo) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }

                mboundView5Visibility = ((viewModelPageStateIntOneOrTwo) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Every pageState-driven view is written together, so a pageState change updates the text
        // and all five visibilities in one pass.
        if ((dirtyFlags & 0xeL) != 0) {
            this.cancelUpload.setVisibility(cancelUploadVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firmwareUpdate, firmwareUpdateText);
            this.mboundView1.setVisibility(mboundView1Visibility);
            this.mboundView3.setVisibility(mboundView3Visibility);
            this.mboundView4.setVisibility(mboundView4Visibility);
            this.mboundView5.setVisibility(mboundView5Visibility);
        }
        // Only the progress text depends on uploadPercentage, so it is written under the 0xd mask
        // alone.
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firmwareProgressTv, viewModelUploadPercentageGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.uploadPercentage
        flag 1 (0x2L): viewModel.pageState
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flags 0x10L / 0x20L: viewModel.pageState.get() == 0 false / true
        flags 0x40L|0x100L|0x1000L / 0x80L|0x200L|0x2000L: viewModel.pageState.get() == 1 false / true
        flags 0x400L|0x4000L / 0x800L|0x8000L: viewModel.pageState.get() == 2 false / true
        flags 0x10000L / 0x20000L: viewModel.pageState.get() is 1 or 2 false / true
    flag mapping end*/
}
