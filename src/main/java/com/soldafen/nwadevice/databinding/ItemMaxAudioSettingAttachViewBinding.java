/*
 * Binds an item layout whose LinearLayout root is also exposed as customAttachLi, alongside the
 * custom_attach_tv text view. bind needs only one lookup because the container is the root itself,
 * and it reports a missing child by resource name.
 */
package com.soldafen.nwadevice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldafen.nwadevice.R;

public final class ItemMaxAudioSettingAttachViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout customAttachLi;

  @NonNull
  public final AppCompatTextView customAttachTv;

  private ItemMaxAudioSettingAttachViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout customAttachLi, @NonNull AppCompatTextView customAttachTv) {
    this.rootView = rootView;
    this.customAttachLi = customAttachLi;
    this.customAttachTv = customAttachTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMaxAudioSettingAttachViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached root inflated with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMaxAudioSettingAttachViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_max_audio_setting_attach_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMaxAudioSettingAttachViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root view itself is the customAttachLi container.
      LinearLayout customAttachLi = (LinearLayout) rootView;
      // The cast above runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException instead of the missing-view error.
      id = R.id.custom_attach_tv;
      AppCompatTextView customAttachTv = ViewBindings.findChildViewById(rootView, id);
      if (customAttachTv == null) {
        break missingId;
      }

      // rootView and customAttachLi are the same object, so getRoot() and customAttachLi return
      // the same LinearLayout.
      return new ItemMaxAudioSettingAttachViewBinding((LinearLayout) rootView, customAttachLi,
          customAttachTv);
    }
    // Reached only when custom_attach_tv is not found, because the block's sole break follows that
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
