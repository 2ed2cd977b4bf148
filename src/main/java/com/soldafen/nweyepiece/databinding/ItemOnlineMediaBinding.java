/*
 * Binds one online-media item with a FrameLayout root: a check box, two images, a text label and a
 * plain view, plus framLayout, which is the root itself. bind looks up the five children in order
 * and takes framLayout from the root by a cast. It throws a NullPointerException naming the first
 * missing ID.
 */
package com.soldafen.nweyepiece.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldafen.nweyepiece.R;

public final class ItemOnlineMediaBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final CheckBox cbCheck;

    /**
     * This is the same object as rootView, because bind assigns it by casting the root rather than
     * by a lookup.
     */
    @NonNull
    public final FrameLayout framLayout;

    @NonNull
    public final ImageView ivPlay;

    @NonNull
    public final ImageView ivThumb;

    @NonNull
    public final TextView ivVideoTime;

    /**
     * Kept as a plain View, so callers get only View methods without a cast.
     */
    @NonNull
    public final View vMask;

    private ItemOnlineMediaBinding(@NonNull FrameLayout rootView, @NonNull CheckBox cbCheck,
            @NonNull FrameLayout framLayout, @NonNull ImageView ivPlay, @NonNull ImageView ivThumb,
            @NonNull TextView ivVideoTime, @NonNull View vMask) {
        this.rootView = rootView;
        this.cbCheck = cbCheck;
        this.framLayout = framLayout;
        this.ivPlay = ivPlay;
        this.ivThumb = ivThumb;
        this.ivVideoTime = ivVideoTime;
        this.vMask = vMask;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOnlineMediaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOnlineMediaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false because true would return the parent instead of the item, and
        // bind would then search the parent. The manual addView needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.item_online_media, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOnlineMediaBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            id = R.id.cb_check;
            CheckBox cbCheck = ViewBindings.findChildViewById(rootView, id);
            if (cbCheck == null) {
                break missingId;
            }

            // This step sits between the lookups without changing id, because the cast does not
            // search for anything. A root that is not a FrameLayout throws ClassCastException
            // here.
            FrameLayout framLayout = (FrameLayout) rootView;

            id = R.id.iv_play;
            ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
            if (ivPlay == null) {
                break missingId;
            }

            id = R.id.iv_thumb;
            ImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
            if (ivThumb == null) {
                break missingId;
            }

            id = R.id.iv_video_time;
            TextView ivVideoTime = ViewBindings.findChildViewById(rootView, id);
            if (ivVideoTime == null) {
                break missingId;
            }

            id = R.id.v_mask;
            View vMask = ViewBindings.findChildViewById(rootView, id);
            if (vMask == null) {
                break missingId;
            }

            return new ItemOnlineMediaBinding((FrameLayout) rootView, cbCheck, framLayout, ivPlay,
                    ivThumb, ivVideoTime, vMask);
        }
        // Reached only through a break, with id left at the failing lookup. If iv_thumb is absent,
        // cb_check and iv_play pass, id is R.id.iv_thumb, and its resource name goes into the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
