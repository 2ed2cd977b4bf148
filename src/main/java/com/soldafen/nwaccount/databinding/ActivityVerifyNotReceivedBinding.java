/*
 * Declares the abstract data-binding holder for the activity_verify_not_received layout, exposing
 * a single CustomToolbar and no bound variables. The inflate overloads go through
 * ViewDataBinding.inflateInternal with that layout id, and bind wraps a view already inflated from
 * it. Overloads without a component use DataBindingUtil's default.
 */
package com.soldafen.nwaccount.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soldafen.nwaccount.R;
import com.soldafen.nwbase.ui.view.CustomToolbar;

public abstract class ActivityVerifyNotReceivedBinding extends ViewDataBinding {
  @NonNull
  public final CustomToolbar toolbarAudioSplicing;

  /**
   * The subclass passes 0 as the local field count because nothing in this layout is observed.
   */
  protected ActivityVerifyNotReceivedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomToolbar toolbarAudioSplicing) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarAudioSplicing = toolbarAudioSplicing;
  }

  @NonNull
  public static ActivityVerifyNotReceivedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVerifyNotReceivedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root may be null only when attachToRoot is false.
    return ViewDataBinding.<ActivityVerifyNotReceivedBinding>inflateInternal(inflater, R.layout.activity_verify_not_received, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVerifyNotReceivedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVerifyNotReceivedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached and without a parent, so the caller must add the root view itself.
    return ViewDataBinding.<ActivityVerifyNotReceivedBinding>inflateInternal(inflater, R.layout.activity_verify_not_received, null, false, component);
  }

  public static ActivityVerifyNotReceivedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVerifyNotReceivedBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the binding that ViewDataBinding builds for an existing view of this layout.
    return (ActivityVerifyNotReceivedBinding)bind(component, view, R.layout.activity_verify_not_received);
  }
}
