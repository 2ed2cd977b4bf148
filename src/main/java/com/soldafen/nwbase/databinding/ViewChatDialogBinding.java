package com.soldafen.nwbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldafen.nwbase.R;

/**
 * The type View chat dialog binding.
 */
@SuppressWarnings("ALL")
public final class ViewChatDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The Ai chat rcv.
   */
  @NonNull
  public final RecyclerView aiChatRcv;

  /**
   * The Audio ai chat language.
   */
  @NonNull
  public final LinearLayout audioAiChatLanguage;

  /**
   * The Audio control model img.
   */
  @NonNull
  public final AppCompatImageView audioControlModelImg;

  /**
   * The Iv close.
   */
  @NonNull
  public final AppCompatImageView ivClose;

  /**
   * The Tv title.
   */
  @NonNull
  public final AppCompatTextView tvTitle;

  private ViewChatDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView aiChatRcv, @NonNull LinearLayout audioAiChatLanguage,
      @NonNull AppCompatImageView audioControlModelImg, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.aiChatRcv = aiChatRcv;
    this.audioAiChatLanguage = audioAiChatLanguage;
    this.audioControlModelImg = audioControlModelImg;
    this.ivClose = ivClose;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate view chat dialog binding.
   *
   * @param inflater the inflater
   * @return the view chat dialog binding
   */
  @NonNull
  public static ViewChatDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is created detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate view chat dialog binding.
   *
   * @param inflater the inflater
   * @param parent   the parent
   * @param attachToParent
   *          True if the inflated view should be attached to its parent (i.e., if inflated into a
   *          layout file)
   * @return the view chat dialog binding
   */
  @NonNull
  public static ViewChatDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is this layout's root. The parent, if any, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.view_chat_dialog, parent, false);
    // A true attachToParent with a null parent cannot work, because addView is called on parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind view chat dialog binding.
   *
   * @param rootView the root view
   * @return the view chat dialog binding
   */
  @NonNull
  public static ViewChatDialogBinding bind(@NonNull View rootView) {
    // rootView must be a RelativeLayout holding the list, the language row, both images and the
    // title. They are checked in field order, and the first one absent stops the search.
    int id;
    missingId: {
      id = R.id.ai_chat_rcv;
      // This must be a RecyclerView; a view of another type under ai_chat_rcv does not match this
      // field.
      RecyclerView aiChatRcv = ViewBindings.findChildViewById(rootView, id);
      if (aiChatRcv == null) {
        break missingId;
      }

      id = R.id.audio_ai_chat_language;
      LinearLayout audioAiChatLanguage = ViewBindings.findChildViewById(rootView, id);
      if (audioAiChatLanguage == null) {
        break missingId;
      }

      id = R.id.audio_control_model_img;
      AppCompatImageView audioControlModelImg = ViewBindings.findChildViewById(rootView, id);
      if (audioControlModelImg == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ViewChatDialogBinding((RelativeLayout) rootView, aiChatRcv, audioAiChatLanguage,
          audioControlModelImg, ivClose, tvTitle);
    }
    // id is the lookup that failed, and its resource name is reported so the layout entry can be
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
