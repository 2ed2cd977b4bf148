/*
 * Wraps the item_audio_setting_attach_view layout, a LinearLayout root around the custom_attach_tv
 * text view, and exposes that text view. Both inflate overloads inflate without attaching,
 * optionally add the view to the parent, then call bind. bind throws if the text view is missing
 * or the root has another type.
 */
package com.soldafen.nwbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldafen.nwbase.R;

public final class ItemAudioSettingAttachViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView customAttachTv;

  private ItemAudioSettingAttachViewBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView customAttachTv) {
    this.rootView = rootView;
    this.customAttachTv = customAttachTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAudioSettingAttachViewBinding inflate(@NonNull LayoutInflater inflater) {
    // The root gets no layout params from a container because no parent is passed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAudioSettingAttachViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_audio_setting_attach_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAudioSettingAttachViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id to the exception below.
    int id;
    missingId: {
      id = R.id.custom_attach_tv;
      // Searches beneath rootView for custom_attach_tv; a null result sends control to the
      // exception naming that id.
      AppCompatTextView customAttachTv = ViewBindings.findChildViewById(rootView, id);
      if (customAttachTv == null) {
        break missingId;
      }

      return new ItemAudioSettingAttachViewBinding((LinearLayout) rootView, customAttachTv);
    }
    // Resolves the id to a name of the form package:id/custom_attach_tv for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
