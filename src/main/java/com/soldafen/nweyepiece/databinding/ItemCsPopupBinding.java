/*
 * Gives typed access to the item_cs_popup layout: a LinearLayout root and 19 descendants, namely
 * six TextViews, two RadioGroups, four RelativeLayouts, two Switches and five RadioButtons.
 * inflate builds the tree and hands it to bind. bind looks up every descendant by id in a fixed
 * order and stops at the first one that is absent. The binding keeps the groups and their buttons
 * as independent fields and records no parent-child link between them, so which group a button
 * belongs to is decided only by the layout. All fields are final and set once.
 */
package com.soldafen.nweyepiece.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldafen.nweyepiece.R;

public final class ItemCsPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView csName0;

  @NonNull
  public final TextView csName1;

  @NonNull
  public final TextView csName2;

  @NonNull
  public final RadioGroup csRg1;

  @NonNull
  public final RadioGroup csRg2;

  @NonNull
  public final RelativeLayout csRl0;

  @NonNull
  public final RelativeLayout csRl1;

  @NonNull
  public final RelativeLayout csRl2;

  @NonNull
  public final RelativeLayout csRl3;

  @NonNull
  public final Switch csSwitch0;

  @NonNull
  public final Switch csSwitch1;

  @NonNull
  public final TextView csTips0;

  @NonNull
  public final TextView csTips1;

  @NonNull
  public final TextView csTv3;

  @NonNull
  public final RadioButton rb1080;

  @NonNull
  public final RadioButton rb2k;

  @NonNull
  public final RadioButton rb50;

  @NonNull
  public final RadioButton rb60;

  @NonNull
  public final RadioButton rbAuto;

  /**
   * Private, so instances come only from bind, and only after all 19 lookups have returned a view.
   */
  private ItemCsPopupBinding(@NonNull LinearLayout rootView, @NonNull TextView csName0,
      @NonNull TextView csName1, @NonNull TextView csName2, @NonNull RadioGroup csRg1,
      @NonNull RadioGroup csRg2, @NonNull RelativeLayout csRl0, @NonNull RelativeLayout csRl1,
      @NonNull RelativeLayout csRl2, @NonNull RelativeLayout csRl3, @NonNull Switch csSwitch0,
      @NonNull Switch csSwitch1, @NonNull TextView csTips0, @NonNull TextView csTips1,
      @NonNull TextView csTv3, @NonNull RadioButton rb1080, @NonNull RadioButton rb2k,
      @NonNull RadioButton rb50, @NonNull RadioButton rb60, @NonNull RadioButton rbAuto) {
    this.rootView = rootView;
    this.csName0 = csName0;
    this.csName1 = csName1;
    this.csName2 = csName2;
    this.csRg1 = csRg1;
    this.csRg2 = csRg2;
    this.csRl0 = csRl0;
    this.csRl1 = csRl1;
    this.csRl2 = csRl2;
    this.csRl3 = csRl3;
    this.csSwitch0 = csSwitch0;
    this.csSwitch1 = csSwitch1;
    this.csTips0 = csTips0;
    this.csTips1 = csTips1;
    this.csTv3 = csTv3;
    this.rb1080 = rb1080;
    this.rb2k = rb2k;
    this.rb50 = rb50;
    this.rb60 = rb60;
    this.rbAuto = rbAuto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCsPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; the root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCsPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; when attachToParent is true, parent must be non-null
    // for the addView below.
    View root = inflater.inflate(R.layout.item_cs_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCsPopupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The lookups run in the order written below; the first null ends the block, so a layout
      // missing cs_name_2 and rb_auto reports only cs_name_2.
      id = R.id.cs_name_0;
      TextView csName0 = ViewBindings.findChildViewById(rootView, id);
      if (csName0 == null) {
        break missingId;
      }

      id = R.id.cs_name_1;
      TextView csName1 = ViewBindings.findChildViewById(rootView, id);
      if (csName1 == null) {
        break missingId;
      }

      id = R.id.cs_name_2;
      TextView csName2 = ViewBindings.findChildViewById(rootView, id);
      if (csName2 == null) {
        break missingId;
      }

      id = R.id.cs_rg_1;
      // The RadioGroups are bound as plain views; selection state stays on the widgets and is not
      // copied into the binding.
      RadioGroup csRg1 = ViewBindings.findChildViewById(rootView, id);
      if (csRg1 == null) {
        break missingId;
      }

      id = R.id.cs_rg_2;
      RadioGroup csRg2 = ViewBindings.findChildViewById(rootView, id);
      if (csRg2 == null) {
        break missingId;
      }

      id = R.id.cs_rl_0;
      RelativeLayout csRl0 = ViewBindings.findChildViewById(rootView, id);
      if (csRl0 == null) {
        break missingId;
      }

      id = R.id.cs_rl_1;
      RelativeLayout csRl1 = ViewBindings.findChildViewById(rootView, id);
      if (csRl1 == null) {
        break missingId;
      }

      id = R.id.cs_rl_2;
      RelativeLayout csRl2 = ViewBindings.findChildViewById(rootView, id);
      if (csRl2 == null) {
        break missingId;
      }

      id = R.id.cs_rl_3;
      RelativeLayout csRl3 = ViewBindings.findChildViewById(rootView, id);
      if (csRl3 == null) {
        break missingId;
      }

      id = R.id.cs_switch_0;
      // findChildViewById is generic, so the cast to Switch happens at this assignment; a view
      // with this id but another class throws ClassCastException instead of leaving the block.
      Switch csSwitch0 = ViewBindings.findChildViewById(rootView, id);
      if (csSwitch0 == null) {
        break missingId;
      }

      id = R.id.cs_switch_1;
      Switch csSwitch1 = ViewBindings.findChildViewById(rootView, id);
      if (csSwitch1 == null) {
        break missingId;
      }

      id = R.id.cs_tips_0;
      TextView csTips0 = ViewBindings.findChildViewById(rootView, id);
      if (csTips0 == null) {
        break missingId;
      }

      id = R.id.cs_tips_1;
      TextView csTips1 = ViewBindings.findChildViewById(rootView, id);
      if (csTips1 == null) {
        break missingId;
      }

      id = R.id.cs_tv_3;
      TextView csTv3 = ViewBindings.findChildViewById(rootView, id);
      if (csTv3 == null) {
        break missingId;
      }

      // Buttons are searched among all descendants of the root, not within a particular
      // RadioGroup, so a button found here may sit in either group or in neither.
      id = R.id.rb_1080;
      RadioButton rb1080 = ViewBindings.findChildViewById(rootView, id);
      if (rb1080 == null) {
        break missingId;
      }

      id = R.id.rb_2k;
      RadioButton rb2k = ViewBindings.findChildViewById(rootView, id);
      if (rb2k == null) {
        break missingId;
      }

      id = R.id.rb_50;
      RadioButton rb50 = ViewBindings.findChildViewById(rootView, id);
      if (rb50 == null) {
        break missingId;
      }

      id = R.id.rb_60;
      RadioButton rb60 = ViewBindings.findChildViewById(rootView, id);
      if (rb60 == null) {
        break missingId;
      }

      id = R.id.rb_auto;
      RadioButton rbAuto = ViewBindings.findChildViewById(rootView, id);
      if (rbAuto == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; the arguments match the constructor's parameter
      // order one to one.
      return new ItemCsPopupBinding((LinearLayout) rootView, csName0, csName1, csName2, csRg1,
          csRg2, csRl0, csRl1, csRl2, csRl3, csSwitch0, csSwitch1, csTips0, csTips1, csTv3, rb1080,
          rb2k, rb50, rb60, rbAuto);
    }
    // id still holds the lookup that failed, resolved to its package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
