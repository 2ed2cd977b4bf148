/*
 * Binds the view_chat_dialog layout: a RelativeLayout root with a RecyclerView, a LinearLayout,
 * two AppCompatImageViews and an AppCompatTextView. The inflate overloads inflate the layout and
 * hand the root to bind. bind looks up the five children by ID in a set order and throws for the
 * first one missing. Callers use the public fields, for example setting an adapter on aiChatRcv or
 * handling clicks on ivClose.
 */
package com.soldafen.nweyepiece.databinding;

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

import com.soldafen.nweyepiece.R;

public final class ViewChatDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A RecyclerView, so content is shown through whatever adapter and layout manager the caller
   * sets on it.
   */
  @NonNull
  public final RecyclerView aiChatRcv;

  /**
   * Typed as LinearLayout, so code that uses it may depend on this container type in the layout.
   */
  @NonNull
  public final LinearLayout audioAiChatLanguage;

  @NonNull
  public final AppCompatImageView audioControlModelImg;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private, so every instance comes from bind with all five views present.
   */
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

  @NonNull
  public static ViewChatDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the dialog root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChatDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives the parent only for layout params. Attaching happens afterward with
    // addView and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_chat_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChatDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookup order is recycler, language container, model image, close image, title. If the
    // close image and the title are both missing, the break happens at the close image, so only
    // iv_close is reported.
    missingId: {
      id = R.id.ai_chat_rcv;
      // Each lookup is assigned to a typed local, so a view with the right ID but a different type
      // fails with ClassCastException instead of the missing-ID error.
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

      // Requires the layout root to be a RelativeLayout, or the cast throws.
      return new ViewChatDialogBinding((RelativeLayout) rootView, aiChatRcv, audioAiChatLanguage,
          audioControlModelImg, ivClose, tvTitle);
    }
    // Reports the first missing child by resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
