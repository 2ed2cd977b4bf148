package com.soldafen.nwbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldafen.nwbase.R;

/**
 * The type Popup input channel layout binding.
 */
@SuppressWarnings("ALL")
public final class PopupInputChannelLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The Ll m.
   */
  @NonNull
  public final LinearLayout llM;

  /**
   * The Ll ms.
   */
  @NonNull
  public final LinearLayout llMs;

  /**
   * The Ll st.
   */
  @NonNull
  public final LinearLayout llSt;

  /**
   * The Popup cancel.
   */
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

  /**
   * Inflate popup input channel layout binding.
   *
   * @param inflater the inflater
   * @return the popup input channel layout binding
   */
  @NonNull
  public static PopupInputChannelLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is created detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate popup input channel layout binding.
   *
   * @param inflater the inflater
   * @param parent   the parent
   * @param attachToParent
   *          True if the inflated view should be attached to its parent (i.e., if inflated into a
   *          layout file)
   * @return the popup input channel layout binding
   */
  @NonNull
  public static PopupInputChannelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so the return value is this layout's own root. The parent,
    // when given, only supplies layout params.
    View root = inflater.inflate(R.layout.popup_input_channel_layout, parent, false);
    // attachToParent true requires a non-null parent, because the view is added by hand here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind popup input channel layout binding.
   *
   * @param rootView the root view
   * @return the popup input channel layout binding
   */
  @NonNull
  public static PopupInputChannelLayoutBinding bind(@NonNull View rootView) {
    // rootView must be a LinearLayout and hold ll_m, ll_ms, ll_st and popup_cancel. They are
    // checked in that order, and the first one absent ends the search.
    int id;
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

      return new PopupInputChannelLayoutBinding((LinearLayout) rootView, llM, llMs, llSt,
          popupCancel);
    }
    // id is the lookup that failed, so the message carries that view's resource name rather than a
    // raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
