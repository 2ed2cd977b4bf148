/*
 * Gives typed access to the microphone toolbar layout, R.layout.tool_bar_layout_mic. It looks up
 * the same ids in the same order as ToolBarLayoutBinding: a center text view, left and right image
 * views and a right text view under a RelativeLayout root. inflate creates the layout and passes
 * the root to bind. bind either returns a binding with every child present or throws a
 * NullPointerException naming the first missing id.
 */
package com.soldafen.nwaudiorecorder.databinding;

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

import com.soldafen.nwaudiorecorder.R;

public final class ToolBarLayoutMicBinding implements ViewBinding {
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

  @NonNull
  public final RelativeLayout topRl;

  private ToolBarLayoutMicBinding(@NonNull RelativeLayout rootView,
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
  public static ToolBarLayoutMicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolBarLayoutMicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only provides layout params. With
    // attachToParent true, the next step adds the root, and a null parent then fails in addView.
    View root = inflater.inflate(R.layout.tool_bar_layout_mic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolBarLayoutMicBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets one throw site serve all four lookups. id holds whichever lookup
    // failed when control leaves by break.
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

      // The field is the root cast to RelativeLayout, not a separate child, so it and getRoot()
      // refer to one view.
      RelativeLayout topRl = (RelativeLayout) rootView;

      return new ToolBarLayoutMicBinding((RelativeLayout) rootView, toolBarCenterTv,
          toolBarLeftImg, toolBarRightImg, toolBarRightTv, topRl);
    }
    // getResourceName gives the full package:id/name form, for example one ending in
    // id/tool_bar_right_tv when that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
