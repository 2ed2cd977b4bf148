/*
 * Binds a popup whose LinearLayout root contains four AppCompatTextView children: popupCancel,
 * tv150hz, tv75hz and tvClose. inflate builds the view tree detached, adds it to parent only on
 * request, and hands it to bind. bind looks up the four ids in that order and throws on the first
 * one it cannot find.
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

public final class PopupLowcutLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView popupCancel;

  @NonNull
  public final AppCompatTextView tv150hz;

  @NonNull
  public final AppCompatTextView tv75hz;

  @NonNull
  public final AppCompatTextView tvClose;

  private PopupLowcutLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView popupCancel, @NonNull AppCompatTextView tv150hz,
      @NonNull AppCompatTextView tv75hz, @NonNull AppCompatTextView tvClose) {
    this.rootView = rootView;
    this.popupCancel = popupCancel;
    this.tv150hz = tv150hz;
    this.tv75hz = tv75hz;
    this.tvClose = tvClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupLowcutLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupLowcutLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the popup's own inflated view. When attachToParent is true, a
    // null parent makes addView throw.
    View root = inflater.inflate(R.layout.popup_lowcut_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupLowcutLayoutBinding bind(@NonNull View rootView) {
    int id;
    // For example, if tv_75hz is absent, popupCancel and tv150hz are found, id is left as
    // R.id.tv_75hz, tv_close is never checked, and the message names the resource for tv_75hz.
    missingId: {
      id = R.id.popup_cancel;
      AppCompatTextView popupCancel = ViewBindings.findChildViewById(rootView, id);
      if (popupCancel == null) {
        break missingId;
      }

      id = R.id.tv_150hz;
      AppCompatTextView tv150hz = ViewBindings.findChildViewById(rootView, id);
      if (tv150hz == null) {
        break missingId;
      }

      id = R.id.tv_75hz;
      AppCompatTextView tv75hz = ViewBindings.findChildViewById(rootView, id);
      if (tv75hz == null) {
        break missingId;
      }

      id = R.id.tv_close;
      AppCompatTextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      return new PopupLowcutLayoutBinding((LinearLayout) rootView, popupCancel, tv150hz, tv75hz,
          tvClose);
    }
    // Reached only through a break, because the success path returns inside the block. The numeric
    // id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
