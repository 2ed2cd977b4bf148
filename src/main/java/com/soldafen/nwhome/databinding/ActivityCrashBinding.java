/*
 * Declares the typed handle for the crash screen layout. It exposes the layout's text view and
 * static helpers that inflate activity_crash or attach to an existing view through
 * ViewDataBinding, and it has no bound variables.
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

/**
 * Binding for activity_crash: the text view showing the crash log.
 */
public abstract class ActivityCrashBinding extends ViewDataBinding {
  @NonNull
  public final TextView crashInfoTv;

  /**
   * Stores the text view the implementation looked up, so callers reach it without findViewById.
   */
  protected ActivityCrashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView crashInfoTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.crashInfoTv = crashInfoTv;
  }

  /**
   * Uses DataBindingUtil's default component. With attachToRoot true, the inflated root is also
   * added to root.
   */
  @NonNull
  public static ActivityCrashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCrashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCrashBinding>inflateInternal(inflater, R.layout.activity_crash, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCrashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated; inflates with no parent and no attach.
   */
  @NonNull
  @Deprecated
  public static ActivityCrashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCrashBinding>inflateInternal(inflater, R.layout.activity_crash, null, false, component);
  }

  public static ActivityCrashBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the result of ViewDataBinding.bind for activity_crash. Marked deprecated in favour of
   * bind(View).
   */
  @Deprecated
  public static ActivityCrashBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCrashBinding)bind(component, view, R.layout.activity_crash);
  }
}
