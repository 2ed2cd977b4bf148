/*
 * Binds the view_item_audio_music layout, a ConstraintLayout holding two image views and four text
 * views, to a typed holder. inflate produces the root, optionally adds it to a parent, and hands
 * it to bind. bind takes the root itself as itemRootLayout and then looks up the six children in
 * order. A missing child stops the lookups and turns into an exception naming that id.
 */
package com.soldafen.nwaudiorecorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldafen.nwaudiorecorder.R;

public final class ViewItemAudioMusicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout itemRootLayout;

  @NonNull
  public final AppCompatImageView musicImgDel;

  @NonNull
  public final AppCompatImageView musicIvMusic;

  @NonNull
  public final AppCompatTextView musicTvCurrentDuration;

  @NonNull
  public final AppCompatTextView musicTvDuration;

  @NonNull
  public final AppCompatTextView musicTvIndex;

  @NonNull
  public final AppCompatTextView musicTvTitle;

  private ViewItemAudioMusicBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemRootLayout, @NonNull AppCompatImageView musicImgDel,
      @NonNull AppCompatImageView musicIvMusic,
      @NonNull AppCompatTextView musicTvCurrentDuration,
      @NonNull AppCompatTextView musicTvDuration, @NonNull AppCompatTextView musicTvIndex,
      @NonNull AppCompatTextView musicTvTitle) {
    this.rootView = rootView;
    this.itemRootLayout = itemRootLayout;
    this.musicImgDel = musicImgDel;
    this.musicIvMusic = musicIvMusic;
    this.musicTvCurrentDuration = musicTvCurrentDuration;
    this.musicTvDuration = musicTvDuration;
    this.musicTvIndex = musicTvIndex;
    this.musicTvTitle = musicTvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemAudioMusicBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; the caller is responsible for adding getRoot() to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemAudioMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so parent only shapes the layout params. Actual adding
    // happens below, and only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.view_item_audio_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemAudioMusicBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before the missing-id check can run.
      ConstraintLayout itemRootLayout = (ConstraintLayout) rootView;

      // id is updated before each search; on failure it still holds the id of the first child not
      // found, and the remaining lookups are skipped.
      id = R.id.music_img_del;
      AppCompatImageView musicImgDel = ViewBindings.findChildViewById(rootView, id);
      if (musicImgDel == null) {
        break missingId;
      }

      id = R.id.music_iv_music;
      AppCompatImageView musicIvMusic = ViewBindings.findChildViewById(rootView, id);
      if (musicIvMusic == null) {
        break missingId;
      }

      id = R.id.music_tv_current_duration;
      AppCompatTextView musicTvCurrentDuration = ViewBindings.findChildViewById(rootView, id);
      if (musicTvCurrentDuration == null) {
        break missingId;
      }

      id = R.id.music_tv_duration;
      AppCompatTextView musicTvDuration = ViewBindings.findChildViewById(rootView, id);
      if (musicTvDuration == null) {
        break missingId;
      }

      id = R.id.music_tv_index;
      AppCompatTextView musicTvIndex = ViewBindings.findChildViewById(rootView, id);
      if (musicTvIndex == null) {
        break missingId;
      }

      id = R.id.music_tv_title;
      AppCompatTextView musicTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (musicTvTitle == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as itemRootLayout.
      return new ViewItemAudioMusicBinding((ConstraintLayout) rootView, itemRootLayout, musicImgDel,
          musicIvMusic, musicTvCurrentDuration, musicTvDuration, musicTvIndex, musicTvTitle);
    }
    // The resource name gives the exception message a readable id, such as the entry name
    // music_tv_index, instead of its int value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
