/*
 * Builds a typed handle over the audio_music_header_layout tree: a root ConstraintLayout and the
 * music_tv_head_index text view. The two inflate overloads funnel into bind, which casts the root
 * and looks up the child. Callers therefore get either a fully populated instance or an exception,
 * and no instance is returned with a null field.
 */
package com.soldafen.nwbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldafen.nwbase.R;

public final class AudioMusicHeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the root view, not a child; bind fills it from a cast of rootView.
   */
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
    // Passing no parent inflates the root without layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AudioMusicHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to compute layout params here; adding to it is a separate step, so
    // the view is attached exactly once.
    View root = inflater.inflate(R.layout.audio_music_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AudioMusicHeaderLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id to the exception below.
    int id;
    missingId: {
      ConstraintLayout itemRootLayout = (ConstraintLayout) rootView;

      id = R.id.music_tv_head_index;
      AppCompatTextView musicTvHeadIndex = ViewBindings.findChildViewById(rootView, id);
      if (musicTvHeadIndex == null) {
        break missingId;
      }

      return new AudioMusicHeaderLayoutBinding((ConstraintLayout) rootView, itemRootLayout,
          musicTvHeadIndex);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
