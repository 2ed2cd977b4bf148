/*
 * Holds typed references to the views of the R.layout.dialog_confirm layout, so dialog code can
 * reach them without its own lookups. The inflate overloads build the view tree and hand it to
 * bind, which is the only caller of the private constructor. bind looks up every child by id and
 * either returns a fully filled binding or throws. Because each field is checked before
 * construction, a binding that exists never holds a null view, and getRoot returns the same
 * LinearLayout that bind received.
 */
package com.soldafen.nwhome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldafen.nwhome.R;

public final class DialogConfirmBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts the view it is given to LinearLayout, so the layout's
   * root must be one or a ClassCastException is thrown.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatCheckBox cbDntShow;

  @NonNull
  public final TextView confirmContent;

  @NonNull
  public final LinearLayout confirmModel1;

  @NonNull
  public final LinearLayout confirmModel2;

  @NonNull
  public final TextView confirmModel2Tv;

  @NonNull
  public final TextView confirmTitle;

  @NonNull
  public final ImageView confirmTitleImg;

  @NonNull
  public final TextView confirmTv1;

  @NonNull
  public final TextView confirmTv2;

  @NonNull
  public final View confirmTvLine;

  @NonNull
  public final LinearLayout llDntShow;

  /**
   * Private, so every instance comes from bind after all eleven lookups have succeeded.
   */
  private DialogConfirmBinding(@NonNull LinearLayout rootView, @NonNull AppCompatCheckBox cbDntShow,
      @NonNull TextView confirmContent, @NonNull LinearLayout confirmModel1,
      @NonNull LinearLayout confirmModel2, @NonNull TextView confirmModel2Tv,
      @NonNull TextView confirmTitle, @NonNull ImageView confirmTitleImg,
      @NonNull TextView confirmTv1, @NonNull TextView confirmTv2, @NonNull View confirmTvLine,
      @NonNull LinearLayout llDntShow) {
    this.rootView = rootView;
    this.cbDntShow = cbDntShow;
    this.confirmContent = confirmContent;
    this.confirmModel1 = confirmModel1;
    this.confirmModel2 = confirmModel2;
    this.confirmModel2Tv = confirmModel2Tv;
    this.confirmTitle = confirmTitle;
    this.confirmTitleImg = confirmTitleImg;
    this.confirmTv1 = confirmTv1;
    this.confirmTv2 = confirmTv2;
    this.confirmTvLine = confirmTvLine;
    this.llDntShow = llDntShow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true: a non-null parent only supplies
    // layout params here, and the explicit addView below does the attaching. Passing
    // attachToParent true with a null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return DialogConfirmBinding.bind(root);
  }

  @NonNull
  public static DialogConfirmBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // The labelled block is a single failure exit: any null lookup breaks out with id still
    // holding the failing id, and only falling through every check reaches the return.
    missingId: {
      id = R.id.cb_dnt_show;
      // Lookups run in a fixed order, so when several views are missing the exception names the
      // first one checked, cb_dnt_show before confirm_content and so on.
      AppCompatCheckBox cbDntShow = ViewBindings.findChildViewById(rootView, id);
      if (cbDntShow == null) {
        break missingId;
      }

      id = R.id.confirm_content;
      TextView confirmContent = ViewBindings.findChildViewById(rootView, id);
      if (confirmContent == null) {
        break missingId;
      }

      id = R.id.confirm_model_1;
      LinearLayout confirmModel1 = ViewBindings.findChildViewById(rootView, id);
      if (confirmModel1 == null) {
        break missingId;
      }

      id = R.id.confirm_model_2;
      LinearLayout confirmModel2 = ViewBindings.findChildViewById(rootView, id);
      if (confirmModel2 == null) {
        break missingId;
      }

      id = R.id.confirm_model_2_tv;
      TextView confirmModel2Tv = ViewBindings.findChildViewById(rootView, id);
      if (confirmModel2Tv == null) {
        break missingId;
      }

      id = R.id.confirm_title;
      TextView confirmTitle = ViewBindings.findChildViewById(rootView, id);
      if (confirmTitle == null) {
        break missingId;
      }

      id = R.id.confirm_title_img;
      ImageView confirmTitleImg = ViewBindings.findChildViewById(rootView, id);
      if (confirmTitleImg == null) {
        break missingId;
      }

      id = R.id.confirm_tv_1;
      TextView confirmTv1 = ViewBindings.findChildViewById(rootView, id);
      if (confirmTv1 == null) {
        break missingId;
      }

      id = R.id.confirm_tv_2;
      TextView confirmTv2 = ViewBindings.findChildViewById(rootView, id);
      if (confirmTv2 == null) {
        break missingId;
      }

      id = R.id.confirm_tv_line;
      View confirmTvLine = ViewBindings.findChildViewById(rootView, id);
      if (confirmTvLine == null) {
        break missingId;
      }

      id = R.id.ll_dnt_show;
      LinearLayout llDntShow = ViewBindings.findChildViewById(rootView, id);
      if (llDntShow == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout.
      return new DialogConfirmBinding((LinearLayout) rootView, cbDntShow, confirmContent,
          confirmModel1, confirmModel2, confirmModel2Tv, confirmTitle, confirmTitleImg, confirmTv1,
          confirmTv2, confirmTvLine, llDntShow);
    }
    // getResourceName turns the int id into its full resource name, for example one ending in
    // id/confirm_tv_2, so the message names the layout entry instead of a number; it throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate never need a null
    // check.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
