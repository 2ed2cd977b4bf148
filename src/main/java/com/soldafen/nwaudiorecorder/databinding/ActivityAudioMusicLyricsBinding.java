/*
 * Exposes three views of the activity_audio_music_lyrics layout (a lyrics edit field, a text view
 * and a toolbar) as typed final fields, with no binding variables. The static inflate and bind
 * methods pass the layout id to the data binding library, which builds the concrete subclass. Its
 * constructor finds the views and hands them to this protected constructor, which stores them
 * once.
 */
package com.soldafen.nwaudiorecorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soldafen.nwaudiorecorder.R;
import com.soldafen.nwaudiorecorder.view.AudioLyricsCountEditText;
import com.soldafen.nwaudiorecorder.view.CustomToolbar;

public abstract class ActivityAudioMusicLyricsBinding extends ViewDataBinding {
  @NonNull
  public final AudioLyricsCountEditText audioLyricsEdit;

  @NonNull
  public final AppCompatTextView audioLyricsTv;

  @NonNull
  public final CustomToolbar lyricsToolbar;

  /**
   * Parameters are in alphabetical field order; the subclass must pass its bindings slots to
   * match, not in slot order.
   */
  protected ActivityAudioMusicLyricsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AudioLyricsCountEditText audioLyricsEdit,
      AppCompatTextView audioLyricsTv, CustomToolbar lyricsToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.audioLyricsEdit = audioLyricsEdit;
    this.audioLyricsTv = audioLyricsTv;
    this.lyricsToolbar = lyricsToolbar;
  }

  @NonNull
  public static ActivityAudioMusicLyricsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, null unless one was registered; with attachToRoot
    // true the inflated tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAudioMusicLyricsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAudioMusicLyricsBinding>inflateInternal(inflater, R.layout.activity_audio_music_lyrics, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAudioMusicLyricsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAudioMusicLyricsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attaching, so the returned root is detached and its layout parameters are
    // not resolved against a parent.
    return ViewDataBinding.<ActivityAudioMusicLyricsBinding>inflateInternal(inflater, R.layout.activity_audio_music_lyrics, null, false, component);
  }

  public static ActivityAudioMusicLyricsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAudioMusicLyricsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // For a view already inflated from this layout; the cast assumes the library returned this
    // layout's binding.
    return (ActivityAudioMusicLyricsBinding)bind(component, view, R.layout.activity_audio_music_lyrics);
  }
}
