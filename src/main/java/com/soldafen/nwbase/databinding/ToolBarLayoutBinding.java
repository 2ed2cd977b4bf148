package com.soldafen.nwbase.databinding;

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

import com.soldafen.nwbase.R;

/**
 * The type Tool bar layout binding.
 */
@SuppressWarnings("ALL")
public final class ToolBarLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The Tool bar center tv.
   */
  @NonNull
  public final TextView toolBarCenterTv;

  /**
   * The Tool bar left img.
   */
  @NonNull
  public final ImageView toolBarLeftImg;

  /**
   * The Tool bar right img.
   */
  @NonNull
  public final ImageView toolBarRightImg;

  /**
   * The Tool bar right tv.
   */
  @NonNull
  public final TextView toolBarRightTv;

  /**
   * The Top rl.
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

  /**
   * Inflate tool bar layout binding.
   *
   * @param inflater the inflater
   * @return the tool bar layout binding
   */
  @NonNull
  public static ToolBarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is created detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate tool bar layout binding.
   *
   * @param inflater the inflater
   * @param parent   the parent
   * @param attachToParent
   *          True if the inflated view should be attached to its parent (i.e., if inflated into a
   *          layout file)
   * @return the tool bar layout binding
   */
  @NonNull
  public static ToolBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is this layout's root. Any parent given only provides
    // layout params.
    View root = inflater.inflate(R.layout.tool_bar_layout, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind tool bar layout binding.
   *
   * @param rootView the root view
   * @return the tool bar layout binding
   */
  @NonNull
  public static ToolBarLayoutBinding bind(@NonNull View rootView) {
    // rootView must be a RelativeLayout holding the four tool_bar views. The first of them not
    // found ends the search.
    int id;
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

      // top_rl is the root view itself, so it is never looked up and can never be the missing id.
      // A root of another type fails this cast instead.
      RelativeLayout topRl = (RelativeLayout) rootView;

      // rootView and topRl are the same object.
      return new ToolBarLayoutBinding((RelativeLayout) rootView, toolBarCenterTv, toolBarLeftImg,
          toolBarRightImg, toolBarRightTv, topRl);
    }
    // id holds the first of the four ids not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
