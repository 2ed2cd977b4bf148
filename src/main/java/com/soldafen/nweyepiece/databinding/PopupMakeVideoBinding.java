/*
 * Binds the popup_make_video layout, a RelativeLayout root with thirteen required child views.
 * These are CustomBarView, CustomScaleBarView and SingleSelectImageView instances alongside
 * TextViews, LinearLayouts and a RelativeLayout. Inflation always ends in bind, which looks up the
 * thirteen ids one after another and builds the binding only when every one is present. Callers
 * can therefore use each public field without null checks, and a missing id aborts the whole bind
 * with a NullPointerException naming it.
 */
package com.soldafen.nweyepiece.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldafen.nweyepiece.R;
import com.soldafen.nweyepiece.control.view.CustomBarView;
import com.soldafen.nweyepiece.control.view.CustomScaleBarView;
import com.soldafen.nweyepiece.control.view.SingleSelectImageView;

/**
 * Unlike the LinearLayout-rooted popups, getRoot here returns a RelativeLayout, matching the cast
 * done in bind.
 */
public final class PopupMakeVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomBarView makeBarNum;

  @NonNull
  public final LinearLayout makeBarNumLi;

  @NonNull
  public final CustomBarView makeBarTime;

  @NonNull
  public final TextView makeFilmingTime;

  @NonNull
  public final TextView makeNum;

  @NonNull
  public final RelativeLayout makeNumRl;

  @NonNull
  public final CustomScaleBarView makeScaleFps;

  @NonNull
  public final TextView makeShotIn;

  @NonNull
  public final TextView makeTimeLeft;

  @NonNull
  public final LinearLayout makeTopLi;

  @NonNull
  public final TextView makeTvFps;

  @NonNull
  public final TextView makeTvNum;

  @NonNull
  public final SingleSelectImageView singleselect;

  /**
   * Parameters arrive in the same order as bind looks them up, and the constructor only stores
   * them. It is private, so bind is the only way to obtain an instance.
   */
  private PopupMakeVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomBarView makeBarNum, @NonNull LinearLayout makeBarNumLi,
      @NonNull CustomBarView makeBarTime, @NonNull TextView makeFilmingTime,
      @NonNull TextView makeNum, @NonNull RelativeLayout makeNumRl,
      @NonNull CustomScaleBarView makeScaleFps, @NonNull TextView makeShotIn,
      @NonNull TextView makeTimeLeft, @NonNull LinearLayout makeTopLi,
      @NonNull TextView makeTvFps, @NonNull TextView makeTvNum,
      @NonNull SingleSelectImageView singleselect) {
    this.rootView = rootView;
    this.makeBarNum = makeBarNum;
    this.makeBarNumLi = makeBarNumLi;
    this.makeBarTime = makeBarTime;
    this.makeFilmingTime = makeFilmingTime;
    this.makeNum = makeNum;
    this.makeNumRl = makeNumRl;
    this.makeScaleFps = makeScaleFps;
    this.makeShotIn = makeShotIn;
    this.makeTimeLeft = makeTimeLeft;
    this.makeTopLi = makeTopLi;
    this.makeTvFps = makeTvFps;
    this.makeTvNum = makeTvNum;
    this.singleselect = singleselect;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupMakeVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, leaving the returned root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupMakeVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToParent false for the inflater makes it return this layout's root rather than
    // parent, and that root is what bind casts and searches. When a parent is given, it still
    // shapes the root's layout params.
    View root = inflater.inflate(R.layout.popup_make_video, parent, false);
    if (attachToParent) {
      // Attaching is done by hand here, and it throws NullPointerException if attachToParent is
      // true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupMakeVideoBinding bind(@NonNull View rootView) {
    int id;
    // The thirteen lookups run top to bottom, and the first null ends them. If make_num_rl and
    // make_top_li are both absent, only make_num_rl is reported because it comes earlier.
    missingId: {
      id = R.id.make_bar_num;
      CustomBarView makeBarNum = ViewBindings.findChildViewById(rootView, id);
      if (makeBarNum == null) {
        break missingId;
      }

      id = R.id.make_bar_num_li;
      LinearLayout makeBarNumLi = ViewBindings.findChildViewById(rootView, id);
      if (makeBarNumLi == null) {
        break missingId;
      }

      id = R.id.make_bar_time;
      CustomBarView makeBarTime = ViewBindings.findChildViewById(rootView, id);
      if (makeBarTime == null) {
        break missingId;
      }

      id = R.id.make_filming_time;
      TextView makeFilmingTime = ViewBindings.findChildViewById(rootView, id);
      if (makeFilmingTime == null) {
        break missingId;
      }

      id = R.id.make_num;
      TextView makeNum = ViewBindings.findChildViewById(rootView, id);
      if (makeNum == null) {
        break missingId;
      }

      id = R.id.make_num_rl;
      RelativeLayout makeNumRl = ViewBindings.findChildViewById(rootView, id);
      if (makeNumRl == null) {
        break missingId;
      }

      id = R.id.make_scale_fps;
      CustomScaleBarView makeScaleFps = ViewBindings.findChildViewById(rootView, id);
      if (makeScaleFps == null) {
        break missingId;
      }

      id = R.id.make_shot_in;
      TextView makeShotIn = ViewBindings.findChildViewById(rootView, id);
      if (makeShotIn == null) {
        break missingId;
      }

      id = R.id.make_time_left;
      TextView makeTimeLeft = ViewBindings.findChildViewById(rootView, id);
      if (makeTimeLeft == null) {
        break missingId;
      }

      id = R.id.make_top_li;
      LinearLayout makeTopLi = ViewBindings.findChildViewById(rootView, id);
      if (makeTopLi == null) {
        break missingId;
      }

      id = R.id.make_tv_fps;
      TextView makeTvFps = ViewBindings.findChildViewById(rootView, id);
      if (makeTvFps == null) {
        break missingId;
      }

      id = R.id.make_tv_num;
      TextView makeTvNum = ViewBindings.findChildViewById(rootView, id);
      if (makeTvNum == null) {
        break missingId;
      }

      // This is the last check. When only singleselect is missing, the twelve views already found
      // are dropped and the error names id/singleselect.
      id = R.id.singleselect;
      SingleSelectImageView singleselect = ViewBindings.findChildViewById(rootView, id);
      if (singleselect == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new PopupMakeVideoBinding((RelativeLayout) rootView, makeBarNum, makeBarNumLi,
          makeBarTime, makeFilmingTime, makeNum, makeNumRl, makeScaleFps, makeShotIn, makeTimeLeft,
          makeTopLi, makeTvFps, makeTvNum, singleselect);
    }
    // The resource name has the full package:type/entry form, for example
    // com.soldafen.nweyepiece:id/make_tv_fps.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
