/*
 * Implements the desktop device binding by locating its views, recording pending changes in a
 * dirty-flag word and pushing view-model values into the two seek bars. The constructor maps the
 * inflated hierarchy into a 19-slot array, passes the views to the superclass and calls
 * invalidateAll, so the first executeBindings run sets both the max and the progress. Later runs
 * are scheduled by setViewModel (also reached through setVariable) and by invalidateAll. Changes
 * made inside the view model are not observed, because no observable fields are registered.
 */
package com.soldafen.nwadevice.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.soldafen.nwadevice.BR;
import com.soldafen.nwadevice.R;

public class ActivityMicDesktopDevBindingImpl extends ActivityMicDesktopDevBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array (slots 3 to 18); slots 0 to 2 hold the
     * root and the two seek bars, which mapBindings finds through their binding tags instead of
     * ids.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_rl, 3);
        sViewsWithIds.put(R.id.tool_bar_left_img, 4);
        sViewsWithIds.put(R.id.tool_bar_center_tv, 5);
        sViewsWithIds.put(R.id.tool_bar_right_img, 6);
        sViewsWithIds.put(R.id.tool_bar_right_tv, 7);
        sViewsWithIds.put(R.id.iv_dev, 8);
        sViewsWithIds.put(R.id.ll_marquee, 9);
        sViewsWithIds.put(R.id.sw_marquee, 10);
        sViewsWithIds.put(R.id.ll_noise, 11);
        sViewsWithIds.put(R.id.sw_noise, 12);
        sViewsWithIds.put(R.id.ll_mic, 13);
        sViewsWithIds.put(R.id.sw_mic, 14);
        sViewsWithIds.put(R.id.ll_gain, 15);
        sViewsWithIds.put(R.id.tv_control_gain, 16);
        sViewsWithIds.put(R.id.ll_monitor, 17);
        sViewsWithIds.put(R.id.tv_monitor, 18);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings fills an array of 19 entries, one for each slot index from 0 to 18, by walking
     * the root view.
     */
    public ActivityMicDesktopDevBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityMicDesktopDevBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[8]
            , (com.soldafen.nwbase.ui.view.GradientLinearLayout) bindings[15]
            , (com.soldafen.nwbase.ui.view.GradientLinearLayout) bindings[9]
            , (com.soldafen.nwbase.ui.view.GradientLinearLayout) bindings[13]
            , (com.soldafen.nwbase.ui.view.GradientLinearLayout) bindings[17]
            , (com.soldafen.nwbase.ui.view.GradientLinearLayout) bindings[11]
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[1]
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[2]
            , (com.soldafen.nwbase.ui.view.GradientSwitch) bindings[10]
            , (com.soldafen.nwbase.ui.view.GradientSwitch) bindings[14]
            , (com.soldafen.nwbase.ui.view.GradientSwitch) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[18]
            );
        // Clearing the tags removes the markers mapBindings used to find these views, and
        // setRootTag links the root back to this binding.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.seekbarGain.setTag(null);
        this.seekbarMonitorOoutput.setTag(null);
        setRootTag(root);
        // Schedules the first executeBindings run so the seek bars get their max and progress
        // without waiting for setViewModel.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 rather than OR-ing is enough: bit 0x2 drives the setMax calls and
                // is also inside every 0x3 mask, so the view-model values are re-read as well.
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
            setViewModel((com.soldafen.nwadevice.viewmodel.MicDesktopDevViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.soldafen.nwadevice.viewmodel.MicDesktopDevViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 marks the view model as changed; only the progress bindings test it, through
            // the 0x3 mask.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The field count passed to super is 0, so no observable field is ever registered and
        // there is no change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a setter that runs while the views
        // update sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.soldafen.nwadevice.viewmodel.MicDesktopDevViewModel viewModel = mViewModel;
        int androidxDatabindingAdaptersSeekBarProgressViewModelMicDeviceInfoOutGain = 0;
        com.soldafen.nwadevice.entity.MicDeviceInfo viewModelMicDeviceInfo = null;
        int viewModelMicDeviceInfoGetOutGain = 0;
        int viewModelMicDeviceInfoGetVolumeTx1 = 0;
        int androidxDatabindingAdaptersSeekBarProgressViewModelMicDeviceInfoGetVolumeTx1 = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // If either the view model or its micDeviceInfo is null, both values stay at 0, so
                // both seek bars show progress 0.
                if (viewModel != null) {
                    // read viewModel.micDeviceInfo
                    viewModelMicDeviceInfo = viewModel.micDeviceInfo;
                }


                if (viewModelMicDeviceInfo != null) {
                    // read viewModel.micDeviceInfo.outGain
                    viewModelMicDeviceInfoGetOutGain = viewModelMicDeviceInfo.getOutGain();
                    // read viewModel.micDeviceInfo.volumeTx1
                    viewModelMicDeviceInfoGetVolumeTx1 = viewModelMicDeviceInfo.getVolumeTx1();
                }


                // read viewModel.micDeviceInfo.outGain * 50
                androidxDatabindingAdaptersSeekBarProgressViewModelMicDeviceInfoOutGain = (viewModelMicDeviceInfoGetOutGain) * 50;
                // read viewModel.micDeviceInfo.volumeTx1 * 50
                androidxDatabindingAdaptersSeekBarProgressViewModelMicDeviceInfoGetVolumeTx1 = (viewModelMicDeviceInfoGetVolumeTx1) * 50;
        }
        // The max is applied only on a full invalidation and before setProgress, so a new progress
        // is not clamped to an older max. Each device unit is 50 progress units, so 450 covers
        // values 0 to 9; for example, volumeTx1 = 3 gives progress 150.
        if ((dirtyFlags & 0x2L) != 0) {
            this.seekbarGain.setMax(450);
            this.seekbarMonitorOoutput.setMax(450);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // seekbarGain receives volumeTx1 and seekbarMonitorOoutput receives outGain, both
            // already multiplied by 50.
            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.seekbarGain, androidxDatabindingAdaptersSeekBarProgressViewModelMicDeviceInfoGetVolumeTx1);
            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.seekbarMonitorOoutput, androidxDatabindingAdaptersSeekBarProgressViewModelMicDeviceInfoOutGain);
        }
    }
}
