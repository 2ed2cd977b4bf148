/*
 * View binding for audio_music_header_layout, built the same way as the footer binding. inflate
 * always inflates detached and attaches to the parent by hand, so bind works on the layout's root.
 * bind casts that root to ConstraintLayout, exposed as both getRoot and itemRootLayout, and
 * requires one AppCompatTextView child. A missing child makes bind throw a NullPointerException
 * naming its resource.
 */
package com.soldafen.nwaccount.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldafen.nwaccount.R;

public final class AudioMusicHeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout itemRootLayout;

  @NonNull
  public final AppCompatTextView musicTvHeadIndex;

  private AudioMusicHeaderLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemRootLayout, @NonNull AppCompatTextView musicTvHeadIndex) {
    this.rootView = rootView;
    this.itemRootLayout = itemRootLayout;
    this.musicTvHeadIndex = musicTvHeadIndex;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AudioMusicHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AudioMusicHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root instead of the parent, which bind
    // depends on.
    View root = inflater.inflate(R.layout.audio_music_header_layout, parent, false);
    if (attachToParent) {
      // When attachToParent is true, a null parent fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AudioMusicHeaderLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block to build the error message from the id saved in id.
    missingId: {
      // The root view itself is the item layout; a root of any other type raises
      // ClassCastException.
      ConstraintLayout itemRootLayout = (ConstraintLayout) rootView;

      id = R.id.music_tv_head_index;
      AppCompatTextView musicTvHeadIndex = ViewBindings.findChildViewById(rootView, id);
      if (musicTvHeadIndex == null) {
        break missingId;
      }

      return new AudioMusicHeaderLayoutBinding((ConstraintLayout) rootView, itemRootLayout,
          musicTvHeadIndex);
    }
    // getResourceName gives the readable name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
