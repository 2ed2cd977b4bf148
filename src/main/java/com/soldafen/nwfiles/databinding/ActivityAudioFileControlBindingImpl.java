/*
 * Maps the views of the audio-file control layout into an array by index, passes them to the base
 * constructor and keeps a dirty-flag word. The layout has no observed fields and executeBindings
 * only clears the flags, so the view model is stored but no view is updated from it. The
 * constructor ends with invalidateAll, so a rebind is requested as soon as the binding exists.
 */
package com.soldafen.nwfiles.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.soldafen.nwfiles.BR;
import com.soldafen.nwfiles.R;

public class ActivityAudioFileControlBindingImpl extends ActivityAudioFileControlBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives each id a slot in the bindings array; slot 0 is left for the root LinearLayout, so
        // mapBindings needs 8 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_audio_file, 1);
        sViewsWithIds.put(R.id.et_file_search, 2);
        sViewsWithIds.put(R.id.rv_audio_file, 3);
        sViewsWithIds.put(R.id.ll_select_operation, 4);
        sViewsWithIds.put(R.id.iv_audio_share, 5);
        sViewsWithIds.put(R.id.iv_audio_delete, 6);
        sViewsWithIds.put(R.id.ll_recently_deleted, 7);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityAudioFileControlBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityAudioFileControlBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base constructor's parameter order, not slot order: slot 6 becomes
        // ivAudioDelete and slot 5 becomes ivAudioShare.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.soldafen.nwbase.ui.view.CustomToolbar) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag once mapping has read it; setRootTag then tags the root
        // with this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with a single bit, so hasPendingBindings
                // reports true until executeBindings runs.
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
        // Only the viewModel id is accepted; for any other id this returns false and stores
        // nothing.
        if (BR.viewModel == variableId) {
            setViewModel((com.soldafen.nwfiles.viewmodel.AudioFileControlViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.soldafen.nwfiles.viewmodel.AudioFileControlViewModel ViewModel) {
        // Only stores the reference; it neither changes mDirtyFlags nor requests a rebind.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields (the local field count is 0), so no change ever triggers
        // a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the only work done, which ends the pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
