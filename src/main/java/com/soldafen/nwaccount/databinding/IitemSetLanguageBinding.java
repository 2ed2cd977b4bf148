/*
 * Holds typed references to the views of the iitem_set_language layout: an ImageView, a
 * LinearLayout and a TextView under a LinearLayoutCompat root. Both inflate overloads build the
 * view tree, attach it to a parent only if asked, and pass it to bind. bind looks up each child by
 * id in a fixed order. It either returns a binding whose fields never change or throws an
 * exception that names the first id it could not find.
 */
package com.soldafen.nwaccount.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldafen.nwaccount.R;

public final class IitemSetLanguageBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView ivLangName;

  @NonNull
  public final LinearLayout llLang;

  @NonNull
  public final TextView tvLangName;

  private IitemSetLanguageBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView ivLangName, @NonNull LinearLayout llLang, @NonNull TextView tvLangName) {
    this.rootView = rootView;
    this.ivLangName = ivLangName;
    this.llLang = llLang;
    this.tvLangName = tvLangName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static IitemSetLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the root gets no layout params from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IitemSetLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so that bind receives the layout root itself; a true
    // attachToParent with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.iitem_set_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IitemSetLanguageBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block to the throw below, so reaching the return proves
    // all three views exist.
    missingId: {
      id = R.id.ivLangName;
      ImageView ivLangName = ViewBindings.findChildViewById(rootView, id);
      if (ivLangName == null) {
        break missingId;
      }

      id = R.id.llLang;
      LinearLayout llLang = ViewBindings.findChildViewById(rootView, id);
      if (llLang == null) {
        break missingId;
      }

      id = R.id.tvLangName;
      TextView tvLangName = ViewBindings.findChildViewById(rootView, id);
      if (tvLangName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayoutCompat.
      return new IitemSetLanguageBinding((LinearLayoutCompat) rootView, ivLangName, llLang,
          tvLangName);
    }
    // Turns the numeric id of the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
