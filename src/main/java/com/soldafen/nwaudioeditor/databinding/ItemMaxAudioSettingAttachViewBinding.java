/*
 * Binds the item_max_audio_setting_attach_view layout, whose LinearLayout root also serves as the
 * custom_attach_li container, to typed fields. Both inflate methods produce a root view and hand
 * it to bind. bind searches for the custom_attach_tv child and fails with a NullPointerException
 * naming that id if it is absent.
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

public final class ItemMaxAudioSettingAttachViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, because bind fills it from a cast of the root rather
   * than from a lookup.
   */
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMaxAudioSettingAttachViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created detached, and bind receives the inflated root whether or not it is
    // attached afterwards.
    View root = inflater.inflate(R.layout.item_max_audio_setting_attach_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMaxAudioSettingAttachViewBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      // No lookup is made for this field, so it cannot trigger the missing-id path; a root that is
      // not a LinearLayout fails this cast instead.
      LinearLayout customAttachLi = (LinearLayout) rootView;

      // This is the only lookup in this bind, so when the throw is reached, id always holds
      // custom_attach_tv.
      id = R.id.custom_attach_tv;
      AppCompatTextView customAttachTv = ViewBindings.findChildViewById(rootView, id);
      if (customAttachTv == null) {
        break missingId;
      }

      return new ItemMaxAudioSettingAttachViewBinding((LinearLayout) rootView, customAttachLi,
          customAttachTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
