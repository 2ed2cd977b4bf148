/*
 * Declares the data-binding type for the fragment_version layout, holding its included toolbar
 * binding and a bindable VersionViewModel whose setter a subclass must implement. The static
 * inflate and bind overloads without a component use DataBindingUtil's default component and
 * forward to the overloads that take one. Those pass R.layout.fragment_version to ViewDataBinding,
 * which builds and returns the binding instance for that layout.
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
import com.soldafen.nwaccount.setting.viewmodel.VersionViewModel;

public abstract class FragmentVersionBinding extends ViewDataBinding {
  /**
   * Nested binding for the toolbar layout included under the tool_bar id.
   */
  @NonNull
  public final ToolBarLayoutAccountBinding toolBar;

  /**
   * Read through getViewModel and written by the subclass; it is null until a view model is set.
   */
  @Bindable
  protected VersionViewModel mViewModel;

  protected FragmentVersionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToolBarLayoutAccountBinding toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolBar = toolBar;
  }

  public abstract void setViewModel(@Nullable VersionViewModel viewModel);

  @Nullable
  public VersionViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the result is added to root; otherwise root, if any, only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentVersionBinding>inflateInternal(inflater, R.layout.fragment_version, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVersionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Creates a detached view: with root null and attachToRoot false, no parent is involved.
    return ViewDataBinding.<FragmentVersionBinding>inflateInternal(inflater, R.layout.fragment_version, null, false, component);
  }

  @NonNull
  public static FragmentVersionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVersionBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for view under the fragment_version layout id and narrows the general
    // ViewDataBinding result with a cast.
    return (FragmentVersionBinding)bind(component, view, R.layout.fragment_version);
  }
}
