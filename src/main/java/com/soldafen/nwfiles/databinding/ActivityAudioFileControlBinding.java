/*
 * Holds typed references to the seven views of the audio-file control screen and a bindable
 * AudioFileControlViewModel. It also offers static inflate and bind entry points, and each one
 * goes through ViewDataBinding with the activity_audio_file_control layout. Subclasses supply
 * setViewModel and fill the view fields through the protected constructor. Overloads without a
 * component argument pass DataBindingUtil's default component.
 */
package com.soldafen.nwfiles.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.soldafen.nwbase.ui.view.CustomToolbar;
import com.soldafen.nwfiles.R;
import com.soldafen.nwfiles.viewmodel.AudioFileControlViewModel;

public abstract class ActivityAudioFileControlBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText etFileSearch;

  @NonNull
  public final ImageView ivAudioDelete;

  @NonNull
  public final ImageView ivAudioShare;

  @NonNull
  public final LinearLayout llRecentlyDeleted;

  @NonNull
  public final LinearLayout llSelectOperation;

  @NonNull
  public final RecyclerView rvAudioFile;

  @NonNull
  public final CustomToolbar toolbarAudioFile;

  /**
   * This stays null until a subclass's setViewModel stores a value, so getViewModel can return
   * null.
   */
  @Bindable
  protected AudioFileControlViewModel mViewModel;

  /**
   * The view references are final and set once here, in the order the subclass passes them.
   */
  protected ActivityAudioFileControlBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText etFileSearch, ImageView ivAudioDelete, ImageView ivAudioShare,
      LinearLayout llRecentlyDeleted, LinearLayout llSelectOperation, RecyclerView rvAudioFile,
      CustomToolbar toolbarAudioFile) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etFileSearch = etFileSearch;
    this.ivAudioDelete = ivAudioDelete;
    this.ivAudioShare = ivAudioShare;
    this.llRecentlyDeleted = llRecentlyDeleted;
    this.llSelectOperation = llSelectOperation;
    this.rvAudioFile = rvAudioFile;
    this.toolbarAudioFile = toolbarAudioFile;
  }

  /**
   * Each concrete binding decides how storing the view model affects the views.
   */
  public abstract void setViewModel(@Nullable AudioFileControlViewModel viewModel);

  @Nullable
  public AudioFileControlViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates the layout into root, attaching it only when attachToRoot is true, and returns the
   * binding for the new views.
   */
  @NonNull
  public static ActivityAudioFileControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflation goes through ViewDataBinding.inflateInternal, which builds the binding for this
   * layout with the given component.
   */
  @NonNull
  @Deprecated
  public static ActivityAudioFileControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAudioFileControlBinding>inflateInternal(inflater, R.layout.activity_audio_file_control, root, attachToRoot, component);
  }

  /**
   * Root is null and attachToRoot is false, so the caller must add getRoot() to a parent itself.
   */
  @NonNull
  public static ActivityAudioFileControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAudioFileControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAudioFileControlBinding>inflateInternal(inflater, R.layout.activity_audio_file_control, null, false, component);
  }

  /**
   * The view must come from an activity_audio_file_control layout; the result is cast to this
   * type.
   */
  public static ActivityAudioFileControlBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAudioFileControlBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityAudioFileControlBinding)bind(component, view, R.layout.activity_audio_file_control);
  }
}
