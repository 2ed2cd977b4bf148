/*
 * Binds dialog_invite_comment, a LinearLayout root holding three required children: one image view
 * and two text views. inflate inflates the layout detached, optionally adds it to parent, and
 * calls bind. bind looks the children up one by one and builds the holder, or throws naming the
 * first absent id.
 */
package com.soldafen.neewervideo.databinding;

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

import com.soldafen.neewervideo.R;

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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInviteCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false applies parent's layout params without adding the view,
    // and the branch below adds it. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.dialog_invite_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInviteCommentBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as an early exit: each failed lookup breaks out with id still set to
    // that lookup, skipping construction.
    missingId: {
      id = R.id.iv_exit;
      ImageView ivExit = ViewBindings.findChildViewById(rootView, id);
      if (ivExit == null) {
        break missingId;
      }

      id = R.id.tv_bad_review;
      TextView tvBadReview = ViewBindings.findChildViewById(rootView, id);
      if (tvBadReview == null) {
        break missingId;
      }

      // As the last lookup, this is reported only when iv_exit and tv_bad_review were both found.
      id = R.id.tv_positive_review;
      TextView tvPositiveReview = ViewBindings.findChildViewById(rootView, id);
      if (tvPositiveReview == null) {
        break missingId;
      }

      // The LinearLayout cast runs after every child is found, so a wrong root type throws
      // ClassCastException instead.
      return new DialogInviteCommentBinding((LinearLayout) rootView, ivExit, tvBadReview,
          tvPositiveReview);
    }
    // The integer id is converted to its resource name so the exception identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
