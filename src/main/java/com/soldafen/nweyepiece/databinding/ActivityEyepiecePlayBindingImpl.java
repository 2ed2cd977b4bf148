/*
 * Connects the eyepiece play layout to an EyepiecePlayViewModel by turning two of its observable
 * fields into view visibilities. The constructor collects the layout's views into an index-ordered
 * array and hands them to the base class. setViewModel and the listeners attached to shootingMode
 * (slot 0) and showBlackBg (slot 1) each set a bit in mDirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits under the object's lock and touches only the
 * views whose inputs changed: shootingMode drives micState and shotintervalLi, and showBlackBg
 * drives the view at index 1.
 */
package com.soldafen.nweyepiece.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.soldafen.nweyepiece.BR;
import com.soldafen.nweyepiece.R;

public class ActivityEyepiecePlayBindingImpl extends ActivityEyepiecePlayBinding  {

    /**
     * Null, so mapBindings resolves no included layouts for this binding.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array, here 4 through 24; slots 0 to 3 are absent
        // because mapBindings finds those views through their binding tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.recyclerview, 4);
        sViewsWithIds.put(R.id.relativelayout, 5);
        sViewsWithIds.put(R.id.video_view, 6);
        sViewsWithIds.put(R.id.cameragridview, 7);
        sViewsWithIds.put(R.id.shotinterval_tv, 8);
        sViewsWithIds.put(R.id.remainingnum_tv, 9);
        sViewsWithIds.put(R.id.remainingtime_tv, 10);
        sViewsWithIds.put(R.id.show_video_time, 11);
        sViewsWithIds.put(R.id.video_time, 12);
        sViewsWithIds.put(R.id.wifi_state, 13);
        sViewsWithIds.put(R.id.battery_state, 14);
        sViewsWithIds.put(R.id.memory_img, 15);
        sViewsWithIds.put(R.id.memory_size, 16);
        sViewsWithIds.put(R.id.rtsp_state, 17);
        sViewsWithIds.put(R.id.btn_switch, 18);
        sViewsWithIds.put(R.id.camera_function_right, 19);
        sViewsWithIds.put(R.id.camera_model, 20);
        sViewsWithIds.put(R.id.play_setting, 21);
        sViewsWithIds.put(R.id.video_play_img, 22);
        sViewsWithIds.put(R.id.go_medium, 23);
        sViewsWithIds.put(R.id.back, 24);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.view.View mboundView1;

    public ActivityEyepiecePlayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 is the bindings array size, one more than the highest slot index 24 used in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ActivityEyepiecePlayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots that updateRegistration later fills, and the
        // casts must follow the base constructor's parameter order exactly, since each array slot
        // is tied to one view type.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.Button) bindings[18]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.ImageView) bindings[20]
            , (com.soldafen.nweyepiece.control.view.CameraGridView) bindings[7]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (com.soldafen.nweyepiece.control.view.SingleSelectImageView) bindings[3]
            , (android.widget.ImageView) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            , (com.soldafen.nweyepiece.control.view.CustomPairText) bindings[9]
            , (com.soldafen.nweyepiece.control.view.CustomPairText) bindings[10]
            , (com.soldafen.nweyepiece.control.view.SingleSelectImageView) bindings[17]
            , (android.widget.LinearLayout) bindings[2]
            , (com.soldafen.nweyepiece.control.view.CustomPairText) bindings[8]
            , (android.widget.LinearLayout) bindings[11]
            , (com.soldafen.nweyepiece.control.view.SingleSelectImageView) bindings[22]
            , (android.widget.TextView) bindings[12]
            , (androidx.ijk.widget.VideoView) bindings[6]
            , (android.widget.ImageView) bindings[13]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        // micState (slot 3) and shotintervalLi (slot 2) are bound views, so their binding tags are
        // cleared here along with those of the root and slot 1.
        this.micState.setTag(null);
        this.shotintervalLi.setTag(null);
        // setRootTag links the root to this binding, and invalidateAll schedules the first full
        // bind so the views match the model before any change arrives.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Bit 0x8 lies in both the 0xd and 0xe masks, so one bit makes executeBindings recompute
        // every view; assigning rather than OR-ing is harmless because 0x8 already covers the
        // other input bits.
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including derived ones left from an interrupted run, counts as pending
        // work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than BR.viewModel, so a caller can tell the variable was
        // not taken.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.soldafen.nweyepiece.control.viewmodel.EyepiecePlayViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.soldafen.nweyepiece.control.viewmodel.EyepiecePlayViewModel ViewModel) {
        // Bit 0x4 is in both masks, so the next pass re-reads both fields from the new model and
        // moves both listener registrations to it.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers match the updateRegistration calls in executeBindings; a true result
        // tells the base class to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShootingMode((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelShowBlackBg((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShootingMode(androidx.databinding.ObservableField<java.lang.Integer> ViewModelShootingMode, int fieldId) {
        // ObservableField.set reports its change with BR._all, so only that id marks shootingMode
        // dirty; other ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowBlackBg(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelShowBlackBg, int fieldId) {
        // Same rule for showBlackBg, marking bit 0x2.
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
        // The bits are copied and cleared in one locked step, so a change arriving while the views
        // are being updated sets fresh bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.soldafen.nweyepiece.control.viewmodel.EyepiecePlayViewModel viewModel = mViewModel;
        int viewModelShootingModeInt = 0;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelShootingMode = null;
        boolean viewModelShootingModeIntTwo = false;
        boolean viewModelShootingModeIntOne = false;
        boolean micStateVisible = false;
        int micStateVisibility = 0;
        int shotintervalLiVisibility = 0;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelShowBlackBg = null;
        boolean viewModelShowBlackBgGet = false;
        int mboundView1Visibility = 0;

        // 0xf is the union of all four input bits; derived bits above 0x8 are only added inside
        // this method.
        if ((dirtyFlags & 0xfL) != 0) {

                // 0xd is shootingMode, viewModel or a full invalidation, all of which require
                // re-reading the mode.
                if ((dirtyFlags & 0xdL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.shootingMode
                        viewModelShootingMode = viewModel.shootingMode;
                    }
                    // Re-registering on each pass keeps the listener on whatever field the current
                    // model holds; with a null model the field is null, the slot's listener is
                    // dropped, and safeUnbox turns the missing value into 0.
                    updateRegistration(0, viewModelShootingMode);

                    // read viewModel.shootingMode.get()
                    viewModelShootingModeInt = ViewDataBinding.safeUnbox(viewModelShootingMode != null ? viewModelShootingMode.get() : null);

                    // read (viewModel.shootingMode.get()) == (2)
                    viewModelShootingModeIntTwo = (viewModelShootingModeInt) == (2);
                    // These derived bits record which side of mode == 2 was taken; only 0x100
                    // (mode not 2) is read later, to decide whether the mode == 1 test is needed.
                    if((dirtyFlags & 0xdL) != 0) {
                        if(viewModelShootingModeIntTwo) {
                                dirtyFlags |= 0x80L;
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                                dirtyFlags |= 0x100L;
                        }
                    }

                    // read (viewModel.shootingMode.get()) == (2) ? View.VISIBLE : View.GONE
                    shotintervalLiVisibility = (viewModelShootingModeIntTwo) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                }
                if ((dirtyFlags & 0xeL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.showBlackBg
                        viewModelShowBlackBg = viewModel.showBlackBg;
                    }
                    // A null model or null field unboxes to false, so the view at index 1 becomes
                    // GONE.
                    updateRegistration(1, viewModelShowBlackBg);

                    // read viewModel.showBlackBg.get()
                    viewModelShowBlackBgGet = ViewDataBinding.safeUnbox(viewModelShowBlackBg != null ? viewModelShowBlackBg.get() : null);
                    if((dirtyFlags & 0xeL) != 0) {
                        if(viewModelShowBlackBgGet) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }

                    // read viewModel.showBlackBg.get() ? View.VISIBLE : View.GONE
                    mboundView1Visibility = (viewModelShowBlackBgGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                }
        }

        // The mode == 1 test only runs when the mode is not 2, because mode 2 already makes
        // micState visible; for example, mode 1 sets 0x100, yields true here and shows micState
        // while shotintervalLi stays GONE.
        if ((dirtyFlags & 0x100L) != 0) {
                // read (viewModel.shootingMode.get()) == (1)
                viewModelShootingModeIntOne = (viewModelShootingModeInt) == (1);
        }

        if ((dirtyFlags & 0xdL) != 0) {
                // Worked cases: mode 2 shows both micState and shotintervalLi, mode 1 shows only
                // micState, and mode 0 (also the result of a null field) hides both.
                micStateVisible = (viewModelShootingModeIntTwo) ? (true) : (viewModelShootingModeIntOne);
                if((dirtyFlags & 0xdL) != 0) {
                    if(micStateVisible) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                // read (shootingMode == 2 || shootingMode == 1) ? View.VISIBLE : View.GONE
                micStateVisibility = (micStateVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }

        // Views are written only when their mask matched, so a showBlackBg change never touches
        // micState or shotintervalLi.
        if ((dirtyFlags & 0xeL) != 0) {
            this.mboundView1.setVisibility(mboundView1Visibility);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.micState.setVisibility(micStateVisibility);
            this.shotintervalLi.setVisibility(shotintervalLiVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.shootingMode
        flag 1 (0x2L): viewModel.showBlackBg
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flags 0x10L / 0x20L: micState visible false / true
        flags 0x40L|0x100L / 0x80L|0x200L: viewModel.shootingMode.get() == 2 false / true
        flags 0x400L / 0x800L: viewModel.showBlackBg.get() false / true
    flag mapping end*/
}
