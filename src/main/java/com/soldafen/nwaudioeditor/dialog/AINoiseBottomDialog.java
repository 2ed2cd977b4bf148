/*
 * Shows a bottom sheet with a switch that starts on and reports the switch state to a listener
 * once the sheet closes. The confirm button only dismisses; the listener call sits in onDismiss,
 * so it also fires when the sheet is closed any other way.
 */
package com.soldafen.nwaudioeditor.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.soldafen.nwaudioeditor.databinding.DialogAudioAiNoiseBinding;

public class AINoiseBottomDialog extends BottomSheetDialogFragment {

    private DialogAudioAiNoiseBinding binding;
    /**
     * May stay null; then dismissal reports nothing.
     */
    private AINoiseConfirmListener aiNoiseConfirmListener;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogAudioAiNoiseBinding.inflate(inflater,container,false);
        initEvent();
        return binding.getRoot();
    }
    private void initEvent(){
        binding.ivConfirm.setOnClickListener(v -> dismiss());
        // Runs on each view creation, so the switch is on every time the sheet opens, whatever
        // value was reported before.
        binding.switchAiNoise.setChecked(true);
    }

    public void setAiNoiseConfirmListener(AINoiseConfirmListener aiNoiseConfirmListener) {
        this.aiNoiseConfirmListener = aiNoiseConfirmListener;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (aiNoiseConfirmListener != null){
            // Passes the switch state at the moment of dismissal, whether or not the confirm
            // button was used.
            aiNoiseConfirmListener.onConfirm(binding.switchAiNoise.isChecked());
        }
    }

    public interface AINoiseConfirmListener{
        void onConfirm(boolean isAiNoiseOpen);
    }
}
