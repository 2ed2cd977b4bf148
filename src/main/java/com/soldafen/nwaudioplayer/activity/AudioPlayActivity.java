/*
 * Plays one recorded audio file passed in through the launching intent: it draws the file's
 * waveform and labels, drives a shared player through play, pause, seek, skip and speed controls,
 * and routes output between speaker, wired headset and Bluetooth. initData loads the file info,
 * starts a background read of the waveform data from a JSON file in the app's music folder, and
 * wires the click, seek-bar and waveform listeners. Those listeners keep the seek bar, waveform,
 * time labels and currentProgress in step, all in milliseconds. isPlaying and isAudioInit decide
 * whether a play tap starts the file fresh or resumes it, and playerStop resets both. Leaving
 * always goes through finishByResult, which tells the caller whether to refresh.
 */
package com.soldafen.nwaudioplayer.activity;

import com.didi.drouter.annotation.Router;
import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.didi.drouter.api.DRouter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.soldafen.audiodevice.DevicePluggingListener;
import com.soldafen.audiodevice.DeviceSupportParam;
import com.soldafen.audiodevice.SoldaFenAudioDeviceManager;
import com.soldafen.audiodevice.output.SoldaFenAudioOutputManager;
import com.soldafen.audiodevice.output.SoldaFenAudioOutputManager.AudioOutputDevice;
import com.soldafen.nwaudioplayer.BR;
import com.soldafen.nwaudioplayer.R;
import com.soldafen.nwaudioplayer.databinding.ActivityAudioPlayBinding;
import com.soldafen.nwaudioplayer.dialog.AudioDetailsInfoDialog;
import com.soldafen.nwaudioplayer.viewmodel.AudioPlayViewModel;
import com.soldafen.nwbase.entity.AudioMusicFileInfo;
import com.soldafen.nwbase.entity.AudioPcmData;
import com.soldafen.nwbase.event.AppStateEvent;
import com.soldafen.nwbase.global.AppGlobalValues;
import com.soldafen.nwbase.ui.dialog.ConfirmDialog;
import com.soldafen.nwbase.ui.view.WaveformView;
import com.soldafen.nwbase.universalkey.SharedPreferencesUtils;
import com.soldafen.nwbase.utils.AudioEditController;
import com.soldafen.nwbase.utils.AudioUtils;
import com.soldafen.nwbase.utils.ExoPlayerManager;
import com.soldafen.nwbase.utils.FileUtil;
import com.soldafen.nwbase.utils.TimeUtil;
import com.soldafen.recorder.config.SoldaFenRecorder;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;

import me.goldze.mvvmhabit.base.BaseActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Other modules open this screen by its router path; they must supply an AudioMusicFileInfo under
 * "BUNDLE_MUSIC_FILE_INFO", because initOnClickEvent reads its duration even when no extras
 * arrive.
 */
@SuppressLint("CheckResult")
@Router(path = "/nwAudioPlayer/AudioPlayActivity")
public class AudioPlayActivity extends BaseActivity<ActivityAudioPlayBinding, AudioPlayViewModel> {
	private static final String TAG = "AudioPlayActivity";
    public static final int MSG_CHECK_AUDIO_CURRENT_DURATION = 1;
	/**
	 * Index 1 is 1.0x, matching the default currPlaySpeedIndex; playSpeedImageIds is a parallel
	 * array, so both must keep the same length and order.
	 */
	private static final float[] AUDIO_PLAY_SPEED_LIST = new float[]{0.5f, 1.0f, 1.5f, 2.0f};
    private static final long INTERVAL_TIME = 1000L;
    /**
     * Recordings shorter than 2000 ms cannot be edited: the edit icon is dimmed to 0.3 alpha and
     * its click returns early.
     */
    public static final long AUDIO_EDIT_MIN_DUTATION = 2000;

    public long DELAY_MILLIS = 1L;
    private final int[] playSpeedImageIds = new int[] {R.mipmap.icon_audio_control_0point5x, R.mipmap.icon_audio_control_1x, R.mipmap.icon_audio_control_1point5x, R.mipmap.icon_audio_control_2x};

    private AudioDetailsInfoDialog audioDetailsInfoDialog;

    /**
     * True means the next play tap must load the file with play(); false means it can resume.
     * playerStop sets it back to true.
     */
    private boolean isAudioInit = true;
    private boolean isPlaying = false;
	/**
	 * Returned to the caller by finishByResult; it is set after the details dialog changes the
	 * file info or after a delete.
	 */
	private boolean isNeedRefresh = false;

    /**
     * Playback position in milliseconds. It follows the seek bar, because every setProgress call
     * lands in onProgressChanged.
     */
    private int currentProgress = 0;
    private float currentPlaySpeed = 1.0f;
    private int currPlaySpeedIndex = 1;

    private LoadingPopupView loadingPopup;

    /**
     * This default is replaced in initData by the output manager's current device, and again on
     * each onResume.
     */
    private AudioOutputDevice currentDevice = AudioOutputDevice.SPEAKER;
    private final SoldaFenAudioOutputManager audioOutputManager = SoldaFenAudioOutputManager.getInstance();

    /**
     * Set only by the speaker button, so only the route change caused by that tap shows a toast.
     * It is cleared once shown, which keeps later automatic changes silent.
     */
    private boolean needShowToast = false;

    /**
     * Keeps currentDevice in sync with the output manager; an EARPIECE change matches no case and
     * shows no toast.
     */
    private final SoldaFenAudioOutputManager.DeviceListener deviceListener = currentDevice -> {
        this.currentDevice = currentDevice;
        switch (currentDevice) {
            case SPEAKER:
                if (needShowToast) {
                    ToastUtils.showShort(getResources().getString(R.string.change_speaker));
                    needShowToast = false;
                }
                break;
            case BLUETOOTH:
            case WIRED_HEADSET:
                if (needShowToast) {
                    ToastUtils.showShort(getResources().getString(R.string.change_ear));
                    needShowToast = false;
                }
                break;
        }
    };

    private boolean isUserSeeking = false;

    /**
     * isSavingJson is true while a label tap's JSON save runs. An edit tap during that time sets
     * isJumpEditClick, and the save's completion or error then performs the jump.
     */
    private boolean isSavingJson = false;
    private boolean isJumpEditClick = false;

	/**
	 * EventBus subscriber, registered in initData; AppState 1 pauses playback and moves output off
	 * the speaker when the current route is the speaker.
	 */
	@Subscribe
	public void onEvent(AppStateEvent appStateEvent) {
		if (appStateEvent.AppState == 1) {
            Log.e(TAG, "onEvent: -----------1111111----->");
			resetToNoSpeaker(true);
		}
	}

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_audio_play;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initParam() {
        super.initParam();

        setStatusBarColor(R.color.black, false);
		setFullScreen(false);
    }

	/**
	 * Shared by the details and share buttons, so a tap on either blocks the other for
	 * INTERVAL_TIME.
	 */
	private long lastClickTime = 0L;

    /**
     * Syncs the speaker icon and route to currentDevice. Speaker and earpiece hide the icon,
     * Bluetooth shows the ear icon, and a wired headset forces output to the speaker.
     */
    private void showSpeakSwitcher() {
        switch (currentDevice) {
            case EARPIECE:
            case SPEAKER:
                binding.ivSpeaker.setVisibility(View.GONE);
                break;
            case BLUETOOTH:
                binding.ivSpeaker.setImageResource(R.mipmap.icon_audio_ear);
                binding.ivSpeaker.setVisibility(View.VISIBLE);

                // On devices where the manager's first vendor check is true, output is also routed
                // to Bluetooth explicitly when a Bluetooth headset is connected.
                if (SoldaFenAudioOutputManager.isXiaomi() && audioOutputManager.isBluetoothHeadsetConnected()) {
                    audioOutputManager.switchToDevice(AudioOutputDevice.BLUETOOTH);
                }

                // If the last connected Bluetooth mic has a name containing the given marker,
                // output is forced back to the speaker. Where the second vendor check is true,
                // this switch is repeated after 400 ms.
                BluetoothDevice bleDevice = SoldaFenAudioOutputManager.getInstance().getLastConnectedBluetoothMic();
                if (bleDevice != null) {
                    String name = bleDevice.getName();
                    if (name != null && name.contains("SOLDAFEN")) {
                        audioOutputManager.switchToDevice(AudioOutputDevice.SPEAKER);
                        binding.ivSpeaker.setImageResource(R.mipmap.icon_audio_speaker);
                        if (SoldaFenAudioOutputManager.isSamsung()) {
                            getWindow().getDecorView().postDelayed(() -> {
                                audioOutputManager.switchToDevice(AudioOutputDevice.SPEAKER);
                                binding.ivSpeaker.setImageResource(R.mipmap.icon_audio_speaker);
                            }, 400);
                        }
                    }
                }
                break;
            // A connected wired headset does not keep the route: output goes to the speaker and
            // the icon shows that.
            case WIRED_HEADSET:
                binding.ivSpeaker.setVisibility(View.VISIBLE);
                audioOutputManager.switchToDevice(AudioOutputDevice.SPEAKER);
                binding.ivSpeaker.setImageResource(R.mipmap.icon_audio_speaker);
                break;
            default:
                break;
        }
    }

    @SuppressLint({"CheckResult", "DefaultLocale"})
    @Override
    public void initData() {
        super.initData();
        // Must stay paired with the unregister in onDestroy, or EventBus keeps a reference to this
        // destroyed activity.
        EventBus.getDefault().register(this);

		//init DeviceManager (it checks BLUETOOTH_CONNECT itself; without init the output route reads throw)
		SoldaFenAudioOutputManager.getInstance().init(getApplicationContext());

		// The output listener and the plugging listener are both removed in onDestroy.
		audioOutputManager.addDeviceListener(deviceListener);
		audioManager.onRegister(devicePluggingListener);

        // Reads the route only after the manager's init above, as the comment before that call
        // requires.
        currentDevice = audioOutputManager.getFirstCurrentDevice();

        SoldaFenRecorder.getInstance().init(getApplicationContext()).stopEarBack();
        // The back key and outside taps cannot dismiss this popup; only handlePcmData's completion
        // or the label save's callbacks close it.
        loadingPopup = new XPopup.Builder(this).dismissOnBackPressed(false).dismissOnTouchOutside(false).keepScreenOn(true).isViewMode(true).asLoading();

        requestMediaAccessPermission(this);

        // On the speaker, a tap moves output to a connected headset through resetToNoSpeaker. On a
        // headset, a tap routes to the speaker and pauses, so audio does not continue out loud.
        binding.ivSpeaker.setOnClickListener(v -> {
            switch (currentDevice) {
                case SPEAKER:
                    resetToNoSpeaker(false);
                    needShowToast = true;
                    break;
                case WIRED_HEADSET:
                case BLUETOOTH:
                    audioOutputManager.switchToDevice(AudioOutputDevice.SPEAKER);
                    binding.ivSpeaker.setImageResource(R.mipmap.icon_audio_speaker);

                    ExoPlayerManager.getInstance(this).pause();
                    isPlaying = false;
                    binding.ivAudioPlayPause.setImageResource(R.mipmap.icon_audio_control_play);
                    needShowToast = true;
                    break;
            }
        });

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            viewModel.musicFileInfo = (AudioMusicFileInfo) bundle.getSerializable("BUNDLE_MUSIC_FILE_INFO");
            //设置标题
            binding.toolbarAudioPlay.setCenterText(viewModel.musicFileInfo.getTitle());
            // When the dialog returns edited info, playback stops first. playerStop resets
            // isAudioInit, so the next play reloads using the new info, and the caller is asked to
            // refresh.
            audioDetailsInfoDialog = new AudioDetailsInfoDialog(this, viewModel.musicFileInfo);
            audioDetailsInfoDialog.setAudioDetailsInfoListener((newAudioFileInfo) -> {
				playerStop();
				isNeedRefresh = true;
                binding.toolbarAudioPlay.setCenterText(newAudioFileInfo.getTitle());
                viewModel.musicFileInfo = newAudioFileInfo;
            });
            // The seek bar's units are milliseconds: its max is the duration cast to int, and
            // every progress value below is a time.
            binding.seekbarAudioProgress.setMax((int) viewModel.musicFileInfo.getDuration());
            binding.tvPlayed.setText(TimeUtil.formatMillisecondsToTime(0L));
            binding.tvToBePlay.setText(TimeUtil.formatMillisecondsToTime(viewModel.musicFileInfo.getDuration()));

            handlePcmData();

            // For a signed-in, non-guest user whose recording is longer than 30000 ms, stores 2
            // under the given preference key.
            if (AppGlobalValues.getInstance().getCurrentUser() != null &&
                    !AppGlobalValues.getInstance().getCurrentUser().isGuestMode() &&
                    viewModel.musicFileInfo.getDuration() > 30000) {
                SharedPreferencesUtils.putInt("\u9080\u8bc4\u5f39\u7a97\u6807\u8bc6", 2);
            }
        }

        // Must run after musicFileInfo is set above, because both setup calls read it.
        initOnClickEvent();
        setPlayerEventListener();
    }

	/**
	 * The player's position callbacks scroll the waveform, whose center-time listener then updates
	 * the seek bar and labels; completion runs playerStop. onRestart calls this again so the
	 * shared player reports to this screen after returning from another one.
	 */
	private void setPlayerEventListener() {
        ExoPlayerManager.getInstance(this).setPlayerEventListener(new ExoPlayerManager.PlayerEventListener() {
            @Override
            public void onPositionChanged(long position, long duration) {
                binding.wvAudioPlay.setWaveScrollXWithTimeChane(position);
            }

            @Override
            public void onPlaybackCompleted() {
                playerStop();
            }

            @Override
            public void onError(String error) {}

            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {

            }
        });
    }

    @SuppressLint("CheckResult")
    private void handlePcmData() {
        loadingPopup.show();

        Observable.create((ObservableOnSubscribe<Integer>) emitter -> {
            ArrayList<AudioPcmData> audioPcmDataList = setInfoByLoacalFile();
            if (audioPcmDataList != null) {
                if (!audioPcmDataList.isEmpty()) {
                    // The read runs off the main thread, so the waveform view is updated through
                    // post.
                    binding.wvAudioPlay.post(() -> {
                        binding.wvAudioPlay.setFinalPcmData(audioPcmDataList, true);
                    });
                }
            }
            // Completion is emitted even when no JSON exists or it holds no data, so the popup
            // still closes.
            emitter.onComplete();
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Integer x) {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                        loadingPopup.dismiss();
                        binding.wvAudioPlay.post(() -> {
                            binding.wvAudioPlay.setLabelList(viewModel.musicFileInfo.getLableList(), viewModel.musicFileInfo.getDuration());
                        });
                    }
                });
    }

    /**
     * Reads "<title>.json" from the app's external music directory. When it parses, it copies the
     * recording equipment, labels and channel mode onto the current info and returns that file's
     * PCM list, which may be null. Otherwise it returns an empty list.
     */
    private ArrayList<AudioPcmData> setInfoByLoacalFile() {
        ArrayList<AudioPcmData> audioPcmDataList = new ArrayList<>();
        AudioMusicFileInfo audioMusicFileInfoLoacl = AudioUtils.readMusicJsonFromFile(AppGlobalValues.getInstance().getAppContext().getExternalFilesDir(Environment.DIRECTORY_MUSIC) + File.separator + viewModel.musicFileInfo.getTitle() + ".json", true);
        if (audioMusicFileInfoLoacl != null) {
            viewModel.musicFileInfo.setRecordEquipment(audioMusicFileInfoLoacl.getRecordEquipment());
            viewModel.musicFileInfo.setLableList(audioMusicFileInfoLoacl.getLableList());
            viewModel.musicFileInfo.setChannelMode(audioMusicFileInfoLoacl.getChannelMode());
            audioPcmDataList = audioMusicFileInfoLoacl.getPcmDataList();
        }
        return audioPcmDataList;
    }

    public void requestMediaAccessPermission(Activity activity) {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // The permission is requested whether or not the system reports that a rationale
            // should be shown.
            String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
            // Request code 0x401 must match the check in onRequestPermissionsResult.
            ActivityCompat.requestPermissions(this, permissions, 0x401);
        }
    }

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// The length check matters because Android delivers empty result arrays when a request is
		// interrupted.
		if(requestCode == 0x401 && grantResults.length > 0) {
			if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {

			}
		}
	}

    /**
     * @describe 初始化控件点击事件
     */
    private void initOnClickEvent() {
        if (viewModel.musicFileInfo.getDuration() < AUDIO_EDIT_MIN_DUTATION) {
            binding.ivAudioEdit.setAlpha(0.3f);
        }

        // The toolbar back arrow finishes through finishByResult, the same path as the system back
        // key.
        binding.toolbarAudioPlay.setLeftClickListener(v -> {
            finishByResult();
        }).setRightClickListener(v -> {
        });

        /**
         * 音频详情界面
         */
        binding.ivAudioDetails.setOnClickListener(v -> {
            // Debounce: with taps at 0 ms and 600 ms, the second is ignored because 600 < 1000.
            long curTime = System.currentTimeMillis();
            if (curTime - lastClickTime < INTERVAL_TIME) {
                return;
            }
            lastClickTime = curTime;
            // 得到保存的音频信息
            audioDetailsInfoDialog.show(getSupportFragmentManager(), "AudioDetailsInfoDialog");
        });

        /**
         * 音频编辑界面
         */
        binding.ivAudioEdit.setOnClickListener(v -> {
            if(viewModel.musicFileInfo.getDuration() < AUDIO_EDIT_MIN_DUTATION) {
                return;
            }

            if (isSavingJson) {
                loadingPopup.show();
                isJumpEditClick = true;
            } else {
                jumpToEditActivity();
            }
        });

        /**
         * 音频播放、暂停
         */
        binding.ivAudioPlayPause.setOnClickListener(v -> {
            // The flag is flipped first, so the branch below acts on the new state.
            isPlaying = !isPlaying;
            if (isPlaying) {
                // Near the end the position restarts; for example, with duration 10000 and
                // currentProgress 9980, 20 <= 30 gives 0.
                if ((viewModel.musicFileInfo.getDuration() - currentProgress) <= 30) {
                    currentProgress = 0;
                }
                if (isAudioInit) {
                    isAudioInit = false;
                    ExoPlayerManager.getInstance(this).play(viewModel.musicFileInfo);
                } else {
                    ExoPlayerManager.getInstance(this).resume();
                }
                // Speed is re-applied on every start, because play() may begin with the player's
                // own default speed.
                ExoPlayerManager.getInstance(this).setPlaySpeed(currentPlaySpeed);
                binding.ivAudioPlayPause.setImageResource(R.mipmap.icon_audio_control_pause);
            } else {
                ExoPlayerManager.getInstance(this).pause();
                binding.ivAudioPlayPause.setImageResource(R.mipmap.icon_audio_control_play);
            }
        });

        /**
         * 音频进度拖动
         */
        binding.seekbarAudioProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                currentProgress = progress;
                binding.tvPlayTime.setTimeFromString(TimeUtil.formatTimeMillis(currentProgress));
                binding.tvPlayed.setText(TimeUtil.formatMillisecondsToTime(currentProgress));
                // A user drag pauses the player but leaves isPlaying true, so onStopTrackingTouch
                // knows to resume after seeking.
                if (fromUser) {
                    if (ExoPlayerManager.getInstance(AudioPlayActivity.this).isPlaying()) {
                        ExoPlayerManager.getInstance(AudioPlayActivity.this).pause();
                    }
                    binding.wvAudioPlay.setWaveScrollX(currentProgress, false);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                isTrackingTouch = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The release position comes from the seek bar itself, and the player seeks there
                // before any resume.
                isTrackingTouch = false;
                currentProgress = seekBar.getProgress();
                ExoPlayerManager.getInstance(AudioPlayActivity.this).seekTo(currentProgress);
                if (isPlaying) {
                    ExoPlayerManager.getInstance(AudioPlayActivity.this).resume();
                }
            }
        });

        binding.wvAudioPlay.setOnCenterTimeChangeListener(new WaveformView.OnCenterTimeChangeListener() {
            @Override
            public void onTimeChanged(long timeMillis, String timeString) {
                binding.tvPlayTime.setTimeFromString(TimeUtil.formatTimeMillis(timeMillis));
                // This setProgress reaches onProgressChanged with fromUser false, which updates
                // currentProgress without pausing.
                binding.seekbarAudioProgress.setProgress((int) timeMillis);
                binding.tvPlayed.setText(TimeUtil.formatMillisecondsToTime(timeMillis));
            }

            @Override
            public void onDragStateChange(boolean isDragging) {
                // While playing, a waveform drag pauses on press, then seeks to the seek-bar
                // position and resumes on release. While paused, only the release seeks.
                if (isPlaying) {
                    if (isDragging) {
                        if (ExoPlayerManager.getInstance(AudioPlayActivity.this).isPlaying()) {
                            ExoPlayerManager.getInstance(AudioPlayActivity.this).pause();
                        }
                    } else {
                        ExoPlayerManager.getInstance(AudioPlayActivity.this).seekTo(binding.seekbarAudioProgress.getProgress());
                        ExoPlayerManager.getInstance(AudioPlayActivity.this).resume();
                    }
                } else {
                    if (!isDragging) {
                        ExoPlayerManager.getInstance(AudioPlayActivity.this).seekTo(binding.seekbarAudioProgress.getProgress());
                    }
                }
            }

            // A label tap saves the whole file info, including the waveform's current PCM data, as
            // JSON to the same path that setInfoByLoacalFile reads. The save runs on an io thread.
            @Override
            public void onClickLable(long timeMs) {
                // 保存json
                isSavingJson = true;
                Observable<Integer> observable = Observable.create((ObservableOnSubscribe<Integer>) emitter -> {
                    ArrayList<AudioPcmData> audioPcmDataList = binding.wvAudioPlay.getAudioPcmDataList();
                    viewModel.musicFileInfo.setPcmDataList(audioPcmDataList);
                    File file = new File(AppGlobalValues.getInstance().getAppContext().getExternalFilesDir(Environment.DIRECTORY_MUSIC), viewModel.musicFileInfo.getTitle() + ".json");
                    boolean saveResult = FileUtil.saveLableJsonFile(GsonUtils.toJson(viewModel.musicFileInfo), file);
                    if (saveResult) {
                        emitter.onComplete();
                    } else {
                        emitter.onError(new Throwable("save file fail"));
                    }
                }).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
                observable.subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Integer x) {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error path mirrors completion, so a failed save still clears the
                        // flag, closes the popup and performs any pending edit jump.
                        isSavingJson = false;
                        loadingPopup.dismiss();
                        if (isJumpEditClick) {
                            isJumpEditClick = false;
                            jumpToEditActivity();
                        }
                    }

                    @Override
                    public void onComplete() {
                        isSavingJson = false;
                        loadingPopup.dismiss();
                        if (isJumpEditClick) {
                            isJumpEditClick = false;
                            jumpToEditActivity();
                        }
                    }
                });
            }
        });

        /**
         * 音频快退3s
         */
        binding.ivAudioFastRewind.setOnClickListener(v -> {
            // 音频快退3s
            currentProgress = currentProgress - 3000;
            // Rewind clamps at the start; for example, from 1500 ms, 1500 - 3000 gives -1500,
            // which is clamped to 0.
            if (currentProgress < 0) {
                currentProgress = 0;
            }
            binding.seekbarAudioProgress.setProgress(currentProgress);
            ExoPlayerManager.getInstance(this).seekTo(currentProgress);
            // While paused there are no position callbacks, so the waveform is scrolled by hand to
            // match.
            if (!ExoPlayerManager.getInstance(this).isPlaying()) {
                binding.wvAudioPlay.setWaveScrollX(currentProgress, false);
            }
        });

        /**
         * 音频快进3s
         */
        binding.ivAudioFastForward.setOnClickListener(v -> {
            currentProgress = currentProgress + 3000;
            // Within 800 ms of the end counts as the end; for example, with duration 10000 and
            // position 7000, 10000 >= 9200 stops playback. playerStop resets currentProgress to 0,
            // so the bar below returns to the start.
            if (currentProgress >= (viewModel.musicFileInfo.getDuration() - 800)) {
                currentProgress = (int)viewModel.musicFileInfo.getDuration();
                playerStop();
            } else {
                ExoPlayerManager.getInstance(this).seekTo(currentProgress);
            }
            binding.seekbarAudioProgress.setProgress(currentProgress);

            if (!ExoPlayerManager.getInstance(this).isPlaying()) {
                binding.wvAudioPlay.setWaveScrollX(currentProgress, false);
            }
        });

        /**
         * 音频倍速播放
         */
        binding.ivAudioPlaySpeed.setOnClickListener(v -> {
            // The index cycles 0 to 3 and wraps; for example, from 3 it becomes 4, which is reset
            // to 0 (0.5x).
            currPlaySpeedIndex++;
            if (currPlaySpeedIndex >= AUDIO_PLAY_SPEED_LIST.length) {
                currPlaySpeedIndex = 0;
            }
            currentPlaySpeed = AUDIO_PLAY_SPEED_LIST[currPlaySpeedIndex];
            binding.ivAudioPlaySpeed.setImageResource(playSpeedImageIds[currPlaySpeedIndex]);
            ExoPlayerManager.getInstance(this).setPlaySpeed(currentPlaySpeed);
        });

        /**
         * 音频删除
         */
        binding.ivAudioDelete.setOnClickListener(v -> {
            showDeleteAudioDialog();
        });

        /**
         * 音频分享
         */
        binding.ivAudioShare.setOnClickListener(v -> {
            shareAudioFile();
        });
    }

    private boolean isTrackingTouch = false;

    // 从播放界面跳转到编辑音频界面
    private void jumpToEditActivity() {
        viewModel.musicFileInfo.setPcmDataList(null);
        playerStop();
        AudioEditController.getInstance().startEditState(viewModel.musicFileInfo);

        // 跳转到编辑音频界面
        DRouter.build("/nwAudioEditor/AudioEditActivity").putExtra("BUNDLE_MUSIC_FILE_INFO", viewModel.musicFileInfo).start();
    }

    /**
     * The first button cancels. The second stops playback and moves the file to the
     * recently-deleted folder, recording the new path and deletion time in the database.
     */
    private void showDeleteAudioDialog() {
        // 音频删除弹窗
        new XPopup.Builder(this).hasShadowBg(true).isViewMode(true).navigationBarColor(getResources().getColor(R.color.color_282828, null))
                .asCustom(new ConfirmDialog(this).setConfirmTitleShow(View.VISIBLE).setConfirmTitle(R.string.audio_tips_title)
                        .setConfirmContent(getString(R.string.audio_delete_audio, String.format("%d", 1)))
                        .setConfirmTv1(R.string.home_cancel).setConfirmTv2(R.string.control_del).setConfirTv1Color(R.color.color_FF1100).setConfirTv2Color(R.color.color_50transparent)
                        .setOnConfirmDialogListener(new ConfirmDialog.OnConfirmDialog() {
                            @Override
                            public void OnOneClick() {

                            }

                            @Override
                            public void OnTwoClick() {
                                playerStop();

                                // 音频移动到最近删除文件夹，本地更新数据库
                                long timeStamp = System.currentTimeMillis();
                                // The destination path is computed before the move, while the file
                                // is still at its original path.
                                String deletedPath = FileUtil.getRecentlyDeletedFilePath(viewModel.musicFileInfo.getPath());
                                FileUtil.moveAudioFileToRecentlyDeleted(viewModel.musicFileInfo.getPath());
                                viewModel.musicFileInfo.setPath(deletedPath);
                                viewModel.musicFileInfo.setDeleteTimeStamp(timeStamp);
                                AudioEditController.updateDBAudioMusicFileInfo(viewModel.musicFileInfo);
                                isNeedRefresh = true;
                                finishByResult();
                            }
                        })).show();
    }

    /**
     * Shares the file through FileProvider. The authority must match a provider declared for the
     * app, and the read grant lets the receiving app open the content URI. The click debounce is
     * shared with the details button.
     */
    private void shareAudioFile() {
        long curTime = System.currentTimeMillis();
        if (curTime - lastClickTime < INTERVAL_TIME) {
            return;
        }

        lastClickTime = curTime;

        String authority = "com.soldafen.neewervideo";
        Uri fileUri = FileProvider.getUriForFile(this, authority, new File(viewModel.musicFileInfo.getPath()));
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_STREAM, fileUri);
        intent.setType("audio/mpeg");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(intent, "分享音频文件"));
    }

    @Override
    public void onBackPressed() {
        finishByResult();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Changes the route only when output is on the speaker: a wired headset alone gets the wired
     * route, and Bluetooth wins whenever it is connected. With needStopAudio true, it pauses on
     * any device.
     */
    private void resetToNoSpeaker(boolean needStopAudio) {
        switch (currentDevice) {
            case SPEAKER:
                if (audioOutputManager.isWiredHeadsetConnected() && !audioOutputManager.isBluetoothHeadsetConnected()) {
                    audioOutputManager.switchToDevice(AudioOutputDevice.WIRED_HEADSET);
                } else if (!audioOutputManager.isWiredHeadsetConnected() && audioOutputManager.isBluetoothHeadsetConnected()) {
                    audioOutputManager.switchToDevice(AudioOutputDevice.BLUETOOTH);
                } else if (audioOutputManager.isWiredHeadsetConnected() && audioOutputManager.isBluetoothHeadsetConnected()) {
                    audioOutputManager.switchToDevice(AudioOutputDevice.BLUETOOTH);
                }

                ExoPlayerManager.getInstance(this).pause();
                isPlaying = false;
                binding.ivAudioPlayPause.setImageResource(R.mipmap.icon_audio_control_play);

                binding.ivSpeaker.setImageResource(R.mipmap.icon_audio_ear);
                break;
        }

        if (needStopAudio) {
            ExoPlayerManager.getInstance(this).pause();
            isPlaying = false;
            binding.ivAudioPlayPause.setImageResource(R.mipmap.icon_audio_control_play);
        }
    }

    /**
     * When a device is plugged in, the current route is re-read and the speaker icon updated.
     */
    private final DevicePluggingListener devicePluggingListener = new DevicePluggingListener() {

        @Override
        public void onDevicePluggingIn(DeviceSupportParam params) {
            currentDevice = audioOutputManager.getFirstCurrentDevice();
            showSpeakSwitcher();
        }

        @Override
        public void onSampleRatesGetError() {
        }
    };

    private final SoldaFenAudioDeviceManager audioManager = SoldaFenAudioDeviceManager.getInstance();

    @Override
    protected void onDestroy() {
        // Stops playback and removes every registration made in initData.
        super.onDestroy();
        playerStop();
        EventBus.getDefault().unregister(this);
        audioOutputManager.removeDeviceListener(deviceListener);
        audioManager.unregister(devicePluggingListener);
    }

    /**
     * Returns the screen to its unplayed state: position 0, player stopped, play icon shown, and
     * isAudioInit true so the next play reloads the file.
     */
    private void playerStop() {
        currentProgress = 0;
        ExoPlayerManager.getInstance(this).stop();
        binding.ivAudioPlayPause.setImageResource(R.mipmap.icon_audio_control_play);
        isPlaying = false;
        isAudioInit = true;
        binding.seekbarAudioProgress.setProgress(currentProgress);
        binding.wvAudioPlay.setWaveScrollXWithTimeChane(0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The route may have changed while the screen was hidden, so it is re-read and the icon is
        // synced.
        currentDevice = audioOutputManager.getFirstCurrentDevice();
        showSpeakSwitcher();
    }

    /**
     * Clears the global skip flag and returns RESULT_OK with EXTRA_NEED_REFRESH, so the caller can
     * reload its list after an edit or a delete.
     */
    private void finishByResult() {
        AppGlobalValues.getInstance().setSkipFileActivity(false);
        Intent retIntent = new Intent();
		retIntent.putExtra("EXTRA_NEED_REFRESH", isNeedRefresh);
        setResult(RESULT_OK, retIntent);
        viewModel.finish();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        setPlayerEventListener();
    }
}
