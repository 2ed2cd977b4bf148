/*
 * Wraps the dialog_invite_comment layout: a LinearLayout root with an exit image and two text
 * views, exposed as public final fields. Both inflate overloads delegate to bind after inflation.
 * bind resolves iv_exit, tv_bad_review and tv_positive_review in that order and throws
 * NullPointerException for the first one it cannot find.
 */
package com.soldafen.nwbase.databinding;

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

import com.soldafen.nwbase.R;

public final class DialogInviteCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivExit;

  @NonNull
  public final TextView tvBadReview;

  @NonNull
  public final TextView tvPositiveReview;

  private DialogInviteCommentBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivExit,
      @NonNull TextView tvBadReview, @NonNull TextView tvPositiveReview) {
    this.rootView = rootView;
    this.ivExit = ivExit;
    this.tvBadReview = tvBadReview;
    this.tvPositiveReview = tvPositiveReview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInviteCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without a parent's layout params; the caller adds it where
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInviteCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and attaches manually below, so the view is never added to parent twice.
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_invite_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInviteCommentBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id to the exception below.
    int id;
    missingId: {
      id = R.id.iv_exit;
      ImageView ivExit = ViewBindings.findChildViewById(rootView, id);
      if (ivExit == null) {
        break missingId;
      }

      // Reached only when iv_exit was found; id now switches to this view for any failure report.
      id = R.id.tv_bad_review;
      TextView tvBadReview = ViewBindings.findChildViewById(rootView, id);
      if (tvBadReview == null) {
        break missingId;
      }

      id = R.id.tv_positive_review;
      TextView tvPositiveReview = ViewBindings.findChildViewById(rootView, id);
      if (tvPositiveReview == null) {
        break missingId;
      }

      // Casting the root is the last step, so a non-LinearLayout root surfaces as
      // ClassCastException only after all three children resolve.
      return new DialogInviteCommentBinding((LinearLayout) rootView, ivExit, tvBadReview,
          tvPositiveReview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
