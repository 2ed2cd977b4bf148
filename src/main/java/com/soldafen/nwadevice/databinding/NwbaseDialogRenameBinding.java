/*
 * Declares the typed view fields of the rename dialog layout for data binding, along with the
 * static factories that produce them. Each inflate or bind overload fills in the default
 * DataBindingComponent when none is given and hands off to ViewDataBinding, which creates the
 * binding for nwbase_dialog_rename. NwbaseDialogRenameBindingImpl supplies the views through the
 * protected constructor.
 */
package com.soldafen.nwadevice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soldafen.nwadevice.R;

public abstract class NwbaseDialogRenameBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clViewBackground;

  @NonNull
  public final View divider;

  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View view4;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the views are stored
   * once here and never reassigned.
   */
  protected NwbaseDialogRenameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clViewBackground, View divider, EditText etName, ImageView ivClear,
      TextView tvCancel, TextView tvSure, TextView tvTitle, View view4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clViewBackground = clViewBackground;
    this.divider = divider;
    this.etName = etName;
    this.ivClear = ivClear;
    this.tvCancel = tvCancel;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
    this.view4 = view4;
  }

  @NonNull
  public static NwbaseDialogRenameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NwbaseDialogRenameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding created for it; the type
    // argument on the call fixes the return type.
    return ViewDataBinding.<NwbaseDialogRenameBinding>inflateInternal(inflater, R.layout.nwbase_dialog_rename, root, attachToRoot, component);
  }

  @NonNull
  public static NwbaseDialogRenameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NwbaseDialogRenameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Works like the overload that takes a parent, but with no parent and no attachment, so the
    // returned root is detached.
    return ViewDataBinding.<NwbaseDialogRenameBinding>inflateInternal(inflater, R.layout.nwbase_dialog_rename, null, false, component);
  }

  public static NwbaseDialogRenameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NwbaseDialogRenameBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to build for view; the cast is to this
    // abstract type, so callers get the fields whatever the concrete class is.
    return (NwbaseDialogRenameBinding)bind(component, view, R.layout.nwbase_dialog_rename);
  }
}
