/*
 * Concrete binding for the audio play layout. The constructor has ViewDataBinding.mapBindings walk
 * the inflated tree and fill a 19-slot array, then passes the slots to the superclass fields. The
 * layout has no binding expressions, so setting the view model only stores it and no field is
 * observed. executeBindings just clears the dirty flags that invalidateAll raised.
 */
package com.soldafen.nwaudioplayer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.soldafen.nwaudioplayer.BR;
import com.soldafen.nwaudioplayer.R;

public class ActivityAudioPlayBindingImpl extends ActivityAudioPlayBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view ID to its slot in the bindings array; slot 0 is kept for the root layout,
        // so the IDs take slots 1 to 18.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_audio_play, 1);
        sViewsWithIds.put(R.id.tv_play_time, 2);
        sViewsWithIds.put(R.id.wv_audio_play, 3);
        sViewsWithIds.put(R.id.iv_audio_details, 4);
        sViewsWithIds.put(R.id.iv_audio_edit, 5);
        sViewsWithIds.put(R.id.iv_audio_share, 6);
        sViewsWithIds.put(R.id.iv_audio_delete, 7);
        sViewsWithIds.put(R.id.seekbar_audio_progress, 8);
        sViewsWithIds.put(R.id.tv_played, 9);
        sViewsWithIds.put(R.id.tv_to_be_play, 10);
        sViewsWithIds.put(R.id.ll_switch_language, 11);
        sViewsWithIds.put(R.id.view_audio_setting_tv, 12);
        sViewsWithIds.put(R.id.view_audio_setting_image, 13);
        sViewsWithIds.put(R.id.iv_speaker, 14);
        sViewsWithIds.put(R.id.iv_audio_play_pause, 15);
        sViewsWithIds.put(R.id.iv_audio_fast_rewind, 16);
        sViewsWithIds.put(R.id.iv_audio_fast_forward, 17);
        sViewsWithIds.put(R.id.iv_audio_play_speed, 18);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityAudioPlayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 slots: the root plus the 18 IDs above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityAudioPlayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read in the superclass's parameter order, not in slot order: bindings[7]
        // (iv_audio_delete) fills ivAudioDelete first. The 0 means no observable fields are
        // tracked.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[8]
            , (com.soldafen.nwbase.ui.view.CustomToolbar) bindings[1]
            , (com.soldafen.nwbase.ui.view.TimeDisplayView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (com.soldafen.nwbase.ui.view.WaveformView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the layout tag on the root once it has been matched; setRootTag then records this
        // binding on the root so that DataBindingUtil can find it again.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the bindings dirty and schedules a rebind, so executeBindings runs before the
        // first frame.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is raised, and any nonzero value keeps hasPendingBindings true
                // until executeBindings resets it.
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
            // The cast throws ClassCastException for an object of another type, while null passes.
            setViewModel((com.soldafen.nwaudioplayer.viewmodel.AudioPlayViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.soldafen.nwaudioplayer.viewmodel.AudioPlayViewModel ViewModel) {
        // Only stores the reference: no dirty bit is set and no rebind follows, since no view
        // reads it.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, there is no change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is pushed to the views; the call only resets the flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
