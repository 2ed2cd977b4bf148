/*
 * Gives typed access to the fragment_online_album layout: a RelativeLayout root with a ProgressBar
 * and an AutoLoadRecyclerView. The inflate methods produce the view tree and pass it to bind. bind
 * fetches both children by id and fails with the name of the first one it cannot find. The result
 * holds final references and no other state.
 */
package com.soldafen.nweyepiece.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldafen.nweyepiece.R;
import com.soldafen.nweyepiece.control.view.AutoLoadRecyclerView;

public final class FragmentOnlineAlbumBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final AutoLoadRecyclerView rcList;

  private FragmentOnlineAlbumBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar pbLoading, @NonNull AutoLoadRecyclerView rcList) {
    this.rootView = rootView;
    this.pbLoading = pbLoading;
    this.rcList = rcList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnlineAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnlineAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done below, so attachToParent set
    // to true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_online_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnlineAlbumBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // pb_loading is checked first, so a layout missing both views reports pb_loading.
      id = R.id.pb_loading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.rc_list;
      AutoLoadRecyclerView rcList = ViewBindings.findChildViewById(rootView, id);
      if (rcList == null) {
        break missingId;
      }

      // Requires the root to be a RelativeLayout; any other root type fails the cast.
      return new FragmentOnlineAlbumBinding((RelativeLayout) rootView, pbLoading, rcList);
    }
    // id holds the lookup that returned null, resolved to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
