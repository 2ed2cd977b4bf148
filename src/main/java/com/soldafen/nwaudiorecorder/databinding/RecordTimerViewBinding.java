/*
 * Gives typed access to the recording timer layout: a LinearLayout root holding a plain View with
 * the id audio_control_record_state and a TimeDisplayView from the nwbase package. inflate creates
 * the layout and defers to bind. bind finds both children by id and fails with a
 * NullPointerException naming the first one it cannot locate.
 */
package com.soldafen.nwaudiorecorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldafen.nwaudiorecorder.R;
import com.soldafen.nwbase.ui.view.TimeDisplayView;

public final class RecordTimerViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View audioControlRecordState;

  @NonNull
  public final TimeDisplayView audioControlTv;

  private RecordTimerViewBinding(@NonNull LinearLayout rootView,
      @NonNull View audioControlRecordState, @NonNull TimeDisplayView audioControlTv) {
    this.rootView = rootView;
    this.audioControlRecordState = audioControlRecordState;
    this.audioControlTv = audioControlTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordTimerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordTimerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attaching happens in the next step. A true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.record_timer_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordTimerViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The state indicator is typed as plain View, so any widget class with this id meets the
      // check.
      id = R.id.audio_control_record_state;
      View audioControlRecordState = ViewBindings.findChildViewById(rootView, id);
      if (audioControlRecordState == null) {
        break missingId;
      }

      id = R.id.audio_control_tv;
      TimeDisplayView audioControlTv = ViewBindings.findChildViewById(rootView, id);
      if (audioControlTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new RecordTimerViewBinding((LinearLayout) rootView, audioControlRecordState,
          audioControlTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
