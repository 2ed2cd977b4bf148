/*
 * View binding for menu_landscapescreen, whose root LinearLayout is itself the menu that holds the
 * share and delete icons. inflate always inflates without attaching and adds the root itself when
 * asked, so bind always receives the layout's root. bind looks up each icon by id and throws a
 * NullPointerException naming the first one that is missing.
 */
package com.soldafen.nweyepiece.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldafen.nweyepiece.R;

/**
 * Binds the album detail's landscape menu: share and delete.
 */
public final class MenuLandscapescreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout abMenu;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivShare;

  private MenuLandscapescreenBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout abMenu,
      @NonNull ImageView ivDelete, @NonNull ImageView ivShare) {
    this.rootView = rootView;
    this.abMenu = abMenu;
    this.ivDelete = ivDelete;
    this.ivShare = ivShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuLandscapescreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuLandscapescreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.menu_landscapescreen, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuLandscapescreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // abMenu and rootView are the same object. The cast throws ClassCastException if the root is
      // not a LinearLayout.
      LinearLayout abMenu = (LinearLayout) rootView;

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        // Leaving the block with id still holding the failed lookup lets the code after it name
        // that view.
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      return new MenuLandscapescreenBinding((LinearLayout) rootView, abMenu, ivDelete, ivShare);
    }
    // getResourceName gives the full name in the form package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
