package com.soldafen.nwbase.databinding;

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

import com.soldafen.nwbase.R;

/**
 * The type Nwbase dialog rename binding.
 */
public abstract class NwbaseDialogRenameBinding extends ViewDataBinding {
  /**
   * The Cl view background.
   */
  @NonNull
  public final ConstraintLayout clViewBackground;

  /**
   * The Divider.
   */
  @NonNull
  public final View divider;

  /**
   * The Et name.
   */
  @NonNull
  public final EditText etName;

  /**
   * The Iv clear.
   */
  @NonNull
  public final ImageView ivClear;

  /**
   * The Tv cancel.
   */
  @NonNull
  public final TextView tvCancel;

  /**
   * The Tv sure.
   */
  @NonNull
  public final TextView tvSure;

  /**
   * The Tv title.
   */
  @NonNull
  public final TextView tvTitle;

  /**
   * The View 4.
   */
  @NonNull
  public final View view4;

  /**
   * Instantiates a new Nwbase dialog rename binding.
   *
   * @param _bindingComponent the binding component
   * @param _root             the root
   * @param _localFieldCount  the local field count
   * @param clViewBackground  the cl view background
   * @param divider           the divider
   * @param etName            the et name
   * @param ivClear           the iv clear
   * @param tvCancel          the tv cancel
   * @param tvSure            the tv sure
   * @param tvTitle           the tv title
   * @param view4             the view 4
   */
  protected NwbaseDialogRenameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clViewBackground, View divider, EditText etName, ImageView ivClear,
      TextView tvCancel, TextView tvSure, TextView tvTitle, View view4) {
    // _localFieldCount is the number of observable fields the base class tracks for this layout.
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

  /**
   * Inflate nwbase dialog rename binding.
   *
   * @param inflater the inflater
   * @param root     the root
   * @param attachToRoot
   *          True if the inflated view should be attached to its parent (i.e., if inflated into a
   *          layout file)
   * @return the nwbase dialog rename binding
   */
  @NonNull
  public static NwbaseDialogRenameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component. With attachToRoot false, root only supplies
    // layout params and the caller must add the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflate nwbase dialog rename binding.
   *
   * @param inflater the inflater
   * @param root     the root
   * @param attachToRoot
   *          True if the inflated view should be attached to its parent (i.e., if inflated into a
   *          layout file)
   * @param component the component
   * @return the nwbase dialog rename binding
   */
  @Deprecated
  @NonNull
  public static NwbaseDialogRenameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which layout is inflated. inflateInternal returns the binding typed as
    // this class.
    return ViewDataBinding.<NwbaseDialogRenameBinding>inflateInternal(inflater, R.layout.nwbase_dialog_rename, root, attachToRoot, component);
  }

  /**
   * Inflate nwbase dialog rename binding.
   *
   * @param inflater the inflater
   * @return the nwbase dialog rename binding
   */
  @NonNull
  public static NwbaseDialogRenameBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the view starts detached and has no parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflate nwbase dialog rename binding.
   *
   * @param inflater  the inflater
   * @param component the component
   * @return the nwbase dialog rename binding
   */
  @Deprecated
  @NonNull
  public static NwbaseDialogRenameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false mean the caller adds the returned root to a hierarchy.
    return ViewDataBinding.<NwbaseDialogRenameBinding>inflateInternal(inflater, R.layout.nwbase_dialog_rename, null, false, component);
  }

  /**
   * Bind nwbase dialog rename binding.
   *
   * @param view the view
   * @return the nwbase dialog rename binding
   */
  @NonNull
  public static NwbaseDialogRenameBinding bind(@NonNull View view) {
    // Same default component as the inflate overloads, so both paths resolve bindings the same
    // way.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Bind nwbase dialog rename binding.
   *
   * @param view      the view
   * @param component the component
   * @return the nwbase dialog rename binding
   */
  @Deprecated
  @NonNull
  public static NwbaseDialogRenameBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view was inflated from nwbase_dialog_rename. A view from another layout
    // gives no binding of this type.
    return (NwbaseDialogRenameBinding)bind(component, view, R.layout.nwbase_dialog_rename);
  }
}
