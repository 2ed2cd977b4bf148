/*
 * View binding for the audio_music_foot_layout layout. The ConstraintLayout root is also exposed
 * as itemRootLayout, alongside a single text view. Both inflate overloads end in bind, which
 * checks that the text view exists before constructing, so a returned instance never holds a null
 * reference.
 */
package com.soldafen.nweyepiece.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldafen.nweyepiece.R;

public final class AudioMusicFootLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout itemRootLayout;

  @NonNull
  public final AppCompatTextView musicTvFootIndex;

  private AudioMusicFootLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemRootLayout,
      @NonNull AppCompatTextView musicTvFootIndex) {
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
    // The parent only supplies layout parameters here; the view is added to it below only when
    // attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.audio_music_foot_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AudioMusicFootLayoutBinding bind(@NonNull View rootView) {
    // A missing required child view breaks out to the exception naming its ID.
    int id;
    missingId: {
      // The root itself is the item layout, so no lookup is needed; if the root is another type,
      // this cast throws ClassCastException.
      ConstraintLayout itemRootLayout = (ConstraintLayout) rootView;

      id = R.id.music_tv_foot_index;
      // Searches the root's descendants. A view of a different class under this ID makes the
      // assignment throw ClassCastException.
      AppCompatTextView musicTvFootIndex = ViewBindings.findChildViewById(rootView, id);
      if (musicTvFootIndex == null) {
        break missingId;
      }

      return new AudioMusicFootLayoutBinding((ConstraintLayout) rootView, itemRootLayout,
          musicTvFootIndex);
    }
    // Reached only after the break, so id names the missing text view in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
