/*
 * Gives typed access to the views of the activity_pwd_login layout and holds its PwdLoginViewModel
 * variable. Each view is passed into the constructor once and kept in a final field. The subclass
 * therefore has to supply them in the exact parameter order. The static inflate and bind methods
 * resolve to ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_pwd_login, and the plain overloads fill in
 * DataBindingUtil.getDefaultComponent(). A concrete subclass implements setViewModel and wires the
 * views to the model.
 */
package com.soldafen.nwaccount.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soldafen.nwaccount.R;
import com.soldafen.nwaccount.login.view.PasswordEditText;
import com.soldafen.nwaccount.login.viewmodel.PwdLoginViewModel;

public abstract class ActivityPwdLoginBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbRememberPassword;

  @NonNull
  public final EditText etEmail;

  /**
   * Custom EditText type from the login package, typed as such so callers reach its own methods
   * without a cast.
   */
  @NonNull
  public final PasswordEditText etPassword;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivReadOver;

  @NonNull
  public final LinearLayout llEmail;

  @NonNull
  public final LinearLayout llPassword;

  @NonNull
  public final LinearLayout llPrivacy;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvLoginChange;

  @NonNull
  public final TextView tvLogo;

  @NonNull
  public final TextView tvReadOver;

  /**
   * Backing field for the viewModel variable; subclasses write it in setViewModel and getViewModel
   * returns it as is, null until one is set.
   */
  @Bindable
  protected PwdLoginViewModel mViewModel;

  /**
   * Arguments are stored unchecked, so the three ImageView/CheckBox-like pairs and the five
   * TextViews must come in this order; a swap of two same-typed views would still compile.
   */
  protected ActivityPwdLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbRememberPassword, EditText etEmail, PasswordEditText etPassword, ImageView ivBack,
      ImageView ivReadOver, LinearLayout llEmail, LinearLayout llPassword, LinearLayout llPrivacy,
      TextView tvLogin, TextView tvLoginChange, TextView tvLogo, TextView tvReadOver) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbRememberPassword = cbRememberPassword;
    this.etEmail = etEmail;
    this.etPassword = etPassword;
    this.ivBack = ivBack;
    this.ivReadOver = ivReadOver;
    this.llEmail = llEmail;
    this.llPassword = llPassword;
    this.llPrivacy = llPrivacy;
    this.tvLogin = tvLogin;
    this.tvLoginChange = tvLoginChange;
    this.tvLogo = tvLogo;
    this.tvReadOver = tvReadOver;
  }

  public abstract void setViewModel(@Nullable PwdLoginViewModel viewModel);

  @Nullable
  public PwdLoginViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * attachToRoot true adds the inflated tree to root; otherwise root only supplies layout
   * parameters.
   */
  @NonNull
  public static ActivityPwdLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPwdLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPwdLoginBinding>inflateInternal(inflater, R.layout.activity_pwd_login, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root has no layout parameters from a container until
   * it is added somewhere.
   */
  @NonNull
  public static ActivityPwdLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPwdLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPwdLoginBinding>inflateInternal(inflater, R.layout.activity_pwd_login, null, false, component);
  }

  public static ActivityPwdLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes view was inflated from activity_pwd_login; the base bind is given that layout
   * id to pick the matching binding.
   */
  @Deprecated
  public static ActivityPwdLoginBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPwdLoginBinding)bind(component, view, R.layout.activity_pwd_login);
  }
}
