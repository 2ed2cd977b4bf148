/*
 * Binds the item_max_audio_setting_attach_view layout, whose root LinearLayout appears twice: as
 * the private root returned by getRoot and as the public customAttachLi field. inflate builds the
 * view tree and hands it to bind. bind casts the root and requires a custom_attach_tv child,
 * throwing a NullPointerException that names the id when the child is missing.
 */
package com.soldafen.neewervideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldafen.neewervideo.R;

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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMaxAudioSettingAttachViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false even when attaching, so the addView below is what attaches the
    // view; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_max_audio_setting_attach_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMaxAudioSettingAttachViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // customAttachLi is the root itself, not a child lookup, so it can never be the missing
      // view. A root that is not a LinearLayout fails here with ClassCastException before any id
      // is checked.
      LinearLayout customAttachLi = (LinearLayout) rootView;

      id = R.id.custom_attach_tv;
      AppCompatTextView customAttachTv = ViewBindings.findChildViewById(rootView, id);
      if (customAttachTv == null) {
        break missingId;
      }

      return new ItemMaxAudioSettingAttachViewBinding((LinearLayout) rootView, customAttachLi,
          customAttachTv);
    }
    // id holds the last id tried, so the message names custom_attach_tv, the only lookup that can
    // break out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
