/*
 * Declares the data-binding type for the fragment_help layout: it holds the bound toolbar and a
 * bindable HelpViewModel, and leaves the setter to a subclass. The inflate and bind overloads that
 * take no component fetch DataBindingUtil's default component and forward to the deprecated
 * overloads. Those call ViewDataBinding's helpers with R.layout.fragment_help to build the
 * binding.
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
import com.soldafen.nwaccount.setting.viewmodel.HelpViewModel;

public abstract class FragmentHelpBinding extends ViewDataBinding {
  /**
   * Binding for the layout included under the tool_bar id, giving typed access to the toolbar's
   * own views.
   */
  @NonNull
  public final ToolBarLayoutAccountBinding toolBar;

  @Bindable
  protected HelpViewModel mViewModel;

  protected FragmentHelpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToolBarLayoutAccountBinding toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolBar = toolBar;
  }

  public abstract void setViewModel(@Nullable HelpViewModel viewModel);

  @Nullable
  public HelpViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHelpBinding>inflateInternal(inflater, R.layout.fragment_help, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentHelpBinding>inflateInternal(inflater, R.layout.fragment_help, null, false, component);
  }

  @NonNull
  public static FragmentHelpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHelpBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves a binding for view using the fragment_help layout id; the cast narrows the general
    // ViewDataBinding result.
    return (FragmentHelpBinding)bind(component, view, R.layout.fragment_help);
  }
}
