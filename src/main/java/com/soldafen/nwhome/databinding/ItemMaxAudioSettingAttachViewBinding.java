/*
 * Wraps the item_max_audio_setting_attach_view layout, whose root LinearLayout also serves as the
 * customAttachLi field. inflate builds the tree and calls bind. bind needs only one lookup, the
 * text view custom_attach_tv, and throws a NullPointerException naming that id when it is absent.
 */
package com.soldafen.nwhome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldafen.nwhome.R;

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
    View root = inflater.inflate(R.layout.item_max_audio_setting_attach_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMaxAudioSettingAttachViewBinding bind(@NonNull View rootView) {
    // The root itself is the customAttachLi view, so it is taken by cast rather than searched for.
    // findChildViewById examines only descendants and would never return the root.
    LinearLayout customAttachLi = (LinearLayout) rootView;

    int id = R.id.custom_attach_tv;
    AppCompatTextView customAttachTv = ViewBindings.findChildViewById(rootView, id);
    if (customAttachTv == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // rootView and customAttachLi are the same object, so getRoot() and customAttachLi refer to
    // one LinearLayout, and changes through either affect both.
    return new ItemMaxAudioSettingAttachViewBinding((LinearLayout) rootView, customAttachLi,
        customAttachTv);
  }
}
