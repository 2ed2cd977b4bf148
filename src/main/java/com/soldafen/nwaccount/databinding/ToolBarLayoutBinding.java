/*
 * Binds a title bar layout rooted at a RelativeLayout with a center text, two images and a right
 * text. inflate builds the tree from tool_bar_layout and hands the root to bind. bind locates each
 * child by id and returns an instance whose topRl field is the root itself. It throws instead when
 * any child lookup comes back empty.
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
     * Refers to the root view, not to a separate child, so it is always identical to what getRoot
     * returns.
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
        // Uses a null parent without attaching, leaving the caller to place the returned root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToolBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach so it returns the layout's own root; the optional
        // parent only affects the root's layout params until the addView below.
        View root = inflater.inflate(R.layout.tool_bar_layout, parent, false);
        // Passing true requires a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ToolBarLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup writes its id first, so breaking out of this block leaves id naming the
        // earliest missing view in lookup order.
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

            // Both the root field and topRl come from the same cast; a non-RelativeLayout root
            // throws a ClassCastException here.
            return new ToolBarLayoutBinding((RelativeLayout) rootView, toolBarCenterTv,
                    toolBarLeftImg, toolBarRightImg, toolBarRightTv, topRl);
        }
        // The missing id becomes its resource name, for example one ending in
        // id/tool_bar_right_tv, for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
