/*
 * Wraps the item_audio_setting_attach_view layout, whose LinearLayout root contains one
 * AppCompatTextView with id custom_attach_tv. inflate creates the tree unattached, adds it to the
 * parent when attachToParent is true, and then calls bind. bind resolves the text view by id and
 * returns the binding, or throws with the resource name of the id when the view is absent.
 */
package com.soldafen.nwaccount.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldafen.nwaccount.R;

public final class ItemAudioSettingAttachViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView customAttachTv;

  private ItemAudioSettingAttachViewBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView customAttachTv) {
    this.rootView = rootView;
    this.customAttachTv = customAttachTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAudioSettingAttachViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAudioSettingAttachViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.item_audio_setting_attach_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAudioSettingAttachViewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // A missing custom_attach_tv breaks out of this block and falls through to the throw.
    missingId: {
      id = R.id.custom_attach_tv;
      AppCompatTextView customAttachTv = ViewBindings.findChildViewById(rootView, id);
      if (customAttachTv == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the layout root has any
      // other type.
      return new ItemAudioSettingAttachViewBinding((LinearLayout) rootView, customAttachTv);
    }
    // getResourceName converts the failed id into a readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
