/*
 * Completes the audio-control binding, which has no variables. The constructor has the library
 * scan the view tree into a 29-slot array and passes slots 1 to 28 to the parent constructor as
 * its named views. It keeps slot 0 as the root LinearLayout, tags the root with this binding and
 * marks it dirty. executeBindings only clears the dirty flags, so views are never written from
 * here, and setVariable and onFieldChange have nothing to route.
 */
package com.soldafen.nwaudiorecorder.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.soldafen.nwaudiorecorder.R;

public class ActivityAudioControlBindingImpl extends ActivityAudioControlBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id names one slot of the bindings array; R.id.audio_control_back maps to 1, so
        // bindings[1] reaches the parent as audioControlBack. Slots must stay unique and below 29,
        // the array size.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.audio_control_back, 1);
        sViewsWithIds.put(R.id.audio_control_model, 2);
        sViewsWithIds.put(R.id.audio_control_model_tv, 3);
        sViewsWithIds.put(R.id.audio_control_model_img, 4);
        sViewsWithIds.put(R.id.audio_control_file, 5);
        sViewsWithIds.put(R.id.audio_control, 6);
        sViewsWithIds.put(R.id.audio_control_setting, 7);
        sViewsWithIds.put(R.id.audio_control_ai, 8);
        sViewsWithIds.put(R.id.audio_open_chat, 9);
        sViewsWithIds.put(R.id.switch_ai_noise, 10);
        sViewsWithIds.put(R.id.audio_control_signal, 11);
        sViewsWithIds.put(R.id.audio_control_battery, 12);
        sViewsWithIds.put(R.id.audio_control_time, 13);
        sViewsWithIds.put(R.id.audio_ai_chat, 14);
        sViewsWithIds.put(R.id.audio_control_sc, 15);
        sViewsWithIds.put(R.id.audio_control_music, 16);
        sViewsWithIds.put(R.id.audio_time_mic_layout, 17);
        sViewsWithIds.put(R.id.audio_control_local_mic, 18);
        sViewsWithIds.put(R.id.audio_control_memory, 19);
        sViewsWithIds.put(R.id.audio_wave, 20);
        sViewsWithIds.put(R.id.ll_mic_loudspeaker, 21);
        sViewsWithIds.put(R.id.switch_mic_loudspeaker, 22);
        sViewsWithIds.put(R.id.audio_control_switch_mic_li, 23);
        sViewsWithIds.put(R.id.audio_control_switch_mic, 24);
        sViewsWithIds.put(R.id.audio_mic_gain, 25);
        sViewsWithIds.put(R.id.audio_gain_bar_li, 26);
        sViewsWithIds.put(R.id.audio_gain_bar, 27);
        sViewsWithIds.put(R.id.audio_controls, 28);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityAudioControlBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 29 slots: the root at 0 plus the 28 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private ActivityAudioControlBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: the first is bindings[14]
        // for audioAiChat, the second bindings[6] for audioControl.
        super(bindingComponent, root, 0
            , (com.soldafen.nwbase.ui.dialog.ChatDialogView) bindings[14]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (com.soldafen.nwaudiorecorder.view.MusicListView) bindings[16]
            , (com.soldafen.nwaudiorecorder.view.CustomScrollView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (com.soldafen.nwbase.ui.view.CustomSwitchView) bindings[24]
            , (android.widget.LinearLayout) bindings[23]
            , (com.soldafen.nwaudiorecorder.view.RecordTimerView) bindings[13]
            , (com.soldafen.nwaudiorecorder.view.AudioControlsView) bindings[28]
            , (com.soldafen.nwaudiorecorder.view.GainSeekBar) bindings[27]
            , (android.widget.LinearLayout) bindings[26]
            , (com.soldafen.nwaudiorecorder.view.AudioMicGainView) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (android.widget.LinearLayout) bindings[17]
            , (com.soldafen.nwbase.ui.view.WaveformView) bindings[20]
            , (android.widget.LinearLayout) bindings[21]
            , (com.soldafen.nwbase.ui.view.CustomSwitchView) bindings[10]
            , (com.soldafen.nwbase.ui.view.CustomSwitchView) bindings[22]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag so the following setRootTag can store this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value keeps hasPendingBindings true; requestRebind schedules the
                // pass in which executeBindings resets it.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored for any id; the method returns true whatever id is passed.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, matching the 0 local field count passed to the parent.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The dirty field starts with every bit set and is only touched under
            // synchronized(this); this reset ends the pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
