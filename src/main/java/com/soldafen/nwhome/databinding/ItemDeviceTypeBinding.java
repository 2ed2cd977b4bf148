/*
 * Holds typed references for the item_device_type layout, whose LinearLayout root contains an
 * ImageView and a TextView. inflate builds the tree and delegates to bind. bind checks both
 * children in order and wraps them, or throws for the first child not found.
 */
package com.soldafen.nwhome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldafen.nwhome.R;

public final class ItemDeviceTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDeviceType;

  @NonNull
  public final TextView tvDeviceType;

  /**
   * The constructor is private, so instances exist only after bind has found both child views.
   */
  private ItemDeviceTypeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDeviceType,
      @NonNull TextView tvDeviceType) {
    this.rootView = rootView;
    this.ivDeviceType = ivDeviceType;
    this.tvDeviceType = tvDeviceType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so no parent layout params are applied and nothing is attached.
   */
  @NonNull
  public static ItemDeviceTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached during inflation, and the parent is used only for layout params.
    // addView below attaches it, and it throws NullPointerException when attachToParent is true
    // but parent is null.
    View root = inflater.inflate(R.layout.item_device_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceTypeBinding bind(@NonNull View rootView) {
    // The first missing child view is reported by its resource name.
    int id;
    // id is reassigned before each lookup, so after a break it holds the id that failed. If the
    // image view is missing, the text view is never searched.
    missingId: {
      id = R.id.iv_device_type;
      ImageView ivDeviceType = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceType == null) {
        break missingId;
      }

      id = R.id.tv_device_type;
      TextView tvDeviceType = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceType == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemDeviceTypeBinding((LinearLayout) rootView, ivDeviceType, tvDeviceType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
