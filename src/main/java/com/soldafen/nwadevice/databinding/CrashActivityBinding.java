package com.soldafen.nwadevice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldafen.nwadevice.R;

/**
 * A view binding class for the layout file crash_activity.
 */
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

  /**
   * Inflates the view from the layout XML file.
   * <p>
   * If {@code attachToParent} is set to {@code true}, {@link LayoutInflater#inflate(int, ViewGroup, boolean)
   * LayoutInflater.inflate(resId, parent, true)} should be favored instead.
   */
  @NonNull
  public static CrashActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the view from the layout XML file.
   * <p>
   * If {@code attachToParent} is set to {@code true}, {@link LayoutInflater#inflate(int, ViewGroup, boolean)
   * LayoutInflater.inflate(resId, parent, true)} should be favored instead.
   */
  @NonNull
  public static CrashActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so the parent's layout params still apply. With attachToParent
    // true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.crash_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the provided views to the corresponding view variables.
   * <p>
   * The provided views must outlive the bindings being created.
   */
  @NonNull
  public static CrashActivityBinding bind(@NonNull View rootView) {
    int id;
    // Any missing view breaks out with id still naming it, so the message below reports that view.
    missingId: {
      id = R.id.crash_info_tv;
      TextView crashInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (crashInfoTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new CrashActivityBinding((LinearLayout) rootView, crashInfoTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
