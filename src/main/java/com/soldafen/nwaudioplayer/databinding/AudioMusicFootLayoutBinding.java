/*
 * View binding for audio_music_foot_layout. It holds the root ConstraintLayout, the same view a
 * second time as itemRootLayout, and the music_tv_foot_index text view, which is found by ID when
 * binding.
 */
package com.soldafen.nwaudioplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldafen.nwaudioplayer.R;

public final class AudioMusicFootLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, since bind passes the root cast to ConstraintLayout for both.
   */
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AudioMusicFootLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind sees the layout root itself; when attachToParent is true, the
    // root is then added to parent, which must be non-null.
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
      // The root doubles as itemRootLayout, so only the text view needs a lookup, and a root that
      // is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout itemRootLayout = (ConstraintLayout) rootView;

      id = R.id.music_tv_foot_index;
      AppCompatTextView musicTvFootIndex = ViewBindings.findChildViewById(rootView, id);
      if (musicTvFootIndex == null) {
        break missingId;
      }

      return new AudioMusicFootLayoutBinding((ConstraintLayout) rootView, itemRootLayout,
          musicTvFootIndex);
    }
    // Reached only when the lookup above found nothing, and the message names the missing
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
