/*
 * Binds a title bar layout whose root is a RelativeLayout holding a center text, left and right
 * images and a right text. inflate creates the tree and passes the root to bind. bind resolves the
 * four children by id and exposes the root twice, through getRoot and through topRl. If a child is
 * missing, bind throws with that child's id name instead of returning.
 */
package com.soldafen.nwaccount.databinding;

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

import com.soldafen.nwaccount.R;

/**
 * ClassName:ToolBarLayoutAccountBinding
 *
 * Description:自定义账号TitleBar
 */

public final class ToolBarLayoutAccountBinding implements ViewBinding {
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
     * Same object as rootView; bind assigns the root here instead of searching for a child, so
     * changes made through topRl apply to the whole bar.
     */
    @NonNull
    public final RelativeLayout topRl;

    private ToolBarLayoutAccountBinding(@NonNull RelativeLayout rootView,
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
    public static ToolBarLayoutAccountBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching: the caller receives a detached root to add or set as a
        // toolbar itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToolBarLayoutAccountBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here so the returned view is this layout's root rather than the
        // parent; a given parent still supplies the root's layout params.
        View root = inflater.inflate(R.layout.tool_bar_layout_account, parent, false);
        // When true, parent must be non-null because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ToolBarLayoutAccountBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each of the four lookups, so on a break it holds the first id that was
        // not found, checked in the order center text, left image, right image, right text.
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

            // The root view itself is the top layout
            RelativeLayout topRl = (RelativeLayout) rootView;

            // The root is cast to RelativeLayout for both the root field and topRl; a root of
            // another type throws a ClassCastException here.
            return new ToolBarLayoutAccountBinding((RelativeLayout) rootView, toolBarCenterTv,
                    toolBarLeftImg, toolBarRightImg, toolBarRightTv, topRl);
        }
        // The int id is turned into its qualified resource name so the message names the missing
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
