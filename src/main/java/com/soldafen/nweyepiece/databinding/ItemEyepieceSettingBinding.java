/*
 * Wraps one eyepiece-setting row whose root is a RelativeLayout, exposing two images, two text
 * labels and two plain views through final fields. inflate builds the row from its layout and
 * passes it to bind. bind looks up the six children in order and throws a NullPointerException
 * naming the first ID it cannot find. Callers attach the row through getRoot and change it through
 * the fields.
 */
package com.soldafen.nweyepiece.databinding;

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

import com.soldafen.nweyepiece.R;

public final class ItemEyepieceSettingBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView itemEyepieceImgGo;

    /**
     * Typed only as View, so callers can change its visibility or background but need a cast for
     * any widget-specific method.
     */
    @NonNull
    public final View itemEyepieceLine;

    @NonNull
    public final ImageView itemEyepieceTipsImg;

    @NonNull
    public final TextView itemEyepieceTvName;

    @NonNull
    public final TextView itemEyepieceTvName1;

    @NonNull
    public final View itemEyepieceUpdate;

    private ItemEyepieceSettingBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView itemEyepieceImgGo, @NonNull View itemEyepieceLine,
            @NonNull ImageView itemEyepieceTipsImg, @NonNull TextView itemEyepieceTvName,
            @NonNull TextView itemEyepieceTvName1, @NonNull View itemEyepieceUpdate) {
        this.rootView = rootView;
        this.itemEyepieceImgGo = itemEyepieceImgGo;
        this.itemEyepieceLine = itemEyepieceLine;
        this.itemEyepieceTipsImg = itemEyepieceTipsImg;
        this.itemEyepieceTvName = itemEyepieceTvName;
        this.itemEyepieceTvName1 = itemEyepieceTvName1;
        this.itemEyepieceUpdate = itemEyepieceUpdate;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemEyepieceSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemEyepieceSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false because true would make LayoutInflater return the parent, which
        // bind would then search instead of the row. Because the row is added by hand, parent must
        // be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.item_eyepiece_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemEyepieceSettingBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Every lookup sets id first, so breaking out leaves the failing ID in place. If
        // item_eyepiece_tv_name_1 is absent, the first four lookups succeed, id becomes
        // R.id.item_eyepiece_tv_name_1, and the message carries that resource's name.
        missingId: {
            id = R.id.item_eyepiece_img_go;
            ImageView itemEyepieceImgGo = ViewBindings.findChildViewById(rootView, id);
            if (itemEyepieceImgGo == null) {
                break missingId;
            }

            id = R.id.item_eyepiece_line;
            View itemEyepieceLine = ViewBindings.findChildViewById(rootView, id);
            if (itemEyepieceLine == null) {
                break missingId;
            }

            id = R.id.item_eyepiece_tips_img;
            ImageView itemEyepieceTipsImg = ViewBindings.findChildViewById(rootView, id);
            if (itemEyepieceTipsImg == null) {
                break missingId;
            }

            id = R.id.item_eyepiece_tv_name;
            TextView itemEyepieceTvName = ViewBindings.findChildViewById(rootView, id);
            if (itemEyepieceTvName == null) {
                break missingId;
            }

            id = R.id.item_eyepiece_tv_name_1;
            TextView itemEyepieceTvName1 = ViewBindings.findChildViewById(rootView, id);
            if (itemEyepieceTvName1 == null) {
                break missingId;
            }

            id = R.id.item_eyepiece_update;
            View itemEyepieceUpdate = ViewBindings.findChildViewById(rootView, id);
            if (itemEyepieceUpdate == null) {
                break missingId;
            }

            return new ItemEyepieceSettingBinding((RelativeLayout) rootView, itemEyepieceImgGo,
                    itemEyepieceLine, itemEyepieceTipsImg, itemEyepieceTvName, itemEyepieceTvName1,
                    itemEyepieceUpdate);
        }
        // This line is reached only through a break. getResourceName turns the stored numeric ID
        // into its full name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
