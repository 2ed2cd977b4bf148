/*
 * Base type for the data-bound layout_audio_edit_list layout, exposing its two RecyclerViews,
 * rv_audio_view and rv_time_view. Every static factory routes into ViewDataBinding.inflateInternal
 * or ViewDataBinding.bind with this layout's resource id. The variants without a component
 * argument use DataBindingUtil's default component. The concrete subclass supplies the views to
 * the protected constructor.
 */
package com.soldafen.nwaudioeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.soldafen.nwaudioeditor.R;

public abstract class LayoutAudioEditListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvAudioView;

  @NonNull
  public final RecyclerView rvTimeView;

  /**
   * The local field count is passed straight to ViewDataBinding, which sizes its listener storage
   * from it.
   */
  protected LayoutAudioEditListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvAudioView, RecyclerView rvTimeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvAudioView = rvAudioView;
    this.rvTimeView = rvTimeView;
  }

  @NonNull
  public static LayoutAudioEditListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Resolves the component here so that the deprecated four-argument overload carries the single
    // real implementation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutAudioEditListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal handles attaching to root when attachToRoot is set and returns the binding
    // cast to this type.
    return ViewDataBinding.<LayoutAudioEditListBinding>inflateInternal(inflater, R.layout.layout_audio_edit_list, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutAudioEditListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutAudioEditListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller must place the returned root in a
    // hierarchy.
    return ViewDataBinding.<LayoutAudioEditListBinding>inflateInternal(inflater, R.layout.layout_audio_edit_list, null, false, component);
  }

  public static LayoutAudioEditListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutAudioEditListBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind checks that the view belongs to layout_audio_edit_list before a binding is
    // built, and the cast narrows the result to this type.
    return (LayoutAudioEditListBinding)bind(component, view, R.layout.layout_audio_edit_list);
  }
}
