/*
 * Wraps the sample_video_land layout, whose only bound view is its RelativeLayout root. No child
 * views are looked up, so bind just checks for null and casts.
 */
package com.soldafen.nweyepiece.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soldafen.nweyepiece.R;

public final class SampleVideoLandBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private SampleVideoLandBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SampleVideoLandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SampleVideoLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root is returned regardless of attachToParent, and addView attaches it when
    // requested.
    View root = inflater.inflate(R.layout.sample_video_land, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SampleVideoLandBinding bind(@NonNull View rootView) {
    // Without this check, a null would pass the cast unnoticed and be stored as the root, since
    // casting null does not throw.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SampleVideoLandBinding((RelativeLayout) rootView);
  }
}
