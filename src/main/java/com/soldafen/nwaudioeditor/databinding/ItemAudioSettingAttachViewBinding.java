/*
 * Wraps the item_audio_setting_attach_view layout: a LinearLayout root containing one
 * AppCompatTextView with id custom_attach_tv. inflate creates the tree and passes it to bind. bind
 * returns the holder only if that text view is found and otherwise throws NullPointerException
 * with its resource name.
 */
package com.soldafen.nwaudioeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldafen.nwaudioeditor.R;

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
    // Inflates the layout detached and without any parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAudioSettingAttachViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_audio_setting_attach_view, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; parent must then be non-null, or this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAudioSettingAttachViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.custom_attach_tv;
      // With a single required view the labeled block has one exit, so a failed lookup always
      // reports custom_attach_tv.
      AppCompatTextView customAttachTv = ViewBindings.findChildViewById(rootView, id);
      if (customAttachTv == null) {
        break missingId;
      }

      return new ItemAudioSettingAttachViewBinding((LinearLayout) rootView, customAttachTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
