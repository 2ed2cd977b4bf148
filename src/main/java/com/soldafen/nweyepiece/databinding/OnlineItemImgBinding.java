/*
 * Gives typed access to the views of layout online_item_img, whose root is a LinearLayout holding
 * seven numbered copies of each of four view kinds: item_cycler_img, item_file_type and
 * item_recycler_img ImageViews, plus item_video_time TextViews. Callers either inflate the layout
 * through one of the two inflate overloads or pass an already inflated view to bind, and both
 * paths end in bind. bind looks up all 28 children in a fixed order. Only when every one is found
 * does it pass them, with the root, to the private constructor, which keeps them in final fields;
 * otherwise it throws, naming the first missing id.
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

public final class OnlineItemImgBinding implements ViewBinding {
  /**
   * The view that bind received, cast to LinearLayout; getRoot returns it, and it is never looked
   * up by id.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public view field is final and non-null after construction, because bind creates an
   * instance only after all 28 lookups succeed. The digit in each name ties it to the resource id
   * with the same digit, for example itemFileType4 to R.id.item_file_type4.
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
  public final ImageView itemCyclerImg5;

  @NonNull
  public final ImageView itemCyclerImg6;

  @NonNull
  public final ImageView itemCyclerImg7;

  @NonNull
  public final ImageView itemFileType1;

  @NonNull
  public final ImageView itemFileType2;

  @NonNull
  public final ImageView itemFileType3;

  @NonNull
  public final ImageView itemFileType4;

  @NonNull
  public final ImageView itemFileType5;

  @NonNull
  public final ImageView itemFileType6;

  @NonNull
  public final ImageView itemFileType7;

  @NonNull
  public final ImageView itemRecyclerImg1;

  @NonNull
  public final ImageView itemRecyclerImg2;

  @NonNull
  public final ImageView itemRecyclerImg3;

  @NonNull
  public final ImageView itemRecyclerImg4;

  @NonNull
  public final ImageView itemRecyclerImg5;

  @NonNull
  public final ImageView itemRecyclerImg6;

  @NonNull
  public final ImageView itemRecyclerImg7;

  @NonNull
  public final TextView itemVideoTime1;

  @NonNull
  public final TextView itemVideoTime2;

  @NonNull
  public final TextView itemVideoTime3;

  @NonNull
  public final TextView itemVideoTime4;

  @NonNull
  public final TextView itemVideoTime5;

  @NonNull
  public final TextView itemVideoTime6;

  @NonNull
  public final TextView itemVideoTime7;

  /**
   * Private, so bind is the only way to make an instance. The parameter order must stay in step
   * with the argument list in bind: all 28 views share two types, so a swapped pair would still
   * compile.
   */
  private OnlineItemImgBinding(@NonNull LinearLayout rootView, @NonNull ImageView itemCyclerImg1,
      @NonNull ImageView itemCyclerImg2, @NonNull ImageView itemCyclerImg3,
      @NonNull ImageView itemCyclerImg4, @NonNull ImageView itemCyclerImg5,
      @NonNull ImageView itemCyclerImg6, @NonNull ImageView itemCyclerImg7,
      @NonNull ImageView itemFileType1, @NonNull ImageView itemFileType2,
      @NonNull ImageView itemFileType3, @NonNull ImageView itemFileType4,
      @NonNull ImageView itemFileType5, @NonNull ImageView itemFileType6,
      @NonNull ImageView itemFileType7, @NonNull ImageView itemRecyclerImg1,
      @NonNull ImageView itemRecyclerImg2, @NonNull ImageView itemRecyclerImg3,
      @NonNull ImageView itemRecyclerImg4, @NonNull ImageView itemRecyclerImg5,
      @NonNull ImageView itemRecyclerImg6, @NonNull ImageView itemRecyclerImg7,
      @NonNull TextView itemVideoTime1, @NonNull TextView itemVideoTime2,
      @NonNull TextView itemVideoTime3, @NonNull TextView itemVideoTime4,
      @NonNull TextView itemVideoTime5, @NonNull TextView itemVideoTime6,
      @NonNull TextView itemVideoTime7) {
    this.rootView = rootView;
    this.itemCyclerImg1 = itemCyclerImg1;
    this.itemCyclerImg2 = itemCyclerImg2;
    this.itemCyclerImg3 = itemCyclerImg3;
    this.itemCyclerImg4 = itemCyclerImg4;
    this.itemCyclerImg5 = itemCyclerImg5;
    this.itemCyclerImg6 = itemCyclerImg6;
    this.itemCyclerImg7 = itemCyclerImg7;
    this.itemFileType1 = itemFileType1;
    this.itemFileType2 = itemFileType2;
    this.itemFileType3 = itemFileType3;
    this.itemFileType4 = itemFileType4;
    this.itemFileType5 = itemFileType5;
    this.itemFileType6 = itemFileType6;
    this.itemFileType7 = itemFileType7;
    this.itemRecyclerImg1 = itemRecyclerImg1;
    this.itemRecyclerImg2 = itemRecyclerImg2;
    this.itemRecyclerImg3 = itemRecyclerImg3;
    this.itemRecyclerImg4 = itemRecyclerImg4;
    this.itemRecyclerImg5 = itemRecyclerImg5;
    this.itemRecyclerImg6 = itemRecyclerImg6;
    this.itemRecyclerImg7 = itemRecyclerImg7;
    this.itemVideoTime1 = itemVideoTime1;
    this.itemVideoTime2 = itemVideoTime2;
    this.itemVideoTime3 = itemVideoTime3;
    this.itemVideoTime4 = itemVideoTime4;
    this.itemVideoTime5 = itemVideoTime5;
    this.itemVideoTime6 = itemVideoTime6;
    this.itemVideoTime7 = itemVideoTime7;
  }

  /**
   * Satisfies ViewBinding with the narrower LinearLayout type, so callers can use LinearLayout
   * methods on the root without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. With a null parent the inflater has no
   * container to build layout parameters from, so the layout_ attributes on the layout's root
   * element are not turned into layout parameters.
   */
  @NonNull
  public static OnlineItemImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineItemImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // The inflater is always told not to attach, even when attachToRoot is true. A non-null parent
    // is used here only to build layout parameters, and attaching is done below, so the value
    // passed to bind is the inflated LinearLayout rather than parent.
    View root = inflater.inflate(R.layout.online_item_img, parent, false);
    if (attachToRoot) {
      // The inflated root is appended after parent's existing children.
      parent.addView(root);
    }
    // bind runs after any attaching, so a missing child throws only after the view has already
    // been added to parent.
    return bind(root);
  }

  /**
   * Works for any root view that contains the 28 ids, not only one produced by inflate. The root
   * itself must be a LinearLayout, or the cast in the return statement throws ClassCastException.
   */
  @NonNull
  public static OnlineItemImgBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so that when a lookup fails and control leaves the block, it
    // still holds the id that was not found.
    int id;
    // Leaving this labeled block by break skips the return and goes straight to building the error
    // message. Control cannot fall out of the end of the block, because the block ends in a
    // return.
    missingId: {
      id = R.id.item_cycler_img1;
      // findChildViewById searches the children of rootView and yields null when no view carries
      // the id. The first null stops the chain, so later ids are not checked and only the first
      // missing one is reported.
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

      id = R.id.item_cycler_img5;
      ImageView itemCyclerImg5 = ViewBindings.findChildViewById(rootView, id);
      if (itemCyclerImg5 == null) {
        break missingId;
      }

      id = R.id.item_cycler_img6;
      ImageView itemCyclerImg6 = ViewBindings.findChildViewById(rootView, id);
      if (itemCyclerImg6 == null) {
        break missingId;
      }

      id = R.id.item_cycler_img7;
      ImageView itemCyclerImg7 = ViewBindings.findChildViewById(rootView, id);
      if (itemCyclerImg7 == null) {
        break missingId;
      }

      // The file-type set starts here, and its seven ids follow the same check-then-break pattern
      // as the set above.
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

      id = R.id.item_file_type5;
      ImageView itemFileType5 = ViewBindings.findChildViewById(rootView, id);
      if (itemFileType5 == null) {
        break missingId;
      }

      id = R.id.item_file_type6;
      ImageView itemFileType6 = ViewBindings.findChildViewById(rootView, id);
      if (itemFileType6 == null) {
        break missingId;
      }

      id = R.id.item_file_type7;
      ImageView itemFileType7 = ViewBindings.findChildViewById(rootView, id);
      if (itemFileType7 == null) {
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

      id = R.id.item_recycler_img5;
      ImageView itemRecyclerImg5 = ViewBindings.findChildViewById(rootView, id);
      if (itemRecyclerImg5 == null) {
        break missingId;
      }

      id = R.id.item_recycler_img6;
      ImageView itemRecyclerImg6 = ViewBindings.findChildViewById(rootView, id);
      if (itemRecyclerImg6 == null) {
        break missingId;
      }

      id = R.id.item_recycler_img7;
      ImageView itemRecyclerImg7 = ViewBindings.findChildViewById(rootView, id);
      if (itemRecyclerImg7 == null) {
        break missingId;
      }

      // Ids in this set have an underscore before the digit, as in item_video_time_1, unlike
      // item_cycler_img1 above, so a rename in the layout must keep that form.
      id = R.id.item_video_time_1;
      // The lookup result is assigned to TextView, so a view of another type that carries this id
      // would fail here with a ClassCastException.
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

      id = R.id.item_video_time_5;
      TextView itemVideoTime5 = ViewBindings.findChildViewById(rootView, id);
      if (itemVideoTime5 == null) {
        break missingId;
      }

      id = R.id.item_video_time_6;
      TextView itemVideoTime6 = ViewBindings.findChildViewById(rootView, id);
      if (itemVideoTime6 == null) {
        break missingId;
      }

      id = R.id.item_video_time_7;
      TextView itemVideoTime7 = ViewBindings.findChildViewById(rootView, id);
      if (itemVideoTime7 == null) {
        break missingId;
      }

      // Reached only when all 28 lookups returned non-null; the arguments are listed in the
      // constructor's parameter order.
      return new OnlineItemImgBinding((LinearLayout) rootView, itemCyclerImg1, itemCyclerImg2,
          itemCyclerImg3, itemCyclerImg4, itemCyclerImg5, itemCyclerImg6, itemCyclerImg7,
          itemFileType1, itemFileType2, itemFileType3, itemFileType4, itemFileType5, itemFileType6,
          itemFileType7, itemRecyclerImg1, itemRecyclerImg2, itemRecyclerImg3, itemRecyclerImg4,
          itemRecyclerImg5, itemRecyclerImg6, itemRecyclerImg7, itemVideoTime1, itemVideoTime2,
          itemVideoTime3, itemVideoTime4, itemVideoTime5, itemVideoTime6, itemVideoTime7);
    }
    // The message carries the full resource name, for example
    // com.soldafen.nweyepiece:id/item_video_time_3.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break. The exception is an unchecked NullPointerException, so callers
    // of bind or inflate are not forced to catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
