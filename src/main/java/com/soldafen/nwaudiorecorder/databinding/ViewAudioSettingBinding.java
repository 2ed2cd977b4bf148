/*
 * Binds the view_audio_setting layout to a typed holder. inflate builds the view tree, adds it to
 * a parent only on request, and then passes the root to bind. bind looks up the one required child
 * and wraps it together with the root. If that child is absent, bind throws instead of returning a
 * partial holder.
 */
package com.soldafen.nwaudiorecorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldafen.nwaudiorecorder.R;

public final class ViewAudioSettingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout viewAudioSettingMode2;

  private ViewAudioSettingBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout viewAudioSettingMode2) {
    this.rootView = rootView;
    this.viewAudioSettingMode2 = viewAudioSettingMode2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAudioSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAudioSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, but a non-null parent still supplies layout params for the
    // root. Adding is left to attachToParent, and true needs a non-null parent because
    // parent.addView is called on it directly.
    View root = inflater.inflate(R.layout.view_audio_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAudioSettingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before the lookup so that the path after the labeled block can report which view
      // was not found.
      id = R.id.view_audio_setting_mode_2;
      RelativeLayout viewAudioSettingMode2 = ViewBindings.findChildViewById(rootView, id);
      if (viewAudioSettingMode2 == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ViewAudioSettingBinding((RelativeLayout) rootView, viewAudioSettingMode2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
