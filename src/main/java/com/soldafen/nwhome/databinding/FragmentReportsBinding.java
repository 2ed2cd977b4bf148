/*
 * Declares the typed binding for the reports fragment layout. It exposes two text inputs, a top
 * bar, a recycler view and a submit text view as final view references. It also holds a
 * ReportViewModel slot that a subclass sets through setViewModel. Every static inflate and bind
 * helper ends in ViewDataBinding with the fragment_reports resource, and the short forms pass
 * DataBindingUtil's default component.
 */
package com.soldafen.nwhome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.soldafen.nwhome.R;
import com.soldafen.nwhome.home.customerservice.ReportViewModel;

public abstract class FragmentReportsBinding extends ViewDataBinding {
  /**
   * The first of five view references set once in the constructor and marked non-null for callers
   * to use directly.
   */
  @NonNull
  public final EditText edContact;

  @NonNull
  public final EditText edReportcontent;

  @NonNull
  public final RelativeLayout reportTopbar;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvSubmit;

  /**
   * null until a subclass stores a model; getViewModel returns this field unchanged.
   */
  @Bindable
  protected ReportViewModel mViewModel;

  /**
   * A subclass locates the five views and passes them here in this fixed order, so their argument
   * order must match the assignments below.
   */
  protected FragmentReportsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText edContact, EditText edReportcontent, RelativeLayout reportTopbar, RecyclerView rv,
      TextView tvSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edContact = edContact;
    this.edReportcontent = edReportcontent;
    this.reportTopbar = reportTopbar;
    this.rv = rv;
    this.tvSubmit = tvSubmit;
  }

  /**
   * Implemented by a subclass, which decides whether setting the model triggers a rebind.
   */
  public abstract void setViewModel(@Nullable ReportViewModel viewModel);

  @Nullable
  public ReportViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentReportsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReportsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot reach the inflater unchanged, so a true attachToRoot adds the layout
    // to root.
    return ViewDataBinding.<FragmentReportsBinding>inflateInternal(inflater, R.layout.fragment_reports, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentReportsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReportsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, returning the views detached.
    return ViewDataBinding.<FragmentReportsBinding>inflateInternal(inflater, R.layout.fragment_reports, null, false, component);
  }

  @NonNull
  public static FragmentReportsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReportsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of an inflated fragment_reports, because the result is cast to
    // this type.
    return (FragmentReportsBinding)bind(component, view, R.layout.fragment_reports);
  }
}
