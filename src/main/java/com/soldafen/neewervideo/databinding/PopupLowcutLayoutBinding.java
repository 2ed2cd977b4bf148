/*
 * Binds popup_lowcut_layout, whose LinearLayout root holds four text views: tvClose, tv75hz,
 * tv150hz and popupCancel. Both inflate overloads finish in bind. bind resolves the children in a
 * fixed order and never builds a partial binding, so holders of this class can rely on every field
 * being set.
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

  /**
   * Private, so instances come only from bind, after all four lookups have returned non-null
   * views.
   */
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
    // With a null parent the root's layout_ attributes have no container to build params from, so
    // the caller sets params when it adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupLowcutLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the addView below is the only attach, and it needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.popup_lowcut_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupLowcutLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookup order is popup_cancel, tv_150hz, tv_75hz, tv_close. When several views are
    // missing, the error names the earliest one; for example, missing tv_75hz and tv_close reports
    // tv_75hz.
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

      return new PopupLowcutLayoutBinding((LinearLayout) rootView, popupCancel, tv150hz, tv75hz,
          tvClose);
    }
    // getResourceName turns the int id held in id into package:type/entry form, so the message
    // names the layout child that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
