/*
 * Gives typed access to the views of the fragment_album layout: a RelativeLayout root holding a
 * menu with delete and share ImageViews, and an AutoLoadRecyclerView list. Both inflate methods
 * end in bind, and bind can also take an already inflated tree. bind looks up every child by id
 * and builds the binding only when all four are found. The fields are final and set once in the
 * private constructor, so a binding always points at the tree it was built from.
 */
package com.soldafen.nweyepiece.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldafen.nweyepiece.R;
import com.soldafen.nweyepiece.control.view.AutoLoadRecyclerView;

public final class FragmentAlbumBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout albumMenu;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final AutoLoadRecyclerView rcList;

  private FragmentAlbumBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout albumMenu, @NonNull ImageView ivDelete, @NonNull ImageView ivShare,
      @NonNull AutoLoadRecyclerView rcList) {
    this.rootView = rootView;
    this.albumMenu = albumMenu;
    this.ivDelete = ivDelete;
    this.ivShare = ivShare;
    this.rcList = rcList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view afterwards leaves attachment to this
    // method, while parent still supplies the root's layout params; when attachToParent is true,
    // parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlbumBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in field order, so if album_menu and iv_share are both absent, the exception
      // names album_menu.
      id = R.id.album_menu;
      RelativeLayout albumMenu = ViewBindings.findChildViewById(rootView, id);
      if (albumMenu == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.rc_list;
      AutoLoadRecyclerView rcList = ViewBindings.findChildViewById(rootView, id);
      if (rcList == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new FragmentAlbumBinding((RelativeLayout) rootView, albumMenu, ivDelete, ivShare,
          rcList);
    }
    // Reached only through a break, with id still holding the failed lookup; getResourceName turns
    // it into the package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
