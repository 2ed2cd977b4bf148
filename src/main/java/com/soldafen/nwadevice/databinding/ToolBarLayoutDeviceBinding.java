/*
 * Holds typed references to the views of tool_bar_layout_device: a centre title, left and right
 * images, a right-hand text view, and the RelativeLayout root, which is exposed as topRl. Callers
 * get an instance from inflate, which expands that layout and binds it. Callers can also call bind
 * on a view they already have. bind resolves each required child in turn and builds the object
 * only when none is null, so no field of a returned instance is null. Otherwise it throws a
 * NullPointerException carrying the name of the first id not found.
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

public final class ToolBarLayoutDeviceBinding implements ViewBinding {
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
   * Same object as rootView and the value returned by getRoot.
   */
  @NonNull
  public final RelativeLayout topRl;

  private ToolBarLayoutDeviceBinding(@NonNull RelativeLayout rootView,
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
  public static ToolBarLayoutDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with attach false yields a root that is not yet in any hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolBarLayoutDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the returned view is the layout root that bind expects; when
    // attachToParent is true, the root is added to parent afterwards, which therefore must not be
    // null.
    View root = inflater.inflate(R.layout.tool_bar_layout_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolBarLayoutDeviceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of the block with id still set to that lookup. Because the order
    // is fixed, missing tool_bar_center_tv is reported before any later id.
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

      // The root carries the top_rl role, so it is cast rather than searched for among children.
      // This cast fails if the layout's root is not a RelativeLayout.
      RelativeLayout topRl = (RelativeLayout) rootView;

      return new ToolBarLayoutDeviceBinding((RelativeLayout) rootView, toolBarCenterTv,
          toolBarLeftImg, toolBarRightImg, toolBarRightTv, topRl);
    }
    // getResourceName turns the numeric id into its resource name so the error message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
