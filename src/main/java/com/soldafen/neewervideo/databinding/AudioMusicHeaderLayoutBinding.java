/*
 * Wraps audio_music_header_layout, whose ConstraintLayout root must contain the text view
 * music_tv_head_index. inflate inflates the layout detached, optionally appends it to parent, then
 * delegates to bind. bind resolves the text view and returns the holder, or throws naming the
 * missing id.
 */
package com.soldafen.neewervideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldafen.neewervideo.R;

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

  @NonNull
  @Override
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
    // The layout is never attached by the inflater itself, so parent contributes layout params
    // only. The explicit addView below does the attaching, and it fails if parent is null while
    // attachToParent is true.
    View root = inflater.inflate(R.layout.audio_music_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AudioMusicHeaderLayoutBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a non-ConstraintLayout root fails with
    // ClassCastException before the missing-view check.
    ConstraintLayout itemRootLayout = (ConstraintLayout) rootView;

    int id;
    missingId: {
      id = R.id.music_tv_head_index;
      // Only children of the root and their subtrees are searched, so an id on the root itself is
      // not found.
      AppCompatTextView musicTvHeadIndex = ViewBindings.findChildViewById(rootView, id);
      if (musicTvHeadIndex == null) {
        break missingId;
      }

      return new AudioMusicHeaderLayoutBinding((ConstraintLayout) rootView, itemRootLayout,
          musicTvHeadIndex);
    }
    // The message uses the resource name of the failed id rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
