/*
 * Abstract data-binding class for the album detail layout. It holds typed references to the
 * layout's RecyclerView, its ViewPager and the bindings of four included layouts, along with the
 * bindable album detail view model. Every static inflate and bind helper ends in ViewDataBinding
 * with R.layout.activity_album_detail. ActivityAlbumDetailBindingImpl supplies the actual views
 * and setViewModel.
 */
package com.soldafen.nweyepiece.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.soldafen.nweyepiece.R;
import com.soldafen.nweyepiece.photo.AlbumDetailViewModel;

public abstract class ActivityAlbumDetailBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView detailAlbumRcv;

  @NonNull
  public final ViewPager detailAlbumVp;

  /**
   * Binding of an included menu layout; the subclass binds it from the include's mapped view and
   * passes it in.
   */
  @NonNull
  public final MenuLandscapescreenBinding menuLandscape;

  @NonNull
  public final MenuVerticalscreenBinding menuVertical;

  @NonNull
  public final ToolBarVideoLayoutBinding toolBar;

  @NonNull
  public final ToolBarVideoLandLayoutBinding toolBarLand;

  /**
   * Written by the subclass's setViewModel and read back unchanged by getViewModel.
   */
  @Bindable
  protected AlbumDetailViewModel mViewModel;

  /**
   * _localFieldCount is the number of observed fields, and the subclass passes 0. The remaining
   * arguments are stored as given.
   */
  protected ActivityAlbumDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView detailAlbumRcv, ViewPager detailAlbumVp, MenuLandscapescreenBinding menuLandscape,
      MenuVerticalscreenBinding menuVertical, ToolBarVideoLayoutBinding toolBar,
      ToolBarVideoLandLayoutBinding toolBarLand) {
    super(_bindingComponent, _root, _localFieldCount);
    this.detailAlbumRcv = detailAlbumRcv;
    this.detailAlbumVp = detailAlbumVp;
    this.menuLandscape = menuLandscape;
    this.menuVertical = menuVertical;
    this.toolBar = toolBar;
    this.toolBarLand = toolBarLand;
  }

  public abstract void setViewModel(@Nullable AlbumDetailViewModel viewModel);

  @Nullable
  public AlbumDetailViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses DataBindingUtil's default component; root and attachToRoot behave as they do for
   * LayoutInflater.
   */
  @NonNull
  public static ActivityAlbumDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAlbumDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAlbumDetailBinding>inflateInternal(inflater, R.layout.activity_album_detail, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, through the overload that takes a component.
   */
  @NonNull
  public static ActivityAlbumDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAlbumDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAlbumDetailBinding>inflateInternal(inflater, R.layout.activity_album_detail, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component.
   */
  public static ActivityAlbumDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAlbumDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAlbumDetailBinding)bind(component, view, R.layout.activity_album_detail);
  }
}
