/*
 * Wraps the popup_lowcut_layout popup under a LinearLayout root: close, 75 Hz and 150 Hz option
 * text views and a cancel text view. Both inflate methods create the tree detached, attach it only
 * on request, and finish through bind. bind looks up the four children in order and raises a
 * NullPointerException naming the first id it fails to find.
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

public final class PopupLowcutLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * All four child fields are AppCompatTextView, and each is set exactly once, in the private
   * constructor.
   */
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupLowcutLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, which bind then uses as
    // the binding's root.
    View root = inflater.inflate(R.layout.popup_lowcut_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupLowcutLayoutBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be reported by name.
    int id;
    // Lookups run popup_cancel, tv_150hz, tv_75hz, tv_close, so the first absent id in that order
    // is the one reported.
    missingId: {
      id = R.id.popup_cancel;
      AppCompatTextView popupCancel = ViewBindings.findChildViewById(rootView, id);
      if (popupCancel == null) {
        break missingId;
      }

      // Field names drop the underscore of the resource id, so tv_150hz becomes tv150hz.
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

      // Reached only when all four lookups return non-null, matching the constructor's non-null
      // parameters.
      return new PopupLowcutLayoutBinding((LinearLayout) rootView, popupCancel, tv150hz, tv75hz,
          tvClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins a fixed prefix with the full resource name, for example a
    // package-qualified id entry for popup_cancel.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
