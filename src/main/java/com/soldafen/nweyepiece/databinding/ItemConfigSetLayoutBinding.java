/*
 * Wraps the item_config_set_layout layout: a LinearLayout root, an inner LinearLayout and two
 * TextViews (name and value). inflate builds the tree and passes it to bind. bind finds the three
 * children in a fixed order and creates the binding only when none of them is missing. The
 * references are final and no other state is kept.
 */
package com.soldafen.nweyepiece.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldafen.nweyepiece.R;

public final class ItemConfigSetLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemConfigLi;

  @NonNull
  public final TextView itemConfigName;

  @NonNull
  public final TextView itemConfigValue;

  private ItemConfigSetLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemConfigLi, @NonNull TextView itemConfigName,
      @NonNull TextView itemConfigValue) {
    this.rootView = rootView;
    this.itemConfigLi = itemConfigLi;
    this.itemConfigName = itemConfigName;
    this.itemConfigValue = itemConfigValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConfigSetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConfigSetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching is done explicitly below, so a null parent
    // with attachToParent set to true fails at addView.
    View root = inflater.inflate(R.layout.item_config_set_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConfigSetLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The inner LinearLayout is a separate child found by id, distinct from the root.
      id = R.id.item_config_li;
      LinearLayout itemConfigLi = ViewBindings.findChildViewById(rootView, id);
      if (itemConfigLi == null) {
        break missingId;
      }

      // Order decides the report: if item_config_name and item_config_value are both missing, the
      // exception names item_config_name.
      id = R.id.item_config_name;
      TextView itemConfigName = ViewBindings.findChildViewById(rootView, id);
      if (itemConfigName == null) {
        break missingId;
      }

      id = R.id.item_config_value;
      TextView itemConfigValue = ViewBindings.findChildViewById(rootView, id);
      if (itemConfigValue == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, otherwise the cast throws ClassCastException.
      return new ItemConfigSetLayoutBinding((LinearLayout) rootView, itemConfigLi, itemConfigName,
          itemConfigValue);
    }
    // Runs only after a break, with id still holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
