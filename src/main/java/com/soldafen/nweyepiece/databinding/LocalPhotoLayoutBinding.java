/*
 * Abstract data-binding class for local_photo_layout. It exposes the menu container, the share and
 * delete icons, the picture list and the included toolbar's own binding as final fields, plus a
 * bindable LocalPhotoViewModel. Every static inflate or bind overload ends in ViewDataBinding's
 * inflateInternal or bind with this layout id, using DataBindingUtil's default component when none
 * is passed.
 */
package com.soldafen.nweyepiece.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.soldafen.nweyepiece.R;
import com.soldafen.nweyepiece.photo.local.LocalPhotoViewModel;

/**
 * Data-binding base for local_photo_layout: the toolbar, the picture list and the share/delete menu.
 */
public abstract class LocalPhotoLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout albumMenu;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final RecyclerView recyclerview;

  /**
   * The included toolbar comes as its own binding class, so its views are reached through this
   * field rather than by id here.
   */
  @NonNull
  public final ToolBarLayoutEyeBinding toolBar;

  /**
   * Written by the concrete class's setViewModel and read back unchanged by getViewModel.
   */
  @Bindable
  protected LocalPhotoViewModel mViewModel;

  protected LocalPhotoLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout albumMenu, ImageView ivDelete, ImageView ivShare, RecyclerView recyclerview,
      ToolBarLayoutEyeBinding toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.albumMenu = albumMenu;
    this.ivDelete = ivDelete;
    this.ivShare = ivShare;
    this.recyclerview = recyclerview;
    this.toolBar = toolBar;
  }

  /**
   * Implemented by the concrete binding. setVariable with BR.viewModel reaches the same method.
   */
  public abstract void setViewModel(@Nullable LocalPhotoViewModel viewModel);

  @Nullable
  public LocalPhotoViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LocalPhotoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LocalPhotoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LocalPhotoLayoutBinding>inflateInternal(inflater, R.layout.local_photo_layout, root, attachToRoot, component);
  }

  @NonNull
  public static LocalPhotoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so no parent layout params are generated for
    // the root.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static LocalPhotoLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LocalPhotoLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of local_photo_layout, since the lookup is made
    // with that layout id.
    return (LocalPhotoLayoutBinding)bind(component, view, R.layout.local_photo_layout);
  }
}
