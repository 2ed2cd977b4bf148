/*
 * Binds the layout_custom_toolbar layout, which provides an icon and a text view at each of the
 * left, center and right positions. Unlike the other view bindings here, its inflate needs a
 * parent: the layout's children are added straight into that parent, and the parent becomes the
 * binding's root. bind looks up all six children in a fixed order and throws, naming the first id
 * it cannot find, when any of them is missing.
 */
package com.soldafen.nwaudioeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldafen.nwaudioeditor.R;

public final class LayoutCustomToolbarBinding implements ViewBinding {
  /**
   * This is the parent passed to inflate, or the view given to bind, not a view created by this
   * layout.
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
    // The annotation does not enforce non-null at run time, so this explicit check fails fast
    // before inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }

    // The two-argument LayoutInflater.inflate attaches the inflated content to parent whenever
    // parent is non-null, so no attach flag is offered.
    inflater.inflate(R.layout.layout_custom_toolbar, parent);
    // Binding against the parent works because the toolbar's children now sit inside it, where the
    // lookups below can reach them.
    return bind(parent);
  }

  @NonNull
  public static LayoutCustomToolbarBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be reported by name.
    int id;
    // Lookups run centerIcon, centerText, leftIcon, leftText, rightIcon, rightText; if both
    // leftIcon and rightText are missing, only leftIcon is reported.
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

      // Reached only after all six lookups succeed, so every field of the binding is non-null.
      return new LayoutCustomToolbarBinding(rootView, centerIcon, centerText, leftIcon, leftText,
          rightIcon, rightText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
