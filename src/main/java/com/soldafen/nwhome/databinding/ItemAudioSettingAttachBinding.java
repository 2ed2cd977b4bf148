/*
 * Holds typed references for the item_audio_setting_attach layout, whose root is a CardView
 * containing one RecyclerView. inflate builds the view tree and passes it to bind. bind finds the
 * child by id and either wraps both views or throws, naming the missing id.
 */
package com.soldafen.nwhome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldafen.nwhome.R;

public final class ItemAudioSettingAttachBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The constructor is private, so instances come only from bind after the child lookup has
   * succeeded.
   */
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

  /**
   * Passes no parent, so the root gets no parent layout params and is not attached.
   */
  @NonNull
  public static ItemAudioSettingAttachBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAudioSettingAttachBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached, so the parent only supplies layout params. Attaching
    // happens in the next step, and attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_audio_setting_attach, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAudioSettingAttachBinding bind(@NonNull View rootView) {
    // A missing child view is reported by its resource name.
    int id;
    // A break from this labeled block skips the return, and id still holds the id whose lookup
    // failed.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a CardView. Any other root fails with
      // ClassCastException.
      return new ItemAudioSettingAttachBinding((CardView) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
