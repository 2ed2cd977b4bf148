/*
 * Binds the audio edit screen's layout, holding a final, non-null reference to each view with an
 * id: the clip list view, the preview waveform, the play controls, the time labels and the mode
 * buttons. Unlike the cutoff binding, it declares no view model variable, so nothing is bound
 * beyond these view references. The static inflate and bind methods pass
 * R.layout.activity_audio_edit to ViewDataBinding and cast the result to this type. Overloads that
 * take no component use DataBindingUtil.getDefaultComponent().
 */
package com.soldafen.nwaudioeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soldafen.nwaudioeditor.R;
import com.soldafen.nwaudioeditor.view.AudioEditListView;
import com.soldafen.nwaudioeditor.view.AudioEditView;
import com.soldafen.nwbase.ui.view.CustomToolbar;

public abstract class ActivityAudioEditBinding extends ViewDataBinding {
  /**
   * Every field is final and assigned once in the constructor, so it refers to the same view for
   * the life of the binding.
   */
  @NonNull
  public final AudioEditListView aelvAuido;

  @NonNull
  public final AppCompatImageView ivNext;

  @NonNull
  public final AppCompatImageView ivPlayPause;

  @NonNull
  public final AppCompatImageView ivRevoke;

  @NonNull
  public final LinearLayout llAiNoise;

  @NonNull
  public final LinearLayout llAudioDelete;

  @NonNull
  public final LinearLayout llCutoffMode;

  @NonNull
  public final LinearLayout llEditModes;

  @NonNull
  public final LinearLayout llSplicingMode;

  @NonNull
  public final LinearLayout llSplitMode;

  @NonNull
  public final LinearLayout llVolumeControll;

  @NonNull
  public final CustomToolbar toolbarAudioEdit;

  @NonNull
  public final TextView tvPlayed;

  @NonNull
  public final TextView tvToBePlay;

  @NonNull
  public final AudioEditView wvAudioPreview;

  /**
   * Stores views found by the implementing class in parameter order. The seven LinearLayout
   * parameters share a type, so a swapped argument would compile and attach a view to the wrong
   * field.
   */
  protected ActivityAudioEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AudioEditListView aelvAuido, AppCompatImageView ivNext, AppCompatImageView ivPlayPause,
      AppCompatImageView ivRevoke, LinearLayout llAiNoise, LinearLayout llAudioDelete,
      LinearLayout llCutoffMode, LinearLayout llEditModes, LinearLayout llSplicingMode,
      LinearLayout llSplitMode, LinearLayout llVolumeControll, CustomToolbar toolbarAudioEdit,
      TextView tvPlayed, TextView tvToBePlay, AudioEditView wvAudioPreview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aelvAuido = aelvAuido;
    this.ivNext = ivNext;
    this.ivPlayPause = ivPlayPause;
    this.ivRevoke = ivRevoke;
    this.llAiNoise = llAiNoise;
    this.llAudioDelete = llAudioDelete;
    this.llCutoffMode = llCutoffMode;
    this.llEditModes = llEditModes;
    this.llSplicingMode = llSplicingMode;
    this.llSplitMode = llSplitMode;
    this.llVolumeControll = llVolumeControll;
    this.toolbarAudioEdit = toolbarAudioEdit;
    this.tvPlayed = tvPlayed;
    this.tvToBePlay = tvToBePlay;
    this.wvAudioPreview = wvAudioPreview;
  }

  /**
   * With attachToRoot true the inflated layout is added to root. With false, root only supplies
   * layout params.
   */
  @NonNull
  public static ActivityAudioEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Kept for callers that supply their own binding component instead of the default one.
   */
  @NonNull
  @Deprecated
  public static ActivityAudioEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAudioEditBinding>inflateInternal(inflater, R.layout.activity_audio_edit, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add the root view itself.
   */
  @NonNull
  public static ActivityAudioEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAudioEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAudioEditBinding>inflateInternal(inflater, R.layout.activity_audio_edit, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_audio_edit instead of inflating a new one.
   */
  public static ActivityAudioEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAudioEditBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_audio_edit.
    return (ActivityAudioEditBinding)bind(component, view, R.layout.activity_audio_edit);
  }
}
