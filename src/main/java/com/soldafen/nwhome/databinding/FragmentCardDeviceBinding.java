/*
 * Gives typed access to the views of the fragment_card_device layout and to the
 * CardDeviceViewModel bound to them. A caller gets an instance through a static inflate overload,
 * which builds a new view tree from the layout, or through bind, which wraps a view already
 * inflated from it; each path ends in a ViewDataBinding helper that yields a concrete subclass of
 * this abstract class. The view fields are fixed once in the constructor, while the view model
 * sits in mViewModel and is read back with getViewModel.
 */
package com.soldafen.nwhome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.soldafen.nwhome.R;
import com.soldafen.nwhome.home.viewmodel.CardDeviceViewModel;

public abstract class FragmentCardDeviceBinding extends ViewDataBinding {
  @NonNull
  public final TextView goconnectwifi;

  @NonNull
  public final LinearLayout goopenwifi;

  @NonNull
  public final View itemEyepieceUpdate;

  @NonNull
  public final TextView itemPageTitle;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivRxInsert;

  @NonNull
  public final LinearLayout llBleClose;

  @NonNull
  public final LinearLayout llBleOpen;

  @NonNull
  public final LinearLayout llToOpenBle;

  @NonNull
  public final RecyclerView pageDeviceWifiRcv;

  @NonNull
  public final ImageView pageGoImg;

  @NonNull
  public final RelativeLayout pageHelp;

  @NonNull
  public final ImageView pageHelpImg;

  @NonNull
  public final TextView pageHelpTv;

  @NonNull
  public final TextView pageSearchTv;

  @NonNull
  public final TextView pageSearchTv1;

  @NonNull
  public final RelativeLayout pageSetting;

  @NonNull
  public final ImageView pageSettingImg;

  @NonNull
  public final TextView pageSettingTv;

  @NonNull
  public final LinearLayout pageTopRl;

  @NonNull
  public final RelativeLayout rlUsbMic;

  @NonNull
  public final TextView tvBleNotes;

  @NonNull
  public final TextView tvBleState;

  @NonNull
  public final TextView tvDeviceState;

  @NonNull
  public final TextView tvDeviceType;

  @Bindable
  protected CardDeviceViewModel mViewModel;

  /**
   * Receives each child view already looked up and keeps it in a final field, so the references
   * cannot be swapped later; the first three arguments go to ViewDataBinding unchanged.
   */
  protected FragmentCardDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView goconnectwifi, LinearLayout goopenwifi, View itemEyepieceUpdate,
      TextView itemPageTitle, ImageView ivDelete, ImageView ivRxInsert, LinearLayout llBleClose,
      LinearLayout llBleOpen, LinearLayout llToOpenBle, RecyclerView pageDeviceWifiRcv,
      ImageView pageGoImg, RelativeLayout pageHelp, ImageView pageHelpImg,
      TextView pageHelpTv, TextView pageSearchTv, TextView pageSearchTv1,
      RelativeLayout pageSetting, ImageView pageSettingImg, TextView pageSettingTv,
      LinearLayout pageTopRl, RelativeLayout rlUsbMic, TextView tvBleNotes, TextView tvBleState,
      TextView tvDeviceState, TextView tvDeviceType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.goconnectwifi = goconnectwifi;
    this.goopenwifi = goopenwifi;
    this.itemEyepieceUpdate = itemEyepieceUpdate;
    this.itemPageTitle = itemPageTitle;
    this.ivDelete = ivDelete;
    this.ivRxInsert = ivRxInsert;
    this.llBleClose = llBleClose;
    this.llBleOpen = llBleOpen;
    this.llToOpenBle = llToOpenBle;
    this.pageDeviceWifiRcv = pageDeviceWifiRcv;
    this.pageGoImg = pageGoImg;
    this.pageHelp = pageHelp;
    this.pageHelpImg = pageHelpImg;
    this.pageHelpTv = pageHelpTv;
    this.pageSearchTv = pageSearchTv;
    this.pageSearchTv1 = pageSearchTv1;
    this.pageSetting = pageSetting;
    this.pageSettingImg = pageSettingImg;
    this.pageSettingTv = pageSettingTv;
    this.pageTopRl = pageTopRl;
    this.rlUsbMic = rlUsbMic;
    this.tvBleNotes = tvBleNotes;
    this.tvBleState = tvBleState;
    this.tvDeviceState = tvDeviceState;
    this.tvDeviceType = tvDeviceType;
  }

  /**
   * Abstract here, so storing the model and refreshing the views is left to the concrete binding;
   * null is allowed.
   */
  public abstract void setViewModel(@Nullable CardDeviceViewModel viewModel);

  @Nullable
  public CardDeviceViewModel getViewModel() {
    // Returns null until a view model has been set.
    return mViewModel;
  }

  @NonNull
  public static FragmentCardDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component; with attachToRoot true the inflated tree is added to
    // root, with false root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCardDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument lets inflateInternal return this binding type without a cast.
    return ViewDataBinding.<FragmentCardDeviceBinding>inflateInternal(inflater, R.layout.fragment_card_device, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCardDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root view is not attached and gets no layout parameters from a
    // container, so the caller must add it to a hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCardDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCardDeviceBinding>inflateInternal(inflater, R.layout.fragment_card_device, null, false, component);
  }

  public static FragmentCardDeviceBinding bind(@NonNull View view) {
    // Wraps a view already inflated from fragment_card_device instead of inflating a new one,
    // using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCardDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id so the matching binding can be made for this view; the cast is needed
    // because the inherited bind returns a plain ViewDataBinding.
    return (FragmentCardDeviceBinding)bind(component, view, R.layout.fragment_card_device);
  }
}
