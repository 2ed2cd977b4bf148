/*
 * Declares the settings screen binding, exposing the setting_rcv list and the tool bar as a nested
 * ToolBarLayoutEyeBinding, plus a bindable EyepieceSettingViewModel. Every inflate overload ends
 * in ViewDataBinding.inflateInternal with R.layout.activity_eyepiece_setting, and both bind
 * overloads use the same layout id; the overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). The concrete subclass supplies setViewModel and fills the
 * view fields through this constructor.
 */
package com.soldafen.nweyepiece.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.soldafen.nweyepiece.R;
import com.soldafen.nweyepiece.control.viewmodel.EyepieceSettingViewModel;

public abstract class ActivityEyepieceSettingBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView settingRcv;

  @NonNull
  public final ToolBarLayoutEyeBinding toolBar;

  @Bindable
  protected EyepieceSettingViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass will register.
   */
  protected ActivityEyepieceSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView settingRcv, ToolBarLayoutEyeBinding toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.settingRcv = settingRcv;
    this.toolBar = toolBar;
  }

  public abstract void setViewModel(@Nullable EyepieceSettingViewModel viewModel);

  @Nullable
  public EyepieceSettingViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityEyepieceSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the new layout is added to root; with false, root only supplies
    // layout parameters, and a null root leaves the view unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEyepieceSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityEyepieceSettingBinding>inflateInternal(inflater, R.layout.activity_eyepiece_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEyepieceSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEyepieceSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<ActivityEyepieceSettingBinding>inflateInternal(inflater, R.layout.activity_eyepiece_setting, null, false, component);
  }

  public static ActivityEyepieceSettingBinding bind(@NonNull View view) {
    // Wraps a view already inflated from activity_eyepiece_setting; the cast in the next overload
    // assumes the result is this binding type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEyepieceSettingBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityEyepieceSettingBinding)bind(component, view, R.layout.activity_eyepiece_setting);
  }
}
