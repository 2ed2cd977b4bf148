/*
 * Holds the seven child views of one download-list row: three images, a progress bar and three
 * text labels. inflate builds the row from its layout and hands it to bind, which looks up every
 * child in a fixed order. bind fails fast with a NullPointerException that names the first missing
 * ID. Callers update the row through the public final fields and attach it through getRoot.
 */
package com.soldafen.nweyepiece.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldafen.nweyepiece.R;

public final class ItemDownloadListBinding implements ViewBinding {
    /**
     * This root is returned by getRoot. Its LinearLayout type matches the cast that bind applies,
     * so a layout with a different root class fails at that cast.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView downloadSelectState;

    @NonNull
    public final ImageView itemDownloadControl;

    @NonNull
    public final ProgressBar itemDownloadProress;

    @NonNull
    public final ImageView mDownloadIconImg;

    @NonNull
    public final TextView mDownloadLabel;

    @NonNull
    public final TextView mDownloadProgressDesLabel;

    @NonNull
    public final TextView mDownloadTitleLabel;

    private ItemDownloadListBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView downloadSelectState, @NonNull ImageView itemDownloadControl,
            @NonNull ProgressBar itemDownloadProress, @NonNull ImageView mDownloadIconImg,
            @NonNull TextView mDownloadLabel, @NonNull TextView mDownloadProgressDesLabel,
            @NonNull TextView mDownloadTitleLabel) {
        this.rootView = rootView;
        this.downloadSelectState = downloadSelectState;
        this.itemDownloadControl = itemDownloadControl;
        this.itemDownloadProress = itemDownloadProress;
        this.mDownloadIconImg = mDownloadIconImg;
        this.mDownloadLabel = mDownloadLabel;
        this.mDownloadProgressDesLabel = mDownloadProgressDesLabel;
        this.mDownloadTitleLabel = mDownloadTitleLabel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDownloadListBinding inflate(@NonNull LayoutInflater inflater) {
        // This form has no parent and does not attach, so the row's root layout parameters from
        // the XML are not applied against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDownloadListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false because with true LayoutInflater returns the parent, not the
        // row, and bind would search the parent. Attaching by hand afterwards means parent must be
        // non-null whenever attachToParent is true, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.item_download_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDownloadListBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // The labelled block lets any failed lookup jump straight to the error path with id still
        // set to the ID just searched. Only a root that contains all seven children reaches the
        // constructor. If item_download_proress were missing, the first two lookups succeed, id
        // becomes R.id.item_download_proress, and that name is reported.
        missingId: {
            id = R.id.download_select_state;
            ImageView downloadSelectState = ViewBindings.findChildViewById(rootView, id);
            if (downloadSelectState == null) {
                break missingId;
            }

            id = R.id.item_download_control;
            ImageView itemDownloadControl = ViewBindings.findChildViewById(rootView, id);
            if (itemDownloadControl == null) {
                break missingId;
            }

            id = R.id.item_download_proress;
            ProgressBar itemDownloadProress = ViewBindings.findChildViewById(rootView, id);
            if (itemDownloadProress == null) {
                break missingId;
            }

            id = R.id.mDownloadIconImg;
            ImageView mDownloadIconImg = ViewBindings.findChildViewById(rootView, id);
            if (mDownloadIconImg == null) {
                break missingId;
            }

            id = R.id.mDownloadLabel;
            TextView mDownloadLabel = ViewBindings.findChildViewById(rootView, id);
            if (mDownloadLabel == null) {
                break missingId;
            }

            id = R.id.mDownloadProgressDesLabel;
            TextView mDownloadProgressDesLabel = ViewBindings.findChildViewById(rootView, id);
            if (mDownloadProgressDesLabel == null) {
                break missingId;
            }

            id = R.id.mDownloadTitleLabel;
            TextView mDownloadTitleLabel = ViewBindings.findChildViewById(rootView, id);
            if (mDownloadTitleLabel == null) {
                break missingId;
            }

            return new ItemDownloadListBinding((LinearLayout) rootView, downloadSelectState,
                    itemDownloadControl, itemDownloadProress, mDownloadIconImg, mDownloadLabel,
                    mDownloadProgressDesLabel, mDownloadTitleLabel);
        }
        // Converts the numeric ID into its full resource name for the message. Because the lookups
        // run in a fixed order, only the first missing ID is reported even if several are absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
