/*
 * Declares typed fields for the eighteen views of layout_audio_play_item as an abstract data
 * binding base. Its static methods obtain a concrete instance through ViewDataBinding's
 * inflateInternal and bind helpers, passing R.layout.layout_audio_play_item, then cast the result
 * to this type. Each overload without a component argument passes
 * DataBindingUtil.getDefaultComponent() to a deprecated overload that takes one. Unlike the view
 * bindings in this package, no id lookup happens in this class; the constructor receives the views
 * already resolved.
 */
package com.soldafen.nwfiles.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soldafen.nwfiles.R;
import com.soldafen.nwfiles.view.CustomCheckBox;

public abstract class LayoutAudioPlayItemBinding extends ViewDataBinding {
  @NonNull
  public final CustomCheckBox cbCheck;

  @NonNull
  public final AppCompatImageView ivAudioIcon;

  @NonNull
  public final AppCompatImageView ivAudioPlay;

  @NonNull
  public final LinearLayout llAiTag;

  @NonNull
  public final LinearLayout llAudioCard;

  @NonNull
  public final LinearLayout llAudioPlay;

  @NonNull
  public final AppCompatSeekBar seekbarAudioProgress;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDateTitle;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvLimitedDays;

  @NonNull
  public final TextView tvPlayed;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvToBePlay;

  @NonNull
  public final View viewOccBottom;

  @NonNull
  public final View viewOccTop;

  /**
   * Protected, so only a subclass can construct it. _bindingComponent, _root and _localFieldCount
   * go to ViewDataBinding, and each view argument is stored as given.
   */
  protected LayoutAudioPlayItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomCheckBox cbCheck, AppCompatImageView ivAudioIcon, AppCompatImageView ivAudioPlay,
      LinearLayout llAiTag, LinearLayout llAudioCard, LinearLayout llAudioPlay,
      AppCompatSeekBar seekbarAudioProgress, TextView tvDate, TextView tvDateTitle,
      TextView tvDuration, TextView tvFileName, TextView tvLimitedDays, TextView tvPlayed,
      TextView tvSize, TextView tvTime, TextView tvToBePlay, View viewOccBottom, View viewOccTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbCheck = cbCheck;
    this.ivAudioIcon = ivAudioIcon;
    this.ivAudioPlay = ivAudioPlay;
    this.llAiTag = llAiTag;
    this.llAudioCard = llAudioCard;
    this.llAudioPlay = llAudioPlay;
    this.seekbarAudioProgress = seekbarAudioProgress;
    this.tvDate = tvDate;
    this.tvDateTitle = tvDateTitle;
    this.tvDuration = tvDuration;
    this.tvFileName = tvFileName;
    this.tvLimitedDays = tvLimitedDays;
    this.tvPlayed = tvPlayed;
    this.tvSize = tvSize;
    this.tvTime = tvTime;
    this.tvToBePlay = tvToBePlay;
    this.viewOccBottom = viewOccBottom;
    this.viewOccTop = viewOccTop;
  }

  @NonNull
  public static LayoutAudioPlayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload, supplying the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAudioPlayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the view bindings, attachToRoot goes straight to the inflation helper instead of a
    // separate addView call.
    return ViewDataBinding.<LayoutAudioPlayItemBinding>inflateInternal(inflater, R.layout.layout_audio_play_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutAudioPlayItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with the default component, through the two-argument overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAudioPlayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the result is a detached view tree.
    return ViewDataBinding.<LayoutAudioPlayItemBinding>inflateInternal(inflater, R.layout.layout_audio_play_item, null, false, component);
  }

  public static LayoutAudioPlayItemBinding bind(@NonNull View view) {
    // Binds to an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutAudioPlayItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the ViewDataBinding bind helper which binding to build for this view;
    // its result is cast to this abstract type.
    return (LayoutAudioPlayItemBinding)bind(component, view, R.layout.layout_audio_play_item);
  }
}
