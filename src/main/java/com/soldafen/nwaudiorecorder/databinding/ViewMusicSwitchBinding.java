/*
 * Binds the view_music_switch layout's two text views and its indicator view into a holder whose
 * root is the view passed to bind. inflate requires a parent, inflates the layout into it, and
 * then binds from that parent, so getRoot returns the caller's container. bind looks up the three
 * children in order and throws, naming the first one absent.
 */
package com.soldafen.nwaudiorecorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldafen.nwaudiorecorder.R;

public final class ViewMusicSwitchBinding implements ViewBinding {
  /**
   * After inflate this is the parent ViewGroup, not a view created from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView tvLeft;

  @NonNull
  public final AppCompatTextView tvRight;

  /**
   * Typed as plain View, so any view class under view_indicator satisfies the lookup.
   */
  @NonNull
  public final View viewIndicator;

  private ViewMusicSwitchBinding(@NonNull View rootView, @NonNull AppCompatTextView tvLeft,
      @NonNull AppCompatTextView tvRight, @NonNull View viewIndicator) {
    this.rootView = rootView;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
    this.viewIndicator = viewIndicator;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMusicSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This check runs before inflation; without a container the layout has nowhere to attach, so
    // null throws with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaching is implied by passing parent, so the inflated children end up inside it and bind
    // searches from there.
    inflater.inflate(R.layout.view_music_switch, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewMusicSwitchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id tracks the current lookup. For example, if tv_right is absent, tv_left is found, the
      // block is left, and the exception names tv_right without checking view_indicator.
      id = R.id.tv_left;
      AppCompatTextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_right;
      AppCompatTextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.view_indicator;
      View viewIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewIndicator == null) {
        break missingId;
      }

      return new ViewMusicSwitchBinding(rootView, tvLeft, tvRight, viewIndicator);
    }
    // getResourceName converts the int id to its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
