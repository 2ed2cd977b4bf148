/*
 * Holds typed references to the views of the item_generic layout: an image, two plain views, two
 * text views and a third plain view under a LinearLayout root. The root is also exposed as itemLi.
 * Both inflate overloads build the tree, optionally attach it, and delegate to bind. bind resolves
 * six children in a fixed order and stops at the first miss. It then throws a NullPointerException
 * naming that id, so a message reports only the earliest missing view, never all of them.
 */
package com.soldafen.nwaccount.databinding;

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

import com.soldafen.nwaccount.R;

public final class ItemGenericBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemEyepieceImgGo;

  /**
   * Typed as a plain View, so any widget type with this id satisfies the lookup.
   */
  @NonNull
  public final View itemEyepieceLine;

  @NonNull
  public final View itemEyepieceSpace;

  @NonNull
  public final TextView itemEyepieceTvName;

  @NonNull
  public final TextView itemEyepieceTvName1;

  @NonNull
  public final View itemEyepieceUpdate;

  /**
   * Refers to the same object as rootView.
   */
  @NonNull
  public final LinearLayout itemLi;

  private ItemGenericBinding(@NonNull LinearLayout rootView, @NonNull ImageView itemEyepieceImgGo,
      @NonNull View itemEyepieceLine, @NonNull View itemEyepieceSpace,
      @NonNull TextView itemEyepieceTvName, @NonNull TextView itemEyepieceTvName1,
      @NonNull View itemEyepieceUpdate, @NonNull LinearLayout itemLi) {
    this.rootView = rootView;
    this.itemEyepieceImgGo = itemEyepieceImgGo;
    this.itemEyepieceLine = itemEyepieceLine;
    this.itemEyepieceSpace = itemEyepieceSpace;
    this.itemEyepieceTvName = itemEyepieceTvName;
    this.itemEyepieceTvName1 = itemEyepieceTvName1;
    this.itemEyepieceUpdate = itemEyepieceUpdate;
    this.itemLi = itemLi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGenericBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields a root with no parent; the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGenericBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind always receives the layout root; a true attachToParent needs
    // a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_generic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGenericBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each failed lookup jumps to the throw with id left on that view; for example, if both
    // item_eyepiece_line and item_eyepiece_update are missing, the message names
    // item_eyepiece_line, because it is checked second.
    missingId: {
      id = R.id.item_eyepiece_img_go;
      ImageView itemEyepieceImgGo = ViewBindings.findChildViewById(rootView, id);
      if (itemEyepieceImgGo == null) {
        break missingId;
      }

      id = R.id.item_eyepiece_line;
      View itemEyepieceLine = ViewBindings.findChildViewById(rootView, id);
      if (itemEyepieceLine == null) {
        break missingId;
      }

      id = R.id.item_eyepiece_space;
      View itemEyepieceSpace = ViewBindings.findChildViewById(rootView, id);
      if (itemEyepieceSpace == null) {
        break missingId;
      }

      id = R.id.item_eyepiece_tv_name;
      TextView itemEyepieceTvName = ViewBindings.findChildViewById(rootView, id);
      if (itemEyepieceTvName == null) {
        break missingId;
      }

      id = R.id.item_eyepiece_tv_name_1;
      TextView itemEyepieceTvName1 = ViewBindings.findChildViewById(rootView, id);
      if (itemEyepieceTvName1 == null) {
        break missingId;
      }

      id = R.id.item_eyepiece_update;
      // This is the last child lookup; after it every id-based view is known to exist.
      View itemEyepieceUpdate = ViewBindings.findChildViewById(rootView, id);
      if (itemEyepieceUpdate == null) {
        break missingId;
      }

      // Taken from the root itself rather than by id lookup, so it can never be reported missing,
      // but a root that is not a LinearLayout throws ClassCastException here.
      LinearLayout itemLi = (LinearLayout) rootView;

      return new ItemGenericBinding((LinearLayout) rootView, itemEyepieceImgGo, itemEyepieceLine,
          itemEyepieceSpace, itemEyepieceTvName, itemEyepieceTvName1, itemEyepieceUpdate, itemLi);
    }
    // Converts the last id assigned, the one that failed, into its resource name for the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
