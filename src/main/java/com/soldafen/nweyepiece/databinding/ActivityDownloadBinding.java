/*
 * Holds typed references to the views of the activity_download layout and a DownLoadViewModel
 * slot, and offers static factories that either inflate that layout or attach to a view that
 * already holds it. Every factory ends in the ViewDataBinding base class with
 * R.layout.activity_download, which returns the concrete subclass. Callers then pass in the view
 * model through setViewModel, whose body is in that subclass.
 */
package com.soldafen.nweyepiece.databinding;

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
import androidx.recyclerview.widget.RecyclerView;

import com.soldafen.nweyepiece.R;
import com.soldafen.nweyepiece.control.viewmodel.DownLoadViewModel;

public abstract class ActivityDownloadBinding extends ViewDataBinding {
  @NonNull
  public final ImageView allSelect;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final TextView controlDownloadFinish;

  @NonNull
  public final TextView controlDownloadIng;

  @NonNull
  public final TextView downloadAll;

  @NonNull
  public final TextView downloadClear;

  @NonNull
  public final TextView downloadDel;

  @NonNull
  public final TextView downloadSelectFileNumTv;

  @NonNull
  public final RecyclerView mDownloadLv;

  @NonNull
  public final RecyclerView mDownloadLvFinish;

  @Bindable
  protected DownLoadViewModel mViewModel;

  /**
   * Only a subclass calls this, passing the views it found in the inflated layout in this
   * parameter order. _localFieldCount goes to the base class as the number of observable slots it
   * will track, and each view field is final, so it is set once here.
   */
  protected ActivityDownloadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView allSelect, ImageView back, ImageView cancel, TextView controlDownloadFinish,
      TextView controlDownloadIng, TextView downloadAll, TextView downloadClear,
      TextView downloadDel, TextView downloadSelectFileNumTv, RecyclerView mDownloadLv,
      RecyclerView mDownloadLvFinish) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allSelect = allSelect;
    this.back = back;
    this.cancel = cancel;
    this.controlDownloadFinish = controlDownloadFinish;
    this.controlDownloadIng = controlDownloadIng;
    this.downloadAll = downloadAll;
    this.downloadClear = downloadClear;
    this.downloadDel = downloadDel;
    this.downloadSelectFileNumTv = downloadSelectFileNumTv;
    this.mDownloadLv = mDownloadLv;
    this.mDownloadLvFinish = mDownloadLvFinish;
  }

  /**
   * Abstract so the subclass can both store the model and mark its bindings dirty; null is
   * accepted.
   */
  public abstract void setViewModel(@Nullable DownLoadViewModel viewModel);

  @Nullable
  public DownLoadViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component; with attachToRoot true the inflated tree is added to root.
   */
  @NonNull
  public static ActivityDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDownloadBinding>inflateInternal(inflater, R.layout.activity_download, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller places the returned root view
   * itself.
   */
  @NonNull
  public static ActivityDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDownloadBinding>inflateInternal(inflater, R.layout.activity_download, null, false, component);
  }

  /**
   * Wraps a view that already holds the activity_download layout instead of inflating a new tree.
   */
  public static ActivityDownloadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast relies on the view's layout matching R.layout.activity_download.
   */
  @Deprecated
  public static ActivityDownloadBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityDownloadBinding)bind(component, view, R.layout.activity_download);
  }
}
