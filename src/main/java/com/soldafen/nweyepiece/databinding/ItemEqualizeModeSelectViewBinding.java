/*
 * Binds a row whose only required child is a single text view. inflate creates the row, and bind
 * checks that custom_attach_tv exists under it before wrapping both in an instance. A missing
 * child shows up at once as a NullPointerException that names the resource, instead of as a null
 * field later.
 */
package com.soldafen.nweyepiece.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldafen.nweyepiece.R;

public final class ItemEqualizeModeSelectViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView customAttachTv;

    private ItemEqualizeModeSelectViewBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatTextView customAttachTv) {
        this.rootView = rootView;
        this.customAttachTv = customAttachTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemEqualizeModeSelectViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemEqualizeModeSelectViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns the row itself for bind. The row is
        // attached by hand, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_equalize_mode_select_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemEqualizeModeSelectViewBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is set before the search so that, after a break, the error path can name the exact
        // missing ID through getResourceName.
        missingId: {
            id = R.id.custom_attach_tv;
            AppCompatTextView customAttachTv = ViewBindings.findChildViewById(rootView, id);
            if (customAttachTv == null) {
                break missingId;
            }

            return new ItemEqualizeModeSelectViewBinding((LinearLayout) rootView, customAttachTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
