/*
 * Declares the typed handle for the main screen. It holds a DrawerLayout that is itself the
 * layout's root, eight more members including a menu RecyclerView and the included toolbar as a
 * nested ToolBarLayoutHomeBinding, and a bindable MainViewModel. Static helpers inflate
 * activity_main or wrap an inflated view through ViewDataBinding, and the implementation supplies
 * setViewModel.
 */
package com.soldafen.nwhome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.soldafen.nwhome.R;
import com.soldafen.nwhome.home.viewmodel.MainViewModel;

/**
 * Binding for activity_main: the drawer (root) holding the home page, the user header and the menu list.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  /**
   * The same object as the binding's root, since the implementation takes it from slot 0.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ImageView ivAudioEnter;

  @NonNull
  public final ImageView ivAudioTest;

  @NonNull
  public final ImageView ivCameraMode;

  @NonNull
  public final ImageView ivUserPhoto;

  @NonNull
  public final RecyclerView mainMenu;

  @NonNull
  public final ImageView navClose;

  /**
   * Nested binding of the included toolbar; it is null if the include is absent at bind time.
   */
  @NonNull
  public final ToolBarLayoutHomeBinding toolBar;

  @NonNull
  public final TextView tvUserName;

  /**
   * Held here and returned by getViewModel. No expression reads it, so changing it redraws
   * nothing.
   */
  @Bindable
  protected MainViewModel mViewModel;

  /**
   * Argument order must match the slot order the implementation passes: the drawer first, then the
   * ids mapped 1 to 8.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DrawerLayout drawerLayout,
      ImageView ivAudioEnter,
      ImageView ivAudioTest,
      ImageView ivCameraMode,
      ImageView ivUserPhoto,
      RecyclerView mainMenu,
      ImageView navClose,
      ToolBarLayoutHomeBinding toolBar,
      TextView tvUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.drawerLayout = drawerLayout;
    this.ivAudioEnter = ivAudioEnter;
    this.ivAudioTest = ivAudioTest;
    this.ivCameraMode = ivCameraMode;
    this.ivUserPhoto = ivUserPhoto;
    this.mainMenu = mainMenu;
    this.navClose = navClose;
    this.toolBar = toolBar;
    this.tvUserName = tvUserName;
  }

  public abstract void setViewModel(@Nullable MainViewModel viewModel);

  @Nullable
  public MainViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default component from DataBindingUtil. With attachToRoot true, the drawer is also
   * added to root.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Deprecated form that inflates without a parent, so the drawer gets no parent layout params.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated; casts the generic bind result to this type for activity_main.
   */
  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
