/*
 * Wraps the crash_activity layout, a LinearLayout root holding the crash_info_tv text view, and
 * exposes that text view to callers. Inflation goes through bind, which throws if the root is not
 * a LinearLayout or if crash_info_tv cannot be found beneath it.
 */
package com.soldafen.nwbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldafen.nwbase.R;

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
    // With attachToParent true, parent must be non-null, since addView is called on it directly
    // after inflating unattached.
    View root = inflater.inflate(R.layout.crash_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CrashActivityBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id to the exception below.
    int id;
    missingId: {
      id = R.id.crash_info_tv;
      // Returns null rather than throwing when no view under the root has this id, which is what
      // routes control to the labelled break.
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
