/*
 * Binds the view_music_lyrics layout's RelativeLayout and DoubleTapTextView into a holder rooted
 * at the view given to bind. inflate requires a parent, inflates the layout into it, and binds
 * from that parent. bind needs both children and throws, naming the first one that is missing.
 */
package com.soldafen.nwaudiorecorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldafen.nwaudiorecorder.R;
import com.soldafen.nwaudiorecorder.view.DoubleTapTextView;

public final class ViewMusicLyricsBinding implements ViewBinding {
  /**
   * The view bind searched from; after inflate this is the caller's parent, so getRoot returns
   * that container.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final RelativeLayout lyricsRl;

  @NonNull
  public final DoubleTapTextView musicLyrics;

  private ViewMusicLyricsBinding(@NonNull View rootView, @NonNull RelativeLayout lyricsRl,
      @NonNull DoubleTapTextView musicLyrics) {
    this.rootView = rootView;
    this.lyricsRl = lyricsRl;
    this.musicLyrics = musicLyrics;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMusicLyricsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is mandatory because the layout is inflated directly into it; null fails here with
    // the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Content is attached to parent by this call, so its return value is not needed and bind
    // starts from parent.
    inflater.inflate(R.layout.view_music_lyrics, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewMusicLyricsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so the failure path reports lyrics_rl or music_lyrics,
      // whichever was not found first.
      id = R.id.lyrics_rl;
      RelativeLayout lyricsRl = ViewBindings.findChildViewById(rootView, id);
      if (lyricsRl == null) {
        break missingId;
      }

      id = R.id.music_lyrics;
      DoubleTapTextView musicLyrics = ViewBindings.findChildViewById(rootView, id);
      if (musicLyrics == null) {
        break missingId;
      }

      // No cast is applied to rootView, so any View type that contains both children can be bound.
      return new ViewMusicLyricsBinding(rootView, lyricsRl, musicLyrics);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
