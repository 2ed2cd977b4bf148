/*
 * Wraps the item_audio_setting_attach layout, a CardView root with one RecyclerView child, and
 * hands that RecyclerView to callers. Inflation feeds into bind. bind fails with
 * NullPointerException if the RecyclerView id is absent and with ClassCastException if the root is
 * not a CardView.
 */
package com.soldafen.nwbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldafen.nwbase.R;

public final class ItemAudioSettingAttachBinding implements ViewBinding {
  /**
   * Kept as CardView so getRoot returns that type without a cast.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private ItemAudioSettingAttachBinding(@NonNull CardView rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAudioSettingAttachBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAudioSettingAttachBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, if given, only shapes layout params. Adding to it is a separate step and requires
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_audio_setting_attach, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAudioSettingAttachBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id to the exception below.
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only with a non-null RecyclerView; the root cast is the final check.
      return new ItemAudioSettingAttachBinding((CardView) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
