/*
 * Binds the table_media_info_row2 layout: a TableRow root with two required TextViews, name and
 * value. The two inflate overloads inflate the layout and then pass the root to bind. bind finds
 * each child by ID and returns an immutable holder whose public fields callers use directly.
 */
package com.soldafen.nweyepiece.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldafen.nweyepiece.R;

public final class TableMediaInfoRow2Binding implements ViewBinding {
  @NonNull
  private final TableRow rootView;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView value;

  /**
   * Only bind calls this constructor, so every field is non-null by the time a binding exists.
   */
  private TableMediaInfoRow2Binding(@NonNull TableRow rootView, @NonNull TextView name,
      @NonNull TextView value) {
    this.rootView = rootView;
    this.name = name;
    this.value = value;
  }

  @Override
  @NonNull
  public TableRow getRoot() {
    return rootView;
  }

  @NonNull
  public static TableMediaInfoRow2Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root is not part of any
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TableMediaInfoRow2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false passed to the inflater keeps the root detached. attachToParent is handled
    // separately with addView and needs a non-null parent when true.
    View root = inflater.inflate(R.layout.table_media_info_row2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TableMediaInfoRow2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in a fixed order, name then value. The first one that returns null leaves
    // its ID in id and jumps past the return to the throw.
    missingId: {
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // Casting rootView to TableRow throws ClassCastException if bind is given a view of another
      // type.
      return new TableMediaInfoRow2Binding((TableRow) rootView, name, value);
    }
    // The message names the first missing ID as a resource name, not the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
