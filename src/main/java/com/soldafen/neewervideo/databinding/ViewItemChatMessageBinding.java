/*
 * Gives typed access to the two text views of the chat message item layout. Both inflate overloads
 * build the view tree and pass its root to bind. bind looks up each required child by id and
 * throws if one is absent, so a constructed binding always holds non-null views. getRoot returns
 * the root LinearLayout.
 */
package com.soldafen.neewervideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldafen.neewervideo.R;

public final class ViewItemChatMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvPeople;

  private ViewItemChatMessageBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvContent, @NonNull AppCompatTextView tvPeople) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvPeople = tvPeople;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemChatMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemChatMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; passing parent only lets the root get layout params from it,
    // and the view is added below when asked. So with attachToParent true, parent must be non-null
    // or addView throws.
    View root = inflater.inflate(R.layout.view_item_chat_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemChatMessageBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing child can be reported by name
    int id;
    // Labeled block: each break jumps past the return to the error path below, with id still
    // holding the lookup that failed.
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

      // The root is cast to LinearLayout, so bind throws ClassCastException if it is given any
      // other root type.
      return new ViewItemChatMessageBinding((LinearLayout) rootView, tvContent, tvPeople);
    }
    // Turns the numeric id into its full resource name, so the message names the missing child
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
