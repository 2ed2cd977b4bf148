/*
 * Holds typed references to the chat dialog layout's root RelativeLayout and its five child views:
 * a RecyclerView, a LinearLayout, two image views and a title text view. Both inflate overloads
 * inflate the layout without attaching it, optionally add it to the parent afterwards, and pass
 * the root to bind. bind resolves every child by ID and builds the instance only when all of them
 * are found, so each public field is non-null once construction succeeds.
 */
package com.soldafen.nwhome.databinding;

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

import com.soldafen.nwhome.R;

public final class ViewChatDialogBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind casts the view it receives to
   * RelativeLayout, so the layout's root must be of that type.
   */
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
    // Passes no parent, so the root's layout parameters from the XML are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChatDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; when attachToParent is true the view is added by hand below,
    // and parent must then be non-null.
    View root = inflater.inflate(R.layout.view_chat_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChatDialogBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing one is reported by its ID.
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the ID that was
    // not found, so the code after the block can name it in the exception.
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

      // Reached only when all five lookups returned a view; the cast throws ClassCastException if
      // the root is not a RelativeLayout.
      return new ViewChatDialogBinding((RelativeLayout) rootView, aiChatRcv, audioAiChatLanguage,
          audioControlModelImg, ivClose, tvTitle);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
