/*
 * Binds a popup layout rooted at a LinearLayout that holds three LinearLayout rows and a cancel
 * text view. inflate creates the view tree and passes its root to bind, which finds each child by
 * id and builds an instance holding them. bind can also be applied to a view inflated elsewhere,
 * as long as it has the same ids and a LinearLayout root.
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
 * ClassName:PopupInputChannelLayoutBinding
 *
 * Description:输入通道弹窗布局
 */

public final class PopupInputChannelLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llM;

    @NonNull
    public final LinearLayout llMs;

    @NonNull
    public final LinearLayout llSt;

    @NonNull
    public final AppCompatTextView popupCancel;

    private PopupInputChannelLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llM,
            @NonNull LinearLayout llMs, @NonNull LinearLayout llSt,
            @NonNull AppCompatTextView popupCancel) {
        this.rootView = rootView;
        this.llM = llM;
        this.llMs = llMs;
        this.llSt = llSt;
        this.popupCancel = popupCancel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupInputChannelLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root takes no layout params from a parent and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupInputChannelLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view as this layout's own root, while a non-null parent
        // still supplies its layout params; the root is added by hand below when asked.
        View root = inflater.inflate(R.layout.popup_input_channel_layout, parent, false);
        // Setting attachToParent to true requires a non-null parent, since addView is called on
        // it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupInputChannelLayoutBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each search so that, after a break, it names the first missing
        // view; lookups run in the order ll_m, ll_ms, ll_st, popup_cancel.
        missingId: {
            id = R.id.ll_m;
            LinearLayout llM = ViewBindings.findChildViewById(rootView, id);
            if (llM == null) {
                break missingId;
            }

            id = R.id.ll_ms;
            LinearLayout llMs = ViewBindings.findChildViewById(rootView, id);
            if (llMs == null) {
                break missingId;
            }

            id = R.id.ll_st;
            LinearLayout llSt = ViewBindings.findChildViewById(rootView, id);
            if (llSt == null) {
                break missingId;
            }

            id = R.id.popup_cancel;
            AppCompatTextView popupCancel = ViewBindings.findChildViewById(rootView, id);
            if (popupCancel == null) {
                break missingId;
            }

            // The root itself must be a LinearLayout; a root of any other type fails with a
            // ClassCastException here, after all four children were found.
            return new PopupInputChannelLayoutBinding((LinearLayout) rootView, llM, llMs, llSt,
                    popupCancel);
        }
        // getResourceName turns the int id into its qualified resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
