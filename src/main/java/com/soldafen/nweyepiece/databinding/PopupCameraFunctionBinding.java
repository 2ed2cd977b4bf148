/*
 * Binds the popup_camera_function layout to typed fields: its LinearLayout root and three required
 * TextViews. Both inflate overloads inflate the layout and pass the root to bind. bind resolves
 * each TextView by id and builds an instance only when all three are found, so every binding holds
 * non-null views.
 */
package com.soldafen.nweyepiece.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldafen.nweyepiece.R;

public final class PopupCameraFunctionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cameraPhotograph;

  @NonNull
  public final TextView cameraPhotograph1;

  @NonNull
  public final TextView cameraTimeLapse;

  private PopupCameraFunctionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cameraPhotograph, @NonNull TextView cameraPhotograph1,
      @NonNull TextView cameraTimeLapse) {
    this.rootView = rootView;
    this.cameraPhotograph = cameraPhotograph;
    this.cameraPhotograph1 = cameraPhotograph1;
    this.cameraTimeLapse = cameraTimeLapse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupCameraFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupCameraFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so it returns the layout's own root rather than the parent,
    // and that root is what bind needs. A non-null parent still supplies layout params, and
    // attaching is done by hand below. If attachToParent is true and parent is null, addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.popup_camera_function, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupCameraFunctionBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so a break leaves id set to the first view not found.
    // For example, if camera_photograph exists but camera_photograph_1 does not, id holds
    // R.id.camera_photograph_1 when control reaches the throw.
    missingId: {
      id = R.id.camera_photograph;
      TextView cameraPhotograph = ViewBindings.findChildViewById(rootView, id);
      if (cameraPhotograph == null) {
        break missingId;
      }

      id = R.id.camera_photograph_1;
      TextView cameraPhotograph1 = ViewBindings.findChildViewById(rootView, id);
      if (cameraPhotograph1 == null) {
        break missingId;
      }

      id = R.id.camera_time_lapse;
      TextView cameraTimeLapse = ViewBindings.findChildViewById(rootView, id);
      if (cameraTimeLapse == null) {
        break missingId;
      }

      return new PopupCameraFunctionBinding((LinearLayout) rootView, cameraPhotograph,
          cameraPhotograph1, cameraTimeLapse);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
