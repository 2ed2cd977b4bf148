/*
 * Declares the binding for the language-setting screen: it holds the list view, the nested toolbar
 * binding and a slot for the view model, and offers static inflate and bind entry points. Each
 * inflate overload without a component passes the library's default component to its sibling.
 * Those siblings inflate R.layout.activity_language_set through inflateInternal. bind casts
 * whatever the library's bind lookup returns for that same layout. The concrete class fills the
 * fields through the protected constructor and decides what setViewModel does.
 */
package com.soldafen.nwaccount.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import com.soldafen.nwaccount.databinding.ToolBarLayoutAccountBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soldafen.nwaccount.R;
import com.soldafen.nwaccount.setting.viewmodel.LanguageSetViewModel;

public abstract class ActivityLanguageSetBinding extends ViewDataBinding {
  @NonNull
  public final ListView listView;

  @NonNull
  public final ToolBarLayoutAccountBinding toolBar;

  /**
   * Read by getViewModel and written only by the concrete setViewModel, so it stays null until
   * that is called.
   */
  @Bindable
  protected LanguageSetViewModel mViewModel;

  /**
   * The local field count goes straight to the base class, which uses it for the number of
   * observable fields it watches.
   */
  protected ActivityLanguageSetBinding(Object _bindingComponent, View _root, int _localFieldCount, ListView listView, ToolBarLayoutAccountBinding toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listView = listView;
    this.toolBar = toolBar;
  }

  public abstract void setViewModel(@Nullable LanguageSetViewModel viewModel);

  @Nullable
  public LanguageSetViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityLanguageSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component, so every public inflate path ends in inflateInternal
    // with the same layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLanguageSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLanguageSetBinding>inflateInternal(inflater, R.layout.activity_language_set, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLanguageSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLanguageSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must attach the returned root
    // itself.
    return ViewDataBinding.<ActivityLanguageSetBinding>inflateInternal(inflater, R.layout.activity_language_set, null, false, component);
  }

  public static ActivityLanguageSetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLanguageSetBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or creates the binding for activity_language_set on the given view; the cast relies on
    // the view having been inflated from that layout.
    return (ActivityLanguageSetBinding)bind(component, view, R.layout.activity_language_set);
  }
}
