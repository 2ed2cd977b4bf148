/*
 * View-binding holder for dialog_user_roast: a content EditText, back and close images, and a
 * submit text under a LinearLayout root. Both inflate overloads end in bind. bind checks the four
 * ids in order and either calls the private constructor with every view found or throws
 * NullPointerException with the resource name of the first absent one.
 */
package com.soldafen.nwaudioeditor.databinding;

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

import com.soldafen.nwaudioeditor.R;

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
    // Returns the view that bind was called with, typed as LinearLayout.
    return rootView;
  }

  @NonNull
  public static DialogUserRoastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUserRoastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_user_roast, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this throws NullPointerException. Otherwise
      // the view joins parent only after inflation, using parent's layout params.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUserRoastBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup break to the single error path below instead of
    // repeating the throw four times.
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

      // The cast requires rootView to be a LinearLayout; otherwise it throws ClassCastException
      // even though all four lookups succeeded.
      return new DialogUserRoastBinding((LinearLayout) rootView, etContent, ivBack, ivClose,
          tvSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
