/*
 * Defines the data-binding type for the fragment_user_agreement layout. The type exposes the
 * included toolbar as a nested binding and keeps a bindable UserAgreementViewModel, whose setter a
 * concrete subclass supplies. Each static entry point either fills in DataBindingUtil's default
 * component and forwards, or passes the given component with R.layout.fragment_user_agreement to
 * ViewDataBinding, so all creation goes through that layout id.
 */
package com.soldafen.nwaccount.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soldafen.nwaccount.R;
import com.soldafen.nwaccount.setting.viewmodel.UserAgreementViewModel;

public abstract class FragmentUserAgreementBinding extends ViewDataBinding {
  /**
   * Typed wrapper over the view included under tool_bar, built by the subclass from the mapped
   * view.
   */
  @NonNull
  public final ToolBarLayoutAccountBinding toolBar;

  /**
   * Backing field for getViewModel; it stays null until setViewModel or setVariable with
   * BR.viewModel stores a value.
   */
  @Bindable
  protected UserAgreementViewModel mViewModel;

  protected FragmentUserAgreementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToolBarLayoutAccountBinding toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolBar = toolBar;
  }

  public abstract void setViewModel(@Nullable UserAgreementViewModel viewModel);

  @Nullable
  public UserAgreementViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentUserAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is looked up on each call rather than stored, so a component set later
    // on DataBindingUtil is picked up.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentUserAgreementBinding>inflateInternal(inflater, R.layout.fragment_user_agreement, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUserAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null root and false mean the view is created detached, and no parent layout params are
    // applied.
    return ViewDataBinding.<FragmentUserAgreementBinding>inflateInternal(inflater, R.layout.fragment_user_agreement, null, false, component);
  }

  @NonNull
  public static FragmentUserAgreementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserAgreementBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind returns a general ViewDataBinding for the given
    // layout id.
    return (FragmentUserAgreementBinding)bind(component, view, R.layout.fragment_user_agreement);
  }
}
