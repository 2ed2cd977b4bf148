/*
 * Wraps tool_bar_layout in a typed holder with a centre text view, left and right images, a right
 * text view and the root RelativeLayout. The root is exposed as both getRoot and topRl. inflate
 * expands the layout and passes the root to bind. bind searches the root's children for the four
 * required ids and only then builds the instance. If a child cannot be found, the resource name of
 * the first absent id goes into a NullPointerException instead.
 */
package com.soldafen.nwadevice.databinding;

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

import com.soldafen.nwadevice.R;

public final class ToolBarLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView toolBarCenterTv;

  @NonNull
  public final ImageView toolBarLeftImg;

  @NonNull
  public final ImageView toolBarRightImg;

  @NonNull
  public final TextView toolBarRightTv;

  /**
   * topRl and getRoot refer to the same RelativeLayout object.
   */
  @NonNull
  public final RelativeLayout topRl;

  private ToolBarLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView toolBarCenterTv, @NonNull ImageView toolBarLeftImg,
      @NonNull ImageView toolBarRightImg, @NonNull TextView toolBarRightTv,
      @NonNull RelativeLayout topRl) {
    this.rootView = rootView;
    this.toolBarCenterTv = toolBarCenterTv;
    this.toolBarLeftImg = toolBarLeftImg;
    this.toolBarRightImg = toolBarRightImg;
    this.toolBarRightTv = toolBarRightTv;
    this.topRl = topRl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolBarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false so the call returns the inflated root itself, not the parent; the
    // manual addView below performs the attach, and needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.tool_bar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolBarLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The four lookups run in declaration order, so if both tool_bar_left_img and
    // tool_bar_right_tv are absent, the exception names tool_bar_left_img.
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

      id = R.id.tool_bar_right_tv;
      TextView toolBarRightTv = ViewBindings.findChildViewById(rootView, id);
      if (toolBarRightTv == null) {
        break missingId;
      }

      // topRl is the root itself, so it is taken from rootView by cast rather than found by a
      // child lookup. A root that is not a RelativeLayout fails here with ClassCastException.
      RelativeLayout topRl = (RelativeLayout) rootView;

      return new ToolBarLayoutBinding((RelativeLayout) rootView, toolBarCenterTv, toolBarLeftImg,
          toolBarRightImg, toolBarRightTv, topRl);
    }
    // id is left at the lookup that failed, so its resource name identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
