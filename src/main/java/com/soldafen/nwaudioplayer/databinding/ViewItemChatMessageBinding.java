/*
 * Inflates or wraps the chat message item layout and holds typed references to its root
 * LinearLayout and its two text views, tvContent and tvPeople. Both inflate overloads end in bind,
 * which looks up each child by id and builds the holder only when every view is found. Callers
 * read the views through the public fields and the root through getRoot.
 */
package com.soldafen.nwaudioplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldafen.nwaudioplayer.R;

/**
 * <p>A view binding class for the view_item_chat_message.xml Android resource file.</p>
 */
public final class ViewItemChatMessageBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The <code>tv_content</code> View.
   */
  @NonNull
  public final AppCompatTextView tvContent;

  /**
   * The <code>tv_people</code> View.
   */
  @NonNull
  public final AppCompatTextView tvPeople;

  private ViewItemChatMessageBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvContent, @NonNull AppCompatTextView tvPeople) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvPeople = tvPeople;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemChatMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot build layout params for the root, so its layout_
    // attributes take no effect until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemChatMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the root get layout params from that
    // parent. Attaching is done by hand below, so a null parent with attachToParent true throws
    // when addView runs.
    View root = inflater.inflate(R.layout.view_item_chat_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemChatMessageBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error can name the missing view
    int id;
    // Each failed lookup breaks out of this block with id still holding the missing view's id;
    // only a full match returns from inside it.
    missingId: {
      id = R.id.tv_content;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_people;
      AppCompatTextView tvPeople = ViewBindings.findChildViewById(rootView, id);
      if (tvPeople == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ViewItemChatMessageBinding((LinearLayout) rootView, tvContent, tvPeople);
    }
    // Turns the int id into its full resource name so the error message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
