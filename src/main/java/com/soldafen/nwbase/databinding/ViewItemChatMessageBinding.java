package com.soldafen.nwbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldafen.nwbase.R;

/**
 * The type View item chat message binding.
 */
public final class ViewItemChatMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The Tv content.
   */
  @NonNull
  public final AppCompatTextView tvContent;

  /**
   * The Tv people.
   */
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

  /**
   * Inflate view item chat message binding.
   *
   * @param inflater the inflater
   * @return the view item chat message binding
   */
  @NonNull
  public static ViewItemChatMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is created detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate view item chat message binding.
   *
   * @param inflater the inflater
   * @param parent   the parent
   * @param attachToParent
   *          True if the inflated view should be attached to its parent (i.e., if inflated into a
   *          layout file)
   * @return the view item chat message binding
   */
  @NonNull
  public static ViewItemChatMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is this layout's own root. The parent, if given, only
    // provides layout params.
    View root = inflater.inflate(R.layout.view_item_chat_message, parent, false);
    // parent must not be null when attachToParent is true, since it is added here by hand.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind view item chat message binding.
   *
   * @param rootView the root view
   * @return the view item chat message binding
   */
  @NonNull
  public static ViewItemChatMessageBinding bind(@NonNull View rootView) {
    // rootView must be a LinearLayout holding tv_content and tv_people. tv_content is checked
    // first, so it is the one reported when both are absent.
    int id;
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

      return new ViewItemChatMessageBinding((LinearLayout) rootView, tvContent, tvPeople);
    }
    // id holds the id not found, and its resource name goes in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
