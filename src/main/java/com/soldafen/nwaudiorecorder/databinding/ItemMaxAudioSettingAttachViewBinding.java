/*
 * Provides typed access to the item_max_audio_setting_attach_view layout: its LinearLayout root,
 * also exposed as customAttachLi, and the text view custom_attach_tv inside it. inflate creates
 * the tree and hands the root to bind. bind performs one id lookup and either returns the binding
 * or throws an exception naming the missing id.
 */
package com.soldafen.nwaudiorecorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldafen.nwaudiorecorder.R;

@SuppressWarnings("unused")
public final class ItemMaxAudioSettingAttachViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same view as rootView.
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
    // attachToRoot is false, so the returned view stays the layout root. addView below needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_max_audio_setting_attach_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMaxAudioSettingAttachViewBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id left in "id".
    int id;
    missingId: {
      // Taken from the root rather than looked up, so it needs no id check; the cast throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout customAttachLi = (LinearLayout) rootView;

      id = R.id.custom_attach_tv;
      AppCompatTextView customAttachTv = ViewBindings.findChildViewById(rootView, id);
      // custom_attach_tv is the only child that can be reported missing.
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
