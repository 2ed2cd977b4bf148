/*
 * Declares the data-binding type for layout online_photo_layout, with final fields for its
 * toolbar, action icons, selection label and RecyclerView, plus a bindable OnLinePhotoViewModel.
 * Each inflate overload ends in ViewDataBinding.inflateInternal with that layout id, and each bind
 * overload ends in the library's bind. The shorter overloads supply DataBindingUtil's default
 * component, while a subclass implements setViewModel and applies the model to the views.
 */
package com.soldafen.nweyepiece.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.soldafen.nweyepiece.R;
import com.soldafen.nweyepiece.photo.online.OnLinePhotoViewModel;

public abstract class OnlinePhotoLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView albumDel;

  @NonNull
  public final ImageView albumDownload;

  @NonNull
  public final ImageView albumSelectAll;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView photoGoDownload;

  @NonNull
  public final TextView photoSelect;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final RelativeLayout toolBar;

  /**
   * Stays null until a subclass's setViewModel stores a model; getViewModel returns it as is.
   */
  @Bindable
  protected OnLinePhotoViewModel mViewModel;

  /**
   * _localFieldCount is handed to the superclass to size the observable registration slots that
   * the subclass later fills through updateRegistration.
   */
  protected OnlinePhotoLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView albumDel, ImageView albumDownload, ImageView albumSelectAll, ImageView back,
      ImageView photoGoDownload, TextView photoSelect, RecyclerView recyclerview,
      RelativeLayout toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.albumDel = albumDel;
    this.albumDownload = albumDownload;
    this.albumSelectAll = albumSelectAll;
    this.back = back;
    this.photoGoDownload = photoGoDownload;
    this.photoSelect = photoSelect;
    this.recyclerview = recyclerview;
    this.toolBar = toolBar;
  }

  /**
   * Abstract so that the subclass for this layout can store the model and schedule a rebind; null
   * is accepted.
   */
  public abstract void setViewModel(@Nullable OnLinePhotoViewModel viewModel);

  @Nullable
  public OnLinePhotoViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static OnlinePhotoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Routes to the component overload with the app-wide default component, which is null unless
    // one was set through DataBindingUtil.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OnlinePhotoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates online_photo_layout into parent, honoring attachToParent, and
    // returns the binding typed by the explicit type argument.
    return ViewDataBinding.<OnlinePhotoLayoutBinding>inflateInternal(inflater, R.layout.online_photo_layout, parent, attachToParent, component);
  }

  @NonNull
  public static OnlinePhotoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OnlinePhotoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToParent false, the root comes back unattached.
    return ViewDataBinding.<OnlinePhotoLayoutBinding>inflateInternal(inflater, R.layout.online_photo_layout, null, false, component);
  }

  @NonNull
  public static OnlinePhotoLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OnlinePhotoLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of online_photo_layout, because the layout id decides which binding
    // class the library builds before this cast.
    return (OnlinePhotoLayoutBinding)bind(component, view, R.layout.online_photo_layout);
  }
}
