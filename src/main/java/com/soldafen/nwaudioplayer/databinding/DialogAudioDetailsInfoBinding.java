/*
 * Abstract binding for the audio details dialog layout: one final field per view that has an id,
 * ten in all, set once by the constructor. Every static inflate and bind method ends in a
 * ViewDataBinding call for R.layout.dialog_audio_details_info, which returns the concrete binding
 * for that layout. The shorter overloads only add the default binding component and pass it on.
 */
package com.soldafen.nwaudioplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soldafen.nwaudioplayer.R;

/**
 * Binding for dialog_audio_details_info: the audio file's details and its rename button.
 */
public abstract class DialogAudioDetailsInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAudioRename;

  @NonNull
  public final TextView tvAudioName;

  @NonNull
  public final TextView tvBitDepth;

  @NonNull
  public final TextView tvChannelMode;

  @NonNull
  public final TextView tvFileSize;

  @NonNull
  public final TextView tvFileType;

  @NonNull
  public final TextView tvRecordDevice;

  @NonNull
  public final TextView tvRecordDuration;

  @NonNull
  public final TextView tvRecordTime;

  @NonNull
  public final TextView tvSampleRate;

  /**
   * _localFieldCount is the number of observed fields. The view arguments are views the subclass
   * has already found, so every field is fixed for the life of the binding.
   */
  protected DialogAudioDetailsInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAudioRename, TextView tvAudioName, TextView tvBitDepth, TextView tvChannelMode,
      TextView tvFileSize, TextView tvFileType, TextView tvRecordDevice, TextView tvRecordDuration,
      TextView tvRecordTime, TextView tvSampleRate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAudioRename = ivAudioRename;
    this.tvAudioName = tvAudioName;
    this.tvBitDepth = tvBitDepth;
    this.tvChannelMode = tvChannelMode;
    this.tvFileSize = tvFileSize;
    this.tvFileType = tvFileType;
    this.tvRecordDevice = tvRecordDevice;
    this.tvRecordDuration = tvRecordDuration;
    this.tvRecordTime = tvRecordTime;
    this.tvSampleRate = tvSampleRate;
  }

  /**
   * root supplies layout params for the inflated view, and the view is added to root only when
   * attachToRoot is true.
   */
  @NonNull
  public static DialogAudioDetailsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogAudioDetailsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding built for it, typed as this
    // class.
    return ViewDataBinding.<DialogAudioDetailsInfoBinding>inflateInternal(inflater, R.layout.dialog_audio_details_info, root, attachToRoot, component);
  }

  /**
   * With no parent the inflated view is not attached, and layout_* attributes on its root are not
   * turned into params.
   */
  @NonNull
  public static DialogAudioDetailsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogAudioDetailsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogAudioDetailsInfoBinding>inflateInternal(inflater, R.layout.dialog_audio_details_info, null, false, component);
  }

  /**
   * Binds a view that is already inflated, using the default component.
   */
  public static DialogAudioDetailsInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAudioDetailsInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view being inflated from dialog_audio_details_info, so the returned
    // binding is of this type.
    return (DialogAudioDetailsInfoBinding)bind(component, view, R.layout.dialog_audio_details_info);
  }
}
