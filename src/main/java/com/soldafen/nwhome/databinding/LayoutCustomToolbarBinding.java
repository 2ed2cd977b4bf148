/*
 * Wraps the layout_custom_toolbar layout, whose views are inflated directly into a caller's
 * container rather than under a separate root. inflate adds the layout to the given parent and
 * then binds against that parent, so getRoot returns the caller's container. bind looks up six
 * icon and text views by id and throws a NullPointerException naming the first one it cannot find.
 */
package com.soldafen.nwhome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldafen.nwhome.R;

public final class LayoutCustomToolbarBinding implements ViewBinding {
  /**
   * Typed as plain View because the root is whatever container the toolbar views were added to.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView centerIcon;

  @NonNull
  public final AppCompatTextView centerText;

  @NonNull
  public final AppCompatImageView leftIcon;

  @NonNull
  public final AppCompatTextView leftText;

  @NonNull
  public final AppCompatImageView rightIcon;

  @NonNull
  public final AppCompatTextView rightText;

  private LayoutCustomToolbarBinding(@NonNull View rootView,
      @NonNull AppCompatImageView centerIcon, @NonNull AppCompatTextView centerText,
      @NonNull AppCompatImageView leftIcon, @NonNull AppCompatTextView leftText,
      @NonNull AppCompatImageView rightIcon, @NonNull AppCompatTextView rightText) {
    this.rootView = rootView;
    this.centerIcon = centerIcon;
    this.centerText = centerText;
    this.leftIcon = leftIcon;
    this.leftText = leftText;
    this.rightIcon = rightIcon;
    this.rightText = rightText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required, since the layout's views are added to it and bind searches it. A null
    // parent fails at once with a NullPointerException whose message is "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent, so no separate addView
    // call is needed.
    inflater.inflate(R.layout.layout_custom_toolbar, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutCustomToolbarBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks here with id naming the view searched last. For example, if
    // centerIcon and centerText are found but leftIcon is not, the message names leftIcon.
    missingId: {
      id = R.id.centerIcon;
      AppCompatImageView centerIcon = ViewBindings.findChildViewById(rootView, id);
      if (centerIcon == null) {
        break missingId;
      }

      id = R.id.centerText;
      AppCompatTextView centerText = ViewBindings.findChildViewById(rootView, id);
      if (centerText == null) {
        break missingId;
      }

      id = R.id.leftIcon;
      AppCompatImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.leftText;
      AppCompatTextView leftText = ViewBindings.findChildViewById(rootView, id);
      if (leftText == null) {
        break missingId;
      }

      id = R.id.rightIcon;
      AppCompatImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.rightText;
      AppCompatTextView rightText = ViewBindings.findChildViewById(rootView, id);
      if (rightText == null) {
        break missingId;
      }

      // No cast is applied, so any ViewGroup containing these six descendants can serve as the
      // root.
      return new LayoutCustomToolbarBinding(rootView, centerIcon, centerText, leftIcon, leftText,
          rightIcon, rightText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
