/*
 * Exposes the twenty-eight identified views of the activity_audio_control layout as typed, final
 * fields, and declares no binding variables. The static inflate and bind methods hand the layout
 * id to the data binding library, which builds the concrete subclass. That subclass locates every
 * view and passes it to the protected constructor, which stores each one once. Several fields
 * share a type, so only their position in the constructor keeps each view on the right field.
 */
package com.soldafen.nwaudiorecorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soldafen.nwaudiorecorder.R;
import com.soldafen.nwaudiorecorder.view.AudioControlsView;
import com.soldafen.nwaudiorecorder.view.AudioMicGainView;
import com.soldafen.nwaudiorecorder.view.CustomScrollView;
import com.soldafen.nwaudiorecorder.view.GainSeekBar;
import com.soldafen.nwaudiorecorder.view.MusicListView;
import com.soldafen.nwaudiorecorder.view.RecordTimerView;
import com.soldafen.nwbase.ui.dialog.ChatDialogView;
import com.soldafen.nwbase.ui.view.CustomSwitchView;
import com.soldafen.nwbase.ui.view.WaveformView;

public abstract class ActivityAudioControlBinding extends ViewDataBinding {
  /**
   * ChatDialogView, like CustomSwitchView and WaveformView, comes from the com.soldafen.nwbase
   * package rather than this app's view package.
   */
  @NonNull
  public final ChatDialogView audioAiChat;

  /**
   * audioControl and audioControlAi are both RelativeLayout, so only the constructor's argument
   * position tells them apart.
   */
  @NonNull
  public final RelativeLayout audioControl;

  @NonNull
  public final RelativeLayout audioControlAi;

  @NonNull
  public final AppCompatImageView audioControlBack;

  @NonNull
  public final AppCompatImageView audioControlBattery;

  @NonNull
  public final AppCompatImageView audioControlFile;

  @NonNull
  public final AppCompatTextView audioControlLocalMic;

  @NonNull
  public final AppCompatTextView audioControlMemory;

  @NonNull
  public final LinearLayout audioControlModel;

  @NonNull
  public final AppCompatImageView audioControlModelImg;

  @NonNull
  public final AppCompatTextView audioControlModelTv;

  @NonNull
  public final MusicListView audioControlMusic;

  @NonNull
  public final CustomScrollView audioControlSc;

  @NonNull
  public final AppCompatImageView audioControlSetting;

  @NonNull
  public final AppCompatImageView audioControlSignal;

  /**
   * One of three CustomSwitchView fields, alongside switchAiNoise and switchMicLoudspeaker; each
   * holds a distinct view from the layout.
   */
  @NonNull
  public final CustomSwitchView audioControlSwitchMic;

  @NonNull
  public final LinearLayout audioControlSwitchMicLi;

  @NonNull
  public final RecordTimerView audioControlTime;

  @NonNull
  public final AudioControlsView audioControls;

  @NonNull
  public final GainSeekBar audioGainBar;

  @NonNull
  public final LinearLayout audioGainBarLi;

  @NonNull
  public final AudioMicGainView audioMicGain;

  @NonNull
  public final AppCompatTextView audioOpenChat;

  @NonNull
  public final LinearLayout audioTimeMicLayout;

  @NonNull
  public final WaveformView audioWave;

  @NonNull
  public final LinearLayout llMicLoudspeaker;

  @NonNull
  public final CustomSwitchView switchAiNoise;

  @NonNull
  public final CustomSwitchView switchMicLoudspeaker;

  /**
   * Parameters run in alphabetical field order, not layout order, and many share a type. There are
   * six AppCompatImageView, five LinearLayout, four AppCompatTextView, three CustomSwitchView and
   * two RelativeLayout, so swapping two arguments of the same type still compiles and puts a view
   * on the wrong field.
   */
  protected ActivityAudioControlBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ChatDialogView audioAiChat, RelativeLayout audioControl, RelativeLayout audioControlAi,
      AppCompatImageView audioControlBack, AppCompatImageView audioControlBattery,
      AppCompatImageView audioControlFile, AppCompatTextView audioControlLocalMic,
      AppCompatTextView audioControlMemory, LinearLayout audioControlModel,
      AppCompatImageView audioControlModelImg, AppCompatTextView audioControlModelTv,
      MusicListView audioControlMusic, CustomScrollView audioControlSc,
      AppCompatImageView audioControlSetting, AppCompatImageView audioControlSignal,
      CustomSwitchView audioControlSwitchMic, LinearLayout audioControlSwitchMicLi,
      RecordTimerView audioControlTime, AudioControlsView audioControls,
      GainSeekBar audioGainBar, LinearLayout audioGainBarLi, AudioMicGainView audioMicGain,
      AppCompatTextView audioOpenChat, LinearLayout audioTimeMicLayout, WaveformView audioWave,
      LinearLayout llMicLoudspeaker, CustomSwitchView switchAiNoise,
      CustomSwitchView switchMicLoudspeaker) {
    // _localFieldCount is the number of observable fields the base class tracks; the subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.audioAiChat = audioAiChat;
    this.audioControl = audioControl;
    this.audioControlAi = audioControlAi;
    this.audioControlBack = audioControlBack;
    this.audioControlBattery = audioControlBattery;
    this.audioControlFile = audioControlFile;
    this.audioControlLocalMic = audioControlLocalMic;
    this.audioControlMemory = audioControlMemory;
    this.audioControlModel = audioControlModel;
    this.audioControlModelImg = audioControlModelImg;
    this.audioControlModelTv = audioControlModelTv;
    this.audioControlMusic = audioControlMusic;
    this.audioControlSc = audioControlSc;
    this.audioControlSetting = audioControlSetting;
    this.audioControlSignal = audioControlSignal;
    this.audioControlSwitchMic = audioControlSwitchMic;
    this.audioControlSwitchMicLi = audioControlSwitchMicLi;
    this.audioControlTime = audioControlTime;
    this.audioControls = audioControls;
    this.audioGainBar = audioGainBar;
    this.audioGainBarLi = audioGainBarLi;
    this.audioMicGain = audioMicGain;
    this.audioOpenChat = audioOpenChat;
    this.audioTimeMicLayout = audioTimeMicLayout;
    this.audioWave = audioWave;
    this.llMicLoudspeaker = llMicLoudspeaker;
    this.switchAiNoise = switchAiNoise;
    this.switchMicLoudspeaker = switchMicLoudspeaker;
  }

  @NonNull
  public static ActivityAudioControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, null unless one was registered; with attachToRoot
    // true the inflated tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAudioControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAudioControlBinding>inflateInternal(inflater, R.layout.activity_audio_control, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAudioControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAudioControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attaching, so the returned root is detached and its layout parameters are
    // not resolved against a parent.
    return ViewDataBinding.<ActivityAudioControlBinding>inflateInternal(inflater, R.layout.activity_audio_control, null, false, component);
  }

  public static ActivityAudioControlBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAudioControlBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from activity_audio_control; the cast assumes the library
    // returned this layout's binding.
    return (ActivityAudioControlBinding)bind(component, view, R.layout.activity_audio_control);
  }
}
