/*
 * Binds the tool_bar_video_layout layout: a RelativeLayout root with a center TextView and left
 * and right ImageViews. The inflate overloads inflate the layout and then call bind. bind resolves
 * the three children in order and throws if one is missing. Otherwise it returns a binding whose
 * topRl is the root itself.
 */
package com.soldafen.nweyepiece.databinding;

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

import com.soldafen.nweyepiece.R;

public final class ToolBarVideoLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView toolBarCenterTv;

  @NonNull
  public final ImageView toolBarLeftImg;

  @NonNull
  public final ImageView toolBarRightImg;

  /**
   * Set to the cast root in bind, so it equals getRoot.
   */
  @NonNull
  public final RelativeLayout topRl;

  /**
   * Only bind calls this, after every child lookup has succeeded.
   */
  private ToolBarVideoLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView toolBarCenterTv, @NonNull ImageView toolBarLeftImg,
      @NonNull ImageView toolBarRightImg, @NonNull RelativeLayout topRl) {
    this.rootView = rootView;
    this.toolBarCenterTv = toolBarCenterTv;
    this.toolBarLeftImg = toolBarLeftImg;
    this.toolBarRightImg = toolBarRightImg;
    this.topRl = topRl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolBarVideoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolBarVideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached. If attachToParent is true, addView attaches it, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.tool_bar_video_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolBarVideoLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each missing child breaks out of the block, and id keeps the ID of the first one missing in
    // this order.
    missingId: {
      id = R.id.tool_bar_center_tv;
      TextView toolBarCenterTv = ViewBindings.findChildViewById(rootView, id);
      if (toolBarCenterTv == null) {
        break missingId;
      }

      id = R.id.tool_bar_left_img;
      ImageView toolBarLeftImg = ViewBindings.findChildViewById(rootView, id);
      if (toolBarLeftImg == null) {
        break missingId;
      }

      id = R.id.tool_bar_right_img;
      ImageView toolBarRightImg = ViewBindings.findChildViewById(rootView, id);
      if (toolBarRightImg == null) {
        break missingId;
      }

      // The root cannot be found among its own descendants, so it is cast and used as topRl.
      RelativeLayout topRl = (RelativeLayout) rootView;

      // The casts throw ClassCastException if the root is not a RelativeLayout.
      return new ToolBarVideoLayoutBinding((RelativeLayout) rootView, toolBarCenterTv, toolBarLeftImg,
          toolBarRightImg, topRl);
    }
    // Names the first missing ID in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
