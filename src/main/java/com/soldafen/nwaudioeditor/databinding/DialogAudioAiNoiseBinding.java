package com.soldafen.nwaudioeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soldafen.nwaudioeditor.R;
import com.soldafen.nwbase.ui.view.CustomSwitchView;

/**
 * Binding for dialog_audio_ai_noise. The concrete subclass locates the views, so instances come
 * only from the inflate and bind factories.
 */
public abstract class DialogAudioAiNoiseBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivConfirm;

  @NonNull
  public final CustomSwitchView switchAiNoise;

  /**
   * Both view fields are final and set once here from views the subclass has already found. They
   * are never reassigned.
   */
  protected DialogAudioAiNoiseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivConfirm, CustomSwitchView switchAiNoise) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivConfirm = ivConfirm;
    this.switchAiNoise = switchAiNoise;
  }

  @NonNull
  public static DialogAudioAiNoiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever default component DataBindingUtil currently holds, so this overload matches
    // the deprecated one with that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * its actual type DataBindingComponent (from Data Binding library).
   */
  @NonNull
  @Deprecated
  public static DialogAudioAiNoiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogAudioAiNoiseBinding>inflateInternal(inflater, R.layout.dialog_audio_ai_noise, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAudioAiNoiseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * its actual type DataBindingComponent (from Data Binding library).
   */
  @NonNull
  @Deprecated
  public static DialogAudioAiNoiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attach false, the returned root has no parent. The caller must add it
    // to a hierarchy.
    return ViewDataBinding.<DialogAudioAiNoiseBinding>inflateInternal(inflater, R.layout.dialog_audio_ai_noise, null, false, component);
  }

  public static DialogAudioAiNoiseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * its actual type DataBindingComponent (from Data Binding library).
   */
  @Deprecated
  public static DialogAudioAiNoiseBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from dialog_audio_ai_noise. The cast only holds when the lookup
    // yields a binding of this layout.
    return (DialogAudioAiNoiseBinding)bind(component, view, R.layout.dialog_audio_ai_noise);
  }
}
