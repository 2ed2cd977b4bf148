/*
 * Gives typed access to the item_audio_add_music layout, whose root is a CardView holding a
 * ConstraintLayout, an image view and five text views. The inflate methods create the layout,
 * optionally add it to a parent, and pass the root to bind. bind resolves the seven children by id
 * in a fixed order and stops at the first one missing, reporting its resource name in a
 * NullPointerException. Otherwise it returns a holder with every field set.
 */
package com.soldafen.nwaudiorecorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldafen.nwaudiorecorder.R;

public final class ItemAudioAddMusicBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Found by id under the card root; getRoot returns the CardView, not this layout.
   */
  @NonNull
  public final ConstraintLayout itemRootLayout;

  @NonNull
  public final AppCompatImageView musicAddIvMusic;

  @NonNull
  public final AppCompatTextView musicAddTvCreateTime;

  @NonNull
  public final AppCompatTextView musicAddTvFileMemory;

  @NonNull
  public final AppCompatTextView musicAddTvIndex;

  @NonNull
  public final AppCompatTextView musicAddTvTitle;

  @NonNull
  public final AppCompatTextView musicAddUse;

  /**
   * Five parameters share the AppCompatTextView type, so the order here and in bind must stay
   * aligned or fields will point at the wrong views.
   */
  private ItemAudioAddMusicBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout itemRootLayout, @NonNull AppCompatImageView musicAddIvMusic,
      @NonNull AppCompatTextView musicAddTvCreateTime,
      @NonNull AppCompatTextView musicAddTvFileMemory,
      @NonNull AppCompatTextView musicAddTvIndex, @NonNull AppCompatTextView musicAddTvTitle,
      @NonNull AppCompatTextView musicAddUse) {
    this.rootView = rootView;
    this.itemRootLayout = itemRootLayout;
    this.musicAddIvMusic = musicAddIvMusic;
    this.musicAddTvCreateTime = musicAddTvCreateTime;
    this.musicAddTvFileMemory = musicAddTvFileMemory;
    this.musicAddTvIndex = musicAddTvIndex;
    this.musicAddTvTitle = musicAddTvTitle;
    this.musicAddUse = musicAddUse;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAudioAddMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAudioAddMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent given, attach stays false here so the inflater returns the CardView root and
    // not the parent. The parent's layout params still apply.
    View root = inflater.inflate(R.layout.item_audio_add_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAudioAddMusicBinding bind(@NonNull View rootView) {
    int id;
    // Seven lookups share one label. id is assigned before each search, so the break leaves it on
    // the failing id. For example, if only music_add_tv_index is missing, the first four lookups
    // succeed and the message names music_add_tv_index.
    missingId: {
      id = R.id.item_root_layout;
      ConstraintLayout itemRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemRootLayout == null) {
        break missingId;
      }

      id = R.id.music_add_iv_music;
      AppCompatImageView musicAddIvMusic = ViewBindings.findChildViewById(rootView, id);
      if (musicAddIvMusic == null) {
        break missingId;
      }

      id = R.id.music_add_tv_create_time;
      AppCompatTextView musicAddTvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (musicAddTvCreateTime == null) {
        break missingId;
      }

      id = R.id.music_add_tv_file_memory;
      AppCompatTextView musicAddTvFileMemory = ViewBindings.findChildViewById(rootView, id);
      if (musicAddTvFileMemory == null) {
        break missingId;
      }

      id = R.id.music_add_tv_index;
      AppCompatTextView musicAddTvIndex = ViewBindings.findChildViewById(rootView, id);
      if (musicAddTvIndex == null) {
        break missingId;
      }

      id = R.id.music_add_tv_title;
      AppCompatTextView musicAddTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (musicAddTvTitle == null) {
        break missingId;
      }

      id = R.id.music_add_use;
      AppCompatTextView musicAddUse = ViewBindings.findChildViewById(rootView, id);
      if (musicAddUse == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CardView, as getRoot declares; any other root
      // type throws ClassCastException.
      return new ItemAudioAddMusicBinding((CardView) rootView, itemRootLayout, musicAddIvMusic,
          musicAddTvCreateTime, musicAddTvFileMemory, musicAddTvIndex, musicAddTvTitle, musicAddUse
          );
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
