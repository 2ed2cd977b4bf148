/*
 * View binding for audio_music_empty_layout, the image-and-text view with the no-data ids. bind
 * looks up iv_no_data and tv_no_data by id. The llRoot field is the root view itself, cast and not
 * searched for, so it can never be reported missing. When either child is absent, bind throws with
 * that id's resource name.
 */
package com.soldafen.nwaudiorecorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldafen.nwaudiorecorder.R;

public final class AudioMusicEmptyLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivNoData;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final AppCompatTextView tvNoData;

  private AudioMusicEmptyLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivNoData, @NonNull LinearLayout llRoot,
      @NonNull AppCompatTextView tvNoData) {
    this.rootView = rootView;
    this.ivNoData = ivNoData;
    this.llRoot = llRoot;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AudioMusicEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent and not attached; the caller adds getRoot() where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AudioMusicEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false even when a parent is given, so the parent only provides layout
    // params until addView runs.
    View root = inflater.inflate(R.layout.audio_music_empty_layout, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AudioMusicEmptyLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_no_data;
      // A missing iv_no_data breaks out before llRoot or tvNoData are touched, with id still
      // naming it.
      AppCompatImageView ivNoData = ViewBindings.findChildViewById(rootView, id);
      if (ivNoData == null) {
        break missingId;
      }

      // Same object as rootView, so llRoot and getRoot() return the same LinearLayout.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.tv_no_data;
      AppCompatTextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      return new AudioMusicEmptyLayoutBinding((LinearLayout) rootView, ivNoData, llRoot, tvNoData);
    }
    // id here is whichever lookup failed last, converted to its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
