/*
 * Declares the typed view fields for the item_setting_style_1 layout on top of the data binding
 * ViewDataBinding base, and routes every inflate and bind call through that framework with this
 * layout id. The fields are set once, by the constructor the concrete subclass calls with views
 * that are already cast. The overloads without a component supply DataBindingUtil's default one
 * and forward to the deprecated overloads that take it explicitly.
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
public abstract class ItemSettingStyle1Binding extends ViewDataBinding {
  /**
   * The layout's root card; the subclass fills it from slot 0 of the mapped views.
   */
  @NonNull
  public final CardView itemCardview;

  @NonNull
  public final AppCompatImageView itemSettingImg;

  @NonNull
  public final AppCompatImageView itemSettingShow;

  @NonNull
  public final AppCompatTextView itemSettingText;

  @NonNull
  public final AppCompatTextView itemSettingValue;

  @NonNull
  public final CustomSwitchView viewAudioSettingSwitch;

  /**
   * _localFieldCount tells the base class how many observable fields to track. The view values
   * arrive already cast to their field types.
   */
  protected ItemSettingStyle1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView itemCardview, AppCompatImageView itemSettingImg, AppCompatImageView itemSettingShow,
      AppCompatTextView itemSettingText, AppCompatTextView itemSettingValue,
      CustomSwitchView viewAudioSettingSwitch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemCardview = itemCardview;
    this.itemSettingImg = itemSettingImg;
    this.itemSettingShow = itemSettingShow;
    this.itemSettingText = itemSettingText;
    this.itemSettingValue = itemSettingValue;
    this.viewAudioSettingSwitch = viewAudioSettingSwitch;
  }

  @NonNull
  public static ItemSettingStyle1Binding inflate(@NonNull LayoutInflater inflater) {
    // Supplies the default binding component registered with DataBindingUtil, which is null when
    // none has been set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use the variant without the bindingComponent parameter
   */
  @Deprecated
  @NonNull
  public static ItemSettingStyle1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the tree comes back detached; inflateInternal inflates
    // item_setting_style_1 and binds it with component.
    return ViewDataBinding.<ItemSettingStyle1Binding>inflateInternal(inflater, R.layout.item_setting_style_1, null, false, component);
  }

  @NonNull
  public static ItemSettingStyle1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Forwards with the default component so callers need not pass one.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use the variant without the bindingComponent parameter
   */
  @Deprecated
  @NonNull
  public static ItemSettingStyle1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates item_setting_style_1, attaches the result to parent when
    // attachToParent is true, and binds it with component.
    return ViewDataBinding.<ItemSettingStyle1Binding>inflateInternal(inflater, R.layout.item_setting_style_1, parent, attachToParent, component);
  }

  @NonNull
  public static ItemSettingStyle1Binding bind(@NonNull View view) {
    // Uses the default component, as the inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use the variant without the bindingComponent parameter
   */
  @Deprecated
  @NonNull
  public static ItemSettingStyle1Binding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to the framework's bind for layout item_setting_style_1 and narrows its result to
    // this type.
    return (ItemSettingStyle1Binding)bind(component, view, R.layout.item_setting_style_1);
  }
}
