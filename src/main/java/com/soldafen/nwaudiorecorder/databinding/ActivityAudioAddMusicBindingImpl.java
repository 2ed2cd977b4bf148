/*
 * Completes the add-music binding. The constructor asks the library to scan the view tree into a
 * four-slot array, hands slots 1 to 3 to the parent as the toolbar, search field and list, keeps
 * slot 0 as the root LinearLayout, then marks the binding dirty. setVariable routes BR.viewModel
 * to setViewModel, and executeBindings only clears the dirty flags, so no view is written from the
 * view model here.
 */
package com.soldafen.nwaudiorecorder.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.soldafen.nwaudiorecorder.BR;
import com.soldafen.nwaudiorecorder.R;

public class ActivityAudioAddMusicBindingImpl extends ActivityAudioAddMusicBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id maps to a slot in the bindings array; R.id.et_file_search maps to 2, so
        // bindings[2] becomes etFileSearch.
        sViewsWithIds.put(R.id.add_music_toolbar, 1);
        sViewsWithIds.put(R.id.et_file_search, 2);
        sViewsWithIds.put(R.id.audio_add_music_rcv, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityAudioAddMusicBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 4 is the root at slot 0 plus the three mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityAudioAddMusicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.soldafen.nwaudiorecorder.view.CustomToolbar) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value keeps hasPendingBindings true until executeBindings resets it;
                // requestRebind schedules that pass.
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
            setViewModel((com.soldafen.nwaudiorecorder.viewModel.AddMusicViewModel) variable);
        }
        else {
            // Any other id is refused with false, so the caller can tell the variable was not
            // taken.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.soldafen.nwaudiorecorder.viewModel.AddMusicViewModel ViewModel) {
        // Stores the reference only: no dirty bit is set and no rebind is requested.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // mDirtyFlags starts with every bit set and is only touched under synchronized(this),
            // so this reset is what ends the pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
