/*
 * View-binding holder for the dialog_confirm layout. inflate builds the view tree, and bind looks
 * up eleven required children under a LinearLayout root and passes them with the root to the
 * private constructor, so a holder exists only once every view was found. The lookups run in a
 * fixed order inside a labeled block. The first lookup that returns null breaks out while the id
 * variable still holds that view's id, and that id is turned into a resource name for the thrown
 * NullPointerException.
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
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldafen.nwaudioeditor.R;

public final class DialogConfirmBinding implements ViewBinding {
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
    // Covariant return: callers get the LinearLayout root without casting the interface's View.
    return rootView;
  }

  @NonNull
  public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so parent only supplies layout params.
    // The view is then added by hand below so that bind receives the layout's own root; inflating
    // with attachToRoot true would return the parent instead.
    View root = inflater.inflate(R.layout.dialog_confirm, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // lookup that failed.
    int id;
    missingId: {
      id = R.id.cb_dnt_show;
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

      // The cast requires the layout root to be a LinearLayout. Any other root type throws
      // ClassCastException here, even after all eleven lookups succeed.
      return new DialogConfirmBinding((LinearLayout) rootView, cbDntShow, confirmContent,
          confirmModel1, confirmModel2, confirmModel2Tv, confirmTitle, confirmTitleImg, confirmTv1,
          confirmTv2, confirmTvLine, llDntShow);
    }
    // Example: if confirm_title is absent, id was last set to R.id.confirm_title, so the message
    // ends with that id's full name in the package:id/confirm_title form. Lookups after the
    // failing one never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
