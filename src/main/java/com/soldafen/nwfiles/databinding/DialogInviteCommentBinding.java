/*
 * Binds the dialog_invite_comment layout, a LinearLayout root holding one ImageView and two
 * TextViews, to final fields. inflate creates the view tree without attaching it during inflation,
 * optionally adds it to the parent, then hands it to bind. bind resolves the three ids in order
 * and throws a NullPointerException naming the first one it cannot find.
 */
package com.soldafen.nwfiles.databinding;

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

import com.soldafen.nwfiles.R;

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
    // attachToRoot stays false so the returned view is the layout root rather than the parent;
    // with attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.dialog_invite_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInviteCommentBinding bind(@NonNull View rootView) {
    int id;
    // A break exits this labeled block with id still set to the lookup that failed, which skips
    // the return.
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

      return new DialogInviteCommentBinding((LinearLayout) rootView, ivExit, tvBadReview,
          tvPositiveReview);
    }
    // If tv_bad_review is absent, iv_exit resolves, the second lookup breaks with id set to
    // R.id.tv_bad_review, and that resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
