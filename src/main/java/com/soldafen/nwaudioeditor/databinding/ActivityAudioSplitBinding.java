/*
 * Typed access to the audio split screen's views: the AudioEditListView and AudioEditView, three
 * AppCompatImageView items, the delete and split layouts, the CustomToolbar and two TextViews. An
 * instance comes from inflate, which builds activity_audio_split, or from bind, which wraps an
 * already inflated view. The overloads without a component pass the default binding component. The
 * view model is held in a protected field that the subclass's setViewModel writes and getViewModel
 * returns.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soldafen.nwaudioeditor.R;
import com.soldafen.nwaudioeditor.view.AudioEditListView;
import com.soldafen.nwaudioeditor.view.AudioEditView;
import com.soldafen.nwaudioeditor.viewmodel.AudioSplitViewModel;
import com.soldafen.nwbase.ui.view.CustomToolbar;

/**
 * Data binding base for R.layout.activity_audio_split. The final fields hold the layout's id-bearing views, and
 * mViewModel is its only variable.
 */
public abstract class ActivityAudioSplitBinding extends ViewDataBinding {
  @NonNull
  public final AudioEditListView aelvAuido;

  @NonNull
  public final AppCompatImageView ivNext;

  @NonNull
  public final AppCompatImageView ivPlayPause;

  @NonNull
  public final AppCompatImageView ivRevoke;

  @NonNull
  public final LinearLayout llAudioDelete;

  /**
   * llAudioSplit takes the place of the left and right layouts in ActivityAudioSplicingBinding.
   * The other fields match that class by type, with the toolbar under a different name.
   */
  @NonNull
  public final LinearLayout llAudioSplit;

  @NonNull
  public final CustomToolbar toolbarAudioSplit;

  @NonNull
  public final TextView tvPlayed;

  @NonNull
  public final TextView tvToBePlay;

  @NonNull
  public final AudioEditView viewAudioEdit;

  /**
   * The view model is null until the subclass's setViewModel stores a value.
   */
  @Bindable
  protected AudioSplitViewModel mViewModel;

  /**
   * The parameters are positional and in field order. Same-typed neighbours such as tvPlayed and
   * tvToBePlay swap without any compile error if passed in the wrong order.
   */
  protected ActivityAudioSplitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AudioEditListView aelvAuido, AppCompatImageView ivNext, AppCompatImageView ivPlayPause, AppCompatImageView ivRevoke, LinearLayout llAudioDelete, LinearLayout llAudioSplit, CustomToolbar toolbarAudioSplit, TextView tvPlayed, TextView tvToBePlay, AudioEditView viewAudioEdit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aelvAuido = aelvAuido;
    this.ivNext = ivNext;
    this.ivPlayPause = ivPlayPause;
    this.ivRevoke = ivRevoke;
    this.llAudioDelete = llAudioDelete;
    this.llAudioSplit = llAudioSplit;
    this.toolbarAudioSplit = toolbarAudioSplit;
    this.tvPlayed = tvPlayed;
    this.tvToBePlay = tvToBePlay;
    this.viewAudioEdit = viewAudioEdit;
  }

  public abstract void setViewModel(@Nullable AudioSplitViewModel viewModel);

  @Nullable
  public AudioSplitViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * root may be null here; with attachToRoot false, this call matches inflate(inflater).
   */
  @NonNull
  public static ActivityAudioSplitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAudioSplitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated layout is added to root before the binding is returned.
    return ViewDataBinding.<ActivityAudioSplitBinding>inflateInternal(inflater, R.layout.activity_audio_split, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAudioSplitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAudioSplitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, no layout parameters from a parent are applied to the inflated root.
    return ViewDataBinding.<ActivityAudioSplitBinding>inflateInternal(inflater, R.layout.activity_audio_split, null, false, component);
  }

  public static ActivityAudioSplitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAudioSplitBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolution is by the activity_audio_split layout id, and the cast narrows the
    // ViewDataBinding result.
    return (ActivityAudioSplitBinding)bind(component, view, R.layout.activity_audio_split);
  }
}
