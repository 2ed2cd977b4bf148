/*
 * Binds the popup_input_channel_layout popup to typed fields: three LinearLayout options, ll_m,
 * ll_ms and ll_st, and a cancel text view under a LinearLayout root. Both inflate methods inflate
 * the layout detached, attach it only on request, and return bind's result. bind resolves the four
 * children in order and throws a NullPointerException naming the first id it cannot find.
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

public final class PopupInputChannelLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a LinearLayout container, not a text view, so the lookup fails with a
   * ClassCastException if the layout's ll_m is a different kind of view.
   */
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
    // Inflation never attaches directly; the parent only provides layout parameters, and addView
    // attaches the root when attachToParent is true.
    View root = inflater.inflate(R.layout.popup_input_channel_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupInputChannelLayoutBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be reported by name.
    int id;
    // Every failed lookup leaves id set to the view that was missing, so the message names that
    // view; with ll_ms absent it reports ll_ms even if later ids are also missing.
    missingId: {
      // The lookup order here matches the constructor's argument order, so a binding is built only
      // once all four views are found.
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

      // Requires the passed view to be a LinearLayout, as the root field is declared with that
      // type.
      return new PopupInputChannelLayoutBinding((LinearLayout) rootView, llM, llMs, llSt,
          popupCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
