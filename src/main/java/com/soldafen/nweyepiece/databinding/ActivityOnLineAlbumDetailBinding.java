/*
 * Abstract data-binding holder for the activity_on_line_album_detail layout. It exposes the pager,
 * the back image, the binding of the included landscape menu, and a bindable view model. Every
 * static factory ends in ViewDataBinding's inflateInternal or bind with a binding component, which
 * defaults to DataBindingUtil.getDefaultComponent(). Callers get an instance from inflate or bind
 * first, then hand it a view model through the setViewModel that the subclass implements.
 */
package com.soldafen.nweyepiece.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.soldafen.nweyepiece.R;
import com.soldafen.nweyepiece.control.viewmodel.OnLineAlbumDetailViewModel;

public abstract class ActivityOnLineAlbumDetailBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager detailAlbumVp;

  @NonNull
  public final ImageView detailBack;

  @NonNull
  public final MenuLandscapescreenBinding menuLandscape;

  @Bindable
  protected OnLineAlbumDetailViewModel mViewModel;

  protected ActivityOnLineAlbumDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ViewPager detailAlbumVp, ImageView detailBack,
      MenuLandscapescreenBinding menuLandscape) {
    // The count tells the base class how many observable fields the subclass tracks for change
    // callbacks.
    super(_bindingComponent, _root, _localFieldCount);
    this.detailAlbumVp = detailAlbumVp;
    this.detailBack = detailBack;
    this.menuLandscape = menuLandscape;
  }

  public abstract void setViewModel(@Nullable OnLineAlbumDetailViewModel viewModel);

  @Nullable
  public OnLineAlbumDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityOnLineAlbumDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOnLineAlbumDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout, adding it to root only when attachToRoot is true, and returns the
    // binding the component created for it.
    return ViewDataBinding.<ActivityOnLineAlbumDetailBinding>inflateInternal(inflater, R.layout.activity_on_line_album_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOnLineAlbumDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOnLineAlbumDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root's layout_ attributes in the XML have nothing to resolve
    // against, and the view stays unattached.
    return ViewDataBinding.<ActivityOnLineAlbumDetailBinding>inflateInternal(inflater, R.layout.activity_on_line_album_detail, null, false, component);
  }

  public static ActivityOnLineAlbumDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOnLineAlbumDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of this layout, because the result is cast straight to this type.
    return (ActivityOnLineAlbumDetailBinding)bind(component, view, R.layout.activity_on_line_album_detail);
  }
}
