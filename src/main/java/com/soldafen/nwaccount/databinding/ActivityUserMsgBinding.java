/*
 * Gives typed access to the views of the activity_user_msg layout and holds its UserMsgViewModel
 * variable. The four profile rows share one included layout type. Each is therefore a separate
 * ItemUserProfileBinding whose own views are reached through that object. All inflate and bind
 * overloads end in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_user_msg, and the overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent(). A concrete subclass implements setViewModel and fills
 * every field through the constructor.
 */
package com.soldafen.nwaccount.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soldafen.nwaccount.R;
import com.soldafen.nwaccount.setting.viewmodel.UserMsgViewModel;
import com.soldafen.nwbase.ui.view.CustomToolbar;

public abstract class ActivityUserMsgBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView bigAvatarImg;

  /**
   * Binding for one included profile row; itemSoldafenId, itemNickname and itemRegion below are
   * separate instances of the same type.
   */
  @NonNull
  public final ItemUserProfileBinding itemGender;

  @NonNull
  public final ItemUserProfileBinding itemSoldafenId;

  @NonNull
  public final ItemUserProfileBinding itemNickname;

  @NonNull
  public final ItemUserProfileBinding itemRegion;

  @NonNull
  public final AppCompatImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivGender;

  @NonNull
  public final AppCompatTextView tvUsername;

  @NonNull
  public final AppCompatTextView tvViewPhoto;

  @NonNull
  public final LinearLayout userClickAvatar;

  @NonNull
  public final LinearLayout userMsgLi;

  /**
   * Toolbar view type from the base UI package, kept as a plain view reference rather than a
   * nested binding.
   */
  @NonNull
  public final CustomToolbar userMsgToolbar;

  /**
   * Backing field for the viewModel variable; getViewModel returns it unchanged, null until
   * setViewModel runs.
   */
  @Bindable
  protected UserMsgViewModel mViewModel;

  /**
   * Arguments are stored unchecked, so the subclass must pass them in this exact order; the three
   * image views, two text views and four row bindings share types, and a swap among them would
   * still compile.
   */
  protected ActivityUserMsgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView bigAvatarImg, ItemUserProfileBinding itemGender,
      ItemUserProfileBinding itemSoldafenId, ItemUserProfileBinding itemNickname,
      ItemUserProfileBinding itemRegion, AppCompatImageView ivAvatar, AppCompatImageView ivGender,
      AppCompatTextView tvUsername, AppCompatTextView tvViewPhoto, LinearLayout userClickAvatar,
      LinearLayout userMsgLi, CustomToolbar userMsgToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bigAvatarImg = bigAvatarImg;
    this.itemGender = itemGender;
    this.itemSoldafenId = itemSoldafenId;
    this.itemNickname = itemNickname;
    this.itemRegion = itemRegion;
    this.ivAvatar = ivAvatar;
    this.ivGender = ivGender;
    this.tvUsername = tvUsername;
    this.tvViewPhoto = tvViewPhoto;
    this.userClickAvatar = userClickAvatar;
    this.userMsgLi = userMsgLi;
    this.userMsgToolbar = userMsgToolbar;
  }

  public abstract void setViewModel(@Nullable UserMsgViewModel viewModel);

  @Nullable
  public UserMsgViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * attachToRoot true adds the inflated tree to root; otherwise root only supplies layout
   * parameters.
   */
  @NonNull
  public static ActivityUserMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUserMsgBinding>inflateInternal(inflater, R.layout.activity_user_msg, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container until it is
   * added somewhere.
   */
  @NonNull
  public static ActivityUserMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityUserMsgBinding>inflateInternal(inflater, R.layout.activity_user_msg, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_user_msg, using the default component.
   */
  public static ActivityUserMsgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes view came from activity_user_msg; the base bind is given that layout id to
   * pick the matching binding.
   */
  @Deprecated
  public static ActivityUserMsgBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityUserMsgBinding)bind(component, view, R.layout.activity_user_msg);
  }
}
