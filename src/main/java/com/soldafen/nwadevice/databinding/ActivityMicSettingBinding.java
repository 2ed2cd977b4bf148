/*
 * Abstract data binding for the activity_mic_setting layout. It exposes three RelativeLayout rows
 * and the included toolbar's own binding as final fields, and holds one bindable
 * MicSettingViewModel. Its static inflate and bind methods hand the layout id to the
 * ViewDataBinding helpers, and the returned concrete subclass fills the fields. Overloads without
 * a component argument pass DataBindingUtil's default binding component.
 */
package com.soldafen.nwadevice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soldafen.nwadevice.R;
import com.soldafen.nwadevice.viewmodel.MicSettingViewModel;

public abstract class ActivityMicSettingBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rlDeviceAbout;

  @NonNull
  public final RelativeLayout rlFormat;

  @NonNull
  public final RelativeLayout rlHelp;

  /**
   * toolBar holds a nested binding for an included layout rather than a plain view, so the
   * toolbar's own views are reached through it.
   */
  @NonNull
  public final ToolBarLayoutDeviceBinding toolBar;

  /**
   * Only the subclass's setViewModel writes this field, and getViewModel returns it as is, so it
   * stays null until a view model is set.
   */
  @Bindable
  protected MicSettingViewModel mViewModel;

  protected ActivityMicSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rlDeviceAbout,
      RelativeLayout rlFormat,
      RelativeLayout rlHelp,
      ToolBarLayoutDeviceBinding toolBar) {
    // The local field count sizes the base class's table of observed fields; the implementation
    // passes 0 because it observes none.
    super(_bindingComponent, _root, _localFieldCount);
    this.rlDeviceAbout = rlDeviceAbout;
    this.rlFormat = rlFormat;
    this.rlHelp = rlHelp;
    this.toolBar = toolBar;
  }

  public abstract void setViewModel(@Nullable MicSettingViewModel viewModel);

  @Nullable
  public MicSettingViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityMicSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMicSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated root is not added to any ViewGroup,
    // so the caller must place getRoot(), for example with setContentView.
    return ViewDataBinding.<ActivityMicSettingBinding>inflateInternal(inflater, R.layout.activity_mic_setting, null, false, component);
  }

  @NonNull
  public static ActivityMicSettingBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMicSettingBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMicSettingBinding>inflateInternal(inflater, R.layout.activity_mic_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMicSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMicSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The static ViewDataBinding.bind resolves the binding for this layout id, and the cast
    // narrows its ViewDataBinding result to this class.
    return (ActivityMicSettingBinding)bind(component, view, R.layout.activity_mic_setting);
  }
}
