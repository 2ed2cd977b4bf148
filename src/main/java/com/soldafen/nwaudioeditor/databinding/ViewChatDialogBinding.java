/*
 * Wraps the view_chat_dialog tree, giving typed access to a RecyclerView, a LinearLayout, two
 * image views and a title text view, all under a RelativeLayout root. Callers either call inflate,
 * which inflates detached, optionally attaches to the given parent and then binds, or call bind on
 * an existing root. bind resolves the five children in a fixed order and throws on the first one
 * absent, so a constructed binding always has every field set.
 */
package com.soldafen.nwaudioeditor.databinding;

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

import com.soldafen.nwaudioeditor.R;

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
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ViewChatDialogBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView aiChatRcv,
      @NonNull LinearLayout audioAiChatLanguage, @NonNull AppCompatImageView audioControlModelImg,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatTextView tvTitle) {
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
    // Same as inflating with no parent and no attaching; the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChatDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done here rather than by the inflater so the returned View is the dialog root,
    // not the parent; true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_chat_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChatDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup records its id before searching, so a break leaves id naming the view not found;
    // if iv_close is missing, the first three views were found and tv_title is never looked for.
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

      // The cast holds only if the layout's top element is a RelativeLayout; any other root type
      // throws ClassCastException here.
      return new ViewChatDialogBinding((RelativeLayout) rootView, aiChatRcv,
          audioAiChatLanguage, audioControlModelImg, ivClose, tvTitle);
    }
    // The exception carries the resource name of the first absent view rather than its raw integer
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
