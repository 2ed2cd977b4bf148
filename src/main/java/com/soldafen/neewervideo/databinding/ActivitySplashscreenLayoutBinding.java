/*
 * Provides a typed handle for the splash screen data-binding layout,
 * R.layout.activity_splashscreen_layout. Static inflate and bind factories turn a LayoutInflater
 * or an existing view into an instance, and a concrete subclass supplies setViewModel. Each
 * overload without a component argument forwards to the one that takes it, passing
 * DataBindingUtil.getDefaultComponent(). Both paths end in ViewDataBinding's inflateInternal or
 * bind.
 */
package com.soldafen.neewervideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soldafen.neewervideo.R;
import com.soldafen.neewervideo.SplashScreenViewModel;

public abstract class ActivitySplashscreenLayoutBinding extends ViewDataBinding {
  @Bindable
  protected SplashScreenViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields the concrete subclass listens
   * to.
   */
  protected ActivitySplashscreenLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable SplashScreenViewModel viewModel);

  @Nullable
  public SplashScreenViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivitySplashscreenLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot false, root only supplies layout params and the
    // inflated view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySplashscreenLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySplashscreenLayoutBinding>inflateInternal(inflater, R.layout.activity_splashscreen_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySplashscreenLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySplashscreenLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the view comes back detached and without parent layout
    // params.
    return ViewDataBinding.<ActivitySplashscreenLayoutBinding>inflateInternal(inflater, R.layout.activity_splashscreen_layout, null, false, component);
  }

  public static ActivitySplashscreenLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySplashscreenLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding to build for the view, and the cast narrows
    // the result to this type.
    return (ActivitySplashscreenLayoutBinding)bind(component, view, R.layout.activity_splashscreen_layout);
  }
}
