/*
 * Gives typed access to the view_chat_dialog layout. The layout has a RelativeLayout root holding
 * a RecyclerView for the chat, a LinearLayout for language, two image views (model control and
 * close) and a title text view. inflate expands the layout, optionally adds it to a parent, and
 * delegates to bind. bind resolves the five children one after another and constructs the binding
 * only once all of them are found. A missing child makes bind throw a NullPointerException naming
 * the id of the first lookup that returned null.
 */
package com.soldafen.nwadevice.databinding;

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

import com.soldafen.nwadevice.R;

public final class ViewChatDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView aiChatRcv;

  @NonNull
  public final LinearLayout audioAiChatLanguage;

  @NonNull
  public final AppCompatImageView audioControlModelImg;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private, so instances come only from bind, after every argument has been checked for null.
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
    // Inflates without a parent, so the root is created unattached and no parent layout params are
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChatDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning the layout root, not the parent, depends on attach being false here; the parent is
    // still passed so layout params fit it. addView then attaches manually, and a null parent with
    // attachToParent true would fail there.
    View root = inflater.inflate(R.layout.view_chat_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChatDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Five lookups in a fixed sequence: ai_chat_rcv, audio_ai_chat_language,
    // audio_control_model_img, iv_close, tv_title. The first null ends the block, so if iv_close
    // and tv_title are both missing, iv_close is reported.
    missingId: {
      id = R.id.ai_chat_rcv;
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

      // The root is cast to RelativeLayout and fails with ClassCastException if the layout
      // declares another root type.
      return new ViewChatDialogBinding((RelativeLayout) rootView, aiChatRcv, audioAiChatLanguage,
          audioControlModelImg, ivClose, tvTitle);
    }
    // id still holds the value of the failed lookup, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
