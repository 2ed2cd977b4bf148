/*
 * Binds a video row that holds an image and a JzvdStd player view, both required. inflate creates
 * the row, and bind looks up the image first and then the player. bind throws a
 * NullPointerException naming whichever ID is missing first.
 */
package com.soldafen.nweyepiece.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.jzvd.JzvdStd;

import com.soldafen.nweyepiece.R;

public final class ItemJzVideoviewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView img;

    @NonNull
    public final JzvdStd videoplayer;

    private ItemJzVideoviewBinding(@NonNull LinearLayout rootView, @NonNull ImageView img,
            @NonNull JzvdStd videoplayer) {
        this.rootView = rootView;
        this.img = img;
        this.videoplayer = videoplayer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemJzVideoviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemJzVideoviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns the row for bind. The row is added to
        // parent by hand afterwards, which requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_jz_videoview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemJzVideoviewBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id holds the ID being searched when a lookup fails. If the image is found but the player
        // is not, id is R.id.videoplayer and that name reaches the exception message.
        missingId: {
            id = R.id.img;
            ImageView img = ViewBindings.findChildViewById(rootView, id);
            if (img == null) {
                break missingId;
            }

            id = R.id.videoplayer;
            JzvdStd videoplayer = ViewBindings.findChildViewById(rootView, id);
            if (videoplayer == null) {
                break missingId;
            }

            return new ItemJzVideoviewBinding((LinearLayout) rootView, img, videoplayer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
