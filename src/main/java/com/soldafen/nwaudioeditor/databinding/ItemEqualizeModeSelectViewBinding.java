/*
 * Holds the inflated item_equalize_mode_select_view layout: its LinearLayout root and one
 * AppCompatTextView, custom_attach_tv. Callers either inflate through the one- or three-argument
 * inflate, both of which delegate to bind, or pass an existing view to bind. bind throws a
 * NullPointerException naming the missing id when the text view is absent.
 */
package com.soldafen.nwaudioeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldafen.nwaudioeditor.R;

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
    // Gives the same result as passing no parent and no attach, so the caller must add the root to
    // a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEqualizeModeSelectViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters can be resolved against it;
    // attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.item_equalize_mode_select_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEqualizeModeSelectViewBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be reported by name.
    int id;
    // Wrapping the lookup in a labelled block lets one shared throw site report whichever id was
    // being searched when the lookup failed.
    missingId: {
      id = R.id.custom_attach_tv;
      AppCompatTextView customAttachTv = ViewBindings.findChildViewById(rootView, id);
      if (customAttachTv == null) {
        break missingId;
      }

      // The returned binding keeps the root and the found child for its lifetime, and both fields
      // are final.
      return new ItemEqualizeModeSelectViewBinding((LinearLayout) rootView, customAttachTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
