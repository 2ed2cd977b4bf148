/*
 * Concrete binding for activity_audio_split. mapBindings fills eleven slots from the inflated view
 * tree, and the constructor hands them to the base class in its parameter order. It then tags the
 * root with this binding and schedules a first rebind through invalidateAll. Pending work is a
 * single long mask, which after construction is read and written under the instance lock.
 * setVariable routes BR.viewModel to setViewModel and rejects other ids, and executeBindings
 * clears the mask without changing any view.
 */
package com.soldafen.nwaudioeditor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.soldafen.nwaudioeditor.BR;
import com.soldafen.nwaudioeditor.R;

public class ActivityAudioSplitBindingImpl extends ActivityAudioSplitBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_audio_split, 1);
        sViewsWithIds.put(R.id.view_audio_edit, 2);
        sViewsWithIds.put(R.id.tv_played, 3);
        sViewsWithIds.put(R.id.tv_to_be_play, 4);
        sViewsWithIds.put(R.id.iv_play_pause, 5);
        sViewsWithIds.put(R.id.iv_revoke, 6);
        sViewsWithIds.put(R.id.iv_next, 7);
        sViewsWithIds.put(R.id.aelv_auido, 8);
        // ll_audio_split takes slot 9 and ll_audio_delete slot 10. The constructor passes
        // bindings[10] before bindings[9] because llAudioDelete precedes llAudioSplit in the base
        // constructor.
        sViewsWithIds.put(R.id.ll_audio_split, 9);
        sViewsWithIds.put(R.id.ll_audio_delete, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityAudioSplitBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 11 slots: the root at index 0 and the ten ids above at 1 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityAudioSplitBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.soldafen.nwaudioeditor.view.AudioEditListView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (com.soldafen.nwbase.ui.view.CustomToolbar) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (com.soldafen.nwaudioeditor.view.AudioEditView) bindings[2]
            );
        // Slot 0 is the root LinearLayout, which has no entry in the id map above.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The initial all-ones mask is replaced here by 0x2, so a rebind is pending right after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The whole mask is overwritten with 0x2, the only non-zero value this class
                // assigns.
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
        // Any other id returns false. A wrong-typed value fails the cast with ClassCastException,
        // while null passes and clears the view model.
        if (BR.viewModel == variableId) {
            setViewModel((com.soldafen.nwaudioeditor.viewmodel.AudioSplitViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.soldafen.nwaudioeditor.viewmodel.AudioSplitViewModel ViewModel) {
        // This is an assignment only: the mask is untouched, so hasPendingBindings gives the same
        // answer before and after.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing under the lock keeps hasPendingBindings from reading a half-written long.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
