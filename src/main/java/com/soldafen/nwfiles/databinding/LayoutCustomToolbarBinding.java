/*
 * Holds direct references to the six icon and text views of a toolbar with left, center and right
 * positions. inflate puts the layout's views straight into the given parent and then binds against
 * that parent, so getRoot returns the parent itself rather than a newly created view. bind looks
 * up each id in turn and builds the object only when all six exist. The first one missing ends the
 * search and is reported by its resource name.
 */
package com.soldafen.nwfiles.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldafen.nwfiles.R;

public final class LayoutCustomToolbarBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final AppCompatImageView centerIcon;
    @NonNull
    public final AppCompatTextView centerText;
    @NonNull
    public final AppCompatImageView leftIcon;
    @NonNull
    public final AppCompatTextView leftText;
    @NonNull
    public final AppCompatImageView rightIcon;
    @NonNull
    public final AppCompatTextView rightText;

    private LayoutCustomToolbarBinding(@NonNull View rootView, @NonNull AppCompatImageView centerIcon,
                                 @NonNull AppCompatTextView centerText, @NonNull AppCompatImageView leftIcon,
                                 @NonNull AppCompatTextView leftText, @NonNull AppCompatImageView rightIcon,
                                 @NonNull AppCompatTextView rightText) {
        this.rootView = rootView;
        this.centerIcon = centerIcon;
        this.centerText = centerText;
        this.leftIcon = leftIcon;
        this.leftText = leftText;
        this.rightIcon = rightIcon;
        this.rightText = rightText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutCustomToolbarBinding inflate(@NonNull LayoutInflater inflater,
                                               @NonNull ViewGroup parent) {
        // parent is required because the views are added into it and it becomes the root. A null
        // parent fails here with the message "parent".
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null parent, this two-argument call attaches the inflated views to it, which
        // is why bind searches parent rather than a separate returned view.
        inflater.inflate(R.layout.layout_custom_toolbar, parent);
        return bind(parent);
    }

    @NonNull
    public static LayoutCustomToolbarBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its id in id before the lookup, so a break leaves id naming exactly the
        // view that was not found. For example, if leftIcon is absent, the search stops there and
        // leftText, rightIcon and rightText are never looked up.
        missingId: {
            id = R.id.centerIcon;
            AppCompatImageView centerIcon = ViewBindings.findChildViewById(rootView, id);
            if (centerIcon == null) {
                break missingId;
            }

            id = R.id.centerText;
            AppCompatTextView centerText = ViewBindings.findChildViewById(rootView, id);
            if (centerText == null) {
                break missingId;
            }

            id = R.id.leftIcon;
            AppCompatImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
            if (leftIcon == null) {
                break missingId;
            }

            id = R.id.leftText;
            AppCompatTextView leftText = ViewBindings.findChildViewById(rootView, id);
            if (leftText == null) {
                break missingId;
            }

            id = R.id.rightIcon;
            AppCompatImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
            if (rightIcon == null) {
                break missingId;
            }

            id = R.id.rightText;
            AppCompatTextView rightText = ViewBindings.findChildViewById(rootView, id);
            if (rightText == null) {
                break missingId;
            }

            return new LayoutCustomToolbarBinding(rootView, centerIcon, centerText, leftIcon, leftText,
                    rightIcon, rightText);
        }
        // getResourceName turns the numeric id into package:type/entry text, such as
        // com.soldafen.nwfiles:id/leftIcon, for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
