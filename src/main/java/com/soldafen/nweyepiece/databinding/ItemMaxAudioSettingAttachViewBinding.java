/*
 * Binds a row whose LinearLayout root is exposed twice: as the private root for getRoot and as the
 * public customAttachLi. bind only has to find custom_attach_tv below the root. If that view is
 * absent, a NullPointerException names its ID.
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

public final class ItemMaxAudioSettingAttachViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * This is the same object as rootView, because bind takes it from the root by a cast rather
     * than by a lookup.
     */
    @NonNull
    public final LinearLayout customAttachLi;

    @NonNull
    public final AppCompatTextView customAttachTv;

    private ItemMaxAudioSettingAttachViewBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout customAttachLi, @NonNull AppCompatTextView customAttachTv) {
        this.rootView = rootView;
        this.customAttachLi = customAttachLi;
        this.customAttachTv = customAttachTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMaxAudioSettingAttachViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMaxAudioSettingAttachViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that bind receives the row, not the parent. The row is
        // attached by hand, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_max_audio_setting_attach_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMaxAudioSettingAttachViewBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            // Taken from the root by a cast rather than a lookup, so it cannot be reported missing
            // and no ID is stored for it.
            LinearLayout customAttachLi = (LinearLayout) rootView;

            id = R.id.custom_attach_tv;
            AppCompatTextView customAttachTv = ViewBindings.findChildViewById(rootView, id);
            if (customAttachTv == null) {
                break missingId;
            }

            return new ItemMaxAudioSettingAttachViewBinding((LinearLayout) rootView, customAttachLi,
                    customAttachTv);
        }
        // Reachable only when custom_attach_tv is absent, since that is the single lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
