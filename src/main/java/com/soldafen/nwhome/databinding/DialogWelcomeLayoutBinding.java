/*
 * Declares the data-binding type for R.layout.dialog_welcome_layout. It exposes the agree and out
 * buttons, the ll container and the statement text view, and carries a WelcomeViewModel. Callers
 * get an instance through the static inflate and bind methods, which pass this layout id to
 * ViewDataBinding with DataBindingUtil's default component unless one is given. They then set the
 * model through setViewModel, which a subclass such as DialogWelcomeLayoutBindingImpl implements.
 * getViewModel reads the protected field that the subclass writes.
 */
package com.soldafen.nwhome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soldafen.nwhome.R;
import com.soldafen.nwhome.home.viewmodel.WelcomeViewModel;

public abstract class DialogWelcomeLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnAgree;

  @NonNull
  public final TextView btnOut;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final TextView tvStatementClickView;

  @Bindable
  protected WelcomeViewModel mViewModel;

  protected DialogWelcomeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnAgree, TextView btnOut, LinearLayout ll, TextView tvStatementClickView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAgree = btnAgree;
    this.btnOut = btnOut;
    this.ll = ll;
    this.tvStatementClickView = tvStatementClickView;
  }

  /**
   * Abstract so the concrete binding decides what assigning the model triggers; the Impl only
   * stores it.
   */
  public abstract void setViewModel(@Nullable WelcomeViewModel viewModel);

  @Nullable
  public WelcomeViewModel getViewModel() {
    // Returns null until setViewModel has been called with a model.
    return mViewModel;
  }

  @NonNull
  public static DialogWelcomeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot are passed through unchanged, so the library does any attaching.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogWelcomeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogWelcomeLayoutBinding>inflateInternal(inflater, R.layout.dialog_welcome_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DialogWelcomeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogWelcomeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogWelcomeLayoutBinding>inflateInternal(inflater, R.layout.dialog_welcome_layout, null, false, component);
  }

  public static DialogWelcomeLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogWelcomeLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding chooses the binding class from the layout id; the cast assumes the result is
    // this type.
    return (DialogWelcomeLayoutBinding)bind(component, view, R.layout.dialog_welcome_layout);
  }
}
