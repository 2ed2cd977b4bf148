/*
 * Declares the typed binding for the home fragment layout. It exposes a horizontal cycle pager and
 * an image view as final view references, plus a view model slot that a subclass fills through
 * setViewModel. Every static inflate and bind helper ends in ViewDataBinding with the
 * fragment_home_layout resource. The short forms pass DataBindingUtil's default component, and
 * each result is cast to this abstract type.
 */
package com.soldafen.nwhome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soldafen.nwhome.R;
import com.soldafen.nwhome.home.view.infinitecycleviewpager.HorizontalInfiniteCycleViewPager;
import com.soldafen.nwhome.home.viewmodel.HomeFragmentViewModel;

public abstract class FragmentHomeLayoutBinding extends ViewDataBinding {
  @NonNull
  public final HorizontalInfiniteCycleViewPager hicvp;

  @NonNull
  public final ImageView homeCenterAdd;

  /**
   * Protected so the subclass setter can write it directly; it stays null until a view model is
   * set, and getViewModel returns it as is.
   */
  @Bindable
  protected HomeFragmentViewModel mViewModel;

  /**
   * A subclass finds the views first and hands them in here, so both view references are fixed for
   * the binding's life; _localFieldCount tells the base class how many observable slots to track.
   */
  protected FragmentHomeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HorizontalInfiniteCycleViewPager hicvp, ImageView homeCenterAdd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hicvp = hicvp;
    this.homeCenterAdd = homeCenterAdd;
  }

  /**
   * The subclass below records the new model, marks itself dirty and asks for a rebind.
   */
  public abstract void setViewModel(@Nullable HomeFragmentViewModel viewModel);

  @Nullable
  public HomeFragmentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentHomeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes root and attachToRoot to the inflater unchanged, so when attachToRoot is true the
    // inflated layout is added to root.
    return ViewDataBinding.<FragmentHomeLayoutBinding>inflateInternal(inflater, R.layout.fragment_home_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and attachToRoot false, so the inflated views are returned detached.
    return ViewDataBinding.<FragmentHomeLayoutBinding>inflateInternal(inflater, R.layout.fragment_home_layout, null, false, component);
  }

  @NonNull
  public static FragmentHomeLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of an inflated fragment_home_layout, because the result is cast
    // to this type.
    return (FragmentHomeLayoutBinding)bind(component, view, R.layout.fragment_home_layout);
  }
}
