/*
 * Gives typed access to the views of the activity_permission_manage layout and holds its
 * PermissionManageViewModel variable. Every static inflate and bind method ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id. The overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent(). A concrete subclass
 * supplies setViewModel and resolves the views, and getViewModel just reads the field that
 * subclass writes.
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
import androidx.recyclerview.widget.RecyclerView;

import com.soldafen.nwaccount.R;
import com.soldafen.nwaccount.setting.viewmodel.PermissionManageViewModel;

public abstract class ActivityPermissionManageBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView permissionRcv;

  /**
   * Binding of the included toolbar layout, so the toolbar's own views are reached through this
   * object rather than as views of this layout.
   */
  @NonNull
  public final ToolBarLayoutAccountBinding toolBar;

  /**
   * Backing field for the layout's viewModel variable; only subclasses write it, through
   * setViewModel, and it stays null until then.
   */
  @Bindable
  protected PermissionManageViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observables the subclass may register; both
   * views arrive already resolved from the inflated tree.
   */
  protected ActivityPermissionManageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView permissionRcv, ToolBarLayoutAccountBinding toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.permissionRcv = permissionRcv;
    this.toolBar = toolBar;
  }

  public abstract void setViewModel(@Nullable PermissionManageViewModel viewModel);

  @Nullable
  public PermissionManageViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * When attachToRoot is true the inflated tree is added to root; otherwise root only supplies
   * layout parameters.
   */
  @NonNull
  public static ActivityPermissionManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPermissionManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPermissionManageBinding>inflateInternal(inflater, R.layout.activity_permission_manage, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPermissionManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPermissionManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPermissionManageBinding>inflateInternal(inflater, R.layout.activity_permission_manage, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_permission_manage; the cast in the overload below
   * assumes that layout.
   */
  public static ActivityPermissionManageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPermissionManageBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityPermissionManageBinding)bind(component, view, R.layout.activity_permission_manage);
  }
}
