/*
 * Wraps the chat dialog layout, a RelativeLayout root holding a RecyclerView, a LinearLayout, two
 * AppCompatImageViews and an AppCompatTextView, in typed fields. A binding comes either from
 * inflate, which inflates view_chat_dialog and passes the result to bind, or from bind on a view
 * that is already inflated. bind looks up each child by id in a fixed order and throws if one is
 * absent. The constructor is private and called only after every lookup succeeds, so each public
 * field of a returned binding is non-null.
 */
package com.soldafen.nwaccount.databinding;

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

import com.soldafen.nwaccount.R;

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
   * Private, so a binding can only be built through bind, after all five lookups have returned
   * non-null views.
   */
  private ViewChatDialogBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView aiChatRcv,
      @NonNull LinearLayout audioAiChatLanguage,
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
    // Inflates with no parent and no attaching; the caller must add getRoot() to a view hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChatDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching is requested: with true, inflate would
    // return the parent rather than the layout root, and bind needs the root.
    View root = inflater.inflate(R.layout.view_chat_dialog, parent, false);
    // Attaching is done by hand here, so attachToParent set to true needs a non-null parent.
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
    // The labeled block lets any failed lookup jump to the throw below with id still holding the
    // id that failed. For example, if ai_chat_rcv is found but audio_ai_chat_language is not, the
    // break leaves id at R.id.audio_ai_chat_language and the exception names that view.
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

      // The cast requires the view passed to bind to be a RelativeLayout; any other root type
      // throws ClassCastException.
      return new ViewChatDialogBinding((RelativeLayout) rootView, aiChatRcv, audioAiChatLanguage,
          audioControlModelImg, ivClose, tvTitle);
    }
    // Turns the numeric id into its resource name so the exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
