/*
 * Binding base for the activity_about layout: fields for its RecyclerView and for the included
 * toolbar's own binding, plus the AboutViewModel variable. Each inflate and bind factory ends in
 * ViewDataBinding, which resolves R.layout.activity_about through DataBindingUtil's mapper to the
 * concrete binding that fills these fields.
 */
package com.soldafen.nwaccount.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import com.soldafen.nwaccount.databinding.ToolBarLayoutAccountBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soldafen.nwaccount.R;
import com.soldafen.nwaccount.setting.viewmodel.AboutViewModel;

public abstract class ActivityAboutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView aboutRcv;

  @NonNull
  public final ToolBarLayoutAccountBinding toolBar;

  @Bindable
  protected AboutViewModel mViewModel;

  protected ActivityAboutBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView aboutRcv, ToolBarLayoutAccountBinding toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutRcv = aboutRcv;
    this.toolBar = toolBar;
  }

  public abstract void setViewModel(@Nullable AboutViewModel viewModel);

  @Nullable
  public AboutViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes DataBindingUtil's default component; the app's DataBindingComponent declares no
    // getters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAboutBinding>inflateInternal(inflater, R.layout.activity_about, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent: the view gets no layout params from a container and is never attached.
    return ViewDataBinding.<ActivityAboutBinding>inflateInternal(inflater, R.layout.activity_about, null, false, component);
  }

  public static ActivityAboutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAboutBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated activity_about view; the cast holds because the mapper builds this
    // layout's binding class.
    return (ActivityAboutBinding)bind(component, view, R.layout.activity_about);
  }
}
