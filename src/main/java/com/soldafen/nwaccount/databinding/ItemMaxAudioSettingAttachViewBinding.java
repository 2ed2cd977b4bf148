/*
 * Wraps the item_max_audio_setting_attach_view layout, whose LinearLayout root is exposed twice,
 * as rootView and as customAttachLi, next to an AppCompatTextView found by id custom_attach_tv.
 * inflate creates the tree detached, adds it to a parent when asked, and passes it to bind. bind
 * casts the root first and then looks up the text view. It throws a NullPointerException naming
 * custom_attach_tv if the lookup fails.
 */
package com.soldafen.nwaccount.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldafen.nwaccount.R;

public final class ItemMaxAudioSettingAttachViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same object as rootView.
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
    // Passes a null parent and no attaching, so the root is returned without layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMaxAudioSettingAttachViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.item_max_audio_setting_attach_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMaxAudioSettingAttachViewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      // Taken by casting the root before any lookup, so a root of the wrong type throws
      // ClassCastException before the text view is checked.
      LinearLayout customAttachLi = (LinearLayout) rootView;

      id = R.id.custom_attach_tv;
      AppCompatTextView customAttachTv = ViewBindings.findChildViewById(rootView, id);
      // The only failing path: id still holds custom_attach_tv when the block is left.
      if (customAttachTv == null) {
        break missingId;
      }

      return new ItemMaxAudioSettingAttachViewBinding((LinearLayout) rootView, customAttachLi,
          customAttachTv);
    }
    // Builds the exception message from the resource name of custom_attach_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
