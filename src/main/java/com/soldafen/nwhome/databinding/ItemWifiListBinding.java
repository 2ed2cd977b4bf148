/*
 * Wraps the item_wifi_list layout and exposes one image and two text child views as final fields.
 * Both inflate overloads build the tree and pass its root to bind. bind looks up the three
 * children in a fixed order and throws a NullPointerException naming the first id it cannot find.
 * The root must be a RelativeLayout, because bind casts it when it builds the binding.
 */
package com.soldafen.nwhome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldafen.nwhome.R;

public final class ItemWifiListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView itemWifiSsidTv;

  @NonNull
  public final ImageView itemWifiStateImg;

  @NonNull
  public final TextView itemWifiStateTv;

  private ItemWifiListBinding(@NonNull RelativeLayout rootView, @NonNull TextView itemWifiSsidTv,
      @NonNull ImageView itemWifiStateImg, @NonNull TextView itemWifiStateTv) {
    this.rootView = rootView;
    this.itemWifiSsidTv = itemWifiSsidTv;
    this.itemWifiStateImg = itemWifiStateImg;
    this.itemWifiStateTv = itemWifiStateTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWifiListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWifiListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so layout parameters can be resolved; attaching happens separately,
    // and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_wifi_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWifiListBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id at the failed lookup. For example, if item_wifi_ssid_tv and
    // item_wifi_state_img exist but item_wifi_state_tv does not, the message names
    // item_wifi_state_tv.
    missingId: {
      id = R.id.item_wifi_ssid_tv;
      TextView itemWifiSsidTv = ViewBindings.findChildViewById(rootView, id);
      if (itemWifiSsidTv == null) {
        break missingId;
      }

      id = R.id.item_wifi_state_img;
      ImageView itemWifiStateImg = ViewBindings.findChildViewById(rootView, id);
      if (itemWifiStateImg == null) {
        break missingId;
      }

      id = R.id.item_wifi_state_tv;
      TextView itemWifiStateTv = ViewBindings.findChildViewById(rootView, id);
      if (itemWifiStateTv == null) {
        break missingId;
      }

      return new ItemWifiListBinding((RelativeLayout) rootView, itemWifiSsidTv, itemWifiStateImg,
          itemWifiStateTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
