/*
 * Inflates the item_equalize_mode_select_view layout and gives typed access to its LinearLayout
 * root and its custom_attach_tv text view. Both inflate overloads end in bind. bind looks up the
 * child by id and throws if it is absent, so a binding object exists only when every view it holds
 * was found.
 */
package com.soldafen.neewervideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldafen.neewervideo.R;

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
    // Passing false keeps the inflater from attaching, so parent only supplies layout params.
    // Attaching happens once, by the addView below, and in that case parent must not be null.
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
    missingId: {
      id = R.id.custom_attach_tv;
      AppCompatTextView customAttachTv = ViewBindings.findChildViewById(rootView, id);
      if (customAttachTv == null) {
        break missingId;
      }

      // The cast needs the layout's top element to be a LinearLayout; on any other view this
      // throws ClassCastException after the child lookup has already succeeded.
      return new ItemEqualizeModeSelectViewBinding((LinearLayout) rootView, customAttachTv);
    }
    // This line is reached only through the break, and id still holds the id whose lookup failed.
    // For example, a missing custom_attach_tv puts its full package:type/entry resource name into
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
