/*
 * Declares the abstract data-binding holder for the verify-login screen. It exposes the layout's
 * views as final fields and keeps the current view model in mViewModel, which a concrete subclass
 * writes in setViewModel and getViewModel reads back. Every static factory ends in ViewDataBinding
 * with the layout resource activity_verify_login. Overloads without a component pass
 * DataBindingUtil's default component.
 */
package com.soldafen.nwaccount.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soldafen.nwaccount.R;
import com.soldafen.nwaccount.login.viewmodel.VerifyLoginViewModel;

public abstract class ActivityVerifyLoginBinding extends ViewDataBinding {
  @NonNull
  public final TextView countdown;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etVerifyCode;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivReadOver;

  @NonNull
  public final LinearLayout llEmail;

  @NonNull
  public final LinearLayout llPrivacy;

  @NonNull
  public final RelativeLayout rlVerifyCode;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvLoginChange;

  @NonNull
  public final TextView tvLogo;

  @NonNull
  public final TextView tvReadOver;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvVerificationCodeIsNotReceived;

  /**
   * Bound view model; only the subclass's setViewModel assigns it, and it stays null until a
   * caller sets one.
   */
  @Bindable
  protected VerifyLoginViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass registers; the view arguments
   * must come in the same order as the fields they fill.
   */
  protected ActivityVerifyLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView countdown, EditText etEmail, EditText etVerifyCode, ImageView ivBack,
      ImageView ivReadOver, LinearLayout llEmail, LinearLayout llPrivacy,
      RelativeLayout rlVerifyCode, TextView tvLogin, TextView tvLoginChange, TextView tvLogo,
      TextView tvReadOver, TextView tvTips, TextView tvVerificationCodeIsNotReceived) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countdown = countdown;
    this.etEmail = etEmail;
    this.etVerifyCode = etVerifyCode;
    this.ivBack = ivBack;
    this.ivReadOver = ivReadOver;
    this.llEmail = llEmail;
    this.llPrivacy = llPrivacy;
    this.rlVerifyCode = rlVerifyCode;
    this.tvLogin = tvLogin;
    this.tvLoginChange = tvLoginChange;
    this.tvLogo = tvLogo;
    this.tvReadOver = tvReadOver;
    this.tvTips = tvTips;
    this.tvVerificationCodeIsNotReceived = tvVerificationCodeIsNotReceived;
  }

  /**
   * Implementations store the model, mark the model-level dirty bit and request a rebind, so the
   * views refresh on the next binding pass rather than right away.
   */
  public abstract void setViewModel(@Nullable VerifyLoginViewModel viewModel);

  @Nullable
  public VerifyLoginViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityVerifyLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, with the app's default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVerifyLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_verify_login under root and builds the binding for it;
    // root may be null only when attachToRoot is false.
    return ViewDataBinding.<ActivityVerifyLoginBinding>inflateInternal(inflater, R.layout.activity_verify_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVerifyLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVerifyLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so no parent layout params are applied; the
    // caller places the root view later.
    return ViewDataBinding.<ActivityVerifyLoginBinding>inflateInternal(inflater, R.layout.activity_verify_login, null, false, component);
  }

  public static ActivityVerifyLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVerifyLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from activity_verify_login rather than inflating a new one.
    return (ActivityVerifyLoginBinding)bind(component, view, R.layout.activity_verify_login);
  }
}
