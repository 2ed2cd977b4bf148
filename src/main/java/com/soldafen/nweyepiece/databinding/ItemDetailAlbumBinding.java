/*
 * Abstract data-binding base for the item_detail_album layout that exposes a JzvdStdCustomUI video
 * view and an ImageView. Every static factory delegates to ViewDataBinding and DataBindingUtil,
 * which inflate or bind the layout and return the concrete subclass registered for it; two
 * subclasses, Impl and LandImpl, fill these fields. The overloads without a component use
 * DataBindingUtil's default component.
 */
package com.soldafen.nweyepiece.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soldafen.nweyepiece.R;
import com.soldafen.nweyepiece.photo.JzvdStdCustomUI;

public abstract class ItemDetailAlbumBinding extends ViewDataBinding {
  @NonNull
  public final JzvdStdCustomUI eyeJzVideo;

  @NonNull
  public final ImageView itemPhoto;

  /**
   * _localFieldCount sizes ViewDataBinding's tracking of observable fields; both subclasses pass
   * 0.
   */
  protected ItemDetailAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      JzvdStdCustomUI eyeJzVideo, ImageView itemPhoto) {
    super(_bindingComponent, _root, _localFieldCount);
    this.eyeJzVideo = eyeJzVideo;
    this.itemPhoto = itemPhoto;
  }

  @NonNull
  public static ItemDetailAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    // DataBindingUtil.getDefaultComponent returns whatever component was set as default, which may
    // be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDetailAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, then returns the binding created for the layout.
    return ViewDataBinding.<ItemDetailAlbumBinding>inflateInternal(inflater, R.layout.item_detail_album, null, false, component);
  }

  @NonNull
  public static ItemDetailAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDetailAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is attached to root.
    return ViewDataBinding.<ItemDetailAlbumBinding>inflateInternal(inflater, R.layout.item_detail_album, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDetailAlbumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDetailAlbumBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding's static bind resolves the binding class from the layout id; the cast to the
    // abstract type holds for either subclass.
    return (ItemDetailAlbumBinding)bind(component, view, R.layout.item_detail_album);
  }
}
