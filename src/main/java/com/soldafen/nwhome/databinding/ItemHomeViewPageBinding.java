/*
 * Wraps the item_home_view_page layout so callers reach its twelve named child views through final
 * fields instead of repeated lookups. Either inflate overload builds the view tree and passes its
 * root to bind. bind looks up each required child by id and throws a NullPointerException naming
 * the first id it cannot find; otherwise it passes every view to the private constructor. The root
 * must be a RelativeLayout, because bind casts it. Instances hold only these references.
 */
package com.soldafen.nwhome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldafen.nwhome.R;

public final class ItemHomeViewPageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView itemPageTitle;

  @NonNull
  public final RecyclerView pageDeviceWifiRcv;

  @NonNull
  public final ImageView pageGoImg;

  @NonNull
  public final RelativeLayout pageHelp;

  @NonNull
  public final ImageView pageHelpImg;

  @NonNull
  public final TextView pageHelpTv;

  @NonNull
  public final TextView pageSearchTv;

  @NonNull
  public final TextView pageSearchTv1;

  @NonNull
  public final RelativeLayout pageSetting;

  @NonNull
  public final ImageView pageSettingImg;

  @NonNull
  public final TextView pageSettingTv;

  @NonNull
  public final LinearLayout pageTopRl;

  /**
   * Private so that instances come only from bind, which has already checked that no argument is
   * null.
   */
  private ItemHomeViewPageBinding(@NonNull RelativeLayout rootView, @NonNull TextView itemPageTitle,
      @NonNull RecyclerView pageDeviceWifiRcv, @NonNull ImageView pageGoImg,
      @NonNull RelativeLayout pageHelp, @NonNull ImageView pageHelpImg,
      @NonNull TextView pageHelpTv, @NonNull TextView pageSearchTv,
      @NonNull TextView pageSearchTv1, @NonNull RelativeLayout pageSetting,
      @NonNull ImageView pageSettingImg, @NonNull TextView pageSettingTv,
      @NonNull LinearLayout pageTopRl) {
    this.rootView = rootView;
    this.itemPageTitle = itemPageTitle;
    this.pageDeviceWifiRcv = pageDeviceWifiRcv;
    this.pageGoImg = pageGoImg;
    this.pageHelp = pageHelp;
    this.pageHelpImg = pageHelpImg;
    this.pageHelpTv = pageHelpTv;
    this.pageSearchTv = pageSearchTv;
    this.pageSearchTv1 = pageSearchTv1;
    this.pageSetting = pageSetting;
    this.pageSettingImg = pageSettingImg;
    this.pageSettingTv = pageSettingTv;
    this.pageTopRl = pageTopRl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeViewPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout parameters on the root element are not resolved against
    // any container and the result is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeViewPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent but never attaches here, so the inflater can build layout parameters that
    // match the parent's type while attachment is decided below. When attachToParent is true,
    // parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.item_home_view_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeViewPageBinding bind(@NonNull View rootView) {
    // Holds the id currently being searched, so that after a break out of the labeled block it
    // names the view that was missing.
    int id;
    // Each lookup that returns null breaks out of this block and skips the constructor. Lookups
    // run in a fixed order and stop at the first failure, so only one missing id is reported. For
    // example, if item_page_title is found but page_device_wifi_rcv is not, id still equals
    // R.id.page_device_wifi_rcv when control leaves the block.
    missingId: {
      id = R.id.item_page_title;
      // findChildViewById searches beneath rootView, not rootView itself. It returns null when no
      // descendant carries the id.
      TextView itemPageTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemPageTitle == null) {
        break missingId;
      }

      id = R.id.page_device_wifi_rcv;
      RecyclerView pageDeviceWifiRcv = ViewBindings.findChildViewById(rootView, id);
      if (pageDeviceWifiRcv == null) {
        break missingId;
      }

      id = R.id.page_go_img;
      ImageView pageGoImg = ViewBindings.findChildViewById(rootView, id);
      if (pageGoImg == null) {
        break missingId;
      }

      id = R.id.page_help;
      RelativeLayout pageHelp = ViewBindings.findChildViewById(rootView, id);
      if (pageHelp == null) {
        break missingId;
      }

      id = R.id.page_help_img;
      ImageView pageHelpImg = ViewBindings.findChildViewById(rootView, id);
      if (pageHelpImg == null) {
        break missingId;
      }

      id = R.id.page_help_tv;
      TextView pageHelpTv = ViewBindings.findChildViewById(rootView, id);
      if (pageHelpTv == null) {
        break missingId;
      }

      id = R.id.page_search_tv;
      TextView pageSearchTv = ViewBindings.findChildViewById(rootView, id);
      if (pageSearchTv == null) {
        break missingId;
      }

      id = R.id.page_search_tv_1;
      TextView pageSearchTv1 = ViewBindings.findChildViewById(rootView, id);
      if (pageSearchTv1 == null) {
        break missingId;
      }

      id = R.id.page_setting;
      RelativeLayout pageSetting = ViewBindings.findChildViewById(rootView, id);
      if (pageSetting == null) {
        break missingId;
      }

      id = R.id.page_setting_img;
      ImageView pageSettingImg = ViewBindings.findChildViewById(rootView, id);
      if (pageSettingImg == null) {
        break missingId;
      }

      id = R.id.page_setting_tv;
      TextView pageSettingTv = ViewBindings.findChildViewById(rootView, id);
      if (pageSettingTv == null) {
        break missingId;
      }

      id = R.id.page_top_rl;
      LinearLayout pageTopRl = ViewBindings.findChildViewById(rootView, id);
      if (pageTopRl == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout, so bind needs a
      // view inflated from this layout or one of the same shape.
      return new ItemHomeViewPageBinding((RelativeLayout) rootView, itemPageTitle,
          pageDeviceWifiRcv, pageGoImg, pageHelp, pageHelpImg, pageHelpTv, pageSearchTv,
          pageSearchTv1, pageSetting, pageSettingImg, pageSettingTv, pageTopRl);
    }
    // getResourceName gives the package:type/entry form, so the message reads like "Missing
    // required view with ID: <package>:id/page_device_wifi_rcv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
