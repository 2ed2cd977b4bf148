/*
 * Binds the popup_input_channel_layout layout: a LinearLayout root, three nested LinearLayouts
 * (ll_m, ll_ms, ll_st) and an AppCompatTextView with id popup_cancel. Either inflate overload
 * produces the root and passes it to bind. bind resolves the four children in order and constructs
 * the binding only when none is missing.
 */
package com.soldafen.nweyepiece.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldafen.nweyepiece.R;

/**
 * Each field is assigned once in the private constructor, and callers read the views directly.
 */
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
    View root = inflater.inflate(R.layout.popup_input_channel_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupInputChannelLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A break from this labelled block skips the constructor, and id still holds the id whose
    // lookup returned null. For example, it holds R.id.ll_ms when ll_m exists but ll_ms does not.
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

      // Reached only when all four lookups succeeded; the root must be a LinearLayout for this
      // cast.
      return new PopupInputChannelLayoutBinding((LinearLayout) rootView, llM, llMs, llSt,
          popupCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
