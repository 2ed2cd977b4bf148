/*
 * Holds typed references to the views of the item_audio_setting layout: a CardView root and six
 * children, which are two image views, two text views, a RelativeLayout and a CustomSwitchView.
 * inflate builds the view tree from the layout resource and hands its root to bind. bind looks up
 * every required child by id, then either returns a binding holding them all or throws an
 * exception naming the first id it could not find. All references are final, so one instance stays
 * tied to one inflated tree.
 */
package com.soldafen.nwaudiorecorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldafen.nwaudiorecorder.R;
import com.soldafen.nwbase.ui.view.CustomSwitchView;

@SuppressWarnings("unused")
public final class ItemAudioSettingBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; bind casts the view it is given to CardView, so
   * any other root type fails with ClassCastException once all children are found.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView itemAudioSettingImg;

  @NonNull
  public final AppCompatTextView itemAudioSettingText;

  @NonNull
  public final AppCompatImageView viewAudioSettingImage;

  @NonNull
  public final RelativeLayout viewAudioSettingMode1;

  @NonNull
  public final CustomSwitchView viewAudioSettingSwitch;

  @NonNull
  public final AppCompatTextView viewAudioSettingTv;

  private ItemAudioSettingBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView itemAudioSettingImg,
      @NonNull AppCompatTextView itemAudioSettingText,
      @NonNull AppCompatImageView viewAudioSettingImage,
      @NonNull RelativeLayout viewAudioSettingMode1,
      @NonNull CustomSwitchView viewAudioSettingSwitch,
      @NonNull AppCompatTextView viewAudioSettingTv) {
    this.rootView = rootView;
    this.itemAudioSettingImg = itemAudioSettingImg;
    this.itemAudioSettingText = itemAudioSettingText;
    this.viewAudioSettingImage = viewAudioSettingImage;
    this.viewAudioSettingMode1 = viewAudioSettingMode1;
    this.viewAudioSettingSwitch = viewAudioSettingSwitch;
    this.viewAudioSettingTv = viewAudioSettingTv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAudioSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left detached and its layout parameters are not created for any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAudioSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout parameters suited to it; attachToRoot is
    // false, so the returned view is always the layout root and bind sees that root rather than
    // parent.
    View root = inflater.inflate(R.layout.item_audio_setting, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAudioSettingBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id left in "id".
    int id;
    // Children are checked in this fixed order and the later ones are not looked up after a
    // failure. For example, if view_audio_setting_image is absent, item_audio_setting_img and
    // item_audio_setting_text are found and the exception names view_audio_setting_image.
    missingId: {
      id = R.id.item_audio_setting_img;
      AppCompatImageView itemAudioSettingImg = ViewBindings.findChildViewById(rootView, id);
      if (itemAudioSettingImg == null) {
        break missingId;
      }

      id = R.id.item_audio_setting_text;
      AppCompatTextView itemAudioSettingText = ViewBindings.findChildViewById(rootView, id);
      if (itemAudioSettingText == null) {
        break missingId;
      }

      id = R.id.view_audio_setting_image;
      AppCompatImageView viewAudioSettingImage = ViewBindings.findChildViewById(rootView, id);
      if (viewAudioSettingImage == null) {
        break missingId;
      }

      id = R.id.view_audio_setting_mode_1;
      RelativeLayout viewAudioSettingMode1 = ViewBindings.findChildViewById(rootView, id);
      if (viewAudioSettingMode1 == null) {
        break missingId;
      }

      id = R.id.view_audio_setting_switch;
      CustomSwitchView viewAudioSettingSwitch = ViewBindings.findChildViewById(rootView, id);
      if (viewAudioSettingSwitch == null) {
        break missingId;
      }

      id = R.id.view_audio_setting_tv;
      AppCompatTextView viewAudioSettingTv = ViewBindings.findChildViewById(rootView, id);
      if (viewAudioSettingTv == null) {
        break missingId;
      }

      // Reached only when all six lookups returned a view.
      return new ItemAudioSettingBinding((CardView) rootView, itemAudioSettingImg,
          itemAudioSettingText, viewAudioSettingImage, viewAudioSettingMode1,
          viewAudioSettingSwitch, viewAudioSettingTv);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message, and
    // throws Resources.NotFoundException for an id these resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
