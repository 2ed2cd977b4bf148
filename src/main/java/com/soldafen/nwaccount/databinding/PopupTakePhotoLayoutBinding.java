/*
 * Binds a popup layout rooted at a LinearLayout with three text views, one of them a cancel entry.
 * inflate creates the tree and passes its root to bind. bind finds the children by id in the order
 * camera, cancel, photo and returns an instance holding them, or throws naming the first id it
 * could not find.
 */
package com.soldafen.nwaccount.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldafen.nwaccount.R;

/**
 * ClassName:PopupTakePhotoLayoutBinding
 *
 * Description:拍照popupWindow
 */

public final class PopupTakePhotoLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView popupCamera;

    @NonNull
    public final AppCompatTextView popupCancel;

    @NonNull
    public final AppCompatTextView popupPhoto;

    private PopupTakePhotoLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatTextView popupCamera, @NonNull AppCompatTextView popupCancel,
            @NonNull AppCompatTextView popupPhoto) {
        this.rootView = rootView;
        this.popupCamera = popupCamera;
        this.popupCancel = popupCancel;
        this.popupPhoto = popupPhoto;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupTakePhotoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching; the caller places the returned root wherever
        // it is shown.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupTakePhotoLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false keeps the layout's own root as the returned view; the
        // parent, if given, only provides layout params until it is added below.
        View root = inflater.inflate(R.layout.popup_take_photo_layout, parent, false);
        // A true flag with a null parent makes addView fail, so callers asking to attach must pass
        // a parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupTakePhotoLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Before each lookup id is set to the id being sought, so breaking out leaves the message
        // pointing at the first missing view.
        missingId: {
            id = R.id.popup_camera;
            AppCompatTextView popupCamera = ViewBindings.findChildViewById(rootView, id);
            if (popupCamera == null) {
                break missingId;
            }

            id = R.id.popup_cancel;
            AppCompatTextView popupCancel = ViewBindings.findChildViewById(rootView, id);
            if (popupCancel == null) {
                break missingId;
            }

            id = R.id.popup_photo;
            AppCompatTextView popupPhoto = ViewBindings.findChildViewById(rootView, id);
            if (popupPhoto == null) {
                break missingId;
            }

            // All three children were found; the root is cast to LinearLayout, which throws a
            // ClassCastException if the layout's root has another type.
            return new PopupTakePhotoLayoutBinding((LinearLayout) rootView, popupCamera, popupCancel,
                    popupPhoto);
        }
        // Converts the id into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
