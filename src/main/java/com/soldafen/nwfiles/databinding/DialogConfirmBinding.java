/*
 * Holds typed references to the views of the dialog_confirm layout, whose root is a LinearLayout.
 * Callers get an instance from inflate, which inflates the layout and then delegates to bind, or
 * from bind on a view that is already inflated; the private constructor is reached only from bind.
 * bind looks up eleven child views by id in a fixed order and stops at the first one it cannot
 * find, throwing a NullPointerException that names that id. An instance therefore exists only when
 * every field refers to a real view.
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
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldafen.nwfiles.R;

public final class DialogConfirmBinding implements ViewBinding {
  /**
   * The root is private and exposed only through getRoot, which narrows the ViewBinding return
   * type to LinearLayout so callers need no cast.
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

  private DialogConfirmBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckBox cbDntShow, @NonNull TextView confirmContent,
      @NonNull LinearLayout confirmModel1, @NonNull LinearLayout confirmModel2,
      @NonNull TextView confirmModel2Tv, @NonNull TextView confirmTitle,
      @NonNull ImageView confirmTitleImg, @NonNull TextView confirmTv1, @NonNull TextView confirmTv2,
      @NonNull View confirmTvLine, @NonNull LinearLayout llDntShow) {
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
    // Passes a null parent and false, so the root is inflated without parent layout params and is
    // not added to any view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always uses attachToRoot false, so root is the layout's own top view rather than
    // the parent, which bind needs for its cast. Attaching is done afterwards by addView; passing
    // true with a null parent throws a NullPointerException there.
    View root = inflater.inflate(R.layout.dialog_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that after a break it still holds the id whose
    // lookup failed, for use in the message.
    int id;
    missingId: {
      // Each step assigns id before searching. findChildViewById looks among the views inside
      // rootView, not rootView itself, and a null result breaks out past the constructor call.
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

      // Reached only when all eleven lookups succeeded. The cast assumes the layout root is a
      // LinearLayout and throws ClassCastException otherwise.
      return new DialogConfirmBinding((LinearLayout) rootView, cbDntShow, confirmContent,
          confirmModel1, confirmModel2, confirmModel2Tv, confirmTitle, confirmTitleImg,
          confirmTv1, confirmTv2, confirmTvLine, llDntShow);
    }
    // Reached only through a break. For example, if confirm_title is absent, the first five
    // lookups succeed, id holds R.id.confirm_title, and the message ends with its full name as
    // returned by getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
