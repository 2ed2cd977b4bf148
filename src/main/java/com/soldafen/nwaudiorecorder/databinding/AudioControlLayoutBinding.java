/*
 * View binding for audio_control_layout that holds its RelativeLayout root and four image views:
 * delete, record background, record and stop. Both inflate overloads end in bind, which looks each
 * child up by id and builds the instance only when all four exist. Otherwise bind throws a
 * NullPointerException that names the missing id.
 */
package com.soldafen.nwaudiorecorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldafen.nwaudiorecorder.R;

public final class AudioControlLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView deleteButton;

  @NonNull
  public final AppCompatImageView recordBG;

  @NonNull
  public final AppCompatImageView recordButton;

  @NonNull
  public final AppCompatImageView stopButton;

  private AudioControlLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView deleteButton, @NonNull AppCompatImageView recordBG,
      @NonNull AppCompatImageView recordButton, @NonNull AppCompatImageView stopButton) {
    this.rootView = rootView;
    this.deleteButton = deleteButton;
    this.recordBG = recordBG;
    this.recordButton = recordButton;
    this.stopButton = stopButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AudioControlLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AudioControlLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view by hand, so a non-null parent
    // supplies layout params even when the view is not attached.
    View root = inflater.inflate(R.layout.audio_control_layout, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AudioControlLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves the block with id naming the first missing
    // child, checked in the order delete, recordBG, record, stop.
    missingId: {
      id = R.id.deleteButton;
      AppCompatImageView deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.recordBG;
      AppCompatImageView recordBG = ViewBindings.findChildViewById(rootView, id);
      if (recordBG == null) {
        break missingId;
      }

      id = R.id.recordButton;
      AppCompatImageView recordButton = ViewBindings.findChildViewById(rootView, id);
      if (recordButton == null) {
        break missingId;
      }

      id = R.id.stopButton;
      AppCompatImageView stopButton = ViewBindings.findChildViewById(rootView, id);
      if (stopButton == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other root type throws ClassCastException
      // instead.
      return new AudioControlLayoutBinding((RelativeLayout) rootView, deleteButton, recordBG,
          recordButton, stopButton);
    }
    // Turns the integer id into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
