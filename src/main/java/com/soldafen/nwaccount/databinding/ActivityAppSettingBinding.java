/*
 * Binding base for the activity_app_setting layout: fields for its RecyclerView, its tvLogout
 * TextView and the included toolbar's own binding, plus the AppSettingViewModel variable. Each
 * inflate and bind factory ends in ViewDataBinding, which resolves R.layout.activity_app_setting
 * through DataBindingUtil's mapper to the concrete binding that fills these fields.
 */
package com.soldafen.nwaccount.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.soldafen.nwaccount.databinding.ToolBarLayoutAccountBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soldafen.nwaccount.R;
import com.soldafen.nwaccount.setting.viewmodel.AppSettingViewModel;

public abstract class ActivityAppSettingBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView settingRcv;

  @NonNull
  public final ToolBarLayoutAccountBinding toolBar;

  @NonNull
  public final TextView tvLogout;

  @Bindable
  protected AppSettingViewModel mViewModel;

  protected ActivityAppSettingBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView settingRcv, ToolBarLayoutAccountBinding toolBar, TextView tvLogout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.settingRcv = settingRcv;
    this.toolBar = toolBar;
    this.tvLogout = tvLogout;
  }

  public abstract void setViewModel(@Nullable AppSettingViewModel viewModel);

  @Nullable
  public AppSettingViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityAppSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes DataBindingUtil's default component; the app's DataBindingComponent declares no
    // getters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAppSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root; false only borrows root's layout params.
    return ViewDataBinding.<ActivityAppSettingBinding>inflateInternal(inflater, R.layout.activity_app_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAppSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAppSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityAppSettingBinding>inflateInternal(inflater, R.layout.activity_app_setting, null, false, component);
  }

  public static ActivityAppSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAppSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated activity_app_setting view; the cast holds because the mapper
    // builds this layout's binding class.
    return (ActivityAppSettingBinding)bind(component, view, R.layout.activity_app_setting);
  }
}
