/*
 * Binds the item_local_media layout to typed fields: a FrameLayout root with a check box, two
 * image views, a text view and a plain View. inflate builds the tree and passes its root to bind,
 * which finds each child by id in turn and throws naming the first one absent. The root itself is
 * exposed twice, through getRoot and as the public framLayout field, so both always refer to the
 * same view.
 */
package com.soldafen.nwaudiorecorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldafen.nwaudiorecorder.R;

@SuppressWarnings("unused")
public final class ItemLocalMediaBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CheckBox cbCheck;

  /**
   * Same object as rootView; bind takes it from the root instead of searching for it.
   */
  @NonNull
  public final FrameLayout framLayout;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final TextView ivVideoTime;

  /**
   * Typed as a plain View, so a view of any class with id v_mask satisfies the lookup.
   */
  @NonNull
  public final View vMask;

  private ItemLocalMediaBinding(@NonNull FrameLayout rootView, @NonNull CheckBox cbCheck,
      @NonNull FrameLayout framLayout, @NonNull ImageView ivPlay, @NonNull ImageView ivThumb,
      @NonNull TextView ivVideoTime, @NonNull View vMask) {
    this.rootView = rootView;
    this.cbCheck = cbCheck;
    this.framLayout = framLayout;
    this.ivPlay = ivPlay;
    this.ivThumb = ivThumb;
    this.ivVideoTime = ivVideoTime;
    this.vMask = vMask;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLocalMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLocalMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root even when a parent is given.
    // Attaching, if asked for, happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_local_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLocalMediaBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id left in "id".
    int id;
    missingId: {
      // Lookups run in this order. If iv_thumb were missing, cb_check and iv_play would already be
      // found, the exception would name iv_thumb, and iv_video_time and v_mask would not be
      // searched.
      id = R.id.cb_check;
      CheckBox cbCheck = ViewBindings.findChildViewById(rootView, id);
      if (cbCheck == null) {
        break missingId;
      }

      // The root itself is used as framLayout, so this step has no id check and leaves id
      // unchanged. A root that is not a FrameLayout throws ClassCastException here, before the
      // later lookups.
      FrameLayout framLayout = (FrameLayout) rootView;

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_thumb;
      ImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.iv_video_time;
      TextView ivVideoTime = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoTime == null) {
        break missingId;
      }

      id = R.id.v_mask;
      View vMask = ViewBindings.findChildViewById(rootView, id);
      if (vMask == null) {
        break missingId;
      }

      // Reached only after all four id lookups succeed.
      return new ItemLocalMediaBinding((FrameLayout) rootView, cbCheck, framLayout, ivPlay, ivThumb,
          ivVideoTime, vMask);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
