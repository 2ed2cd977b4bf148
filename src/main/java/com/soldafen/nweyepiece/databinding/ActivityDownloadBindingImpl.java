/*
 * Fills the activity_download views from a DownLoadViewModel. It registers four observable Boolean
 * fields of the model, records what changed as bits in mDirtyFlags, and applies all pending
 * changes in one executeBindings pass. Bits 0x1 to 0x8 stand for showDownload, showSelect,
 * isHaveData and downloadControlState, 0x10 for a new view model and 0x20 for a full invalidation.
 * setViewModel, onFieldChange and invalidateAll only set bits and ask for a rebind, while
 * executeBindings reads and clears them under the same lock.
 */
package com.soldafen.nweyepiece.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.soldafen.nweyepiece.BR;
import com.soldafen.nweyepiece.R;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

public class ActivityDownloadBindingImpl extends ActivityDownloadBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with an id but no bound expression are given binding slots 11 to 14; slots 0 to 10
        // hold the views whose attributes this class sets.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back, 11);
        sViewsWithIds.put(R.id.cancel, 12);
        sViewsWithIds.put(R.id.download_select_file_num_tv, 13);
        sViewsWithIds.put(R.id.all_select, 14);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * These views have no id of their own and are reached only through their slot: 1 and 4 follow
     * showSelect, and 10 follows isHaveData.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.LinearLayout mboundView4;

    public ActivityDownloadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns 15 views indexed by slot, which the
        // private constructor casts into place.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityDownloadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable fields this binding registers, matching registration ids 0
        // to 3 in executeBindings and the cases in onFieldChange. The casts must follow the parent
        // constructor's parameter order.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            );
        // mapBindings has already located each bound view by its tag, so the tags are reset to
        // null here.
        this.controlDownloadFinish.setTag(null);
        this.controlDownloadIng.setTag(null);
        this.downloadAll.setTag(null);
        this.downloadClear.setTag(null);
        this.downloadDel.setTag(null);
        this.mDownloadLv.setTag(null);
        this.mDownloadLvFinish.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        // setRootTag links the root view to this binding so a later bind on the same view can find
        // it; invalidateAll then schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x20 is in every mask executeBindings tests, so the
                // next pass recomputes every view, and the initial all-ones value is replaced.
                mDirtyFlags = 0x20L;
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
        // Only BR.viewModel is handled; any other id changes nothing and returns false.
        if (BR.viewModel == variableId) {
            setViewModel((com.soldafen.nweyepiece.control.viewmodel.DownLoadViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.soldafen.nweyepiece.control.viewmodel.DownLoadViewModel ViewModel) {
        // The field is written before the bit is set, so the pass started by requestRebind reads
        // the new model. Bit 0x10 makes that pass re-read all four fields and the three click
        // commands.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration, so 0 to 3 map to showDownload,
        // showSelect, isHaveData and downloadControlState; other ids report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowDownload((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelShowSelect((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelIsHaveData((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelDownloadControlState((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowDownload(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelShowDownload, int fieldId) {
        // Only a whole-object change (BR._all) sets the bit. Returning true tells the base class
        // to schedule a rebind; false drops the notification. The three handlers below follow the
        // same pattern with bits 0x2, 0x4 and 0x8.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowSelect(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelShowSelect, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsHaveData(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsHaveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDownloadControlState(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelDownloadControlState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing happen in one locked step, so a bit set by another thread
            // afterwards is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelShowDownloadViewGONEViewVISIBLE = 0;
        int viewModelShowDownloadViewVISIBLEViewGONE = 0;
        int viewModelShowSelectViewVISIBLEViewGONE = 0;
        int viewModelShowSelectViewGONEViewVISIBLE = 0;
        int viewModelIsHaveDataViewVISIBLEViewGONE = 0;
        int controlDownloadIngColor = 0;
        int controlDownloadFinishColor = 0;
        ObservableField<Boolean> viewModelShowDownload = null;
        ObservableField<Boolean> viewModelShowSelect = null;
        ObservableField<Boolean> viewModelIsHaveData = null;
        ObservableField<Boolean> viewModelDownloadControlState = null;
        BindingCommand viewModelGoDownloadFinish = null;
        BindingCommand viewModelGoDownloading = null;
        BindingCommand viewModelClearHistory = null;
        java.lang.String downloadAllText = null;
        com.soldafen.nweyepiece.control.viewmodel.DownLoadViewModel viewModel = mViewModel;

        // 0x3f covers every input bit; when none is set, nothing is recomputed and every view
        // update below is skipped too.
        if ((dirtyFlags & 0x3fL) != 0) {

            // 0x31 means showDownload changed (0x1), a new model (0x10) or a full invalidation
            // (0x20). With a null model the field stays null, safeUnbox yields false, and the
            // views take the not-showDownload state.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showDownload
                        viewModelShowDownload = viewModel.showDownload;
                    }
                    // Id 0 ties this field to case 0 of onFieldChange; passing null drops the
                    // listener from the field registered before, so an old model stops triggering
                    // rebinds.
                    updateRegistration(0, viewModelShowDownload);

                    boolean showDownload = ViewDataBinding.safeUnbox(viewModelShowDownload != null ? viewModelShowDownload.get() : null);
                    dirtyFlags |= showDownload ? 0x282200L : 0x141100L;
                    // Example: showDownload true gives controlDownloadIng color_4f4f4f and
                    // controlDownloadFinish white, hides downloadAll and mDownloadLv, and shows
                    // downloadClear and mDownloadLvFinish. False swaps every one of these.
                    controlDownloadIngColor = getColorFromResource(controlDownloadIng, showDownload ? R.color.color_4f4f4f : R.color.white);
                    viewModelShowDownloadViewGONEViewVISIBLE = showDownload ? View.GONE : View.VISIBLE;
                    viewModelShowDownloadViewVISIBLEViewGONE = showDownload ? View.VISIBLE : View.GONE;
                    controlDownloadFinishColor = getColorFromResource(controlDownloadFinish, showDownload ? R.color.white : R.color.color_4f4f4f);
            }
            // The commands are plain fields and are not observed, so they are re-read only for a
            // new model or a full invalidation; with a null model they stay null.
            if ((dirtyFlags & 0x30L) != 0 && viewModel != null) {
                    // read viewModel click commands
                    viewModelGoDownloadFinish = viewModel.goDownloadFinish;
                    viewModelClearHistory = viewModel.clearHistory;
                    viewModelGoDownloading = viewModel.goDownloading;
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showSelect
                        viewModelShowSelect = viewModel.showSelect;
                    }
                    updateRegistration(1, viewModelShowSelect);

                    boolean showSelect = ViewDataBinding.safeUnbox(viewModelShowSelect != null ? viewModelShowSelect.get() : null);
                    dirtyFlags |= showSelect ? 0x880L : 0x440L;
                    // showSelect true shows downloadDel and mboundView4 and hides mboundView1;
                    // false does the reverse.
                    viewModelShowSelectViewVISIBLEViewGONE = showSelect ? View.VISIBLE : View.GONE;
                    viewModelShowSelectViewGONEViewVISIBLE = showSelect ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isHaveData
                        viewModelIsHaveData = viewModel.isHaveData;
                    }
                    updateRegistration(2, viewModelIsHaveData);

                    boolean isHaveData = ViewDataBinding.safeUnbox(viewModelIsHaveData != null ? viewModelIsHaveData.get() : null);
                    dirtyFlags |= isHaveData ? 0x20000L : 0x10000L;
                    viewModelIsHaveDataViewVISIBLEViewGONE = isHaveData ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.downloadControlState
                        viewModelDownloadControlState = viewModel.downloadControlState;
                    }
                    updateRegistration(3, viewModelDownloadControlState);

                    boolean downloadControlState = ViewDataBinding.safeUnbox(viewModelDownloadControlState != null ? viewModelDownloadControlState.get() : null);
                    dirtyFlags |= downloadControlState ? 0x8000L : 0x4000L;
                    // The label is the opposite of the state: true picks
                    // control_download_start_all and false picks control_download_pause_all.
                    downloadAllText = downloadAll.getResources().getString(downloadControlState ? R.string.control_download_start_all : R.string.control_download_pause_all);
            }
        }
        // Each write uses the same mask as the value it applies, so a view is touched only when
        // one of its inputs changed and its local holds a computed value, not the initial 0 or
        // null.
        if ((dirtyFlags & 0x31L) != 0) {
            this.controlDownloadFinish.setTextColor(controlDownloadFinishColor);
            this.controlDownloadIng.setTextColor(controlDownloadIngColor);
            this.downloadAll.setVisibility(viewModelShowDownloadViewGONEViewVISIBLE);
            this.downloadClear.setVisibility(viewModelShowDownloadViewVISIBLEViewGONE);
            this.mDownloadLv.setVisibility(viewModelShowDownloadViewGONEViewVISIBLE);
            this.mDownloadLvFinish.setVisibility(viewModelShowDownloadViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            ViewAdapter.onClickCommand(this.controlDownloadFinish, viewModelGoDownloadFinish, false);
            ViewAdapter.onClickCommand(this.controlDownloadIng, viewModelGoDownloading, false);
            ViewAdapter.onClickCommand(this.downloadClear, viewModelClearHistory, false);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.downloadAll, downloadAllText);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            this.downloadDel.setVisibility(viewModelShowSelectViewVISIBLEViewGONE);
            this.mboundView1.setVisibility(viewModelShowSelectViewGONEViewVISIBLE);
            this.mboundView4.setVisibility(viewModelShowSelectViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            this.mboundView10.setVisibility(viewModelIsHaveDataViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
