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
 * A view binding class for the layout file activity_test_main.
 */
public final class ActivityTestMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvJump;

  private ActivityTestMainBinding(@NonNull LinearLayout rootView, @NonNull TextView tvJump) {
    this.rootView = rootView;
    this.tvJump = tvJump;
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
  public static ActivityTestMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the view from the layout XML file.
   * <p>
   * If {@code attachToParent} is set to {@code true}, {@link LayoutInflater#inflate(int, ViewGroup, boolean)
   * LayoutInflater.inflate(resId, parent, true)} should be favored instead.
   */
  @NonNull
  public static ActivityTestMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so the parent's layout params still apply. With attachToParent
    // true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_test_main, parent, false);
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
  public static ActivityTestMainBinding bind(@NonNull View rootView) {
    int id;
    // Any missing view breaks out with id still naming it, so the message below reports that view.
    missingId: {
      id = R.id.tv_jump;
      TextView tvJump = ViewBindings.findChildViewById(rootView, id);
      if (tvJump == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivityTestMainBinding((LinearLayout) rootView, tvJump);
    }
    // The resource name makes the message readable instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
