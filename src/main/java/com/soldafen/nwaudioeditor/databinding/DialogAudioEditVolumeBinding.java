/*
 * Abstract data-binding holder for the dialog_audio_edit_volume layout, exposing its confirm
 * image, volume seek bar and volume text as final fields. The static factories follow two paths:
 * every inflate overload ends in ViewDataBinding.inflateInternal with this layout id, and every
 * bind overload ends in ViewDataBinding.bind for a view that is already inflated. The overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent(). A concrete subclass
 * supplies the views through the protected constructor.
 */
package com.soldafen.nwaudioeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soldafen.nwaudioeditor.R;

public abstract class DialogAudioEditVolumeBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivVolumeConfirm;

  @NonNull
  public final AppCompatSeekBar seekbarVolume;

  @NonNull
  public final TextView tvVolume;

  /**
   * Subclasses must pass the views in this parameter order. The implementation takes them from
   * array slots 1, 3 and 2, in that order.
   */
  protected DialogAudioEditVolumeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivVolumeConfirm, AppCompatSeekBar seekbarVolume, TextView tvVolume) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivVolumeConfirm = ivVolumeConfirm;
    this.seekbarVolume = seekbarVolume;
    this.tvVolume = tvVolume;
  }

  @NonNull
  public static DialogAudioEditVolumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Here attachToRoot decides whether the inflated view is added to root or only sized by it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * its actual type DataBindingComponent (from Data Binding library).
   */
  @NonNull
  @Deprecated
  public static DialogAudioEditVolumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogAudioEditVolumeBinding>inflateInternal(inflater, R.layout.dialog_audio_edit_volume, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAudioEditVolumeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result stays detached and gets no layout params from a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * its actual type DataBindingComponent (from Data Binding library).
   */
  @NonNull
  @Deprecated
  public static DialogAudioEditVolumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogAudioEditVolumeBinding>inflateInternal(inflater, R.layout.dialog_audio_edit_volume, null, false, component);
  }

  public static DialogAudioEditVolumeBinding bind(@NonNull View view) {
    // Expects a view that was inflated from dialog_audio_edit_volume. The two-argument form casts
    // the library's result to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * its actual type DataBindingComponent (from Data Binding library).
   */
  @Deprecated
  public static DialogAudioEditVolumeBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogAudioEditVolumeBinding)bind(component, view, R.layout.dialog_audio_edit_volume);
  }
}
