/*
 * Declares typed fields for the classic Bluetooth tips dialog: the tip image, the device type text
 * and the go-to button. Static factories inflate or bind the dialog_ble_classic_tips layout. Each
 * factory ends in ViewDataBinding's inflateInternal or bind with that layout id, so the data
 * binding mapper picks the concrete class, and the shorter overloads fill in DataBindingUtil's
 * default component.
 */
package com.soldafen.nwhome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soldafen.nwhome.R;

/**
 * Binding for dialog_ble_classic_tips: the pairing picture, the device name and the settings button.
 */
public abstract class DialogBleClassicTipsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBleClassicTips;

  @NonNull
  public final TextView tvDeviceType;

  @NonNull
  public final TextView tvGoTo;

  protected DialogBleClassicTipsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBleClassicTips,
      TextView tvDeviceType,
      TextView tvGoTo) {
    // Every field is final and set only here, so a subclass must supply the image view and both
    // text views in this order.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBleClassicTips = ivBleClassicTips;
    this.tvDeviceType = tvDeviceType;
    this.tvGoTo = tvGoTo;
  }

  @NonNull
  public static DialogBleClassicTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the parent only lends its layout params; the root is not added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBleClassicTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogBleClassicTipsBinding>inflateInternal(inflater, R.layout.dialog_ble_classic_tips, root, attachToRoot, component);
  }

  @NonNull
  public static DialogBleClassicTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller places the root, for example as a
    // dialog's content.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBleClassicTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogBleClassicTipsBinding>inflateInternal(inflater, R.layout.dialog_ble_classic_tips, null, false, component);
  }

  public static DialogBleClassicTipsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBleClassicTipsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from dialog_ble_classic_tips; the cast relies on the mapper returning
    // this binding type for that id.
    return (DialogBleClassicTipsBinding)bind(component, view, R.layout.dialog_ble_classic_tips);
  }
}
