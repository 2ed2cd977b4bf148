/*
 * View binding for audio_music_foot_layout, a ConstraintLayout root with one index text view.
 * itemRootLayout is the root itself, cast directly, so bind performs a single id lookup, for
 * music_tv_foot_index. If that view is missing, bind throws with its resource name.
 */
package com.soldafen.nwaudiorecorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldafen.nwaudiorecorder.R;

public final class AudioMusicFootLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout itemRootLayout;

  @NonNull
  public final AppCompatTextView musicTvFootIndex;

  private AudioMusicFootLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemRootLayout, @NonNull AppCompatTextView musicTvFootIndex) {
    this.rootView = rootView;
    this.itemRootLayout = itemRootLayout;
    this.musicTvFootIndex = musicTvFootIndex;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AudioMusicFootLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AudioMusicFootLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here; attachment, if requested, happens through addView below, so parent
    // must be non-null in that case.
    View root = inflater.inflate(R.layout.audio_music_foot_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AudioMusicFootLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any id is assigned, so a root that is not a ConstraintLayout fails
      // with ClassCastException rather than the missing-id exception.
      ConstraintLayout itemRootLayout = (ConstraintLayout) rootView;

      // The only lookup, so a failure below can only name music_tv_foot_index.
      id = R.id.music_tv_foot_index;
      AppCompatTextView musicTvFootIndex = ViewBindings.findChildViewById(rootView, id);
      if (musicTvFootIndex == null) {
        break missingId;
      }

      // rootView and itemRootLayout are the same object, passed twice.
      return new AudioMusicFootLayoutBinding((ConstraintLayout) rootView, itemRootLayout,
          musicTvFootIndex);
    }
    // The numeric id becomes a resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
