/*
 * Binds a layout that exposes only its FrameLayout root, so no children are looked up and the
 * binding just carries the root for getRoot.
 */
package com.soldafen.nweyepiece.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soldafen.nweyepiece.R;

public final class ItemListVideoNormalBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private ItemListVideoNormalBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemListVideoNormalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemListVideoNormalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_list_video_normal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemListVideoNormalBinding bind(@NonNull View rootView) {
        // @NonNull is not enforced at runtime. This check turns a null root into an immediate
        // NullPointerException naming the parameter, instead of a binding whose getRoot returns
        // null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast throws ClassCastException if the root is not a FrameLayout.
        return new ItemListVideoNormalBinding((FrameLayout) rootView);
    }
}
