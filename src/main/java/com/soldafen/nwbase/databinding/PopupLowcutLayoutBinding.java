package com.soldafen.nwbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldafen.nwbase.R;

/**
 * The type Popup lowcut layout binding.
 */
@SuppressWarnings("ALL")
public final class PopupLowcutLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The Popup cancel.
   */
  @NonNull
  public final AppCompatTextView popupCancel;

  /**
   * The Tv 150 hz.
   */
  @NonNull
  public final AppCompatTextView tv150hz;

  /**
   * The Tv 75 hz.
   */
  @NonNull
  public final AppCompatTextView tv75hz;

  /**
   * The Tv close.
   */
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

  /**
   * Inflate popup lowcut layout binding.
   *
   * @param inflater the inflater
   * @return the popup lowcut layout binding
   */
  @NonNull
  public static PopupLowcutLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is created detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate popup lowcut layout binding.
   *
   * @param inflater the inflater
   * @param parent   the parent
   * @param attachToParent
   *          True if the inflated view should be attached to its parent (i.e., if inflated into a
   *          layout file)
   * @return the popup lowcut layout binding
   */
  @NonNull
  public static PopupLowcutLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is this layout's root, not the parent. The parent, when
    // given, only lends layout params.
    View root = inflater.inflate(R.layout.popup_lowcut_layout, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind popup lowcut layout binding.
   *
   * @param rootView the root view
   * @return the popup lowcut layout binding
   */
  @NonNull
  public static PopupLowcutLayoutBinding bind(@NonNull View rootView) {
    // rootView must be a LinearLayout holding popup_cancel, tv_150hz, tv_75hz and tv_close. The
    // lookup order decides which id is reported when several are absent.
    int id;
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
    // id holds the first id not found, and its resource name is put in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
