/*
 * Binds the popup_custom_cs layout, whose RelativeLayout root must contain a RecyclerView with id
 * cs_popup_rcv and a TextView with id cs_popup_set. Inflation hands the new root to bind, which
 * finds both views. If either is absent, bind throws NullPointerException naming the missing id
 * instead of returning a partial binding.
 */
package com.soldafen.nweyepiece.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldafen.nweyepiece.R;

public final class PopupCustomCsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView csPopupRcv;

  @NonNull
  public final TextView csPopupSet;

  private PopupCustomCsBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView csPopupRcv, @NonNull TextView csPopupSet) {
    this.rootView = rootView;
    this.csPopupRcv = csPopupRcv;
    this.csPopupSet = csPopupSet;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupCustomCsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupCustomCsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater, so the layout root comes back rather than
    // the parent. Adding to parent is a separate step, so bind still gets the root.
    View root = inflater.inflate(R.layout.popup_custom_cs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupCustomCsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If cs_popup_rcv is found but cs_popup_set is not, id ends as R.id.cs_popup_set and that
      // name goes into the message.
      id = R.id.cs_popup_rcv;
      RecyclerView csPopupRcv = ViewBindings.findChildViewById(rootView, id);
      if (csPopupRcv == null) {
        break missingId;
      }

      id = R.id.cs_popup_set;
      TextView csPopupSet = ViewBindings.findChildViewById(rootView, id);
      if (csPopupSet == null) {
        break missingId;
      }

      return new PopupCustomCsBinding((RelativeLayout) rootView, csPopupRcv, csPopupSet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
