/*
 * Gives typed access to the crash_activity layout: a LinearLayout root that holds one TextView.
 * Both inflate methods build the view tree and pass its root to bind, which looks up the TextView
 * by id and throws if it is absent.
 */
package com.soldafen.nwaudiorecorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldafen.nwaudiorecorder.R;

public final class CrashActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView crashInfoTv;

  private CrashActivityBinding(@NonNull LinearLayout rootView, @NonNull TextView crashInfoTv) {
    this.rootView = rootView;
    this.crashInfoTv = crashInfoTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CrashActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CrashActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the parent supply layout params. The
    // inflater still returns the layout root, which bind needs to cast, and the parent receives
    // the view only through addView below.
    View root = inflater.inflate(R.layout.crash_activity, parent, false);
    // If attachToParent is true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CrashActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.crash_info_tv;
      TextView crashInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (crashInfoTv == null) {
        break missingId;
      }

      return new CrashActivityBinding((LinearLayout) rootView, crashInfoTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
