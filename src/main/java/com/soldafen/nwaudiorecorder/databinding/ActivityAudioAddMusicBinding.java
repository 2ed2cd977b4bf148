/*
 * Exposes the views of the activity_audio_add_music layout as typed fields, plus a slot for an
 * AddMusicViewModel. Callers get an instance only through the static inflate or bind methods,
 * which pass the layout id to the data binding library. The library then builds the concrete
 * subclass, whose constructor finds the three views and passes them up. The view fields are final,
 * so they point at the same views for the binding's whole life, while the view model can be
 * replaced through setViewModel.
 */
package com.soldafen.nwaudiorecorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.soldafen.nwaudiorecorder.R;
import com.soldafen.nwaudiorecorder.view.CustomToolbar;
import com.soldafen.nwaudiorecorder.viewModel.AddMusicViewModel;

public abstract class ActivityAudioAddMusicBinding extends ViewDataBinding {
  @NonNull
  public final CustomToolbar addMusicToolbar;

  @NonNull
  public final RecyclerView audioAddMusicRcv;

  @NonNull
  public final AppCompatEditText etFileSearch;

  @Bindable
  protected AddMusicViewModel mViewModel;

  /**
   * The subclass passes views already located and cast; _localFieldCount tells the base class how
   * many observable fields to watch.
   */
  protected ActivityAudioAddMusicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomToolbar addMusicToolbar, RecyclerView audioAddMusicRcv, AppCompatEditText etFileSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addMusicToolbar = addMusicToolbar;
    this.audioAddMusicRcv = audioAddMusicRcv;
    this.etFileSearch = etFileSearch;
  }

  public abstract void setViewModel(@Nullable AddMusicViewModel viewModel);

  @Nullable
  public AddMusicViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityAudioAddMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to DataBindingUtil's default component, which is null unless one was registered;
    // with attachToRoot true the inflated tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAudioAddMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAudioAddMusicBinding>inflateInternal(inflater, R.layout.activity_audio_add_music, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAudioAddMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAudioAddMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attaching, so the layout's root layout parameters are not
    // resolved against any parent.
    return ViewDataBinding.<ActivityAudioAddMusicBinding>inflateInternal(inflater, R.layout.activity_audio_add_music, null, false, component);
  }

  public static ActivityAudioAddMusicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAudioAddMusicBinding bind(@NonNull View view, @Nullable Object component) {
    // For a view already inflated from this layout; the cast assumes the library returned this
    // layout's binding.
    return (ActivityAudioAddMusicBinding)bind(component, view, R.layout.activity_audio_add_music);
  }
}
