/*
 * Lets the user pick a volume on a seek bar in a bottom sheet and hands the chosen value to a
 * listener when the sheet closes. The seek bar listener copies each progress change into mVolume
 * and mirrors it into the volume text view. onDismiss then reports mVolume, so the value sent is
 * the last progress seen, however the sheet was closed.
 */
package com.soldafen.nwaudioeditor.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.soldafen.nwaudioeditor.databinding.DialogAudioEditVolumeBinding;

public class EditVolumeBottomDialog extends BottomSheetDialogFragment {

    private DialogAudioEditVolumeBinding binding;
    /**
     * Reported as is if the seek bar never moves, so opening and closing the sheet gives
     * onConfirm(100).
     */
    private int mVolume = 100;
    private VolumeConfirmListener volumeConfirmListener;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogAudioEditVolumeBinding.inflate(inflater,container,false);
         initEvent();
        return binding.getRoot();
    }

    private void initEvent(){
        binding.ivVolumeConfirm.setOnClickListener(v -> dismiss());
        binding.seekbarVolume.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Runs for user drags and programmatic changes alike, since fromUser is not
                // checked.
                mVolume = progress;
                binding.tvVolume.setText(String.valueOf(mVolume));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    public void setVolumeConfirmListener(VolumeConfirmListener volumeConfirmListener) {
        this.volumeConfirmListener = volumeConfirmListener;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (volumeConfirmListener != null){
            // Called on every dismissal, not only via the confirm button, which itself just
            // dismisses.
            volumeConfirmListener.onConfirm(mVolume);
        }
    }

    public interface  VolumeConfirmListener{
        void onConfirm(int volume);
    }
}
