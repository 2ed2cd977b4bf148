/*
 * Binds the views of layout_custom_toolbar, a left, center and right pair each made of one image
 * view and one text view, to typed fields. inflate requires a parent: it inflates the layout
 * straight into that parent and then binds the parent itself, so the parent becomes the binding
 * root that getRoot returns. bind looks up the six children by id in a fixed order and throws
 * naming the first that is missing.
 */
package com.soldafen.nwaudiorecorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldafen.nwaudiorecorder.R;

@SuppressWarnings("unused")
public final class LayoutCustomToolbarBinding implements ViewBinding {
  /**
   * A plain View, because the root is whatever parent or view the caller supplies and has no type
   * of its own.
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
    // Checked explicitly despite the annotation, so a null parent fails with a message naming the
    // parameter instead of failing inside LayoutInflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, this LayoutInflater overload attaches the inflated views to parent, so
    // no addView step follows.
    inflater.inflate(R.layout.layout_custom_toolbar, parent);
    // Binds from parent rather than from a separate layout root, so the toolbar children are
    // searched for among parent's children.
    return bind(parent);
  }

  @NonNull
  public static LayoutCustomToolbarBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id left in "id".
    int id;
    // Searched in this order. If leftText is missing, centerIcon, centerText and leftIcon are
    // found, the exception names leftText, and rightIcon and rightText are not checked.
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

      // rootView is stored as given, with no cast, so a root of any view type is accepted.
      return new LayoutCustomToolbarBinding(rootView, centerIcon, centerText, leftIcon, leftText,
          rightIcon, rightText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
