/*
 * Binds the local_item_img layout: a LinearLayout root holding sixteen required views. These are
 * four cycler images, four file-type images, four recycler images and four video-time TextViews,
 * each numbered 1 to 4. Each inflate overload builds the tree and passes its root to bind. bind
 * checks the ids grouped by kind rather than by number, and throws naming the first missing one. A
 * binding that exists has every field set.
 */
package com.soldafen.nweyepiece.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldafen.nweyepiece.R;

/**
 * The views are held only as separately named fields, with no array or list. Code that addresses
 * them by an index from 1 to 4 has to map that index onto the matching field of each kind itself.
 */
public final class LocalItemImgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * itemCyclerImg1 to 4 and itemRecyclerImg1 to 4 are separate views with separate ids,
   * item_cycler_imgN and item_recycler_imgN, even though their names are alike.
   */
  @NonNull
  public final ImageView itemCyclerImg1;

  @NonNull
  public final ImageView itemCyclerImg2;

  @NonNull
  public final ImageView itemCyclerImg3;

  @NonNull
  public final ImageView itemCyclerImg4;

  @NonNull
  public final ImageView itemFileType1;

  @NonNull
  public final ImageView itemFileType2;

  @NonNull
  public final ImageView itemFileType3;

  @NonNull
  public final ImageView itemFileType4;

  @NonNull
  public final ImageView itemRecyclerImg1;

  @NonNull
  public final ImageView itemRecyclerImg2;

  @NonNull
  public final ImageView itemRecyclerImg3;

  @NonNull
  public final ImageView itemRecyclerImg4;

  /**
   * These ids have an underscore before the digit, as in item_video_time_1, while the image ids do
   * not, as in item_cycler_img1. Match the exact spelling when looking an id up.
   */
  @NonNull
  public final TextView itemVideoTime1;

  @NonNull
  public final TextView itemVideoTime2;

  @NonNull
  public final TextView itemVideoTime3;

  @NonNull
  public final TextView itemVideoTime4;

  /**
   * Only stores references; bind has already checked each one for null. The argument order matches
   * the field order and the lookup order in bind.
   */
  private LocalItemImgBinding(@NonNull LinearLayout rootView, @NonNull ImageView itemCyclerImg1,
      @NonNull ImageView itemCyclerImg2, @NonNull ImageView itemCyclerImg3,
      @NonNull ImageView itemCyclerImg4, @NonNull ImageView itemFileType1,
      @NonNull ImageView itemFileType2, @NonNull ImageView itemFileType3,
      @NonNull ImageView itemFileType4, @NonNull ImageView itemRecyclerImg1,
      @NonNull ImageView itemRecyclerImg2, @NonNull ImageView itemRecyclerImg3,
      @NonNull ImageView itemRecyclerImg4, @NonNull TextView itemVideoTime1,
      @NonNull TextView itemVideoTime2, @NonNull TextView itemVideoTime3,
      @NonNull TextView itemVideoTime4) {
    this.rootView = rootView;
    this.itemCyclerImg1 = itemCyclerImg1;
    this.itemCyclerImg2 = itemCyclerImg2;
    this.itemCyclerImg3 = itemCyclerImg3;
    this.itemCyclerImg4 = itemCyclerImg4;
    this.itemFileType1 = itemFileType1;
    this.itemFileType2 = itemFileType2;
    this.itemFileType3 = itemFileType3;
    this.itemFileType4 = itemFileType4;
    this.itemRecyclerImg1 = itemRecyclerImg1;
    this.itemRecyclerImg2 = itemRecyclerImg2;
    this.itemRecyclerImg3 = itemRecyclerImg3;
    this.itemRecyclerImg4 = itemRecyclerImg4;
    this.itemVideoTime1 = itemVideoTime1;
    this.itemVideoTime2 = itemVideoTime2;
    this.itemVideoTime3 = itemVideoTime3;
    this.itemVideoTime4 = itemVideoTime4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no parent layout params and stays detached until
   * the caller adds it.
   */
  @NonNull
  public static LocalItemImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocalItemImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only the layout params here. Attaching is done below so that bind searches
    // the inflated root rather than parent.
    View root = inflater.inflate(R.layout.local_item_img, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocalItemImgBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The lookups go kind by kind: all four cycler images, then the file types, the recycler
      // images and the video times. If item_file_type2 and item_cycler_img4 were both missing,
      // item_cycler_img4 would be reported, because the cycler group is checked first.
      id = R.id.item_cycler_img1;
      ImageView itemCyclerImg1 = ViewBindings.findChildViewById(rootView, id);
      if (itemCyclerImg1 == null) {
        break missingId;
      }

      id = R.id.item_cycler_img2;
      ImageView itemCyclerImg2 = ViewBindings.findChildViewById(rootView, id);
      if (itemCyclerImg2 == null) {
        break missingId;
      }

      id = R.id.item_cycler_img3;
      ImageView itemCyclerImg3 = ViewBindings.findChildViewById(rootView, id);
      if (itemCyclerImg3 == null) {
        break missingId;
      }

      id = R.id.item_cycler_img4;
      ImageView itemCyclerImg4 = ViewBindings.findChildViewById(rootView, id);
      if (itemCyclerImg4 == null) {
        break missingId;
      }

      id = R.id.item_file_type1;
      ImageView itemFileType1 = ViewBindings.findChildViewById(rootView, id);
      if (itemFileType1 == null) {
        break missingId;
      }

      id = R.id.item_file_type2;
      ImageView itemFileType2 = ViewBindings.findChildViewById(rootView, id);
      if (itemFileType2 == null) {
        break missingId;
      }

      id = R.id.item_file_type3;
      ImageView itemFileType3 = ViewBindings.findChildViewById(rootView, id);
      if (itemFileType3 == null) {
        break missingId;
      }

      id = R.id.item_file_type4;
      ImageView itemFileType4 = ViewBindings.findChildViewById(rootView, id);
      if (itemFileType4 == null) {
        break missingId;
      }

      id = R.id.item_recycler_img1;
      ImageView itemRecyclerImg1 = ViewBindings.findChildViewById(rootView, id);
      if (itemRecyclerImg1 == null) {
        break missingId;
      }

      id = R.id.item_recycler_img2;
      ImageView itemRecyclerImg2 = ViewBindings.findChildViewById(rootView, id);
      if (itemRecyclerImg2 == null) {
        break missingId;
      }

      id = R.id.item_recycler_img3;
      ImageView itemRecyclerImg3 = ViewBindings.findChildViewById(rootView, id);
      if (itemRecyclerImg3 == null) {
        break missingId;
      }

      id = R.id.item_recycler_img4;
      ImageView itemRecyclerImg4 = ViewBindings.findChildViewById(rootView, id);
      if (itemRecyclerImg4 == null) {
        break missingId;
      }

      id = R.id.item_video_time_1;
      TextView itemVideoTime1 = ViewBindings.findChildViewById(rootView, id);
      if (itemVideoTime1 == null) {
        break missingId;
      }

      id = R.id.item_video_time_2;
      TextView itemVideoTime2 = ViewBindings.findChildViewById(rootView, id);
      if (itemVideoTime2 == null) {
        break missingId;
      }

      id = R.id.item_video_time_3;
      TextView itemVideoTime3 = ViewBindings.findChildViewById(rootView, id);
      if (itemVideoTime3 == null) {
        break missingId;
      }

      id = R.id.item_video_time_4;
      TextView itemVideoTime4 = ViewBindings.findChildViewById(rootView, id);
      if (itemVideoTime4 == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout, even if all
      // sixteen lookups succeeded.
      return new LocalItemImgBinding((LinearLayout) rootView, itemCyclerImg1, itemCyclerImg2,
          itemCyclerImg3, itemCyclerImg4, itemFileType1, itemFileType2, itemFileType3,
          itemFileType4, itemRecyclerImg1, itemRecyclerImg2, itemRecyclerImg3, itemRecyclerImg4,
          itemVideoTime1, itemVideoTime2, itemVideoTime3, itemVideoTime4);
    }
    // id still holds the id whose lookup returned null. Its resource name is used so the message
    // shows the layout id, not a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
