/*
 * Binds the dialog_user_roast layout: a LinearLayout root with an EditText, two ImageViews and a
 * TextView, each exposed as a final field. inflate builds the tree detached, adds it to the parent
 * only when asked, and passes it to bind. bind looks up et_content, iv_back, iv_close and
 * tv_submit in that order. The first one missing aborts with a NullPointerException carrying its
 * resource name.
 */
package com.soldafen.nwfiles.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldafen.nwfiles.R;

public final class DialogUserRoastBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvSubmit;

  private DialogUserRoastBinding(@NonNull LinearLayout rootView, @NonNull EditText etContent,
      @NonNull ImageView ivBack, @NonNull ImageView ivClose, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.ivBack = ivBack;
    this.ivClose = ivClose;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUserRoastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUserRoastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root returned here is the layout's own top view, because attaching is left to the
    // explicit addView below.
    View root = inflater.inflate(R.layout.dialog_user_roast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUserRoastBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id holding the missing view's id.
    missingId: {
      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // All four views were found. The cast requires the layout root to be a LinearLayout.
      return new DialogUserRoastBinding((LinearLayout) rootView, etContent, ivBack, ivClose,
          tvSubmit);
    }
    // For example, with iv_close missing, et_content and iv_back resolve first, and the message
    // names R.id.iv_close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
