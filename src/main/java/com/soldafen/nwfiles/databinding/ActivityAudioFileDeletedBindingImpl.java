/*
 * Maps the six ids of the deleted-audio layout, plus the root, into a seven-slot array and hands
 * the views to the base constructor. A dirty-flag word tracks pending work, but executeBindings
 * only clears it. The view model is stored and never read to update views. The constructor ends
 * with invalidateAll, which requests a first rebind.
 */
package com.soldafen.nwfiles.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.soldafen.nwfiles.BR;
import com.soldafen.nwfiles.R;

public class ActivityAudioFileDeletedBindingImpl extends ActivityAudioFileDeletedBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 holds the root LinearLayout and slots 1 to 6 hold these ids, which is why
        // mapBindings is given 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_audio_file, 1);
        sViewsWithIds.put(R.id.et_file_search, 2);
        sViewsWithIds.put(R.id.rv_audio_file, 3);
        sViewsWithIds.put(R.id.ll_select_operation, 4);
        sViewsWithIds.put(R.id.iv_audio_restore, 5);
        sViewsWithIds.put(R.id.iv_audio_delete, 6);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityAudioFileDeletedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityAudioFileDeletedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow parameter order: slot 6 becomes ivAudioDelete and slot 5 becomes
        // ivAudioRestore.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.soldafen.nwbase.ui.view.CustomToolbar) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the layout tag from the root after mapping; setRootTag then links the root to this
        // binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets one bit in place of the all-ones starting value, so a rebind is pending
                // until executeBindings clears it.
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
        // Any id other than viewModel is rejected, which returns false.
        if (BR.viewModel == variableId) {
            setViewModel((com.soldafen.nwfiles.viewmodel.AudioFileDeletedViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.soldafen.nwfiles.viewmodel.AudioFileDeletedViewModel ViewModel) {
        // Only keeps the reference; no dirty bit is set and no rebind is requested.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is all a rebind does, which leaves hasPendingBindings false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
