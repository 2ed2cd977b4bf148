/*
 * Binds the header layout, whose ConstraintLayout root serves as both getRoot() and
 * itemRootLayout, together with a single index text view. inflate inflates without attaching, adds
 * the root to the parent only on request, and then binds. bind fails loudly when the text view
 * cannot be found.
 */
package com.soldafen.nwfiles.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldafen.nwfiles.R;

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
    // Inflating with attach false keeps the parent's layout params; a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.audio_music_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AudioMusicHeaderLayoutBinding bind(@NonNull View rootView) {
    // The root is the item root itself, cast without a check, so any other root type throws
    // ClassCastException.
    ConstraintLayout itemRootLayout = (ConstraintLayout) rootView;

    int id;
    missingId: {
      id = R.id.music_tv_head_index;
      AppCompatTextView musicTvHeadIndex = ViewBindings.findChildViewById(rootView, id);
      if (musicTvHeadIndex == null) {
        // Leaving the labelled block skips the return and reaches the exception naming the id that
        // was not found.
        break missingId;
      }

      return new AudioMusicHeaderLayoutBinding((ConstraintLayout) rootView, itemRootLayout,
          musicTvHeadIndex);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
