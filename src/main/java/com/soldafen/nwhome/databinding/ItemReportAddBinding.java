/*
 * Declares the abstract data binding for the item_report_add layout, holding the
 * ItemReportPicViewModel variable that a concrete subclass pushes into its views. Every inflate
 * and bind overload funnels into ViewDataBinding's inflateInternal or bind with this layout's id.
 * Overloads without a component argument supply DataBindingUtil's default component. Callers
 * receive the instance the framework creates for this layout, cast to this type, and set the view
 * model through setViewModel.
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
import com.soldafen.nwhome.home.customerservice.ItemReportPicViewModel;

public abstract class ItemReportAddBinding extends ViewDataBinding {
  @Bindable
  protected ItemReportPicViewModel mViewModel;

  protected ItemReportAddBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable ItemReportPicViewModel viewModel);

  @Nullable
  public ItemReportPicViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemReportAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemReportAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ItemReportAddBinding>inflateInternal(inflater, R.layout.item_report_add, parent, attachToParent, bindingComponent);
  }

  @NonNull
  public static ItemReportAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemReportAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ItemReportAddBinding>inflateInternal(inflater, R.layout.item_report_add, null, false, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static ItemReportAddBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The static ViewDataBinding bind returns the general binding type, so this cast relies on
    // view having been inflated from item_report_add.
    return (ItemReportAddBinding)bind(bindingComponent, view, R.layout.item_report_add);
  }

  @NonNull
  public static ItemReportAddBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
