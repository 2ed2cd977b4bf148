/*
 * Declares the typed view fields of a rename dialog layout and the static factories that inflate
 * or attach that layout through the data binding library. Each two-argument or single-argument
 * factory either fetches the library's default binding component and delegates to the overload
 * taking one, or calls the library's internal inflate or bind with the rename layout id. The
 * library then constructs the concrete subclass, whose constructor fills these fields once.
 */
package com.soldafen.nwaccount.databinding;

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

import com.soldafen.nwaccount.R;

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
   * Receives views already located by the subclass and passes the component, root and count of
   * observed local fields to the library before storing them.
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
    // Uses whatever component DataBindingUtil holds as its default, the value the deprecated
    // overload otherwise receives explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NwbaseDialogRenameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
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
    // Inflates with no parent and without attaching, so the caller must add the root view to a
    // hierarchy itself.
    return ViewDataBinding.<NwbaseDialogRenameBinding>inflateInternal(inflater, R.layout.nwbase_dialog_rename, null, false, component);
  }

  public static NwbaseDialogRenameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NwbaseDialogRenameBinding bind(@NonNull View view, @Nullable Object component) {
    // Has the library find or create the binding for the rename layout on this view, then casts
    // the general binding it returns to this type.
    return (NwbaseDialogRenameBinding)bind(component, view, R.layout.nwbase_dialog_rename);
  }
}
