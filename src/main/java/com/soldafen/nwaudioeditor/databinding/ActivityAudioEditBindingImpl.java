/*
 * Concrete binding for the activity_audio_edit layout. It resolves fifteen id-bearing views once
 * at construction and passes them to the ActivityAudioEditBinding constructor. No variable field
 * is kept, so the only state is a dirty mask. invalidateAll sets bit 0x1, hasPendingBindings
 * reports whether the mask is non-zero, and executeBindings clears it without touching a view. The
 * constructor ends with invalidateAll, so the mask is non-zero right after creation.
 */
package com.soldafen.nwaudioeditor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.soldafen.nwaudioeditor.R;

public class ActivityAudioEditBindingImpl extends ActivityAudioEditBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each number is the view's slot in the bindings array, with slot 0 for the root, and it
        // must match the index the constructor reads. For example, R.id.aelv_auido goes to slot 8,
        // which is passed as the first view argument.
        sViewsWithIds.put(R.id.toolbar_audio_edit, 1);
        sViewsWithIds.put(R.id.wv_audio_preview, 2);
        sViewsWithIds.put(R.id.tv_played, 3);
        sViewsWithIds.put(R.id.tv_to_be_play, 4);
        sViewsWithIds.put(R.id.iv_play_pause, 5);
        sViewsWithIds.put(R.id.iv_revoke, 6);
        sViewsWithIds.put(R.id.iv_next, 7);
        sViewsWithIds.put(R.id.aelv_auido, 8);
        sViewsWithIds.put(R.id.ll_edit_modes, 9);
        sViewsWithIds.put(R.id.ll_cutoff_mode, 10);
        sViewsWithIds.put(R.id.ll_splicing_mode, 11);
        sViewsWithIds.put(R.id.ll_split_mode, 12);
        sViewsWithIds.put(R.id.ll_volume_controll, 13);
        sViewsWithIds.put(R.id.ll_ai_noise, 14);
        sViewsWithIds.put(R.id.ll_audio_delete, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityAudioEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 16 slots: the root plus the fifteen ids above. An id not found in the inflated
        // view leaves its slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityAudioEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments are passed in the base constructor's order rather than slot order.
        // bindings[8] feeds the first view parameter, and bindings[1], the toolbar, feeds the
        // twelfth.
        super(bindingComponent, root, 0
            , (com.soldafen.nwaudioeditor.view.AudioEditListView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (com.soldafen.nwbase.ui.view.CustomToolbar) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (com.soldafen.nwaudioeditor.view.AudioEditView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root view's tag is cleared after mapping, and setRootTag then records this binding
        // on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Before this call the mask has every bit set; afterwards it holds only 0x1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this class ever sets, and it stands for a full rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The mask is read under the same lock as every later write, because a long field is
            // not guaranteed to be written atomically without it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The mask is cleared under the lock, and no view is updated because this class holds
            // no values to apply.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
