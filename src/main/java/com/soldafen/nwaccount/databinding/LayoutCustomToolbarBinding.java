/*
 * Gives typed access to the icon and text views at the left, center and right of a toolbar layout
 * whose content is inflated straight into a caller's parent, so that parent serves as the root.
 * inflate adds the content to the parent and then calls bind on that same parent, which looks up
 * all six child views and refuses to build an instance if any is absent. Callers read the public
 * fields afterwards and use getRoot for the container.
 */
package com.soldafen.nwaccount.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldafen.nwaccount.R;

public final class LayoutCustomToolbarBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    /**
     * Each view field is set once in the constructor and is never null, because bind throws
     * instead of building an instance when a lookup fails.
     */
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
        // Returns the view passed to bind, which after inflate is the caller's parent rather than
        // a container of this layout's own.
        return rootView;
    }

    @NonNull
    public static LayoutCustomToolbarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent) {
        // A parent is required because the layout's views are added directly into it; a null
        // parent throws here before anything is inflated.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a parent given, the inflated content is attached to it, and the bind call below
        // searches that same parent for the six ids.
        inflater.inflate(R.layout.layout_custom_toolbar, parent);
        return bind(parent);
    }

    @NonNull
    public static LayoutCustomToolbarBinding bind(@NonNull View rootView) {
        int id;
        // id is assigned before each search, so a break leaves it holding the first view not
        // found; lookups run in field order, so if both centerIcon and rightText are absent only
        // centerIcon is reported.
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

            return new LayoutCustomToolbarBinding(rootView, centerIcon, centerText, leftIcon,
                    leftText, rightIcon, rightText);
        }
        // Turns the numeric id into its resource name, for example one ending in id/centerText, so
        // the exception message names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
