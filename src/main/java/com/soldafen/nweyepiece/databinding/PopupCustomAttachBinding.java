/*
 * Binds the popup_custom_attach layout: a LinearLayout root holding an AutoSelectImageView, a
 * RelativeLayout, a LinearLayout, a PureVerticalSeekBar and a VerticalImageViewGroup, all
 * required. Inflation funnels into bind, which looks up the five views in a fixed order. It either
 * returns a complete binding or throws, naming the first id it could not find.
 */
package com.soldafen.nweyepiece.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldafen.nweyepiece.R;
import com.soldafen.nweyepiece.control.view.AutoSelectImageView;
import com.soldafen.nweyepiece.control.view.PureVerticalSeekBar;
import com.soldafen.nweyepiece.control.view.VerticalImageViewGroup;

/**
 * Exposes the five child views as public final fields, so callers reach them without further
 * lookups; the root stays private behind getRoot.
 */
public final class PopupCustomAttachBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AutoSelectImageView autoSelectImageView;

  @NonNull
  public final RelativeLayout popModel1;

  @NonNull
  public final LinearLayout popModel2;

  @NonNull
  public final PureVerticalSeekBar popVerticalSeekbar;

  @NonNull
  public final VerticalImageViewGroup verticalImageViewGroup;

  private PopupCustomAttachBinding(@NonNull LinearLayout rootView,
      @NonNull AutoSelectImageView autoSelectImageView, @NonNull RelativeLayout popModel1,
      @NonNull LinearLayout popModel2, @NonNull PureVerticalSeekBar popVerticalSeekbar,
      @NonNull VerticalImageViewGroup verticalImageViewGroup) {
    this.rootView = rootView;
    this.autoSelectImageView = autoSelectImageView;
    this.popModel1 = popModel1;
    this.popModel2 = popModel2;
    this.popVerticalSeekbar = popVerticalSeekbar;
    this.verticalImageViewGroup = verticalImageViewGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupCustomAttachBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching, delegating to the three-argument overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupCustomAttachBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater returns the layout root, which bind must receive. When
    // attaching is asked for, it is done right after by addView.
    View root = inflater.inflate(R.layout.popup_custom_attach, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupCustomAttachBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in declaration order and stop at the first null. If both pop_model_1 and
      // pop_vertical_seekbar are missing, only pop_model_1 is reported.
      id = R.id.autoSelectImageView;
      AutoSelectImageView autoSelectImageView = ViewBindings.findChildViewById(rootView, id);
      if (autoSelectImageView == null) {
        break missingId;
      }

      id = R.id.pop_model_1;
      RelativeLayout popModel1 = ViewBindings.findChildViewById(rootView, id);
      if (popModel1 == null) {
        break missingId;
      }

      id = R.id.pop_model_2;
      LinearLayout popModel2 = ViewBindings.findChildViewById(rootView, id);
      if (popModel2 == null) {
        break missingId;
      }

      id = R.id.pop_vertical_seekbar;
      PureVerticalSeekBar popVerticalSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (popVerticalSeekbar == null) {
        break missingId;
      }

      id = R.id.verticalImageViewGroup;
      VerticalImageViewGroup verticalImageViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (verticalImageViewGroup == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; any other root type
      // throws ClassCastException here.
      return new PopupCustomAttachBinding((LinearLayout) rootView, autoSelectImageView, popModel1,
          popModel2, popVerticalSeekbar, verticalImageViewGroup);
    }
    // getResourceName turns the numeric id into a readable name such as
    // com.soldafen.nweyepiece:id/pop_model_2 for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
