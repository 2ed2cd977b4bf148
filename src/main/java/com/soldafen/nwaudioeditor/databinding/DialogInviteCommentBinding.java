/*
 * Holds the three required views of the dialog_invite_comment layout, an exit image and two review
 * texts, under a LinearLayout root. inflate creates the tree and hands it to bind. bind looks the
 * views up one at a time and either builds the holder or, at the first absent id, throws a
 * NullPointerException that names that id.
 */
package com.soldafen.nwaudioeditor.databinding;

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

import com.soldafen.nwaudioeditor.R;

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
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInviteCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view afterwards keeps the returned root as the layout's
    // own LinearLayout, which is what bind needs.
    View root = inflater.inflate(R.layout.dialog_invite_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInviteCommentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_exit;
      ImageView ivExit = ViewBindings.findChildViewById(rootView, id);
      if (ivExit == null) {
        break missingId;
      }

      id = R.id.tv_bad_review;
      // Lookups follow field order. If iv_exit is found but tv_bad_review is not, id now names
      // tv_bad_review, and the exception reports it even when tv_positive_review is absent too.
      TextView tvBadReview = ViewBindings.findChildViewById(rootView, id);
      if (tvBadReview == null) {
        break missingId;
      }

      id = R.id.tv_positive_review;
      TextView tvPositiveReview = ViewBindings.findChildViewById(rootView, id);
      if (tvPositiveReview == null) {
        break missingId;
      }

      return new DialogInviteCommentBinding((LinearLayout) rootView, ivExit, tvBadReview,
          tvPositiveReview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
