/*
 * Provides typed handles to the tool_bar_layout views. inflate builds the view tree and bind looks
 * up the center and right text views and the left and right image views by id. bind fails with the
 * missing view's resource name if any of them is absent. topRl is not looked up: it is the root
 * itself, so the root must be a RelativeLayout.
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
   * This is the same object that getRoot returns.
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
    // Convenience overload that inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below rather than by the inflater, so attachToParent true with a
    // null parent throws from addView.
    View root = inflater.inflate(R.layout.tool_bar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolBarLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so the exception after the block names the first absent
    // view. For example, with tool_bar_right_img missing, the break leaves id at
    // R.id.tool_bar_right_img, even though the two earlier views were found.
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

      // The root is cast rather than searched for, so topRl and rootView hold the same view.
      RelativeLayout topRl = (RelativeLayout) rootView;

      return new ToolBarLayoutBinding((RelativeLayout) rootView, toolBarCenterTv, toolBarLeftImg,
          toolBarRightImg, toolBarRightTv, topRl);
    }
    // The numeric id is converted to its resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
