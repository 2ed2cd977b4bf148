/*
 * Binds the six toolbar views of layout_custom_toolbar to final fields: icon and text on the left,
 * center and right. Unlike the other bindings here, inflate attaches the layout straight into the
 * given parent and then binds against that parent. The binding's root is therefore the caller's
 * ViewGroup rather than a view of its own. bind checks the ids in a fixed order and throws on the
 * first one not found.
 */
package com.soldafen.nweyepiece.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldafen.nweyepiece.R;

public final class LayoutCustomToolbarBinding implements ViewBinding {
  /**
   * Typed as a plain View because it is whatever view bind receives, with no cast. Any view that
   * contains the six ids can be bound.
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

  private LayoutCustomToolbarBinding(@NonNull View rootView, @NonNull AppCompatImageView centerIcon,
      @NonNull AppCompatTextView centerText, @NonNull AppCompatImageView leftIcon,
      @NonNull AppCompatTextView leftText, @NonNull AppCompatImageView rightIcon,
      @NonNull AppCompatTextView rightText) {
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

  /**
   * A parent is required because the layout is added directly into it; there is no overload
   * without one.
   */
  @NonNull
  public static LayoutCustomToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at run time. This check makes a null parent fail
    // with the message "parent" before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent, and bind is then given parent
    // itself. As a result getRoot returns that parent, and the lookups cover everything under
    // parent, not just the views added here.
    inflater.inflate(R.layout.layout_custom_toolbar, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutCustomToolbarBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The lookups run in this order. If leftIcon and rightText were both missing, only leftIcon
      // would be reported.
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

      return new LayoutCustomToolbarBinding(rootView, centerIcon, centerText, leftIcon, leftText,
          rightIcon, rightText);
    }
    // id holds the last id tried, which is the one whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
