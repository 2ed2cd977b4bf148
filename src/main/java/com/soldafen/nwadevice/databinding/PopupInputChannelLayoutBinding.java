/*
 * Builds a typed holder for the views of popup_input_channel_layout. inflate expands the layout
 * resource and hands its root to bind. bind finds each required child by id and stores the root
 * LinearLayout, three LinearLayout children and a cancel text view in final fields. The
 * constructor is private and is only called after every lookup has succeeded, so each instance
 * holds all four children. If a child is absent, binding stops with a NullPointerException that
 * names the first missing id.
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

public final class PopupInputChannelLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llM;

  @NonNull
  public final LinearLayout llMs;

  @NonNull
  public final LinearLayout llSt;

  @NonNull
  public final AppCompatTextView popupCancel;

  private PopupInputChannelLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llM,
      @NonNull LinearLayout llMs, @NonNull LinearLayout llSt,
      @NonNull AppCompatTextView popupCancel) {
    this.rootView = rootView;
    this.llM = llM;
    this.llMs = llMs;
    this.llSt = llSt;
    this.popupCancel = popupCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupInputChannelLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupInputChannelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root rather than the parent,
    // which is the view bind needs; passing parent still lets the inflater build matching layout
    // params. When attachToParent is true, parent must be non-null because it is then added to
    // directly.
    View root = inflater.inflate(R.layout.popup_input_channel_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupInputChannelLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in a fixed order and the first null breaks out of the block. For example, with
    // ll_ms and ll_st both absent, only ll_ms is reported.
    missingId: {
      id = R.id.ll_m;
      LinearLayout llM = ViewBindings.findChildViewById(rootView, id);
      if (llM == null) {
        break missingId;
      }

      id = R.id.ll_ms;
      LinearLayout llMs = ViewBindings.findChildViewById(rootView, id);
      if (llMs == null) {
        break missingId;
      }

      id = R.id.ll_st;
      LinearLayout llSt = ViewBindings.findChildViewById(rootView, id);
      if (llSt == null) {
        break missingId;
      }

      id = R.id.popup_cancel;
      AppCompatTextView popupCancel = ViewBindings.findChildViewById(rootView, id);
      if (popupCancel == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new PopupInputChannelLayoutBinding((LinearLayout) rootView, llM, llMs, llSt,
          popupCancel);
    }
    // id still holds the last id tried, which is the one that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
