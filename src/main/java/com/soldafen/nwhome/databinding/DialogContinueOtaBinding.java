/*
 * Declares the data-binding type for R.layout.dialog_continue_ota and exposes its single button
 * TextView. Every static factory funnels into ViewDataBinding's inflateInternal or bind with this
 * layout id. When the caller gives no component, DataBindingUtil's default component is filled in.
 * The casts assume the object returned for this layout is a subclass of this type, such as
 * DialogContinueOtaBindingImpl.
 */
package com.soldafen.nwhome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soldafen.nwhome.R;

public abstract class DialogContinueOtaBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnContinueOta;

  /**
   * _localFieldCount goes straight to ViewDataBinding, where it sizes the tracking of observed
   * fields; the Impl passes 0.
   */
  protected DialogContinueOtaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnContinueOta) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinueOta = btnContinueOta;
  }

  @NonNull
  public static DialogContinueOtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogContinueOtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go unchanged to inflateInternal, so the library does any attaching
    // itself.
    return ViewDataBinding.<DialogContinueOtaBinding>inflateInternal(inflater, R.layout.dialog_continue_ota, root, attachToRoot, component);
  }

  @NonNull
  public static DialogContinueOtaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogContinueOtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogContinueOtaBinding>inflateInternal(inflater, R.layout.dialog_continue_ota, null, false, component);
  }

  public static DialogContinueOtaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogContinueOtaBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding class to build for view; the cast relies
    // on that class extending this one.
    return (DialogContinueOtaBinding)bind(component, view, R.layout.dialog_continue_ota);
  }
}
