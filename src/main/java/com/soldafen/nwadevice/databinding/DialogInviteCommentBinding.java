/*
 * Holds the three views of the invite-comment dialog layout and builds that holder either by
 * inflating the layout or by looking the views up under an existing root. Both inflate overloads
 * end in bind, which checks each required child in turn and fails with the resource name of the
 * first one that is absent.
 */
package com.soldafen.nwadevice.databinding;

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

import com.soldafen.nwadevice.R;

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
    // The parent is passed only so the root gets suitable layout params, and attaching happens
    // separately below; a true attachToParent with a null parent throws.
    View root = inflater.inflate(R.layout.dialog_invite_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInviteCommentBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id tried, so breaking out of this block lets the error below name
    // exactly the missing view.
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

      id = R.id.tv_positive_review;
      TextView tvPositiveReview = ViewBindings.findChildViewById(rootView, id);
      if (tvPositiveReview == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new DialogInviteCommentBinding((LinearLayout) rootView, ivExit, tvBadReview,
          tvPositiveReview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
