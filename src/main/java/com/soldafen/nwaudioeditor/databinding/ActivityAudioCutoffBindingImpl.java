/*
 * Implements the cutoff layout binding. It finds the views listed in sViewsWithIds in one pass of
 * mapBindings and hands them to ActivityAudioCutoffBinding. No layout expression reads the view
 * model, so executeBindings only clears the dirty flags, and setting the model stores it without
 * scheduling a rebind. Each read and write of mDirtyFlags is synchronized on this binding.
 */
package com.soldafen.nwaudioeditor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.soldafen.nwaudioeditor.BR;
import com.soldafen.nwaudioeditor.R;

public class ActivityAudioCutoffBindingImpl extends ActivityAudioCutoffBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array that mapBindings fills. Slot 0 is
        // reserved for the root LinearLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_audio_cutoff, 1);
        sViewsWithIds.put(R.id.view_audio_edit, 2);
        sViewsWithIds.put(R.id.tv_played, 3);
        sViewsWithIds.put(R.id.tv_to_be_play, 4);
        sViewsWithIds.put(R.id.iv_play_pause, 5);
        sViewsWithIds.put(R.id.iv_revoke, 6);
        sViewsWithIds.put(R.id.iv_next, 7);
        sViewsWithIds.put(R.id.audio_thumbnail, 8);
        sViewsWithIds.put(R.id.rv_time_view, 9);
        sViewsWithIds.put(R.id.ll_edit_cutoff, 10);
        sViewsWithIds.put(R.id.ll_audio_cutoff, 11);
        sViewsWithIds.put(R.id.ll_audio_delete, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityAudioCutoffBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the array size: the root in slot 0 plus the twelve ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityAudioCutoffBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable local fields. The array slots are reordered to match the parent's
        // parameter order, so slot 8 becomes audioThumbnail and slot 2 becomes viewAudioEdit.
        super(bindingComponent, root, 0
            , (com.soldafen.nwaudioeditor.view.AudioEditView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (com.soldafen.nwbase.ui.view.CustomToolbar) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (com.soldafen.nwaudioeditor.view.AudioEditView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared, and then setRootTag records this binding on the root so the
        // binding can be found from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only flag value used here. It marks a pending bind, and
                // executeBindings resets it to 0.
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
        // Only the viewModel variable id is accepted. Any other id returns false so the caller
        // knows the value was ignored.
        if (BR.viewModel == variableId) {
            setViewModel((com.soldafen.nwaudioeditor.viewmodel.AudioCutoffViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.soldafen.nwaudioeditor.viewmodel.AudioCutoffViewModel ViewModel) {
        // Stores the model without touching mDirtyFlags or calling requestRebind.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this reports no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
