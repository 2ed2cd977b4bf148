/*
 * Wraps the item_main_menu layout and exposes its image and text child views as final fields.
 * inflate builds the tree and delegates to bind, which looks up both children by id. bind throws a
 * NullPointerException naming the first one it cannot find, and it casts the root to
 * RelativeLayout.
 */
package com.soldafen.nwhome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldafen.nwhome.R;

public final class ItemMainMenuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView itemMenuImg;

  @NonNull
  public final TextView itemMenuTv;

  private ItemMainMenuBinding(@NonNull RelativeLayout rootView, @NonNull ImageView itemMenuImg,
      @NonNull TextView itemMenuTv) {
    this.rootView = rootView;
    this.itemMenuImg = itemMenuImg;
    this.itemMenuTv = itemMenuTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, since addView is called on it after
    // inflation.
    View root = inflater.inflate(R.layout.item_main_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainMenuBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out here with id still holding the id just searched, so the message
    // names that view. For example, if item_menu_img is found but item_menu_tv is missing, the
    // message reports item_menu_tv.
    missingId: {
      id = R.id.item_menu_img;
      ImageView itemMenuImg = ViewBindings.findChildViewById(rootView, id);
      if (itemMenuImg == null) {
        break missingId;
      }

      id = R.id.item_menu_tv;
      TextView itemMenuTv = ViewBindings.findChildViewById(rootView, id);
      if (itemMenuTv == null) {
        break missingId;
      }

      return new ItemMainMenuBinding((RelativeLayout) rootView, itemMenuImg, itemMenuTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
