/*
 * Holds typed references to the views of the item_permisson_manage layout: three TextViews, found
 * by the ids item_permission_authorized, item_permission_illustrate and item_permission_name,
 * inside a RelativeLayout root. inflate builds the tree detached, optionally adds it to a parent,
 * and calls bind. bind looks up the three ids in that order. It returns an immutable binding once
 * all are found, or throws at the first id that is missing.
 */
package com.soldafen.nwaccount.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldafen.nwaccount.R;

public final class ItemPermissonManageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView itemPermissionAuthorized;

  @NonNull
  public final TextView itemPermissionIllustrate;

  @NonNull
  public final TextView itemPermissionName;

  private ItemPermissonManageBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView itemPermissionAuthorized, @NonNull TextView itemPermissionIllustrate,
      @NonNull TextView itemPermissionName) {
    this.rootView = rootView;
    this.itemPermissionAuthorized = itemPermissionAuthorized;
    this.itemPermissionIllustrate = itemPermissionIllustrate;
    this.itemPermissionName = itemPermissionName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPermissonManageBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies a null parent and false, so the returned root belongs to no view tree yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPermissonManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets bind receive the layout root rather than the parent;
    // addView then attaches it when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_permisson_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPermissonManageBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Leaving this block by break means one of the three lookups failed; id still holds that
    // lookup's id.
    missingId: {
      id = R.id.item_permission_authorized;
      TextView itemPermissionAuthorized = ViewBindings.findChildViewById(rootView, id);
      if (itemPermissionAuthorized == null) {
        break missingId;
      }

      // Checked only after item_permission_authorized was found, so when both are missing the
      // message names item_permission_authorized.
      id = R.id.item_permission_illustrate;
      TextView itemPermissionIllustrate = ViewBindings.findChildViewById(rootView, id);
      if (itemPermissionIllustrate == null) {
        break missingId;
      }

      id = R.id.item_permission_name;
      TextView itemPermissionName = ViewBindings.findChildViewById(rootView, id);
      if (itemPermissionName == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException at this cast.
      return new ItemPermissonManageBinding((RelativeLayout) rootView, itemPermissionAuthorized,
          itemPermissionIllustrate, itemPermissionName);
    }
    // Resolves the failing id to its resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
