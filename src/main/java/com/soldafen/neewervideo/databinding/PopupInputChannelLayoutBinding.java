/*
 * Binds popup_input_channel_layout, a LinearLayout root holding three LinearLayout rows (llM,
 * llMs, llSt) and a popupCancel text view. inflate builds the tree detached and adds it to the
 * parent only when asked. bind then resolves each child by id in declaration order. It either
 * returns a complete binding or throws a NullPointerException naming the first id it could not
 * find.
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
    // Same as passing a null parent and false: the root is left detached, and the caller must add
    // getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupInputChannelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so the parent only supplies layout params.
    // Attaching happens once, below, and then parent must not be null.
    View root = inflater.inflate(R.layout.popup_input_channel_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupInputChannelLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before each lookup, so at the throw it still holds the failing id. If llMs
    // is missing, llM has already been found, and the message names ll_ms without ll_st or
    // popup_cancel being checked.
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

      // The root cast requires the layout's top element to be a LinearLayout; otherwise a
      // ClassCastException is thrown after all four lookups succeed.
      return new PopupInputChannelLayoutBinding((LinearLayout) rootView, llM, llMs, llSt,
          popupCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
