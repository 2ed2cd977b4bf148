/*
 * Declares typed fields for the update dialog's upgrade button, decline button and log text, plus
 * static factories that inflate or bind the dialog_app_update_tip layout. Every factory ends in
 * ViewDataBinding's inflateInternal or bind with this layout id, which lets the data binding
 * mapper pick the concrete binding class. The overloads without a component pass DataBindingUtil's
 * default one.
 */
package com.soldafen.nwhome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soldafen.nwhome.R;

/**
 * Binding for dialog_app_update_tip: the update log and the two buttons.
 */
public abstract class DialogAppUpdateTipBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnUpgradeNow;

  @NonNull
  public final TextView tvNottoUpgrade;

  @NonNull
  public final TextView tvUpdateLog;

  protected DialogAppUpdateTipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnUpgradeNow,
      TextView tvNottoUpgrade,
      TextView tvUpdateLog) {
    // The fields are final, so a subclass must supply all three views through this constructor.
    // The local field count comes from the subclass.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnUpgradeNow = btnUpgradeNow;
    this.tvNottoUpgrade = tvNottoUpgrade;
    this.tvUpdateLog = tvUpdateLog;
  }

  @NonNull
  public static DialogAppUpdateTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the root is added to the given parent at once; with false the parent
    // only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAppUpdateTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogAppUpdateTipBinding>inflateInternal(inflater, R.layout.dialog_app_update_tip, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAppUpdateTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller places the root itself, for example
    // as a dialog's content view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAppUpdateTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogAppUpdateTipBinding>inflateInternal(inflater, R.layout.dialog_app_update_tip, null, false, component);
  }

  public static DialogAppUpdateTipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAppUpdateTipBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on a view inflated from dialog_app_update_tip. The cast relies on the mapper
    // returning this binding type for that id.
    return (DialogAppUpdateTipBinding)bind(component, view, R.layout.dialog_app_update_tip);
  }
}
