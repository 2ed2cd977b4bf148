/*
 * Binds a popup layout rooted at a LinearLayout holding four text views, a cancel entry among
 * them. inflate builds the tree and hands its root to bind, which locates every child by id and
 * returns an instance exposing them as final fields. If any child is absent, bind throws and names
 * the first id it could not find.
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
 * ClassName:PopupLowcutLayoutBinding
 *
 * Description:低切视图
 */

public final class PopupLowcutLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView popupCancel;

    @NonNull
    public final AppCompatTextView tv150hz;

    @NonNull
    public final AppCompatTextView tv75hz;

    @NonNull
    public final AppCompatTextView tvClose;

    private PopupLowcutLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatTextView popupCancel, @NonNull AppCompatTextView tv150hz,
            @NonNull AppCompatTextView tv75hz, @NonNull AppCompatTextView tvClose) {
        this.rootView = rootView;
        this.popupCancel = popupCancel;
        this.tv150hz = tv150hz;
        this.tv75hz = tv75hz;
        this.tvClose = tvClose;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupLowcutLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent with no attaching, so the result is a detached view the caller must
        // place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupLowcutLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The attach argument is false even when attaching is requested, so the inflater returns
        // this layout's root rather than the parent; a supplied parent still shapes the root's
        // layout params.
        View root = inflater.inflate(R.layout.popup_lowcut_layout, parent, false);
        // Requires parent to be non-null when true, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupLowcutLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Each failed search breaks out with id still set to that view's id; searching stops at
        // the first failure, so only one missing view is reported even when several are absent.
        missingId: {
            id = R.id.popup_cancel;
            AppCompatTextView popupCancel = ViewBindings.findChildViewById(rootView, id);
            if (popupCancel == null) {
                break missingId;
            }

            id = R.id.tv_150hz;
            AppCompatTextView tv150hz = ViewBindings.findChildViewById(rootView, id);
            if (tv150hz == null) {
                break missingId;
            }

            id = R.id.tv_75hz;
            AppCompatTextView tv75hz = ViewBindings.findChildViewById(rootView, id);
            if (tv75hz == null) {
                break missingId;
            }

            id = R.id.tv_close;
            AppCompatTextView tvClose = ViewBindings.findChildViewById(rootView, id);
            if (tvClose == null) {
                break missingId;
            }

            // Casting assumes the layout's root is a LinearLayout; any other root type throws a
            // ClassCastException.
            return new PopupLowcutLayoutBinding((LinearLayout) rootView, popupCancel, tv150hz,
                    tv75hz, tvClose);
        }
        // The int id becomes its package-qualified resource name so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
