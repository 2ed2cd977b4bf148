/*
 * Binds the local_item_date layout: a LinearLayout root with two required TextViews,
 * demoPhotoDayCheck and item_recycler_date. Each inflate overload builds the tree and calls bind.
 * bind looks up both ids in turn and throws on the first one it cannot find, so a binding that
 * exists always has both fields set.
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

public final class LocalItemDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView demoPhotoDayCheck;

  @NonNull
  public final TextView itemRecyclerDate;

  private LocalItemDateBinding(@NonNull LinearLayout rootView,
      @NonNull TextView demoPhotoDayCheck, @NonNull TextView itemRecyclerDate) {
    this.rootView = rootView;
    this.demoPhotoDayCheck = demoPhotoDayCheck;
    this.itemRecyclerDate = itemRecyclerDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocalItemDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocalItemDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is done below so bind receives the
    // inflated root. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.local_item_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocalItemDateBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // demoPhotoDayCheck is checked first. If both views were missing, the message would name
      // demoPhotoDayCheck.
      id = R.id.demoPhotoDayCheck;
      TextView demoPhotoDayCheck = ViewBindings.findChildViewById(rootView, id);
      if (demoPhotoDayCheck == null) {
        break missingId;
      }

      id = R.id.item_recycler_date;
      TextView itemRecyclerDate = ViewBindings.findChildViewById(rootView, id);
      if (itemRecyclerDate == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout.
      return new LocalItemDateBinding((LinearLayout) rootView, demoPhotoDayCheck,
          itemRecyclerDate);
    }
    // id is the one whose lookup returned null, turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
