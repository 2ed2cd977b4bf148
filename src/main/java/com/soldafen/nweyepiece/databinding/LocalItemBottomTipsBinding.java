/*
 * Binds the local_item_bottom_tips layout, whose LinearLayout root holds one required TextView.
 * The inflate overloads build the tree and pass its root to bind. bind finds item_bottom_tips or
 * throws with that id's resource name.
 */
package com.soldafen.nweyepiece.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldafen.nweyepiece.R;

public final class LocalItemBottomTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemBottomTips;

  private LocalItemBottomTipsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemBottomTips) {
    this.rootView = rootView;
    this.itemBottomTips = itemBottomTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocalItemBottomTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocalItemBottomTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root gets layout params from it. Attaching happens below, so
    // bind gets the inflated root rather than parent. When attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.local_item_bottom_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocalItemBottomTipsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.item_bottom_tips;
      TextView itemBottomTips = ViewBindings.findChildViewById(rootView, id);
      if (itemBottomTips == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, even when the TextView was
      // found.
      return new LocalItemBottomTipsBinding((LinearLayout) rootView, itemBottomTips);
    }
    // With a single lookup, id can only be item_bottom_tips here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
