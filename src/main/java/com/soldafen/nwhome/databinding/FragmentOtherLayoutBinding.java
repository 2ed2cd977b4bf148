/*
 * Declares the typed binding for the "other" fragment layout. It holds only a view model slot and
 * no view references. Every static inflate and bind helper ends in ViewDataBinding with the
 * fragment_other_layout resource, and the short forms pass DataBindingUtil's default component.
 * Each result is cast to this abstract type.
 */
package com.soldafen.nwhome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soldafen.nwhome.R;
import com.soldafen.nwhome.home.viewmodel.OtherFragmentViewModel;

public abstract class FragmentOtherLayoutBinding extends ViewDataBinding {
  /**
   * Written by the subclass setter and read back by getViewModel; it is null until set.
   */
  @Bindable
  protected OtherFragmentViewModel mViewModel;

  /**
   * No view references are passed, since this layout exposes none; _localFieldCount sets the
   * number of observable slots the base class tracks.
   */
  protected FragmentOtherLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * In the subclass below this only stores the model and triggers no rebind.
   */
  public abstract void setViewModel(@Nullable OtherFragmentViewModel viewModel);

  @Nullable
  public OtherFragmentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentOtherLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOtherLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go to the inflater unchanged, so a true attachToRoot adds the layout
    // to root.
    return ViewDataBinding.<FragmentOtherLayoutBinding>inflateInternal(inflater, R.layout.fragment_other_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOtherLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOtherLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the views come back detached.
    return ViewDataBinding.<FragmentOtherLayoutBinding>inflateInternal(inflater, R.layout.fragment_other_layout, null, false, component);
  }

  @NonNull
  public static FragmentOtherLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOtherLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of an inflated fragment_other_layout, because the result is cast
    // to this type.
    return (FragmentOtherLayoutBinding)bind(component, view, R.layout.fragment_other_layout);
  }
}
