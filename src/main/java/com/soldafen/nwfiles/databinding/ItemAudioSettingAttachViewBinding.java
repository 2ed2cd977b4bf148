/*
 * Binds the item_audio_setting_attach_view layout: a LinearLayout root holding one
 * AppCompatTextView with id custom_attach_tv. inflate builds the tree without attaching during
 * inflation, optionally adds it to the parent, then calls bind. bind looks up the text view and
 * throws a NullPointerException with the resource name of custom_attach_tv if it is absent.
 */
package com.soldafen.nwfiles.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldafen.nwfiles.R;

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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAudioSettingAttachViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout constant here decides which layout file is read; bind then expects that file to
    // contain custom_attach_tv.
    View root = inflater.inflate(R.layout.item_audio_setting_attach_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAudioSettingAttachViewBinding bind(@NonNull View rootView) {
    int id;
    // The only lookup; a break leaves id equal to R.id.custom_attach_tv.
    missingId: {
      id = R.id.custom_attach_tv;
      AppCompatTextView customAttachTv = ViewBindings.findChildViewById(rootView, id);
      if (customAttachTv == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; otherwise a ClassCastException is
      // thrown.
      return new ItemAudioSettingAttachViewBinding((LinearLayout) rootView, customAttachTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
