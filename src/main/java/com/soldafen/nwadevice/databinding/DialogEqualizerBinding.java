/*
 * Declares the eight views of the dialog_equalizer layout as fields, so code holding this data
 * binding can reach them directly, and provides static factories that inflate or bind that layout.
 * Every factory ends in ViewDataBinding.inflateInternal or bind with R.layout.dialog_equalizer.
 * The overloads without a component supply DataBindingUtil.getDefaultComponent() in its place.
 */
package com.soldafen.nwadevice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soldafen.nwadevice.R;
import com.soldafen.nwadevice.view.EqualizerView;

public abstract class DialogEqualizerBinding extends ViewDataBinding {
  @NonNull
  public final EqualizerView equalizerView;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final ImageView ivReset;

  @NonNull
  public final LinearLayout llCollect;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final RelativeLayout rlModeSelect;

  @NonNull
  public final TextView tvEq;

  @NonNull
  public final TextView tvMode;

  protected DialogEqualizerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EqualizerView equalizerView, AppCompatImageView ivArrow, ImageView ivReset,
      LinearLayout llCollect, LinearLayout llDelete, RelativeLayout rlModeSelect, TextView tvEq,
      TextView tvMode) {
    // _localFieldCount tells ViewDataBinding how many observable fields to track for this layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.equalizerView = equalizerView;
    this.ivArrow = ivArrow;
    this.ivReset = ivReset;
    this.llCollect = llCollect;
    this.llDelete = llDelete;
    this.rlModeSelect = rlModeSelect;
    this.tvEq = tvEq;
    this.tvMode = tvMode;
  }

  @NonNull
  public static DialogEqualizerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogEqualizerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The deprecated overloads accept the component as a plain Object and pass it straight
    // through.
    return ViewDataBinding.<DialogEqualizerBinding>inflateInternal(inflater, R.layout.dialog_equalizer, root, attachToRoot, component);
  }

  @NonNull
  public static DialogEqualizerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogEqualizerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and no attachment, so the root gets no layout params from a container.
    return ViewDataBinding.<DialogEqualizerBinding>inflateInternal(inflater, R.layout.dialog_equalizer, null, false, component);
  }

  @NonNull
  public static DialogEqualizerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogEqualizerBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding found or created for the view under R.layout.dialog_equalizer is cast to this
    // type.
    return (DialogEqualizerBinding)bind(component, view, R.layout.dialog_equalizer);
  }
}
