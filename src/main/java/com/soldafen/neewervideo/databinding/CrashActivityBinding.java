/*
 * Binds crash_activity, a LinearLayout root that must contain the text view crash_info_tv. inflate
 * inflates the layout detached, optionally adds it to parent, and calls bind, which either builds
 * the holder or throws for the absent view.
 */
package com.soldafen.neewervideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldafen.neewervideo.R;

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
    // Inflating with false keeps parent's layout params but leaves attaching to the explicit
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.crash_activity, parent, false);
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

      // The root is cast only after the lookup succeeds, so a wrong root type throws
      // ClassCastException, not the missing-view exception.
      return new CrashActivityBinding((LinearLayout) rootView, crashInfoTv);
    }
    // Converts the failed id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
