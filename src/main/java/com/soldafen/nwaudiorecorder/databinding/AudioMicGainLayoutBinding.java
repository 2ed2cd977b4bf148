/*
 * View binding for audio_mic_gain_layout that holds its LinearLayout root, a model text view and
 * two MicGradientBarView level bars, left and right. inflate always finishes in bind, which looks
 * up the three children by id. If any child is missing, bind throws with the resource name of the
 * first one not found.
 */
package com.soldafen.nwaudiorecorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldafen.nwaudiorecorder.R;
import com.soldafen.nwbase.ui.view.MicGradientBarView;

public final class AudioMicGainLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView audioMicModel;

  @NonNull
  public final MicGradientBarView audioVolLeft;

  @NonNull
  public final MicGradientBarView audioVolRight;

  private AudioMicGainLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView audioMicModel, @NonNull MicGradientBarView audioVolLeft,
      @NonNull MicGradientBarView audioVolRight) {
    this.rootView = rootView;
    this.audioMicModel = audioMicModel;
    this.audioVolLeft = audioVolLeft;
    this.audioVolRight = audioVolRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AudioMicGainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent, so no container layout params are applied and the root is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AudioMicGainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, and adding to parent is done below, so bind receives the
    // inflated root itself, not the parent.
    View root = inflater.inflate(R.layout.audio_mic_gain_layout, parent, false);
    // A null parent with attachToParent true fails on this addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AudioMicGainLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order model, left, right; id always holds the one being tried, so the
    // exception after the block names the first missing view.
    missingId: {
      id = R.id.audio_mic_model;
      AppCompatTextView audioMicModel = ViewBindings.findChildViewById(rootView, id);
      if (audioMicModel == null) {
        break missingId;
      }

      id = R.id.audio_vol_left;
      MicGradientBarView audioVolLeft = ViewBindings.findChildViewById(rootView, id);
      if (audioVolLeft == null) {
        break missingId;
      }

      id = R.id.audio_vol_right;
      MicGradientBarView audioVolRight = ViewBindings.findChildViewById(rootView, id);
      if (audioVolRight == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new AudioMicGainLayoutBinding((LinearLayout) rootView, audioMicModel, audioVolLeft,
          audioVolRight);
    }
    // The numeric id is converted to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
