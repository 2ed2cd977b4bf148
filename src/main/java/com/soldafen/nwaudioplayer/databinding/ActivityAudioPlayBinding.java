/*
 * Abstract data binding class for the audio play layout, with one final field per view that has an
 * ID and one bindable view model variable. Its static inflate and bind methods lead either to
 * ViewDataBinding.inflateInternal or to the data binding mapper. Both routes build the concrete
 * ActivityAudioPlayBindingImpl, so a caller gets a ready binding from a LayoutInflater or from an
 * already inflated root view.
 */
package com.soldafen.nwaudioplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soldafen.nwaudioplayer.R;
import com.soldafen.nwaudioplayer.viewmodel.AudioPlayViewModel;
import com.soldafen.nwbase.ui.view.CustomToolbar;
import com.soldafen.nwbase.ui.view.TimeDisplayView;
import com.soldafen.nwbase.ui.view.WaveformView;

public abstract class ActivityAudioPlayBinding extends ViewDataBinding {
  public final AppCompatImageView ivAudioDelete;

  public final AppCompatImageView ivAudioDetails;

  public final AppCompatImageView ivAudioEdit;

  public final AppCompatImageView ivAudioFastForward;

  public final AppCompatImageView ivAudioFastRewind;

  public final AppCompatImageView ivAudioPlayPause;

  public final AppCompatImageView ivAudioPlaySpeed;

  public final AppCompatImageView ivAudioShare;

  public final AppCompatImageView ivSpeaker;

  public final LinearLayout llSwitchLanguage;

  public final AppCompatSeekBar seekbarAudioProgress;

  public final CustomToolbar toolbarAudioPlay;

  public final TimeDisplayView tvPlayTime;

  public final TextView tvPlayed;

  public final TextView tvToBePlay;

  public final AppCompatImageView viewAudioSettingImage;

  public final AppCompatTextView viewAudioSettingTv;

  public final WaveformView wvAudioPlay;

  @Bindable
  protected AudioPlayViewModel mViewModel;

  /**
   * Parameters follow the field order, which is the ASCII order of the field names, and each is
   * stored unchanged.
   */
  protected ActivityAudioPlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivAudioDelete, AppCompatImageView ivAudioDetails,
      AppCompatImageView ivAudioEdit, AppCompatImageView ivAudioFastForward,
      AppCompatImageView ivAudioFastRewind, AppCompatImageView ivAudioPlayPause,
      AppCompatImageView ivAudioPlaySpeed, AppCompatImageView ivAudioShare,
      AppCompatImageView ivSpeaker, LinearLayout llSwitchLanguage,
      AppCompatSeekBar seekbarAudioProgress, CustomToolbar toolbarAudioPlay,
      TimeDisplayView tvPlayTime, TextView tvPlayed, TextView tvToBePlay,
      AppCompatImageView viewAudioSettingImage, AppCompatTextView viewAudioSettingTv,
      WaveformView wvAudioPlay) {
    // _localFieldCount is the number of observable objects that the layout expressions watch, and
    // the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAudioDelete = ivAudioDelete;
    this.ivAudioDetails = ivAudioDetails;
    this.ivAudioEdit = ivAudioEdit;
    this.ivAudioFastForward = ivAudioFastForward;
    this.ivAudioFastRewind = ivAudioFastRewind;
    this.ivAudioPlayPause = ivAudioPlayPause;
    this.ivAudioPlaySpeed = ivAudioPlaySpeed;
    this.ivAudioShare = ivAudioShare;
    this.ivSpeaker = ivSpeaker;
    this.llSwitchLanguage = llSwitchLanguage;
    this.seekbarAudioProgress = seekbarAudioProgress;
    this.toolbarAudioPlay = toolbarAudioPlay;
    this.tvPlayTime = tvPlayTime;
    this.tvPlayed = tvPlayed;
    this.tvToBePlay = tvToBePlay;
    this.viewAudioSettingImage = viewAudioSettingImage;
    this.viewAudioSettingTv = viewAudioSettingTv;
    this.wvAudioPlay = wvAudioPlay;
  }

  /**
   * Implemented in ActivityAudioPlayBindingImpl; setVariable with BR.viewModel also ends up here.
   */
  public abstract void setViewModel(@Nullable AudioPlayViewModel viewModel);

  @Nullable
  public AudioPlayViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityAudioPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, which is null unless one was registered globally
    // through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static ActivityAudioPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_audio_play under root; when attachToRoot is false, root only
    // supplies layout parameters.
    return ViewDataBinding.<ActivityAudioPlayBinding>inflateInternal(inflater, R.layout.activity_audio_play, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAudioPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static ActivityAudioPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view gets no layout parameters from a container and is not
    // attached.
    return ViewDataBinding.<ActivityAudioPlayBinding>inflateInternal(inflater, R.layout.activity_audio_play, null, false, component);
  }

  @NonNull
  public static ActivityAudioPlayBinding bind(@NonNull View view) {
    // Meant for a view that was inflated elsewhere; its root must carry the tag
    // layout/activity_audio_play_0, or the mapper throws.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * @Deprecated Use DataBindingUtil.bind(View, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static ActivityAudioPlayBinding bind(@NonNull View view, @Nullable Object component) {
    // bind finds the mapper entry by layout ID, so a view from another layout fails at the tag
    // check before this cast.
    return (ActivityAudioPlayBinding)bind(component, view, R.layout.activity_audio_play);
  }
}
