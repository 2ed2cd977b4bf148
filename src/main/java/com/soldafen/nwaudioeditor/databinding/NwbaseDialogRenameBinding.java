/*
 * Base data-binding type for the nwbase_dialog_rename layout, exposing a ConstraintLayout
 * background, a title, a name EditText with a clear icon, cancel and confirm text views, and two
 * plain View fields. Its static inflate and bind methods pass the nwbase_dialog_rename resource id
 * to ViewDataBinding. The variants without a component argument use DataBindingUtil's default
 * component. The views themselves arrive through the protected constructor from the concrete
 * subclass.
 */
package com.soldafen.nwaudioeditor.databinding;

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

import com.soldafen.nwaudioeditor.R;

public abstract class NwbaseDialogRenameBinding extends ViewDataBinding {
  /**
   * Holds the layout's root, as the concrete subclass fills it from slot 0 of its mapped bindings.
   */
  @NonNull
  public final ConstraintLayout clViewBackground;

  /**
   * Typed as a plain View, so only View methods are available on it and on view4 without casting.
   */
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
   * The constructor only stores the given references and does no lookup of its own, so their
   * correctness rests on the caller's mapping.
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
    // Uses the default component, so callers with no custom component can avoid the deprecated
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NwbaseDialogRenameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both the parent and the attach decision go straight to inflateInternal, which returns the
    // binding for this layout.
    return ViewDataBinding.<NwbaseDialogRenameBinding>inflateInternal(inflater, R.layout.nwbase_dialog_rename, root, attachToRoot, component);
  }

  @NonNull
  public static NwbaseDialogRenameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NwbaseDialogRenameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The dialog content is created detached, so whatever shows it must add the root itself.
    return ViewDataBinding.<NwbaseDialogRenameBinding>inflateInternal(inflater, R.layout.nwbase_dialog_rename, null, false, component);
  }

  public static NwbaseDialogRenameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NwbaseDialogRenameBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind checks the view against nwbase_dialog_rename, and the cast narrows the
    // result to this type.
    return (NwbaseDialogRenameBinding)bind(component, view, R.layout.nwbase_dialog_rename);
  }
}
