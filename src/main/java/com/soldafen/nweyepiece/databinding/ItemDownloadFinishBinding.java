/*
 * Keeps direct references to the four child views of the download-finished row layout, so callers
 * can fill its text and icon without repeated lookups. Both inflate overloads end in bind, which
 * finds each required child by ID and either builds an instance or throws an exception naming the
 * first ID it could not find. The fields are final, so the references never change after bind.
 */
package com.soldafen.nweyepiece.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldafen.nweyepiece.R;

public final class ItemDownloadFinishBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView finishLocal;

    @NonNull
    public final TextView finishName;

    @NonNull
    public final TextView finishSize;

    @NonNull
    public final ImageView mDownloadIconImg;

    private ItemDownloadFinishBinding(@NonNull LinearLayout rootView, @NonNull TextView finishLocal,
            @NonNull TextView finishName, @NonNull TextView finishSize,
            @NonNull ImageView mDownloadIconImg) {
        this.rootView = rootView;
        this.finishLocal = finishLocal;
        this.finishName = finishName;
        this.finishSize = finishSize;
        this.mDownloadIconImg = mDownloadIconImg;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDownloadFinishBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDownloadFinishBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false because with true LayoutInflater returns the parent rather than
        // the row, and bind would then search the wrong view. Because the row is added by hand
        // below, parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.item_download_finish, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDownloadFinishBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each step stores its ID in id before searching, so a break leaves id holding the missing
        // one. If finish_name is absent, finish_local passes, id becomes R.id.finish_name, and
        // that name is reported.
        missingId: {
            id = R.id.finish_local;
            TextView finishLocal = ViewBindings.findChildViewById(rootView, id);
            if (finishLocal == null) {
                break missingId;
            }

            id = R.id.finish_name;
            TextView finishName = ViewBindings.findChildViewById(rootView, id);
            if (finishName == null) {
                break missingId;
            }

            id = R.id.finish_size;
            TextView finishSize = ViewBindings.findChildViewById(rootView, id);
            if (finishSize == null) {
                break missingId;
            }

            id = R.id.mDownloadIconImg;
            ImageView mDownloadIconImg = ViewBindings.findChildViewById(rootView, id);
            if (mDownloadIconImg == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the inflated root is not a LinearLayout.
            return new ItemDownloadFinishBinding((LinearLayout) rootView, finishLocal, finishName,
                    finishSize, mDownloadIconImg);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
