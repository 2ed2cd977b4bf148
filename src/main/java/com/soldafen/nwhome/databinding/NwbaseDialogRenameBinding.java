/*
 * Declares the abstract data binding for the nwbase_dialog_rename layout and exposes eight of its
 * views as final fields. A concrete subclass supplies those views through the protected
 * constructor. The inflate and bind overloads route through ViewDataBinding's inflateInternal and
 * bind with this layout's id. Where no component is given, they use DataBindingUtil's default
 * component. The class declares no binding variables of its own.
 */
package com.soldafen.nwhome.databinding;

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

import com.soldafen.nwhome.R;

public abstract class NwbaseDialogRenameBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clViewBackground;

  @NonNull
  public final View divider;

  @NonNull
  public final EditText etName;

  @NonNull
  public final View view4;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters come in a different order from the field declarations, with view4 last, so a
   * subclass must pass views in this parameter order. divider and view4 are both View, so swapping
   * them would still compile but would mix them up.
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
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, the framework adds the inflated root to parent, which then must be
    // non-null.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NwbaseDialogRenameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    return ViewDataBinding.<NwbaseDialogRenameBinding>inflateInternal(inflater, R.layout.nwbase_dialog_rename, parent, attachToParent, bindingComponent);
  }

  @NonNull
  public static NwbaseDialogRenameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NwbaseDialogRenameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<NwbaseDialogRenameBinding>inflateInternal(inflater, R.layout.nwbase_dialog_rename, null, false, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static NwbaseDialogRenameBinding bind(@NonNull View view, @Nullable Object bindingComponent
      ) {
    // The static bind returns the general ViewDataBinding type, so this cast relies on view having
    // been inflated from nwbase_dialog_rename.
    return (NwbaseDialogRenameBinding)bind(bindingComponent, view, R.layout.nwbase_dialog_rename);
  }

  @NonNull
  public static NwbaseDialogRenameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
