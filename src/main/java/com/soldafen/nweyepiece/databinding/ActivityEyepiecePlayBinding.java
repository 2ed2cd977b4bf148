/*
 * Holds typed references to the views of the activity_eyepiece_play layout, including a VideoView,
 * a CameraGridView, a RecyclerView and several CustomPairText and SingleSelectImageView widgets,
 * plus an EyepiecePlayViewModel slot. The static inflate and bind methods go through the
 * ViewDataBinding base class with R.layout.activity_eyepiece_play, which returns the concrete
 * subclass. The view model is then supplied through setViewModel, which that subclass implements.
 */
package com.soldafen.nweyepiece.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.ijk.widget.VideoView;
import androidx.recyclerview.widget.RecyclerView;

import com.soldafen.nweyepiece.R;
import com.soldafen.nweyepiece.control.view.CameraGridView;
import com.soldafen.nweyepiece.control.view.CustomPairText;
import com.soldafen.nweyepiece.control.view.SingleSelectImageView;
import com.soldafen.nweyepiece.control.viewmodel.EyepiecePlayViewModel;

public abstract class ActivityEyepiecePlayBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView batteryState;

  @NonNull
  public final Button btnSwitch;

  @NonNull
  public final LinearLayout cameraFunctionRight;

  @NonNull
  public final ImageView cameraModel;

  @NonNull
  public final CameraGridView cameragridview;

  @NonNull
  public final ImageView goMedium;

  @NonNull
  public final ImageView memoryImg;

  @NonNull
  public final TextView memorySize;

  @NonNull
  public final SingleSelectImageView micState;

  @NonNull
  public final ImageView playSetting;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final RelativeLayout relativelayout;

  @NonNull
  public final CustomPairText remainingnumTv;

  @NonNull
  public final CustomPairText remainingtimeTv;

  @NonNull
  public final SingleSelectImageView rtspState;

  @NonNull
  public final LinearLayout shotintervalLi;

  @NonNull
  public final CustomPairText shotintervalTv;

  @NonNull
  public final LinearLayout showVideoTime;

  @NonNull
  public final SingleSelectImageView videoPlayImg;

  @NonNull
  public final TextView videoTime;

  @NonNull
  public final VideoView videoView;

  @NonNull
  public final ImageView wifiState;

  @Bindable
  protected EyepiecePlayViewModel mViewModel;

  /**
   * Only a subclass calls this, passing the views already found in the inflated layout in exactly
   * this parameter order. _localFieldCount goes to the base class as the number of observable
   * slots it tracks. Each view field is final and is set once here.
   */
  protected ActivityEyepiecePlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, ImageView batteryState, Button btnSwitch, LinearLayout cameraFunctionRight,
      ImageView cameraModel, CameraGridView cameragridview, ImageView goMedium, ImageView memoryImg,
      TextView memorySize, SingleSelectImageView micState, ImageView playSetting,
      RecyclerView recyclerview, RelativeLayout relativelayout, CustomPairText remainingnumTv,
      CustomPairText remainingtimeTv, SingleSelectImageView rtspState,
      LinearLayout shotintervalLi, CustomPairText shotintervalTv, LinearLayout showVideoTime,
      SingleSelectImageView videoPlayImg, TextView videoTime, VideoView videoView,
      ImageView wifiState) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.batteryState = batteryState;
    this.btnSwitch = btnSwitch;
    this.cameraFunctionRight = cameraFunctionRight;
    this.cameraModel = cameraModel;
    this.cameragridview = cameragridview;
    this.goMedium = goMedium;
    this.memoryImg = memoryImg;
    this.memorySize = memorySize;
    this.micState = micState;
    this.playSetting = playSetting;
    this.recyclerview = recyclerview;
    this.relativelayout = relativelayout;
    this.remainingnumTv = remainingnumTv;
    this.remainingtimeTv = remainingtimeTv;
    this.rtspState = rtspState;
    this.shotintervalLi = shotintervalLi;
    this.shotintervalTv = shotintervalTv;
    this.showVideoTime = showVideoTime;
    this.videoPlayImg = videoPlayImg;
    this.videoTime = videoTime;
    this.videoView = videoView;
    this.wifiState = wifiState;
  }

  /**
   * Left to the subclass, which decides how a new or null model reaches the views.
   */
  public abstract void setViewModel(@Nullable EyepiecePlayViewModel viewModel);

  @Nullable
  public EyepiecePlayViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates with the default binding component; root may be null, and attachToRoot decides
   * whether the new tree is added to it.
   */
  @NonNull
  public static ActivityEyepiecePlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The explicit component is passed straight to the base class together with the layout id.
   */
  @NonNull
  @Deprecated
  public static ActivityEyepiecePlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityEyepiecePlayBinding>inflateInternal(inflater, R.layout.activity_eyepiece_play, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and without attaching, so the caller must add the returned root view
   * to a hierarchy itself.
   */
  @NonNull
  public static ActivityEyepiecePlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEyepiecePlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityEyepiecePlayBinding>inflateInternal(inflater, R.layout.activity_eyepiece_play, null, false, component);
  }

  /**
   * For a view that already holds the inflated layout; it wraps that tree instead of creating a
   * new one.
   */
  public static ActivityEyepiecePlayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes component and the layout id to the base class bind and casts the result to this type.
   */
  @Deprecated
  public static ActivityEyepiecePlayBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityEyepiecePlayBinding)bind(component, view, R.layout.activity_eyepiece_play);
  }
}
