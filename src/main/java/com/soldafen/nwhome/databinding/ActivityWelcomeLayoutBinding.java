/*
 * Declares the typed handle for the welcome layout: the btnAgree and btnOut text views, a
 * LinearLayout, a statement text view, and a bindable WelcomeViewModel. Static helpers inflate
 * activity_welcome_layout or wrap an existing view through ViewDataBinding. The implementation
 * supplies setViewModel along with the actual view lookup.
 */
package com.soldafen.nwhome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soldafen.nwhome.R;
import com.soldafen.nwhome.home.viewmodel.WelcomeViewModel;

/**
 * Data-binding base for R.layout.activity_welcome_layout (the consent screen); the Impl fills the views.
 */
public abstract class ActivityWelcomeLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnAgree;

  @NonNull
  public final TextView btnOut;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final TextView tvStatementClickView;

  /**
   * Null until setViewModel runs; getViewModel returns the last value set.
   */
  @Bindable
  protected WelcomeViewModel mViewModel;

  /**
   * Stores the four views in the order the implementation hands them over. Swapping two arguments
   * of the same type would compile but bind the wrong views.
   */
  protected ActivityWelcomeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnAgree, TextView btnOut, LinearLayout ll, TextView tvStatementClickView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAgree = btnAgree;
    this.btnOut = btnOut;
    this.ll = ll;
    this.tvStatementClickView = tvStatementClickView;
  }

  /**
   * Implementations decide whether setting the model triggers a rebind.
   */
  public abstract void setViewModel(@Nullable WelcomeViewModel viewModel);

  @Nullable
  public WelcomeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityWelcomeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil. With attachToRoot true, the root is also
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWelcomeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWelcomeLayoutBinding>inflateInternal(inflater, R.layout.activity_welcome_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWelcomeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWelcomeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Deprecated overload; inflates without a parent or attachment.
    return ViewDataBinding.<ActivityWelcomeLayoutBinding>inflateInternal(inflater, R.layout.activity_welcome_layout, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_welcome_layout rather than inflating anew.
   */
  public static ActivityWelcomeLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWelcomeLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Deprecated; casts the generic bind result for this layout id.
    return (ActivityWelcomeLayoutBinding)bind(component, view, R.layout.activity_welcome_layout);
  }
}
