/*
 * Abstract binding for the user-operate screen layout. It exposes that layout's views as final
 * fields and holds the @Bindable UserOperateViewModel. Its static inflate and bind factories pass
 * R.layout.activity_user_operate to ViewDataBinding and return whatever concrete binding the
 * library maps to that layout. setViewModel is left to that concrete subclass, which also decides
 * how many observable slots to pass up through the constructor.
 */
package com.soldafen.nwaccount.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soldafen.nwaccount.login.view.PasswordEditText;
import com.soldafen.nwaccount.setting.viewmodel.UserOperateViewModel;
import com.soldafen.nwbase.ui.view.CustomToolbar;

/**
 * Callers reach the views and the view model through this type, while the subclass does the actual
 * binding work.
 */
public abstract class ActivityUserOperateBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView btnState;

  @NonNull
  public final AppCompatTextView countdown;

  @NonNull
  public final PasswordEditText etPassword;

  @NonNull
  public final PasswordEditText etSurePassword;

  @NonNull
  public final AppCompatEditText etVerifyCode;

  @NonNull
  public final LinearLayout llPassword;

  @NonNull
  public final LinearLayout llSurePassword;

  @NonNull
  public final AppCompatTextView logoutTime;

  @NonNull
  public final AppCompatTextView operateEmail;

  @NonNull
  public final LinearLayout operateLogoutCallback;

  @NonNull
  public final LinearLayout operateLogoutStart;

  @NonNull
  public final LinearLayout operateModifyMsg;

  @NonNull
  public final LinearLayout operateModifyMsgCode;

  @NonNull
  public final LinearLayout operateModifyMsgPwd;

  @NonNull
  public final CustomToolbar operateToolbar;

  @NonNull
  public final RelativeLayout rlVerifyCode;

  /**
   * Set only by the subclass's setViewModel and returned as-is by getViewModel; it stays null
   * until a view model is set.
   */
  @Bindable
  protected UserOperateViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass listens on. The view arguments
   * are assigned to the fields in exactly the order they are declared, so the subclass must pass
   * them in that order.
   */
  protected ActivityUserOperateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView btnState, AppCompatTextView countdown, PasswordEditText etPassword,
      PasswordEditText etSurePassword, AppCompatEditText etVerifyCode, LinearLayout llPassword,
      LinearLayout llSurePassword, AppCompatTextView logoutTime, AppCompatTextView operateEmail,
      LinearLayout operateLogoutCallback, LinearLayout operateLogoutStart,
      LinearLayout operateModifyMsg, LinearLayout operateModifyMsgCode,
      LinearLayout operateModifyMsgPwd, CustomToolbar operateToolbar, RelativeLayout rlVerifyCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnState = btnState;
    this.countdown = countdown;
    this.etPassword = etPassword;
    this.etSurePassword = etSurePassword;
    this.etVerifyCode = etVerifyCode;
    this.llPassword = llPassword;
    this.llSurePassword = llSurePassword;
    this.logoutTime = logoutTime;
    this.operateEmail = operateEmail;
    this.operateLogoutCallback = operateLogoutCallback;
    this.operateLogoutStart = operateLogoutStart;
    this.operateModifyMsg = operateModifyMsg;
    this.operateModifyMsgCode = operateModifyMsgCode;
    this.operateModifyMsgPwd = operateModifyMsgPwd;
    this.operateToolbar = operateToolbar;
    this.rlVerifyCode = rlVerifyCode;
  }

  /**
   * Implementations store the model in mViewModel and schedule a rebind; null is allowed.
   */
  public abstract void setViewModel(@Nullable UserOperateViewModel viewModel);

  @Nullable
  public UserOperateViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the application-wide default binding component; root and attachToRoot behave as they do
   * for LayoutInflater.inflate.
   */
  @NonNull
  public static ActivityUserOperateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the overload above but with an explicit binding component, which may be null.
   */
  @NonNull
  @Deprecated
  public static ActivityUserOperateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUserOperateBinding>inflateInternal(inflater, com.soldafen.nwaccount.R.layout.activity_user_operate, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * to a container itself.
   */
  @NonNull
  public static ActivityUserOperateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserOperateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means layout parameters from the root element are not
    // applied to a parent.
    return ViewDataBinding.<ActivityUserOperateBinding>inflateInternal(inflater, com.soldafen.nwaccount.R.layout.activity_user_operate, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from activity_user_operate instead of inflating a new
   * one.
   */
  public static ActivityUserOperateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserOperateBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the view belongs to this layout; binding a view from another layout
    // fails here.
    return (ActivityUserOperateBinding) bind(component, view, com.soldafen.nwaccount.R.layout.activity_user_operate);
  }
}
