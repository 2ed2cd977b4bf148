package com.soldafen.nwadevice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldafen.nwadevice.R;

/**
 * A view binding class for the layout file audio_music_foot_layout.
 */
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

  /**
   * Inflates the view from the layout XML file.
   * <p>
   * If {@code attachToParent} is set to {@code true}, {@link LayoutInflater#inflate(int, ViewGroup, boolean)
   * LayoutInflater.inflate(resId, parent, true)} should be favored instead.
   */
  @NonNull
  public static AudioMusicFootLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the view from the layout XML file.
   * <p>
   * If {@code attachToParent} is set to {@code true}, {@link LayoutInflater#inflate(int, ViewGroup, boolean)
   * LayoutInflater.inflate(resId, parent, true)} should be favored instead.
   */
  @NonNull
  public static AudioMusicFootLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so the parent's layout params still apply. With attachToParent
    // true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.audio_music_foot_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the provided views to the corresponding view variables.
   * <p>
   * The provided views must outlive the bindings being created.
   */
  @NonNull
  public static AudioMusicFootLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself serves as itemRootLayout, so both fields hold the same object. A root of
      // the wrong type fails here, before any id lookup.
      ConstraintLayout itemRootLayout = (ConstraintLayout) rootView;

      id = R.id.music_tv_foot_index;
      AppCompatTextView musicTvFootIndex = ViewBindings.findChildViewById(rootView, id);
      // Breaking out leaves id set to the missing view, which is then reported by name.
      if (musicTvFootIndex == null) {
        break missingId;
      }

      return new AudioMusicFootLayoutBinding((ConstraintLayout) rootView, itemRootLayout,
          musicTvFootIndex);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
