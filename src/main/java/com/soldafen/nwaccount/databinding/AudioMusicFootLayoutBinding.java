/*
 * View binding for audio_music_foot_layout. inflate always inflates detached and then, if asked,
 * adds the root to the parent itself, so bind always receives the layout's own root. bind treats
 * that root as the ConstraintLayout, exposed both through getRoot and as itemRootLayout, and looks
 * up the single required text view by id. If that child is absent, bind throws a
 * NullPointerException that names the missing id.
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AudioMusicFootLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout's own root; passing true would return the parent and
    // break the lookups in bind.
    View root = inflater.inflate(R.layout.audio_music_foot_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AudioMusicFootLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this labeled block with break skips the return and falls through to the error path,
    // with id still holding the id that failed.
    missingId: {
      // Throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout itemRootLayout = (ConstraintLayout) rootView;

      id = R.id.music_tv_foot_index;
      AppCompatTextView musicTvFootIndex = ViewBindings.findChildViewById(rootView, id);
      if (musicTvFootIndex == null) {
        break missingId;
      }

      return new AudioMusicFootLayoutBinding((ConstraintLayout) rootView, itemRootLayout,
          musicTvFootIndex);
    }
    // Turns the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
