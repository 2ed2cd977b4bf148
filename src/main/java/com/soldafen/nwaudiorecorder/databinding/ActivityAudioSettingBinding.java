/*
 * Binding class for the activity_audio_setting layout. It holds final references to a back text
 * view, a title text view, an AudioOperationView and nine included setting-row bindings: eight
 * ItemSettingStyle1Binding and one ItemSettingStyle2Binding. It also offers static inflate and
 * bind factories. Every factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with R.layout.activity_audio_setting, so the concrete binding registered for that layout finds
 * the views and fills these fields through the protected constructor. Overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent().
 */
package com.soldafen.nwaudiorecorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soldafen.nwaudiorecorder.R;
import com.soldafen.nwaudiorecorder.view.AudioOperationView;

public abstract class ActivityAudioSettingBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView audioBack;

  @NonNull
  public final AudioOperationView audioSettingOperationView;

  @NonNull
  public final AppCompatTextView audioSettingTitle;

  /**
   * Each item* field is the binding object of an included row layout, not a View; the row's own
   * views are reached through that binding.
   */
  @NonNull
  public final ItemSettingStyle1Binding itemBit;

  @NonNull
  public final ItemSettingStyle1Binding itemFormat;

  @NonNull
  public final ItemSettingStyle1Binding itemInput;

  @NonNull
  public final ItemSettingStyle1Binding itemLowcut;

  @NonNull
  public final ItemSettingStyle1Binding itemNoise;

  @NonNull
  public final ItemSettingStyle1Binding itemSampling;

  @NonNull
  public final ItemSettingStyle1Binding itemSource;

  @NonNull
  public final ItemSettingStyle2Binding itemVns;

  @NonNull
  public final ItemSettingStyle1Binding itemVoice;

  /**
   * Only subclasses call this. _localFieldCount tells the base class how many observable local
   * fields it tracks, and each argument is stored in the field of the same name.
   */
  protected ActivityAudioSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView audioBack, AudioOperationView audioSettingOperationView,
      AppCompatTextView audioSettingTitle, ItemSettingStyle1Binding itemBit,
      ItemSettingStyle1Binding itemFormat, ItemSettingStyle1Binding itemInput,
      ItemSettingStyle1Binding itemLowcut, ItemSettingStyle1Binding itemNoise,
      ItemSettingStyle1Binding itemSampling, ItemSettingStyle1Binding itemSource,
      ItemSettingStyle2Binding itemVns, ItemSettingStyle1Binding itemVoice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.audioBack = audioBack;
    this.audioSettingOperationView = audioSettingOperationView;
    this.audioSettingTitle = audioSettingTitle;
    this.itemBit = itemBit;
    this.itemFormat = itemFormat;
    this.itemInput = itemInput;
    this.itemLowcut = itemLowcut;
    this.itemNoise = itemNoise;
    this.itemSampling = itemSampling;
    this.itemSource = itemSource;
    this.itemVns = itemVns;
    this.itemVoice = itemVoice;
  }

  @NonNull
  public static ActivityAudioSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; when attachToRoot is true, the new hierarchy is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAudioSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding created for it, typed by the
    // explicit type argument.
    return ViewDataBinding.<ActivityAudioSettingBinding>inflateInternal(inflater, R.layout.activity_audio_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAudioSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAudioSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and not attached, so the caller must place getRoot() in a container
    // itself.
    return ViewDataBinding.<ActivityAudioSettingBinding>inflateInternal(inflater, R.layout.activity_audio_setting, null, false, component);
  }

  public static ActivityAudioSettingBinding bind(@NonNull View view) {
    // For a view that is already inflated; it must be the root of an activity_audio_setting
    // hierarchy.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAudioSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind call looks up the binding for the given layout id, and its result is cast to
    // this type.
    return (ActivityAudioSettingBinding)bind(component, view, R.layout.activity_audio_setting);
  }
}
