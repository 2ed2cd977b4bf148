/*
 * Binds a toolbar layout with an icon and a text view in each of three positions: left, center and
 * right. Unlike the other bindings here, inflate always adds the layout's content to the given
 * parent and binds the parent itself, so getRoot returns that parent rather than a view from the
 * layout. bind then requires all six children and names the first one it cannot find.
 */
package com.soldafen.nwadevice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldafen.nwadevice.R;

public final class LayoutCustomToolbarBinding implements ViewBinding {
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
      @NonNull ViewGroup root) {
    // The explicit check turns a null parent into a NullPointerException with the message parent
    // before any inflation happens; the @NonNull annotation alone does not stop a null at run
    // time.
    if (root == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the content to root, which is why bind receives root
    // rather than the return value of inflate.
    inflater.inflate(R.layout.layout_custom_toolbar, root);
    return bind(root);
  }

  @NonNull
  public static LayoutCustomToolbarBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go center, then left, then right, icon before text in each; if leftText and
    // rightIcon were both missing, the message would name leftText.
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

      // rootView is passed without a cast, so any View type works as the root here.
      return new LayoutCustomToolbarBinding(rootView, centerIcon, centerText, leftIcon, leftText,
          rightIcon, rightText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
