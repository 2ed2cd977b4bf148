/*
 * Binds the audio list item layout to typed view fields. A static table gives each identified view
 * a slot, and the public constructor has mapBindings fill a 19-slot array from the inflated tree.
 * The private constructor then passes each slot, cast to its widget type, to the parent class. The
 * layout has no binding variables, so the rebind cycle only tracks a dirty flag: invalidateAll
 * sets it and calls requestRebind, executeBindings clears it without touching any view, and
 * hasPendingBindings reports it. The flag is read and written under this object's lock.
 */
package com.soldafen.nwfiles.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.soldafen.nwfiles.R;

public class LayoutAudioPlayItemBindingImpl extends LayoutAudioPlayItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_occ_top, 1);
        sViewsWithIds.put(R.id.tv_date_title, 2);
        sViewsWithIds.put(R.id.ll_audio_card, 3);
        sViewsWithIds.put(R.id.iv_audio_icon, 4);
        sViewsWithIds.put(R.id.tv_file_name, 5);
        sViewsWithIds.put(R.id.tv_date, 6);
        sViewsWithIds.put(R.id.tv_time, 7);
        sViewsWithIds.put(R.id.tv_size, 8);
        sViewsWithIds.put(R.id.tv_limited_days, 9);
        sViewsWithIds.put(R.id.tv_duration, 10);
        sViewsWithIds.put(R.id.iv_audio_play, 11);
        sViewsWithIds.put(R.id.cb_check, 12);
        sViewsWithIds.put(R.id.ll_audio_play, 13);
        sViewsWithIds.put(R.id.seekbar_audio_progress, 14);
        sViewsWithIds.put(R.id.tv_played, 15);
        sViewsWithIds.put(R.id.tv_to_be_play, 16);
        sViewsWithIds.put(R.id.ll_ai_tag, 17);
        sViewsWithIds.put(R.id.view_occ_bottom, 18);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutAudioPlayItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is one slot for the root plus the 18 ids in the table. mapBindings puts each view
        // whose id appears in the table into its slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private LayoutAudioPlayItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked. The casts follow the
        // parent constructor's parameter order, not slot order: for example, the check box from
        // slot 12 comes first and the top spacer from slot 1 comes last.
        super(bindingComponent, root, 0
            , (com.soldafen.nwfiles.view.CustomCheckBox) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[16]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's tag and then calling setRootTag attaches this binding to root, so
        // later lookups on that view return this instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with the dirty flag set so that a first binding pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so any id is accepted without being stored and true is
        // returned.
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
            // Only the flag is reset; there are no variables to read and push into views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
