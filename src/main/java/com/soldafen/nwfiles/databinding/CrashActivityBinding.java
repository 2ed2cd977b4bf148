/*
 * Binds the crash screen layout, a LinearLayout root holding one TextView. inflate inflates
 * without attaching, adds the root to the parent only when requested, and then binds. bind throws
 * a NullPointerException that names the id when the text view is absent.
 */
package com.soldafen.nwfiles.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldafen.nwfiles.R;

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
    // Inflating with attach false keeps the parent's layout params; passing attachToParent true
    // with a null parent fails.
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
        // Breaking out of the labelled block skips construction and reaches the exception below.
        break missingId;
      }

      return new CrashActivityBinding((LinearLayout) rootView, crashInfoTv);
    }
    // Resolves the numeric id to its resource name so the error names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
