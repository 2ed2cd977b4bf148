/*
 * Gives typed access to the music list view layout, which has a lyrics area, a music switch, a
 * control view, a lyrics view and a RecyclerView. Unlike the other layouts, its views are inflated
 * straight into a caller-supplied parent. That parent then becomes the binding's root, so getRoot
 * returns the caller's container rather than a view created here. bind searches the root for seven
 * children in a fixed order and throws a NullPointerException naming the first id it cannot find.
 */
package com.soldafen.nwaudiorecorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldafen.nwaudiorecorder.R;
import com.soldafen.nwaudiorecorder.view.MusicControlView;
import com.soldafen.nwaudiorecorder.view.MusicLyricsView;
import com.soldafen.nwaudiorecorder.view.MusicSwitch;

public final class ViewAudioMusicListViewBinding implements ViewBinding {
  /**
   * Typed as plain View because the root is the container the caller passed in, not a view of a
   * fixed class from this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView lyricsIvNoData;

  @NonNull
  public final LinearLayout lyricsLi;

  @NonNull
  public final AppCompatTextView lyricsNoData;

  @NonNull
  public final MusicSwitch musicSwitch;

  @NonNull
  public final MusicControlView viewMusicControl;

  @NonNull
  public final MusicLyricsView viewMusicLyrics;

  @NonNull
  public final RecyclerView viewMusicRcv;

  private ViewAudioMusicListViewBinding(@NonNull View rootView,
      @NonNull AppCompatImageView lyricsIvNoData, @NonNull LinearLayout lyricsLi,
      @NonNull AppCompatTextView lyricsNoData, @NonNull MusicSwitch musicSwitch,
      @NonNull MusicControlView viewMusicControl, @NonNull MusicLyricsView viewMusicLyrics,
      @NonNull RecyclerView viewMusicRcv) {
    this.rootView = rootView;
    this.lyricsIvNoData = lyricsIvNoData;
    this.lyricsLi = lyricsLi;
    this.lyricsNoData = lyricsNoData;
    this.musicSwitch = musicSwitch;
    this.viewMusicControl = viewMusicControl;
    this.viewMusicLyrics = viewMusicLyrics;
    this.viewMusicRcv = viewMusicRcv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAudioMusicListViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required, since the layout's views have nowhere else to go. A null parent
    // fails here with the message "parent" before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so the layout's views end up under parent. bind
    // is then given parent itself rather than the return value.
    inflater.inflate(R.layout.view_audio_music_list_view, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewAudioMusicListViewBinding bind(@NonNull View rootView) {
    int id;
    // If view_music_control is missing, the four lookups before it succeeded, the break leaves id
    // as R.id.view_music_control, and view_music_lyrics and view_music_rcv are never searched for.
    missingId: {
      id = R.id.lyrics_iv_no_data;
      AppCompatImageView lyricsIvNoData = ViewBindings.findChildViewById(rootView, id);
      if (lyricsIvNoData == null) {
        break missingId;
      }

      id = R.id.lyrics_li;
      LinearLayout lyricsLi = ViewBindings.findChildViewById(rootView, id);
      if (lyricsLi == null) {
        break missingId;
      }

      id = R.id.lyrics_no_data;
      AppCompatTextView lyricsNoData = ViewBindings.findChildViewById(rootView, id);
      if (lyricsNoData == null) {
        break missingId;
      }

      id = R.id.music_switch;
      MusicSwitch musicSwitch = ViewBindings.findChildViewById(rootView, id);
      if (musicSwitch == null) {
        break missingId;
      }

      id = R.id.view_music_control;
      MusicControlView viewMusicControl = ViewBindings.findChildViewById(rootView, id);
      if (viewMusicControl == null) {
        break missingId;
      }

      id = R.id.view_music_lyrics;
      MusicLyricsView viewMusicLyrics = ViewBindings.findChildViewById(rootView, id);
      if (viewMusicLyrics == null) {
        break missingId;
      }

      id = R.id.view_music_rcv;
      RecyclerView viewMusicRcv = ViewBindings.findChildViewById(rootView, id);
      if (viewMusicRcv == null) {
        break missingId;
      }

      // No cast is applied to the root, so bind accepts any View whose subtree holds all seven
      // ids.
      return new ViewAudioMusicListViewBinding(rootView, lyricsIvNoData, lyricsLi, lyricsNoData,
          musicSwitch, viewMusicControl, viewMusicLyrics, viewMusicRcv);
    }
    // Converts the failing id into its package:id/name form so the exception names the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
