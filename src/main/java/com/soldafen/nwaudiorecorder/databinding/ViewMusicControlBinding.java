/*
 * Collects the five image buttons of the view_music_control layout into a holder. Its root is the
 * view handed to bind, which after inflate is the caller's parent container rather than a view
 * created from the layout. inflate requires a parent, inflates the layout straight into it, and
 * then runs bind on that parent. bind finds each button under the given view in a fixed order and
 * throws on the first one absent.
 */
package com.soldafen.nwaudiorecorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldafen.nwaudiorecorder.R;

public final class ViewMusicControlBinding implements ViewBinding {
  /**
   * Holds whatever view bind received; after inflate, getRoot returns the caller's own ViewGroup,
   * not a new view.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView btnAdd;

  @NonNull
  public final AppCompatImageView btnGain;

  @NonNull
  public final AppCompatImageView btnLoop;

  @NonNull
  public final AppCompatImageView btnPlay;

  @NonNull
  public final AppCompatImageView btnVolume;

  private ViewMusicControlBinding(@NonNull View rootView, @NonNull AppCompatImageView btnAdd,
      @NonNull AppCompatImageView btnGain, @NonNull AppCompatImageView btnLoop,
      @NonNull AppCompatImageView btnPlay, @NonNull AppCompatImageView btnVolume) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnGain = btnGain;
    this.btnLoop = btnLoop;
    this.btnPlay = btnPlay;
    this.btnVolume = btnVolume;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMusicControlBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit check despite the annotation, because this layout is only ever inflated into a
    // container. A null parent throws with the message "parent" before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate adds the inflated content to parent, which is why the result is
    // ignored and bind searches from parent.
    inflater.inflate(R.layout.view_music_control, parent);
    return bind(parent);
  }

  /**
   * Accepts any View without casting, so it also works on a container that already holds these
   * buttons.
   */
  @NonNull
  public static ViewMusicControlBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned before each search. For example, if btn_play is missing, btn_add, btn_gain
      // and btn_loop are found, the block is left, the message names btn_play, and btn_volume is
      // never checked.
      id = R.id.btn_add;
      AppCompatImageView btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btn_gain;
      AppCompatImageView btnGain = ViewBindings.findChildViewById(rootView, id);
      if (btnGain == null) {
        break missingId;
      }

      id = R.id.btn_loop;
      AppCompatImageView btnLoop = ViewBindings.findChildViewById(rootView, id);
      if (btnLoop == null) {
        break missingId;
      }

      id = R.id.btn_play;
      AppCompatImageView btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.btn_volume;
      AppCompatImageView btnVolume = ViewBindings.findChildViewById(rootView, id);
      if (btnVolume == null) {
        break missingId;
      }

      return new ViewMusicControlBinding(rootView, btnAdd, btnGain, btnLoop, btnPlay, btnVolume);
    }
    // The resource name makes the exception say which id was missing instead of giving a bare int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
