/*
 * Wraps the item_equalize_mode_select_view layout, a LinearLayout root with one AppCompatTextView
 * looked up by the id custom_attach_tv. inflate builds the tree detached, optionally adds it to a
 * parent, and hands it to bind. bind returns a binding holding both views or throws a
 * NullPointerException whose message names the id.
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

public final class ItemEqualizeModeSelectViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView customAttachTv;

  private ItemEqualizeModeSelectViewBinding(@NonNull LinearLayout rootView,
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
  public static ItemEqualizeModeSelectViewBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form yields a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEqualizeModeSelectViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root comes back unattached, so addView below is the only place it joins the parent.
    View root = inflater.inflate(R.layout.item_equalize_mode_select_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEqualizeModeSelectViewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Breaking out of this block means the text view was not found and skips the return.
    missingId: {
      id = R.id.custom_attach_tv;
      AppCompatTextView customAttachTv = ViewBindings.findChildViewById(rootView, id);
      if (customAttachTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new ItemEqualizeModeSelectViewBinding((LinearLayout) rootView, customAttachTv);
    }
    // Because only one id is looked up, the message always names custom_attach_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
