/*
 * Wraps the item_audio_file_info layout, whose root view is itself an AudioPlayItemView. The
 * binding therefore holds that one view twice, as the root and as audioPlayView. Unlike the other
 * bindings with child views, bind performs no id lookup; it only checks for null and casts.
 */
package com.soldafen.nwfiles.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soldafen.nwfiles.R;
import com.soldafen.nwfiles.view.AudioPlayItemView;

public final class ItemAudioFileInfoBinding implements ViewBinding {
  @NonNull
  private final AudioPlayItemView rootView;

  @NonNull
  public final AudioPlayItemView audioPlayView;

  private ItemAudioFileInfoBinding(@NonNull AudioPlayItemView rootView,
      @NonNull AudioPlayItemView audioPlayView) {
    this.rootView = rootView;
    this.audioPlayView = audioPlayView;
  }

  @Override
  @NonNull
  public AudioPlayItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAudioFileInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAudioFileInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_audio_file_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAudioFileInfoBinding bind(@NonNull View rootView) {
    // Casting null would succeed silently, so this check is what rejects a null view, with
    // "rootView" as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not an AudioPlayItemView; both fields then
    // refer to the same object.
    AudioPlayItemView audioPlayView = (AudioPlayItemView) rootView;

    return new ItemAudioFileInfoBinding((AudioPlayItemView) rootView, audioPlayView);
  }
}
