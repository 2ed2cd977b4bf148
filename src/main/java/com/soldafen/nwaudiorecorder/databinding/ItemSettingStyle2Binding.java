/*
 * Declares typed fields for the item_setting_style_2 layout on top of the data binding
 * ViewDataBinding base: a CardView root with an image view, a text view and a CustomSwitchView.
 * Each inflate overload inflates item_setting_style_2 through ViewDataBinding.inflateInternal, and
 * each bind overload goes through the framework's bind with the same layout id. The overloads
 * without a component fill in DataBindingUtil's default one. The fields are assigned once, in the
 * constructor the concrete subclass calls.
 */
package com.soldafen.nwaudiorecorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soldafen.nwaudiorecorder.R;
import com.soldafen.nwbase.ui.view.CustomSwitchView;

@SuppressWarnings("unused")
public abstract class ItemSettingStyle2Binding extends ViewDataBinding {
  /**
   * The layout's root card, filled from slot 0 of the mapped views.
   */
  @NonNull
  public final CardView itemCardview;

  @NonNull
  public final AppCompatImageView itemSettingImg;

  @NonNull
  public final CustomSwitchView itemSettingSwitch;

  @NonNull
  public final AppCompatTextView itemSettingText;

  /**
   * The base constructor receives the component, the root and the count of observable fields; the
   * views arrive already cast.
   */
  protected ItemSettingStyle2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView itemCardview, AppCompatImageView itemSettingImg, CustomSwitchView itemSettingSwitch,
      AppCompatTextView itemSettingText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemCardview = itemCardview;
    this.itemSettingImg = itemSettingImg;
    this.itemSettingSwitch = itemSettingSwitch;
    this.itemSettingText = itemSettingText;
  }

  @NonNull
  public static ItemSettingStyle2Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes the default component registered with DataBindingUtil, or null when none is set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use the variant without the bindingComponent parameter
   */
  @Deprecated
  @NonNull
  public static ItemSettingStyle2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned binding's root is detached.
    return ViewDataBinding.<ItemSettingStyle2Binding>inflateInternal(inflater, R.layout.item_setting_style_2, null, false, component);
  }

  @NonNull
  public static ItemSettingStyle2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Forwards with the default component so callers need not supply one.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use the variant without the bindingComponent parameter
   */
  @Deprecated
  @NonNull
  public static ItemSettingStyle2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the layout, attaches it to parent when asked, and binds the result
    // with component.
    return ViewDataBinding.<ItemSettingStyle2Binding>inflateInternal(inflater, R.layout.item_setting_style_2, parent, attachToParent, component);
  }

  @NonNull
  public static ItemSettingStyle2Binding bind(@NonNull View view) {
    // Same default component as the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use the variant without the bindingComponent parameter
   */
  @Deprecated
  @NonNull
  public static ItemSettingStyle2Binding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the framework's result for layout item_setting_style_2 to this type.
    return (ItemSettingStyle2Binding)bind(component, view, R.layout.item_setting_style_2);
  }
}
