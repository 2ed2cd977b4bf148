/*
 * Binds the tool_bar_layout_file toolbar, whose children are looked up with the same four ids and
 * in the same order as the tool_bar_layout binding. inflate inflates the layout detached, adds it
 * to parent only when attachToParent is true, and passes the result to bind. bind builds the
 * object only when all four children exist; otherwise it throws with the resource name of the
 * first missing id. The RelativeLayout root is exposed both through getRoot() and as topRl.
 */
package com.soldafen.nwfiles.databinding;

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

import com.soldafen.nwfiles.R;

public final class ToolBarLayoutFileBinding implements ViewBinding {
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
   * The same object as the root: bind assigns it from rootView, not from a child lookup.
   */
  @NonNull
  public final RelativeLayout topRl;

  private ToolBarLayoutFileBinding(@NonNull RelativeLayout rootView,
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
  public static ToolBarLayoutFileBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attach, so the returned binding's root is free-standing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolBarLayoutFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false so that root is the inflated layout itself. addView then
    // attaches it only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.tool_bar_layout_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolBarLayoutFileBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run center text, left image, right image, then right text, and id always holds the
    // current one. A break therefore leaves the failing id, for example R.id.tool_bar_left_img
    // when only the center text was found.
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

      RelativeLayout topRl = (RelativeLayout) rootView;

      return new ToolBarLayoutFileBinding((RelativeLayout) rootView, toolBarCenterTv,
          toolBarLeftImg, toolBarRightImg, toolBarRightTv, topRl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name of the missing view, so the failing id can be read
    // from the exception without converting the number by hand.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
