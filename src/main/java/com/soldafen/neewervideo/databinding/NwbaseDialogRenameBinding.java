/*
 * Declares the abstract data-binding holder for the nwbase_dialog_rename layout, with final fields
 * for clViewBackground, divider, etName, ivClear, tvCancel, tvSure, tvTitle and view4. The
 * constructor sets each field once. The non-deprecated inflate and bind overloads forward to the
 * deprecated ones with DataBindingUtil's default component. Those pass the layout id to
 * ViewDataBinding, which builds the binding class the library maps to that layout id.
 */
package com.soldafen.neewervideo.databinding;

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

import com.soldafen.neewervideo.R;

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
   * _localFieldCount is handed to ViewDataBinding to size its tracking of observed fields. The
   * views arrive already resolved, so this class does no id lookups of its own.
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
    // Uses whatever component was set globally through DataBindingUtil; this is null when none was
    // set, and the four-argument overload accepts null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.nwbase_dialog_rename, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static NwbaseDialogRenameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.nwbase_dialog_rename and binds the result; with
    // attachToRoot true the inflated view is also added to root.
    return ViewDataBinding.<NwbaseDialogRenameBinding>inflateInternal(inflater, R.layout.nwbase_dialog_rename, root, attachToRoot, component);
  }

  @NonNull
  public static NwbaseDialogRenameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.nwbase_dialog_rename, null, false, component)
   */
  @NonNull
  @Deprecated
  public static NwbaseDialogRenameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This overload always inflates with a null root and false, so the result is detached and has
    // no container to build its layout params from.
    return ViewDataBinding.<NwbaseDialogRenameBinding>inflateInternal(inflater, R.layout.nwbase_dialog_rename, null, false, component);
  }

  @NonNull
  public static NwbaseDialogRenameBinding bind(@NonNull View view) {
    // Binds an existing view tree instead of inflating a new one; view is expected to come from
    // nwbase_dialog_rename.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static NwbaseDialogRenameBinding bind(@NonNull View view, @Nullable Object component) {
    // The protected ViewDataBinding.bind looks up the binding class for this layout id and builds
    // it on view. The cast is needed because that method returns the base type.
    return (NwbaseDialogRenameBinding)bind(component, view, R.layout.nwbase_dialog_rename);
  }
}
