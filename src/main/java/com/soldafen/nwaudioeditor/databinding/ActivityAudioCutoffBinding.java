/*
 * Binds the cutoff screen's layout, holding a final, non-null reference to each view with an id
 * and the bound AudioCutoffViewModel. The static inflate and bind methods pass
 * R.layout.activity_audio_cutoff to ViewDataBinding and cast the result back to this type. Callers
 * therefore get a concrete subclass such as ActivityAudioCutoffBindingImpl without naming it.
 * Overloads that take no component use DataBindingUtil.getDefaultComponent().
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
import androidx.recyclerview.widget.RecyclerView;

import com.soldafen.nwaudioeditor.R;
import com.soldafen.nwaudioeditor.view.AudioEditView;
import com.soldafen.nwaudioeditor.viewmodel.AudioCutoffViewModel;
import com.soldafen.nwbase.ui.view.CustomToolbar;

public abstract class ActivityAudioCutoffBinding extends ViewDataBinding {
  /**
   * Every view field is final and set once in the constructor, so none can change for the life of
   * the binding.
   */
  @NonNull
  public final AudioEditView audioThumbnail;

  @NonNull
  public final AppCompatImageView ivNext;

  @NonNull
  public final AppCompatImageView ivPlayPause;

  @NonNull
  public final AppCompatImageView ivRevoke;

  @NonNull
  public final LinearLayout llAudioCutoff;

  @NonNull
  public final LinearLayout llAudioDelete;

  @NonNull
  public final LinearLayout llEditCutoff;

  @NonNull
  public final RecyclerView rvTimeView;

  @NonNull
  public final CustomToolbar toolbarAudioCutoff;

  @NonNull
  public final TextView tvPlayed;

  @NonNull
  public final TextView tvToBePlay;

  @NonNull
  public final AudioEditView viewAudioEdit;

  /**
   * Bindable so layout expressions can refer to it. Only the subclass's setViewModel writes it.
   */
  @Bindable
  protected AudioCutoffViewModel mViewModel;

  /**
   * Receives views that the subclass has already found and stores them in parameter order. Several
   * parameters share a type, such as the three LinearLayouts, so a swapped argument would compile
   * and bind the wrong view to a field.
   */
  protected ActivityAudioCutoffBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AudioEditView audioThumbnail, AppCompatImageView ivNext, AppCompatImageView ivPlayPause,
      AppCompatImageView ivRevoke, LinearLayout llAudioCutoff, LinearLayout llAudioDelete,
      LinearLayout llEditCutoff, RecyclerView rvTimeView, CustomToolbar toolbarAudioCutoff,
      TextView tvPlayed, TextView tvToBePlay, AudioEditView viewAudioEdit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.audioThumbnail = audioThumbnail;
    this.ivNext = ivNext;
    this.ivPlayPause = ivPlayPause;
    this.ivRevoke = ivRevoke;
    this.llAudioCutoff = llAudioCutoff;
    this.llAudioDelete = llAudioDelete;
    this.llEditCutoff = llEditCutoff;
    this.rvTimeView = rvTimeView;
    this.toolbarAudioCutoff = toolbarAudioCutoff;
    this.tvPlayed = tvPlayed;
    this.tvToBePlay = tvToBePlay;
    this.viewAudioEdit = viewAudioEdit;
  }

  /**
   * The subclass decides whether storing the model also schedules a rebind.
   */
  public abstract void setViewModel(@Nullable AudioCutoffViewModel viewModel);

  @Nullable
  public AudioCutoffViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Follows LayoutInflater semantics: with attachToRoot true the layout is added to root,
   * otherwise root only supplies layout params.
   */
  @NonNull
  public static ActivityAudioCutoffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAudioCutoffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAudioCutoffBinding>inflateInternal(inflater, R.layout.activity_audio_cutoff, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view has no parent layout params until it is added
   * somewhere.
   */
  @NonNull
  public static ActivityAudioCutoffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAudioCutoffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAudioCutoffBinding>inflateInternal(inflater, R.layout.activity_audio_cutoff, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_audio_cutoff instead of inflating a new one.
   */
  public static ActivityAudioCutoffBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAudioCutoffBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAudioCutoffBinding)bind(component, view, R.layout.activity_audio_cutoff);
  }
}
