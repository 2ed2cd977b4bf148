/*
 * Binds the item_audio_edit_view layout: a RelativeLayout root holding an AudioEditView and a
 * duration TextView. inflate builds the tree and passes it to bind, which needs both ids under the
 * root. bind returns the holder only when both are found; otherwise it throws a
 * NullPointerException naming the first id it could not find, with aev_audio checked before
 * tv_duration.
 */
package com.soldafen.nwaudioeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldafen.nwaudioeditor.R;
import com.soldafen.nwaudioeditor.view.AudioEditView;

public final class ItemAudioEditViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AudioEditView aevAudio;

  @NonNull
  public final TextView tvDuration;

  private ItemAudioEditViewBinding(@NonNull RelativeLayout rootView,
      @NonNull AudioEditView aevAudio, @NonNull TextView tvDuration) {
    this.rootView = rootView;
    this.aevAudio = aevAudio;
    this.tvDuration = tvDuration;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAudioEditViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAudioEditViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only provides layout params here; attaching happens in the next step.
    View root = inflater.inflate(R.layout.item_audio_edit_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAudioEditViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.aev_audio;
      AudioEditView aevAudio = ViewBindings.findChildViewById(rootView, id);
      if (aevAudio == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout, or this cast throws ClassCastException.
      return new ItemAudioEditViewBinding((RelativeLayout) rootView, aevAudio, tvDuration);
    }
    // Turns the int id left by the failed lookup into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
