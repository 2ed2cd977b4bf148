/*
 * Runs the recording screen: choosing a scene preset, preparing and running the recorder, drawing
 * the live waveform and level meter, and watching free storage. A scene preset becomes an
 * AudioConfig in getAudioConfig, which initStartRecord hands to AudioProcessor to prepare;
 * startRecord then begins the audio file and a label JSON file. The recorder reports back through
 * the AudioProcessorCallback methods, EventBus events and a device-plugging listener. A background
 * HandlerThread writes one waveform-bar item at a time into that JSON, and postFinishJson closes
 * it when a recording or split segment ends. viewModel.audioRecordStatus is the shared state that
 * most UI actions check first.
 */
package com.soldafen.nwaudiorecorder.activity;

import com.didi.drouter.annotation.Router;
import android.Manifest;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.Html;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.didi.drouter.api.DRouter;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.stream.JsonWriter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.soldafen.audiodevice.DevicePluggingListener;
import com.soldafen.audiodevice.DeviceSupportParam;
import com.soldafen.audiodevice.SoldaFenAudioDeviceManager;
import com.soldafen.audiodevice.output.SoldaFenAudioOutputManager;
import com.soldafen.nwaudiorecorder.AudioDefValue;
import com.soldafen.nwaudiorecorder.BR;
import com.soldafen.nwaudiorecorder.MusicPlayerManager;
import com.soldafen.nwaudiorecorder.R;
import com.soldafen.nwaudiorecorder.audioutils.AudioConfig;
import com.soldafen.nwaudiorecorder.audioutils.AudioDeviceManager;
import com.soldafen.nwaudiorecorder.audioutils.AudioProcessor;
import com.soldafen.nwaudiorecorder.audioutils.AudioRecordStatus;
import com.soldafen.nwaudiorecorder.audioutils.AudioSampleRate;
import com.soldafen.nwaudiorecorder.databinding.ActivityAudioControlBinding;
import com.soldafen.nwaudiorecorder.entity.AmplitudeFileData;
import com.soldafen.nwaudiorecorder.entity.AudioCollectInfo;
import com.soldafen.nwaudiorecorder.entity.AudioDeviceEntry;
import com.soldafen.nwaudiorecorder.entity.AudioSettingInfo;
import com.soldafen.nwaudiorecorder.server.AudioCustomServer;
import com.soldafen.nwaudiorecorder.view.AudioControlsView;
import com.soldafen.nwaudiorecorder.view.GainSeekBar;
import com.soldafen.nwaudiorecorder.view.MusicListView;
import com.soldafen.nwaudiorecorder.view.SwipeGestureListener;
import com.soldafen.nwaudiorecorder.viewModel.AudioControlViewModel;
import com.soldafen.nwbase.entity.AudioMusicFileInfo;
import com.soldafen.nwbase.entity.AudioPcmData;
import com.soldafen.nwbase.entity.DeviceIdInfo;
import com.soldafen.nwbase.event.CommonEvent;
import com.soldafen.nwbase.global.AppGlobalValues;
import com.soldafen.nwbase.network.httpservice.account.AccountNetControl;
import com.soldafen.nwbase.network.httpservice.entity.AddScoreInfo;
import com.soldafen.nwbase.ui.dialog.ChatDialogView;
import com.soldafen.nwbase.ui.dialog.ConfirmDialog;
import com.soldafen.nwbase.ui.dialog.CustomAttachPopupView;
import com.soldafen.nwbase.ui.dialog.InviteCommentDialog;
import com.soldafen.nwbase.ui.dialog.UserRoastDialog;
import com.soldafen.nwbase.ui.view.CustomSwitchView;
import com.soldafen.nwbase.ui.view.WaveformView;
import com.soldafen.nwbase.universalkey.SharedPreferencesUtils;
import com.soldafen.nwbase.utils.AudioEditController;
import com.soldafen.nwbase.utils.MarketUtils;
import com.soldafen.nwbase.utils.PermissionUtils;
import com.soldafen.nwbase.utils.PhoneInfoUtil;
import com.soldafen.nwbase.utils.PhoneStorageUtils;
import com.soldafen.nwbase.utils.TimeUtil;
import com.soldafen.nwbase.utils.ViewAnimationUtils;
import com.soldafen.recorder.config.BitDepth;
import com.soldafen.recorder.config.FileType;
import com.soldafen.recorder.config.SoldaFenRecorder;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.neventbus.EventBusUtil;
import me.goldze.mvvmhabit.neventbus.EyepieceEvent;
import me.goldze.mvvmhabit.utils.ToastUtils;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.Subscribe;

/**
 * Routed screen that owns one recording session at a time; most of its state is plain fields
 * touched on the main thread, except the JSON writer fields shared with the writer thread under
 * mLock.
 */
@Router(path = "/nwAudioRecorder/AudioControlActivity")
public class AudioControlActivity extends BaseActivity<ActivityAudioControlBinding, AudioControlViewModel> implements AudioProcessor.AudioProcessorCallback {
    /**
     * 2147483648 is 2^31 bytes, that is 2 GiB.
     */
    private static final long MAX_SIZE_2GB = 2147483648L;
    private InviteCommentDialog mInviteCommentDialog;
    private UserRoastDialog mUserRoastDialog;
    public static final String TAG = "AudioControlActivity";
    /**
     * Permission array passed to PermissionUtils before the add-music screen may open.
     */
    private static final String[] REQUEST_PERMISSIONS_13 = {Manifest.permission.READ_MEDIA_AUDIO};
    /**
     * Scene preset now in effect; getAudioConfig, loadDefGainValue and the scene popup dereference
     * it, so it must be set by loafAudioSceneInfo before any of them run.
     */
    private AudioSettingInfo selectInfo;
    private ConfirmDialog memoryDialog500M;
    private ConfirmDialog memoryDialog3G;
    private LoadingPopupView mLoadingPopup;
    /**
     * Original waveform height, captured lazily on the first panel animation; 0 means not yet
     * measured, and later shrinks are computed from this stored value rather than the current
     * height.
     */
    private int waveViewHeight = 0;
    /**
     * Same lazy capture for the time/mic row; 0 means not yet measured.
     */
    private int timeMicLayoutHeight = 0;
    /**
     * Lyrics text returned by the lyrics screen and sent back to it when it is opened again.
     */
    private String musicLyrics = "";
    private AudioManager mAudioManager;
    private AudioDeviceManager mAudioDeviceManager = null;
    private List<AudioDeviceEntry> micDeviceList = new ArrayList();
    private GestureDetector gestureDetector;
    /**
     * Rewritten on every getAudioConfig call; it keeps its AUTO start value only while the stored
     * input channel matches none of "0" to "4".
     */
    private AudioConfig.CHANGEL currentChanel = AudioConfig.CHANGEL.AUTO;
    /**
     * Index into audioSettingInfoList; 2 is the AI noise slot (rnnoise turns on), and 3 brings up
     * the music panel in switchAudioMode.
     */
    private int sceneModeIndex = 0;
    /**
     * Scene index in effect before the latest switch; leaving index 3 uses it to collapse the
     * music panel again.
     */
    private int lastIndex = 0;
    /**
     * Waveform timestamps the user tapped as labels; startRecord assigns a fresh list and
     * postFinishJson writes the captured list into the JSON.
     */
    private ArrayList<Long> lableList = new ArrayList<>();
    private AudioMusicFileInfo lableMusicInfo;
    /**
     * Compared with PhoneStorageUtils.getMemory(): below this the storage line and the 3G dialog
     * appear.
     */
    private double REMAINING_MEMORY = 3.0d;
    /**
     * Below this the recording is stopped and the 500M dialog replaces the 3G one.
     */
    private double REMAINING_MEMORY_WARN = 0.5d;
    /**
     * Time of the last storage check; setMemoryText skips work until more than 1000 ms have
     * passed, and stopRecord sets it to 0 to force the next check.
     */
    private long check_memory_time = 0;
    /**
     * Each memory dialog shows at most once per activity instance; these flags are never reset
     * once set.
     */
    private boolean isMemoryShow3G = false;
    private boolean isMemoryShow500M = false;
    private Gson gson = new Gson();
    /**
     * Last waveform bar seen by the PCM listener; a new bar index triggers one JSON item write.
     * startRecord and startRecordFile reset it to 0.
     */
    private int lastBarIndex = 0;
    private HandlerThread mWriteThread;
    /**
     * Most recent PCM item from the waveform; written to JSON when the next bar starts and once
     * more when the file is finished.
     */
    private AudioPcmData lastPcmData = new AudioPcmData();
    /**
     * Open label JSON writer, or null once postFinishJson has closed it; read and written on the
     * writer thread under mLock.
     */
    private JsonWriter jsonWriter;
    /**
     * Handler on mWriteThread so JSON file I/O stays off the main thread and items are written in
     * posting order.
     */
    private Handler mWriteHandler;
    private final Object mLock = new Object();
    /**
     * Debounce flag for initStartRecord, cleared by a delayed post 1000 ms after it is set.
     */
    private boolean isInitRecorder = false;
    private File jsonFile;
    /**
     * Latest recorded duration in milliseconds from flushData; a stop request below 2000 is
     * refused.
     */
    private long currentAudioTime = 0;
    /**
     * Becomes true on the first device-plugging callback; until then the stereo start path
     * re-initialises and re-registers the device manager.
     */
    private boolean hasPermissionCheckDevice = false;
    private SoldaFenAudioDeviceManager audioManager = SoldaFenAudioDeviceManager.getInstance();
    /**
     * The first device callback only configures the recorder and returns before touching the
     * mic-switch UI.
     */
    private boolean isInitAudioDeviceManager = true;

    /**
     * Last scene chosen other than the AI slot, restored when the AI noise switch is turned off.
     */
    private int lastModeIndex = 0;
    /**
     * Handles results from the add-music and lyrics screens; the returned Intent carries an
     * "action" string choosing the handler and a Bundle under "bundle" with the payload.
     */
    private ActivityResultLauncher<Intent> launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent data = result.getData();
            Bundle bundle = data.getBundleExtra("bundle");
            if (data != null) {
                String action = data.getStringExtra("action");
                switch (action) {
                    case "addMusic":
                        addMusic(bundle);
                        break;
                    case "addLyrics":
                        addLyrics(bundle);
                        break;
                }
            }
        }
    });

    /**
     * Reset to 0 at every start, split and stop.
     */
    private long totalPcmDataSize = 0;
    /**
     * Set true in needSplitFileEncoding when the recorder asks for a new segment; cleared at each
     * start and stop.
     */
    private boolean hasReachedLimit = false;

    /**
     * Stores the lyrics and pushes them to the music panel so it displays them.
     */
    private void addLyrics(Bundle bundle) {
        musicLyrics = bundle.getString("musicLyrics");
        binding.audioControlMusic.setMusicLyrics(musicLyrics);
    }

    /**
     * Appends the chosen track unless an equal entry (by AudioMusicFileInfo.equals) is already
     * listed, then refreshes the panel with the whole list.
     */
    private void addMusic(Bundle bundle) {
        AudioMusicFileInfo musicInfo = (AudioMusicFileInfo) bundle.getSerializable("audioMusicFileInfo");
        for (int i = 0; i < viewModel.musicList.size(); i++) {
            if (musicInfo.equals(viewModel.musicList.get(i))) {
                return;
            }
        }
        viewModel.musicList.add(musicInfo);
        binding.audioControlMusic.setMusicData(viewModel.musicList);
    }

    /**
     * Left empty: this screen takes recording progress from flushData and onRecordVolumeDB instead
     * of raw frames.
     */
    @Override
    public void onAudioProcessorData(byte[] data, int length) {

    }

    @Override
    public void onDenoisedAudioProcessorData(int index, byte[] data, int length) {

    }

    @Override
    public void onAudioProcessorError(String error) {

    }

    /**
     * Layout that BaseActivity inflates into the data-binding object.
     */
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_audio_control;
    }

    /**
     * Binding variable id under which BaseActivity sets viewModel.
     */
    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    /**
     * Black status bar and non-fullscreen layout, applied before initData builds the views.
     */
    @Override
    public void initParam() {
        super.initParam();
        setStatusBarColor(R.color.black,false);
        setFullScreen(false);
    }

    /**
     * Wires the whole screen. Order matters: loafAudioSceneInfo(0) sets selectInfo before
     * loadDefGainValue and the click handlers read it, and the device listener is registered
     * before any recording starts.
     */
    @Override
    public void initData() {
        super.initData();
        audioManager.init(AppGlobalValues.getInstance().getApplication());
        audioManager.onRegister(devicePluggingListener);
        SoldaFenAudioOutputManager.getInstance().init(getApplicationContext());
        initDialog();
        AudioProcessor.getInstance().initNwRecorder();
        AudioProcessor.getInstance().setCallback(this);
        viewModel.initAudioConfig(this);
        audioSettingInfoList = new ArrayList<>();

        // Scene 0 is loaded from cache or defaults so the title, mic model and gain are valid
        // before the view model fetch finishes.
        loafAudioSceneInfo(0);

        // The result arrives through getMicSceneListEvent, whose observer reloads the current
        // scene.
        viewModel.getMicSceneList();
        EventBusUtil.register(this);
        binding.audioControlSc.setScrollEnabled(false);
        // First storage check so the warning line is right before any mic data arrives.
        setMemoryText();
        // Swiping down opens the settings screen, but only while idle, matching the settings
        // button.
        gestureDetector = new GestureDetector(this, new SwipeGestureListener() {
            @Override
            public void onSwipeUp() {
            }

            @Override
            public void onSwipeDown() {
                if (viewModel.audioRecordStatus == AudioRecordStatus.INITIAL) {
                    startAudioSettingActivity();
                } else {
                    ToastUtils.showShort(getResources().getString(R.string.mic_recording));
                }
            }
        });

        //体验ai
        binding.audioOpenChat.setOnClickListener(v -> {
            // Captures the full height once so the 0.8 shrink below is always taken from the
            // original, not a shrunken height.
            if (waveViewHeight == 0) {
                waveViewHeight = binding.audioWave.getHeight();
            }

            new ViewAnimationUtils.Builder()
                    .addExpandViews(binding.audioAiChat)
                    .addCollapseViews(binding.audioControl)
                    .duration(300)
                    .interpolator(new AccelerateDecelerateInterpolator())
                    .listener(new ViewAnimationUtils.AnimationListener() {
                        @Override
                        public void onEnd() {
                            // Shrinks the waveform to 80% of its original height, e.g. 500 px
                            // becomes 400 px.
                            changeWaveViewAnimHeight(Math.round(waveViewHeight * 0.8f));
                        }

                        @Override
                        public void onStart() {

                        }

                    }).start();
        });
        //关闭ai
        binding.audioAiChat.setOnChatDialogViewClickListener(new ChatDialogView.OnChatDialogViewClick() {
            @Override
            public void onChatClose() {
                // Same lazy capture as the open handler, in case close runs first.
                if (waveViewHeight == 0) {
                    waveViewHeight = binding.audioWave.getHeight();
                }

                new ViewAnimationUtils.Builder()
                        .addExpandViews(binding.audioControl)
                        .addCollapseViews(binding.audioAiChat)
                        .duration(300)
                        .interpolator(new AccelerateDecelerateInterpolator())
                        .listener(new ViewAnimationUtils.AnimationListener() {
                            @Override
                            public void onEnd() {
                                // Restores the captured full height; changeWaveViewAnimHeight
                                // grows from the current height when the target is larger.
                                changeWaveViewAnimHeight(Math.round(waveViewHeight));
                            }

                            @Override
                            public void onStart() {

                            }

                        }).start();
            }
        });

        //返回主页
        binding.audioControlBack.setOnClickListener(view1 -> {

            // Leaving is allowed only from the idle state; the recorder is released after finish()
            // is requested.
            if (viewModel.audioRecordStatus == AudioRecordStatus.INITIAL) {
                finish();
                AudioProcessor.getInstance().release();
            } else {
                ToastUtils.showShort(getResources().getString(R.string.mic_recording));
            }


        });
        // Only label taps are used: each tap's timestamp is appended to lableList for the JSON
        // file.
        binding.audioWave.setOnCenterTimeChangeListener(new WaveformView.OnCenterTimeChangeListener() {
            @Override
            public void onTimeChanged(long timestampMs, String formattedTime) {

            }

            @Override
            public void onClickLable(long timestampMs) {
                lableList.add(timestampMs);
            }

            @Override
            public void onDragStateChange(boolean isDragging) {

            }
        });
        // 设置点击事件监听器
        binding.audioControls.setOnAudioControlListener(new AudioControlsView.OnAudioControlListener() {
            @Override
            public void onStateChange(boolean isStereo, AudioControlsView.AudioState state) {
                switch (state) {
                    case PLAYING:
                        Log.e(TAG, "onStateChange: 开始");
                        // Lazily creates the AudioDeviceManager that suppleAudioInfo and the
                        // settings screen need.
                        initMicListener();
                        // Stereo start re-prepares the recorder first, then starts 100 ms later on
                        // the main looper; mono starts right away on the existing preparation.
                        if (isStereo) {
                            // No device callback has come yet, so the device manager is
                            // initialised and the listener registered again.
                            if (!hasPermissionCheckDevice) {
                                audioManager.init(AppGlobalValues.getInstance().getApplication());
                                audioManager.onRegister(devicePluggingListener);
                            }
                            initStartRecord();
                            new Handler().postDelayed(() -> {
                                startRecord();
                            }, 100);
                        } else {
                            startRecord();
                        }
                        break;
                    case PAUSED:
                        Log.e(TAG, "onStateChange: 暂停");
                        binding.audioControlTime.pause();
                        binding.audioWave.pauseRecording();
                        viewModel.audioRecordStatus = AudioRecordStatus.PAUSE;

                        AudioProcessor.getInstance().pauseRecording();
                        break;
                    case STOPPED:
                        Log.e(TAG, "onStateChange: 停止");
                        // A stop under 2000 ms only shows a toast and returns, e.g. 1500 ms keeps
                        // recording and the control view is not set to stopped.
                        if (currentAudioTime < 2000) {
                            ToastUtils.showShort(getResources().getString(R.string.audio_low_record_2));
                            return;
                        }
                        // stopRecord shows the loading popup; it is dismissed when
                        // DEAL_WITH_AUDIO_FILE arrives.
                        stopRecord();
                        binding.audioControls.setStopState();
                        break;
                    case RECORDING:
                        Log.e(TAG, "onStateChange: 继续");
                        binding.audioControlTime.resume();
                        binding.audioWave.resumeRecording();
                        viewModel.audioRecordStatus = AudioRecordStatus.RESUME;
                        AudioProcessor.getInstance().resumeRecord();
                        break;
                }
            }

            // Removes the current recording: its database entry by path, the JSON via delRecord,
            // then resets status, files, timer and waveform to idle.
            @Override
            public void delAudio() {
                String filePathToDelete = viewModel.currentAudioFile.getPath();
                AudioEditController.deleteAudioFileInfoByPath(filePathToDelete);
                delRecord();
                viewModel.audioRecordStatus = AudioRecordStatus.INITIAL;
                binding.switchAiNoise.setIsClickable(true);
                viewModel.checkFile();
                viewModel.delRecordingFile();
                binding.audioControlTime.stop();
                binding.audioWave.initWaveView();
            }
        });

        //设置页
        binding.audioControlSetting.setOnClickListener(view12 -> {
            if (viewModel.audioRecordStatus == AudioRecordStatus.INITIAL) {
                startAudioSettingActivity();
            } else {
                ToastUtils.showShort(getResources().getString(R.string.mic_recording));
            }
        });

        //耳机麦
        binding.audioControlSwitchMic.setOnCheckedChangeListener(new CustomSwitchView.OnCheckedChangeListener() {
            @Override
            public void onCheckedSwitch(boolean isChecked) {

                // deviceType starts at 15, AudioDeviceInfo.TYPE_BUILTIN_MIC, so before any device
                // callback turning monitoring on also routes output to the wired headset; routing
                // failures are swallowed.
                if(isChecked&&deviceType==AudioDeviceInfo.TYPE_BUILTIN_MIC){
                    try {
                        SoldaFenAudioOutputManager.getInstance().switchToDevice(SoldaFenAudioOutputManager.AudioOutputDevice.WIRED_HEADSET);
                    }catch (Exception e){
                    }
                }

                // Monitoring follows the switch regardless of the routing attempt above.
                AudioProcessor.getInstance().setMonitoring(isChecked);


            }

        });
        binding.switchMicLoudspeaker.setOnCheckedChangeListener(new CustomSwitchView.OnCheckedChangeListener() {
            @Override
            public void onCheckedSwitch(boolean isChecked) {

            }
        });

        //增益
        loadDefGainValue();
        int gainCache = SharedPreferencesUtils.getInt("增益信息缓存",50);
        binding.audioGainBar.setOnProgressChangeListener(new GainSeekBar.OnProgressChangeListener() {
            @Override
            public void onProgressChanged(int progress, boolean fromUser) {
                binding.audioGainBar.showIsDrawProgressText();
            }

            // Applied only when the drag ends: gain is progress / 50, so 0 gives 0.0, 50 gives 1.0
            // and 100 gives 2.0, and the progress is cached for the default scene.
            @Override
            public void onStopTrackingTouch(int progress) {
                int stepProgress = 0;
                if (progress != 0) {
                    stepProgress = (progress - 1) / 24;
                }
                AudioProcessor.getInstance().setGain((float) progress /50);
                SharedPreferencesUtils.putInt("增益信息缓存", progress);
                binding.audioGainBar.hideIsDrawProgressText();


            }
        });
        //音乐
        binding.audioControlMusic.setOnMusicListViewListener(new MusicListView.OnMusicListViewListener() {
            @Override
            public void onAddMusic() {
                // The add-music screen opens only after READ_MEDIA_AUDIO is granted; its result
                // comes back through launcher.
                PermissionUtils.checkAndRequestPermissions(AudioControlActivity.this, REQUEST_PERMISSIONS_13, getResources().getString(R.string.read_media_images_permission_null_1), new PermissionUtils.PermissionCallback() {
                    @Override
                    public void onPermissionGranted() {
                        Intent intent = new Intent(AudioControlActivity.this, AddMusicActivity.class);
                        launcher.launch(intent);
                    }

                    @Override
                    public void onPermissionDenied() {
                    }
                });
            }

            @Override
            public void onDoubleLyrics() {
                // Sends the current lyrics so the lyrics screen can edit them; the edited text
                // returns as the "addLyrics" action.
                Intent intent = new Intent(AudioControlActivity.this, AudioMusicLyricsActivity.class);
                intent.putExtra("musicLyrics", musicLyrics);
                launcher.launch(intent);
            }

            @Override
            public void onMusicListRefresh(int position) {
                // Keeps viewModel.musicList in step with the panel, which removed the item at that
                // position.
                viewModel.musicList.remove(position);
            }
        });

        // Opens the scene picker while idle; the arrow icon flips up here and back down in the
        // popup's dismiss callback.
        binding.audioControlModel.setOnClickListener(view13 -> {
            if (viewModel.audioRecordStatus == AudioRecordStatus.INITIAL) {
                binding.audioControlModelImg.setImageResource(R.mipmap.icon_while_arrow_up);

                // Picker rows are the scene names in list order, so a picked index equals an
                // audioSettingInfoList index.
                List<String> tempSelectName = new ArrayList<>();
                for (AudioSettingInfo info : audioSettingInfoList) {
                    tempSelectName.add(info.getName());
                }
                showAttachPopup(selectInfo.getName(), sceneModeIndex, tempSelectName, binding.audioControlModel);
            } else {
                ToastUtils.showShort(getResources().getString(R.string.mic_recording));
            }
        });
        // 初始化音频设备管理器
        if (binding.audioControls.isHasPermissions()) {
            initMicListener();
            initStartRecord();
        }

        //文件
        binding.audioControlFile.setOnClickListener(view14 -> {
            if (viewModel.audioRecordStatus == AudioRecordStatus.INITIAL) {
                binding.audioControlMusic.resetPlayMusicState();
                DRouter.build("/nwFiles/AudioFileControlActivity")
                        .start();
            } else {
                ToastUtils.showShort(getResources().getString(R.string.mic_recording));
            }

        });
        // Toggling AI noise is honoured only while idle; otherwise a toast shows.
        binding.switchAiNoise.setOnCheckedChangeListener(new CustomSwitchView.OnCheckedChangeListener() {
            @Override
            public void onCheckedSwitch(boolean isChecked) {
                if (viewModel.audioRecordStatus == AudioRecordStatus.INITIAL) {
                    switchAINoiseMode(isChecked);
                } else {
                    ToastUtils.showShort(getResources().getString(R.string.mic_recording));
                }


            }

            @Override
            public void onClick(boolean isIsClickable) {
                // Reports the refusal when the switch is locked, which happens while recording.
                if (!isIsClickable) {
                    ToastUtils.showShort(getResources().getString(R.string.mic_recording));
                }
            }
        });

        // 启用返回键拦截
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                moveTaskToBack(true);
            }
        };
        getOnBackPressedDispatcher().addCallback(this, callback);

        // Reloads the scene at the current index whenever the view model publishes a scene list.
        viewModel.getMicSceneListEvent.observe(this, new Observer<List<AudioSettingInfo>>() {
            @Override
            public void onChanged(List<AudioSettingInfo> audioSettingInfo) {
                loafAudioSceneInfo(sceneModeIndex);
            }
        });

        // Dedicated thread for label JSON writes; onDestroy quits it safely and joins it.
        mWriteThread = new HandlerThread("JSON_WRITER");
        mWriteThread.start();
        mWriteHandler = new Handler(mWriteThread.getLooper());
        // Called per PCM item: a new bar index posts a write of the pending item, then lastPcmData
        // is replaced. The write runs later and reads lastPcmData as it is at that time.
        binding.audioWave.setPcmDataAddListener((barIndex, data) -> {
            if (barIndex != lastBarIndex) {
                lastBarIndex = barIndex;
                mWriteHandler.post(() -> {
                    synchronized (mLock) {
                        try {
                            if (jsonWriter != null) {
                                writePcmData();
                                // Flushes every fifth bar, e.g. bars 5, 10 and 15, to limit disk
                                // writes while keeping the file mostly current.
                                if (barIndex % 5 == 0) jsonWriter.flush();
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
            lastPcmData = data;
        });
    }

    /**
     * Builds the loading popup and the two storage dialogs once; setMemoryText shows and dismisses
     * them.
     */
    private void initDialog() {
        mLoadingPopup = new XPopup.Builder(AudioControlActivity.this)
                .isViewMode(true)
                .asLoading();

        memoryDialog3G = new ConfirmDialog(this).
                setConfirmContent(R.string.audio_phone_memory_3_G)
                .setConfirTv1Color(R.color.color_808080)
                .setConfirTv2Color(R.color.black)
                .setConfirmTv2(R.string.home_sure)
                .setOnConfirmDialogListener(new ConfirmDialog.OnConfirmDialog() {
                    @Override
                    public void OnTwoClick() {

                    }

                    @Override
                    public void OnOneClick() {

                    }
                });
        // Wraps the 3G dialog in an XPopup configuration with a shadow background and black
        // navigation bar.
        new XPopup.Builder(this)
                .hasShadowBg(true)
                .navigationBarColor(getResources().getColor(R.color.black, null))
                .asCustom(memoryDialog3G);

        memoryDialog500M = new ConfirmDialog(this)
                .setConfirmContent(R.string.audio_phone_memory_500_M)
                .setConfirTv1Color(R.color.color_808080)
                .setConfirTv2Color(R.color.black)
                .setConfirmTv2(R.string.home_sure)
                .setOnConfirmDialogListener(new ConfirmDialog.OnConfirmDialog() {
                    @Override
                    public void OnTwoClick() {

                    }

                    @Override
                    public void OnOneClick() {

                    }
                });
        new XPopup.Builder(this)
                .hasShadowBg(true)
                .navigationBarColor(getResources().getColor(R.color.black, null))
                .asCustom(memoryDialog500M);
    }

    /**
     * Creates the system AudioManager and AudioDeviceManager only on the first call; later calls
     * just log.
     */
    private void initMicListener() {
        if (mAudioManager == null) {
            mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            mAudioDeviceManager = new AudioDeviceManager(this, mAudioManager, 2);
        } else {
            Log.e(TAG, "initMicListener: 无需初始化 AudioDeviceManager ");
        }

    }


    /**
     * Fills the passed info with the capture setup and returns the same object. Mic type is
     * checked in order headphone 1, USB 2, Bluetooth 3, else built-in 0.
     */
    private AudioMusicFileInfo suppleAudioInfo(AudioMusicFileInfo lableMusicInfo) {
        int micType;
        int channelMode = 0;
        if (AudioDeviceManager.isHeadphoneConnected(AudioControlActivity.this)) {
            micType = 1;
        } else if (AudioDeviceManager.isCurrentMicUSB(AudioControlActivity.this)) {
            micType = 2;
        } else if (AudioDeviceManager.isBluetoothMicConnected(AudioControlActivity.this)) {
            micType = 3;
        } else {
            micType = 0;
        }
        lableMusicInfo.setRecordEquipment(micType);
        lableMusicInfo.setRecordEquipmentStr(mAudioDeviceManager.getCurrentMicrophoneType(true));
        AudioConfig audioConfig = getAudioConfig();
        // Channel codes: LEFT 1, RIGHT 2, STEREO 3, MONO 4; AUTO becomes 3 or 4 depending on
        // stereo support.
        if (audioConfig.getChannelConfig() == AudioConfig.CHANGEL.AUTO) {
            if (!AudioProcessor.getInstance().isStereoSupported(AudioControlActivity.this)) {
                channelMode = 4;
            } else {
                channelMode = 3;
            }
        } else if (audioConfig.getChannelConfig() == AudioConfig.CHANGEL.LEFT) {
            channelMode = 1;

        } else if (audioConfig.getChannelConfig() == AudioConfig.CHANGEL.RIGHT) {
            channelMode = 2;
        } else if (audioConfig.getChannelConfig() == AudioConfig.CHANGEL.STEREO) {
            channelMode = 3;
        } else if (audioConfig.getChannelConfig() == AudioConfig.CHANGEL.MONO) {
            channelMode = 4;

        }
        // With a Bluetooth SCO input at 48 kHz, a configured 24-bit depth is recorded as 16-bit;
        // other depths pass through unchanged.
        if (SoldaFenAudioDeviceManager.getInstance().getCurrentAudioType() == AudioDeviceInfo.TYPE_BLUETOOTH_SCO
                && audioConfig.getSampleRate() == AudioSampleRate.SAMPLE_RATE_48K.getValue()) {
            if (audioConfig.getBitDepth() == BitDepth.DEPTH_24_BIT) {
                // The enum ordinal is stored, so reordering BitDepth would change the saved
                // values.
                lableMusicInfo.setBitDepth(BitDepth.DEPTH_16_BIT.ordinal());
            } else {
                lableMusicInfo.setBitDepth(audioConfig.getBitDepth().ordinal());
            }
        } else {
            lableMusicInfo.setBitDepth(audioConfig.getBitDepth().ordinal());
        }
        lableMusicInfo.setChannelMode(channelMode);
        lableMusicInfo.setSampleRate(audioConfig.getSampleRate());
        return lableMusicInfo;
    }

    /**
     * Opens settings with the current scene under "model", sliding in from the top.
     */
    private void startAudioSettingActivity() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("model", selectInfo);
        startActivity(AudioSettingActivity.class, bundle);
        overridePendingTransition(R.anim.slide_in_top, 0);
        // This if has no braces; it guards only the delayed post below, which sends the current
        // mic type 500 ms after the screen starts.
        if (mAudioDeviceManager != null)
            //传输当前mic设备
            new Handler().postDelayed(() -> {
                EventBusUtil.sendStickyEvent(new EyepieceEvent<String>(CommonEvent.NOTIFY_MIC_DEVICE_STATE, mAudioDeviceManager.getCurrentMicrophoneType(false)));
            }, 500);

    }

    /**
     * Gives the swipe detector the first look at touches; unconsumed events fall back to the
     * default handling.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (gestureDetector != null && gestureDetector.onTouchEvent(event)) {
            return true;
        }
        return super.onTouchEvent(event);
    }


    /**
     * Rebuilds audioSettingInfoList from the cached list, or the built-in defaults when nothing is
     * cached, then selects the given index. The index must be below the list size or get throws.
     */
    private void loafAudioSceneInfo(int sceneModeIndex) {


        if (audioSettingInfoList == null) {
            audioSettingInfoList = new ArrayList<>();
        } else {
            audioSettingInfoList.clear();
        }
        List<AudioSettingInfo> cachedList = SharedPreferencesUtils.getDataList("默认场景信息列表", AudioSettingInfo.class);
        if (cachedList.isEmpty()) {
            // Defaults are only held in memory here and not written to the cache.
            audioSettingInfoList.addAll(AudioDefValue.getDefAudioSettingInfoList(this));
        } else {
            audioSettingInfoList.addAll(SharedPreferencesUtils.getDataList("默认场景信息列表", AudioSettingInfo.class));
            // Cached lists pass through handleAddAIInfoEvent so the AI scene sits at index 2.
            handleAddAIInfoEvent();
        }

        this.selectInfo = audioSettingInfoList.get(sceneModeIndex);
        binding.audioControlModelTv.setText(getTitleName(selectInfo.getName()));
        binding.audioMicGain.setMicModel(getAudioConfig().getChannelConfig());
        // Gain follows the newly selected scene: the cached value for the default scene, 50
        // otherwise.
        loadDefGainValue();
    }

    /**
     * Inserts the AI noise scene at index 2 when the entry there does not have id 8, shifting
     * later scenes down one, then saves the list. It needs at least three entries.
     */
    private void handleAddAIInfoEvent() {
        if (audioSettingInfoList.get(2).getId() != 8) {
            AudioSettingInfo info = new AudioSettingInfo();

            AudioCollectInfo collectInfo = new AudioCollectInfo();
            info.setId(8);
            info.setType(3);
            info.setName("AI降噪");
            collectInfo.setSceneName("AI降噪");
            // Defaults come from AudioDefValue lists: the first option for most fields, the third
            // for voice enhancement and the second for file format.
            collectInfo.setSampRrate(AudioDefValue.getAudioHz().get(0));
            collectInfo.setLowCut(AudioDefValue.getLowCut().get(0));
            collectInfo.setInputChanel(AudioDefValue.getIc(this).get(0));
            collectInfo.setBitDepth(AudioDefValue.getBitDepth().get(0));
            collectInfo.setAudioReduce(AudioDefValue.getAnr().get(0));
            collectInfo.setVoiceEnhancement(AudioDefValue.getVe().get(2));
            collectInfo.setWindRate(false);
            collectInfo.setAudioSource(AudioDefValue.getAns(this).get(0));
            collectInfo.setFileFormat(AudioDefValue.getFf().get(1));
            info.setSetupDetail(GsonUtils.toJson(collectInfo).toString());
            audioSettingInfoList.add(2, info);
            SharedPreferencesUtils.setDataList("默认场景信息列表", audioSettingInfoList);
        }
    }

    /**
     * Converts the selected scene's string settings into an AudioConfig and also updates
     * currentChanel. Input channel "0" picks STEREO or MONO from device support; "1" to "4" map
     * directly.
     */
    private AudioConfig getAudioConfig() {
        if (selectInfo.getCollectInfo().getInputChanel().equals("0")) {
            if (AudioProcessor.getInstance().isStereoSupported(this)) {
                currentChanel = AudioConfig.CHANGEL.STEREO;
            } else {
                currentChanel = AudioConfig.CHANGEL.MONO;
            }

        } else if (selectInfo.getCollectInfo().getInputChanel().equals("1")) {
            currentChanel = AudioConfig.CHANGEL.STEREO;
        } else if (selectInfo.getCollectInfo().getInputChanel().equals("2")) {
            currentChanel = AudioConfig.CHANGEL.LEFT;
        } else if (selectInfo.getCollectInfo().getInputChanel().equals("3")) {
            currentChanel = AudioConfig.CHANGEL.RIGHT;
        } else if (selectInfo.getCollectInfo().getInputChanel().equals("4")) {
            currentChanel = AudioConfig.CHANGEL.MONO;
        }
        // Unrecognised sample-rate strings keep the 44.1 kHz default.
        AudioSampleRate sampleRate = AudioSampleRate.SAMPLE_RATE_44_1K;
        switch (selectInfo.getCollectInfo().getSampRrate()) {
            case "16":
                sampleRate = AudioSampleRate.SAMPLE_RATE_16K;
                break;
            case "44.1":
                sampleRate = AudioSampleRate.SAMPLE_RATE_44_1K;
                break;
            case "48":
                sampleRate = AudioSampleRate.SAMPLE_RATE_48K;
                break;
            case "96":
                sampleRate = AudioSampleRate.SAMPLE_RATE_96K;
                break;
        }
        return new AudioConfig.Builder()
                .sampleRate(sampleRate)
                .channelConfig(currentChanel)
                .bitDepth(getBitDepthByStr(selectInfo.getCollectInfo().getBitDepth()))
                .lowCut(selectInfo.getCollectInfo().getLowCut().equals("OFF") ? 0 : Integer.parseInt(selectInfo.getCollectInfo().getLowCut()))
                .audioReduce(selectInfo.getCollectInfo().getAudioReduce().equals("OFF") ? -1 : Integer.parseInt(selectInfo.getCollectInfo().getAudioReduce()))
                .voiceEnhancement(selectInfo.getCollectInfo().getVoiceEnhancement().equals("OFF") ? -1 : Integer.parseInt(selectInfo.getCollectInfo().getVoiceEnhancement()))
                .fileFormat(selectInfo.getCollectInfo().getFileFormat())
                .build();
    }


    /**
     * Exact strings "24-bit" and "32-bit" select those depths; anything else, including an unknown
     * label, gives 16-bit.
     */
    private BitDepth getBitDepthByStr(String bitDepthStr) {
        if (bitDepthStr.equals("24-bit")) {
            return BitDepth.DEPTH_24_BIT;
        } else if (bitDepthStr.equals("32-bit")) {
            return BitDepth.DEPTH_32_BIT;
        } else {
            return BitDepth.DEPTH_16_BIT;
        }
    }

    /**
     * Shows the scene list anchored under the given view with the current name highlighted.
     */
    private void showAttachPopup(String selectName, int sceneModeIndex, List<String> audioMicSceneList, View view) {
        new XPopup.Builder(AudioControlActivity.this)
                .navigationBarColor(Color.BLACK)
                .hasShadowBg(false)
                .atView(view)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .asCustom(new CustomAttachPopupView(AudioControlActivity.this)
                        .setCurrentItemStyle(CustomAttachPopupView.AudioItemStyle.AUDIO_CONTROL)
                        .setCurrentBgStyle(CustomAttachPopupView.SelectBgStyle.MODE_1)
                        .setData(1000, audioMicSceneList, selectName)
                        .setOnItemClickListener(new CustomAttachPopupView.OnItemClickListener() {
                            @Override
                            public void onItemClick(int index, String title) {
                               // Index 2 goes through switchAINoiseMode so the AI switch and
                               // rnnoise stay in step; any other choice turns rnnoise and the
                               // switch off before changing scene.
                               if(index==2){
                                   switchAINoiseMode(true);
                               }else {
                                   SoldaFenRecorder.getInstance().closeRnnoise();
                                   binding.switchAiNoise.setChecked(false);
                                   switchAudioMode(index);

                               }
                            }

                            @Override
                            public void dismiss() {
                                binding.audioControlModelImg.setImageResource(R.mipmap.icon_while_arrow_down);
                            }
                        })).show();
    }

    //切换moe
    private void switchAudioMode(int sceneIndex) {
        // Lazily captures both heights before any animation changes them.
        if (waveViewHeight == 0) {
            waveViewHeight = binding.audioWave.getHeight();
        }
        if (timeMicLayoutHeight == 0) {
            timeMicLayoutHeight = binding.audioTimeMicLayout.getHeight();
        }
        sceneModeIndex = sceneIndex;
        //保存上次模式
        if(sceneIndex!=2){
            lastModeIndex = sceneIndex;
        }
        // Scene 3 shows the music panel in place of the gain controls and shrinks the waveform to
        // 80%.
        if (sceneIndex == 3) {
            new ViewAnimationUtils.Builder()
                    .addExpandViews(binding.audioControlMusic)
                    .addCollapseViews(binding.audioMicGain,binding.audioGainBarLi)
                    .duration(300)
                    .interpolator(new AccelerateDecelerateInterpolator())
                    .listener(new ViewAnimationUtils.AnimationListener() {
                        @Override
                        public void onEnd() {
                            changeWaveViewAnimHeight(Math.round(waveViewHeight * 0.8f));

                        }

                        @Override
                        public void onStart() {

                        }

                    }).start();

        } else {
            // Leaving scene 3 reverses that swap, restores the waveform height and pauses music.
            if (lastIndex == 3) {
                new ViewAnimationUtils.Builder()
                        .addExpandViews(binding.audioMicGain, binding.audioGainBarLi)
                        .addCollapseViews(binding.audioControlMusic)
                        .duration(300)
                        .interpolator(new AccelerateDecelerateInterpolator())
                        .listener(new ViewAnimationUtils.AnimationListener() {
                            @Override
                            public void onEnd() {
                                changeWaveViewAnimHeight(waveViewHeight);
                            }

                            @Override
                            public void onStart() {

                            }

                        }).start();
                binding.audioControlMusic.pauseMusic();
            }
        }

        // Selects the scene, then re-prepares the recorder with its settings when permissions are
        // held.
        loafAudioSceneInfo(sceneModeIndex);
        lastIndex = sceneIndex;
        if (binding.audioControls.isHasPermissions()) {
            initStartRecord();
        }

    }
    /**
     * Switches to the AI scene or back to lastModeIndex. Rnnoise is set after switchAudioMode so
     * it holds even when initStartRecord returns early inside its 1 s debounce.
     */
    private void switchAINoiseMode(boolean isOn) {
        if(isOn){
            switchAudioMode(2);
            SoldaFenRecorder.getInstance().openRnnoise();
        }else {
            switchAudioMode(lastModeIndex);
            SoldaFenRecorder.getInstance().closeRnnoise();
        }
        binding.switchAiNoise.setChecked(isOn);

    }

    /**
     * Grows from the current height but shrinks from the stored original, e.g. original 500 and
     * target 400 animates 500 to 400, while current 400 and target 500 animates 400 to 500.
     */
    private void changeWaveViewAnimHeight(int targetHeight) {
        ValueAnimator animator;
        if (targetHeight > binding.audioWave.getHeight()) {
            animator = ValueAnimator.ofInt(binding.audioWave.getHeight(), targetHeight);
        } else {
            animator = ValueAnimator.ofInt(waveViewHeight, targetHeight);
        }

        animator.setDuration(300);  // 设置动画时长
        // Each frame writes the animated value into the layout params, which triggers a relayout.
        animator.addUpdateListener(animation -> {
            int height = (int) animation.getAnimatedValue();
            ViewGroup.LayoutParams params = binding.audioWave.getLayoutParams();
            params.height = height;
            binding.audioWave.setLayoutParams(params);
        });
        animator.start();// 开始动画
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rechecks audio devices on every return, which can fire the plugging listener.
        SoldaFenAudioDeviceManager.getInstance().checkAudioDevice();
        checkInviteComment();
    }

    /**
     * Offers the review prompt only for a logged-in, non-guest user whose prompt flag equals 2 and
     * whose last prompted version differs from the current app version.
     */
    private void checkInviteComment() {
        if (AppGlobalValues.getInstance().getCurrentUser()!=null && !AppGlobalValues.getInstance().getCurrentUser().isGuestMode()
                 &&  SharedPreferencesUtils.getInt("邀评弹窗标识",0) == 2){
            if(!SharedPreferencesUtils.getString("上次邀评app版本号","").equals(MarketUtils.getAppVersionName(this))){
                inviteCommentDialog();
            }
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
    }


    /**
     * Returns the current mic type and logs it; mAudioDeviceManager must already exist.
     */
    private String showCurrentMicType() {
        String currentType = mAudioDeviceManager.getCurrentMicrophoneType(true);
        Log.e(TAG, "showCurrentMicType: " + currentType);
        return currentType;
    }


    /**
     * Puts the gain bar and the processor back to neutral: progress 50, gain 1.0.
     */
    private void refreshGainConfig() {
        binding.audioGainBar.setRange(0, 100);
        binding.audioGainBar.setProgress(50);
        AudioProcessor.getInstance().setGain(1f);
    }
    /**
     * Only the default scene at index 0 restores the cached gain, as progress / 50, e.g. 50 gives
     * 1.0. Every other scene resets to progress 50 and gain 1.0.
     */
    private void loadDefGainValue(){
        binding.audioGainBar.setRange(0, 100);
        if(selectInfo.getName().equals("默认")&&sceneModeIndex==0){
            int gainCache = SharedPreferencesUtils.getInt("增益信息缓存",50);
            binding.audioGainBar.setProgress(gainCache);
            AudioProcessor.getInstance().setGain(gainCache/50f);
        }else {
            binding.audioGainBar.setProgress(50);
            AudioProcessor.getInstance().setGain(1f);
        }
    }


    @Override
    protected void onStop() {
        super.onStop();
    }

    //停止录制
    private void switchMicStopRecord() {
        if (viewModel.audioRecordStatus == AudioRecordStatus.START || viewModel.audioRecordStatus == AudioRecordStatus.PAUSE) {
            binding.audioControls.stopPerformClick();
        }
    }

    // 在不需要时释放资源

    @Override
    protected void onDestroy() {
        // Releases player, monitoring, recorder, event bus, service and device manager, then waits
        // for the JSON thread.
        super.onDestroy();
        MusicPlayerManager.getInstance().release();
        AudioProcessor.getInstance().setMonitoring(false);
        AudioProcessor.getInstance().stopRecord();
        AudioProcessor.getInstance().destoryInstance();
        EventBusUtil.unregister(this);
        stopAudioCustomServer();
        audioManager.unregister(devicePluggingListener);
        audioManager.release();
        if (mWriteThread != null) {

            // quitSafely lets already-queued writes finish; join blocks this thread until they do.
            mWriteThread.quitSafely();
            try {
                mWriteThread.join();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Main-thread EventBus handler for mic levels, scene changes from settings and finished files.
     */
    @Subscribe()
    public void notifyAudio(EyepieceEvent event) {
        switch (event.getCode()) {
            case CommonEvent.NOTIFY_MIC_DATA:
                // Runs on every mic data event; the one-second throttle inside keeps the storage
                // check cheap.
                setMemoryText();
                AmplitudeFileData amplitudeFileData = (AmplitudeFileData) event.getData();
                // An amplitude of -1000 is skipped for the waveform, which is drawn only while
                // recording; the level meter is always updated.
                if (amplitudeFileData.getAmplitude() != -1000) {
                    if (viewModel.audioRecordStatus == AudioRecordStatus.START
                            || viewModel.audioRecordStatus == AudioRecordStatus.RESUME) {
                        binding.audioWave.addAmplitude(amplitudeFileData.getAmplitude(), System.currentTimeMillis());
                    }
                }
                binding.audioMicGain.setStereoData(amplitudeFileData.getDbLeft(), amplitudeFileData.getDbRight());
                break;
            // After a scene is deleted the cached list is reloaded and the first scene is
            // selected.
            case CommonEvent.NOTIFY_AUDIO_SETTING_DEL_INFO:
                audioSettingInfoList.clear();
                audioSettingInfoList.addAll(SharedPreferencesUtils.getDataList("默认场景信息列表", AudioSettingInfo.class));
                selectInfo = audioSettingInfoList.get(0);
                sceneModeIndex = 0;
                binding.audioControlModelTv.setText(getTitleName(selectInfo.getName()));
                if (binding.audioControls.isHasPermissions()) {
                    initStartRecord();
                }
                break;
            // A scene saved in settings arrives as data; a copy becomes selectInfo and its index
            // is found in the reloaded list, or 0 when no entry matches.
            case CommonEvent.NOTIFY_AUDIO_SETTING_ADD_INFO:

                AudioSettingInfo taskAudioSettingInfo = (AudioSettingInfo) event.getData();
                selectInfo = null;
                selectInfo = new AudioSettingInfo(taskAudioSettingInfo);
                audioSettingInfoList.clear();
                audioSettingInfoList.addAll(SharedPreferencesUtils.getDataList("默认场景信息列表", AudioSettingInfo.class));
                sceneModeIndex = getMicSceneIndex(selectInfo);

                binding.audioControlModelTv.setText(getTitleName(selectInfo.getName()));
                binding.audioMicGain.setMicModel(getAudioConfig().getChannelConfig());
                if (binding.audioControls.isHasPermissions()) {
                    initStartRecord();
                }
                break;

            case CommonEvent.NOTIFY_AUDIO_MUSIC_STATE:
                binding.audioControlMusic.clearPlayMusicState();
                break;
            // A split segment was saved: the cached in-progress path is cleared and the file's
            // database record updated.
            case CommonEvent.DEAL_WITH_MIDWAY_AUDIO_FILE:
                 runOnUiThread(() -> {
                    AudioMusicFileInfo localBean = (AudioMusicFileInfo) event.getData();
                    if (localBean == null) {
                        ToastUtils.showShort("文件异常，无法读取");
                    } else {
                        //保存音乐到数据库
                        Log.e(TAG, "onChanged: 结束录制22");
                        SharedPreferencesUtils.putString("缓存音乐路径", "");
                        AudioEditController.updateDBAudioMusicFileInfo(localBean);
                    }
                });
                break;
            // The final file is ready: the loading popup from stopRecord closes, the record is
            // saved, and the player opens. A null payload only shows a toast and leaves the popup
            // open.
            case CommonEvent.DEAL_WITH_AUDIO_FILE:
                 runOnUiThread(() -> {
                    mLoadingPopup.dismiss();
                    AudioMusicFileInfo localBean = (AudioMusicFileInfo) event.getData();
                    if (localBean == null) {
                        ToastUtils.showShort("文件异常，无法读取");
                    } else {
                        //保存音乐到数据库
                        Log.e(TAG, "onChanged: 结束录制11");
                        SharedPreferencesUtils.putString("缓存音乐路径", "");
                        AudioEditController.updateDBAudioMusicFileInfo(localBean);
                        binding.audioControlMusic.resetPlayMusicState();
                        // Lets onRestart open the file list when the user returns from the player.
                        AppGlobalValues.getInstance().setSkipFileActivity(true);
                        DRouter.build("/nwAudioPlayer/AudioPlayActivity")
                                .putExtra("BUNDLE_MUSIC_FILE_INFO", localBean)
                                .start();
                        binding.audioWave.initWaveView();
                    }


                });
                break;
        }

    }

    /**
     * set remaining memory text
     */
    private void setMemoryText() {
        // More than 1000 ms since the last check. For example, 2.1 left shows the line and the 3G
        // dialog once; 0.4 left also stops a running recording, closes the 3G dialog and shows the
        // 500M dialog once.
        if (System.currentTimeMillis() - check_memory_time > 1000) {
            if (PhoneStorageUtils.getMemory() < REMAINING_MEMORY) {
                binding.audioControlMemory.setVisibility(View.VISIBLE);
                String memoryStr = getString(R.string.audio_phone_memory, "" + PhoneStorageUtils.getMemory());
                binding.audioControlMemory.setText(Html.fromHtml(memoryStr, Html.FROM_HTML_MODE_LEGACY));
                if (PhoneStorageUtils.getMemory() < REMAINING_MEMORY_WARN) {
                    if (viewModel.audioRecordStatus != AudioRecordStatus.INITIAL) {
                        stopRecord();
                        binding.audioControls.setStopState();
                    }
                    if (memoryDialog3G.isShow()) {
                        memoryDialog3G.dismiss();
                    }
                    if (!memoryDialog500M.isShow() && !isMemoryShow500M) {
                        isMemoryShow500M = true;
                        memoryDialog500M.show();
                    }
                } else {
                    if (!memoryDialog3G.isShow() && !isMemoryShow3G) {
                        isMemoryShow3G = true;
                        memoryDialog3G.show();
                    }
                }
            } else {
                if (memoryDialog3G.isShow()) {
                    memoryDialog3G.dismiss();
                }
                binding.audioControlMemory.setVisibility(View.GONE);
            }
            check_memory_time = System.currentTimeMillis();
        }

    }


    /**
     * Finds the scene whose Gson JSON equals the given one; any field difference, including id,
     * means no match and index 0.
     */
    private int getMicSceneIndex(AudioSettingInfo selectInfo) {
        AudioSettingInfo sceneInfo;
        int selectIndex = 0;
        for (int i = 0; i < audioSettingInfoList.size(); i++) {
            sceneInfo = audioSettingInfoList.get(i);
            if (GsonUtils.toJson(sceneInfo).toString().equals(GsonUtils.toJson(selectInfo).toString())) {
                selectIndex = i;
                break;
            }
        }
        return selectIndex;
    }

    /**
     * Maps built-in scene names to localized string resources; any other name, such as a user-made
     * scene, is returned as-is.
     */
    private String getTitleName(String name) {
        if (name.equals("默认")) {
            name = getResources().getString(R.string.audio_control_title);
        } else if (name.equals("通用")) {
            name = getResources().getString(R.string.audio_control_universal);
        } else if (name.equals("AI降噪")) {
            name = getResources().getString(R.string.audio_ai_noise);
        } else if (name.equals("音乐")) {
            name = getResources().getString(R.string.audio_control_music);
        } else if (name.equals("采访")) {
            name = getResources().getString(R.string.audio_control_interview);
        } else if (name.equals("内录")) {
            name = getResources().getString(R.string.audio_control_ir);
        } else if (name.equals("会议")) {
            name = getResources().getString(R.string.audio_control_meeting);
        } else if (name.equals("播客")) {
            name = getResources().getString(R.string.audio_control_podcast);
        } else if (name.equals("户外")) {
            name = getResources().getString(R.string.audio_control_outdoor);
        }
        return name;
    }

    /**
     * Started after each recorder preparation and stopped before the next, as well as in
     * onDestroy.
     */
    private void startAudioCustomServer() {
        Intent intent = new Intent(this, AudioCustomServer.class);
        startService(intent);
    }

    private void stopAudioCustomServer() {
        Intent intent = new Intent(this, AudioCustomServer.class);
        stopService(intent);
    }

    /**
     * Scene presets in picker order; index 2 is kept as the AI noise scene for cached lists.
     */
    private List<AudioSettingInfo> audioSettingInfoList;

    //开始录制

    public void initStartRecord() {
        // Debounce: a call at 0 ms runs, one at 400 ms returns at once, one at 1200 ms runs again.
        if (isInitRecorder) {
            return;
        }
        isInitRecorder = true;
        new Handler().postDelayed(() -> {
            isInitRecorder = false;
        }, 1000);

        hasReachedLimit = false;
        totalPcmDataSize = 0;

        stopAudioCustomServer();
        // Preparation always puts the session back to idle and unlocks the AI switch.
        viewModel.audioRecordStatus = AudioRecordStatus.INITIAL;
        binding.switchAiNoise.setIsClickable(true);

        // Placement is 1 when the mic label shows the local-mic text, which the device listener
        // sets for the built-in mic, and 2 for anything else.
        int micPlacement = binding.audioControlLocalMic.getText().toString().equals(getResources().getString(R.string.audio_local_mic)) ? 1 : 2;
        // The recorder is prepared with a fresh file for the configured format and the current
        // Bluetooth state.
        AudioConfig audioConfig = getAudioConfig();
        //准备就绪
        AudioProcessor.getInstance().initStartRecording(AudioControlActivity.this
                , viewModel.createFile(audioConfig.getFileFormat()).getAbsolutePath()
                ,
                AudioDeviceManager.isBluetoothMicConnected(AudioControlActivity.this)
                , audioConfig.getLowCut()
                , audioConfig.getAudioReduce()
                , audioConfig.getVoiceEnhancement()
                , audioConfig.getChannelConfig()
                , audioConfig.getSampleRate()
                , audioConfig.getBitDepth()
                , micPlacement);

        startAudioCustomServer();
        binding.audioMicGain.setMicModel(getAudioConfig().getChannelConfig());
        // Rnnoise is on only for the AI scene at index 2.
        if(sceneModeIndex==2){
            SoldaFenRecorder.getInstance().openRnnoise();
        }else {
            SoldaFenRecorder.getInstance().closeRnnoise();
        }
    }

    //开始录制
    public void startRecord() {
        hasReachedLimit = false;
        totalPcmDataSize = 0;
        //检查文件是否存在
        viewModel.checkFile();

        viewModel.audioRecordStatus = AudioRecordStatus.START;
        binding.switchAiNoise.setIsClickable(false);
        // createTime names both files and is later passed to stopRecordFile so the saved file
        // matches this session.
        viewModel.createTime = -1;
        viewModel.lableFile = null;
        viewModel.createTime = System.currentTimeMillis();
        viewModel.lableFile = new File(AppGlobalValues.getInstance().getAppContext()
                .getExternalFilesDir(Environment.DIRECTORY_MUSIC)

                , "NV_" + TimeUtil.convertTimestamp(viewModel.createTime) + ".json");
        lableMusicInfo = new AudioMusicFileInfo();

        lableMusicInfo.setDateTitle(TimeUtil.forTime(viewModel.createTime));
        int micType;
        int channelMode = 0;
        if (AudioDeviceManager.isHeadphoneConnected(AudioControlActivity.this)) {
            micType = 1;
        } else if (AudioDeviceManager.isCurrentMicUSB(AudioControlActivity.this)) {
            micType = 2;
        } else if (AudioDeviceManager.isBluetoothMicConnected(AudioControlActivity.this)) {
            micType = 3;
        } else {
            micType = 0;
        }
        lableMusicInfo.setRecordEquipment(micType);
        AudioConfig audioConfig = getAudioConfig();
        if (audioConfig.getChannelConfig() == AudioConfig.CHANGEL.AUTO) {
            if (!AudioProcessor.getInstance().isStereoSupported(AudioControlActivity.this)) {
                channelMode = 4;
            } else {
                channelMode = 3;
            }
        } else if (audioConfig.getChannelConfig() == AudioConfig.CHANGEL.LEFT) {
            channelMode = 1;

        } else if (audioConfig.getChannelConfig() == AudioConfig.CHANGEL.RIGHT) {
            channelMode = 2;
        } else if (audioConfig.getChannelConfig() == AudioConfig.CHANGEL.STEREO) {
            channelMode = 3;
        } else if (audioConfig.getChannelConfig() == AudioConfig.CHANGEL.MONO) {
            channelMode = 4;

        }
        lableMusicInfo.setBitDepth(audioConfig.getBitDepth().ordinal());
        lableMusicInfo.setChannelMode(channelMode);
        // A new list object, so postFinishJson for an earlier file keeps its own labels.
        lableList = new ArrayList<Long>();

        String path = viewModel.createFile(getAudioConfig().getFileFormat()).getAbsolutePath();
        //待录音
        AudioProcessor.getInstance().startRecord(path);
        // The in-progress path is cached and cleared only when a finished-file event arrives, so
        // it remains set if the session ends some other way.
        SharedPreferencesUtils.putString("缓存音乐路径", path);
        AudioMusicFileInfo LocalAudioInfo = suppleAudioInfo(new AudioMusicFileInfo());
        LocalAudioInfo.setPath(path);
        LocalAudioInfo.setTimeStamp(viewModel.createTime);
        LocalAudioInfo.setAiAudioType(sceneModeIndex==2?1:0);

        //生成文件
        AudioEditController.saveAudioDataToLocal(LocalAudioInfo);

        // The waveform and timer start only if the status is still START when this runs.
        runOnUiThread(() -> {
            if (viewModel.audioRecordStatus == AudioRecordStatus.START) {
                binding.audioWave.startTime(System.currentTimeMillis());
                binding.audioWave.setRecording(true);
                binding.audioControlTime.start();

            }
        });


        lastBarIndex = 0;

        jsonFile = viewModel.lableFile;
        // 初始化JSON写入器
        try {
            // Writes the header fields and opens the pcmDataList array; it stays open until
            // postFinishJson writes labels and closes the object. An IOException leaves jsonWriter
            // unchanged.
            jsonWriter = new JsonWriter(new FileWriter(jsonFile));
            jsonWriter.beginObject(); // 开始根对象
            jsonWriter.name("dateTitle").value(lableMusicInfo.getDateTitle());
            jsonWriter.name("recordEquipment").value(lableMusicInfo.getRecordEquipment());
            jsonWriter.name("channelMode").value(lableMusicInfo.getChannelMode());
            jsonWriter.name("pcmDataList");
            jsonWriter.beginArray();      // 开始pcmDataList数组
            jsonWriter.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    //开始录制
    public void startRecordFile() {
        hasReachedLimit = false;
        totalPcmDataSize = 0;
        viewModel.checkFile();
        viewModel.createTime = -1;
        viewModel.lableFile = null;
        viewModel.createTime = System.currentTimeMillis();
        viewModel.lableFile = new File(AppGlobalValues.getInstance().getAppContext()
                .getExternalFilesDir(Environment.DIRECTORY_MUSIC)

                , "NV_" + TimeUtil.convertTimestamp(viewModel.createTime) + ".json");
        lableMusicInfo = new AudioMusicFileInfo();
        lableMusicInfo.setDateTitle(TimeUtil.forTime(viewModel.createTime));

        int micType;
        int channelMode = 0;
        if (AudioDeviceManager.isHeadphoneConnected(AudioControlActivity.this)) {
            micType = 1;
        } else if (AudioDeviceManager.isCurrentMicUSB(AudioControlActivity.this)) {
            micType = 2;
        } else if (AudioDeviceManager.isBluetoothMicConnected(AudioControlActivity.this)) {
            micType = 3;
        } else {
            micType = 0;
        }
        lableMusicInfo.setRecordEquipment(micType);
        AudioConfig audioConfig = getAudioConfig();
        if (audioConfig.getChannelConfig() == AudioConfig.CHANGEL.AUTO) {
            if (!AudioProcessor.getInstance().isStereoSupported(AudioControlActivity.this)) {
                channelMode = 4;
            } else {
                channelMode = 3;
            }
        } else if (audioConfig.getChannelConfig() == AudioConfig.CHANGEL.LEFT) {
            channelMode = 1;

        } else if (audioConfig.getChannelConfig() == AudioConfig.CHANGEL.RIGHT) {
            channelMode = 2;
        } else if (audioConfig.getChannelConfig() == AudioConfig.CHANGEL.STEREO) {
            channelMode = 3;
        } else if (audioConfig.getChannelConfig() == AudioConfig.CHANGEL.MONO) {
            channelMode = 4;

        }
        lableMusicInfo.setBitDepth(audioConfig.getBitDepth().ordinal());
        lableMusicInfo.setChannelMode(channelMode);
        lableList = new ArrayList<Long>();
        runOnUiThread(() -> {
            if (viewModel.audioRecordStatus == AudioRecordStatus.START) {
                binding.audioWave.startTime(System.currentTimeMillis());
                binding.audioWave.setRecording(true);
            }
        });
        String path = viewModel.createFile(getAudioConfig().getFileFormat()).getAbsolutePath();
        //待录音
        AudioProcessor.getInstance().startRecord(path);
        SharedPreferencesUtils.putString("缓存音乐路径", path);
        AudioMusicFileInfo LocalAudioInfo = suppleAudioInfo(new AudioMusicFileInfo());
        LocalAudioInfo.setPath(path);
        LocalAudioInfo.setTimeStamp(viewModel.createTime);
        LocalAudioInfo.setAiAudioType(sceneModeIndex==2?1:0);

        //生成文件
        AudioEditController.saveAudioDataToLocal(LocalAudioInfo);
        lastBarIndex = 0;
        jsonFile = viewModel.lableFile;
        // 初始化JSON写入器
        try {
            jsonWriter = new JsonWriter(new FileWriter(jsonFile));
            jsonWriter.beginObject(); // 开始根对象
            jsonWriter.name("dateTitle").value(lableMusicInfo.getDateTitle());
            jsonWriter.name("recordEquipment").value(lableMusicInfo.getRecordEquipment());
            jsonWriter.name("channelMode").value(lableMusicInfo.getChannelMode());
            jsonWriter.name("pcmDataList");
            jsonWriter.beginArray();      // 开始pcmDataList数组
            jsonWriter.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }

        hasReachedLimit = false;
        totalPcmDataSize = 0;
    }

    //停止录制
    public void stopRecordFile(long time) {
        hasReachedLimit = false;
        totalPcmDataSize = 0;
        //停止录音文件
        onStopRecordFile(time);
        //重置时间
        binding.audioControlTime.stop();
        binding.audioWave.setRecording(false);
    }

    //停止录制
    public void stopRecord() {
        hasReachedLimit = false;
        totalPcmDataSize = 0;
        mLoadingPopup.show();
        viewModel.audioRecordStatus = AudioRecordStatus.START;
        AudioProcessor.getInstance().stopRecordFile(viewModel.createTime);
        binding.audioWave.setRecording(false);
        // Forces the next mic data event to recheck storage immediately.
        check_memory_time = 0;

    }

    //删除录音
    public void delRecord() {
        postFinishJson();
        viewModel.audioRecordStatus = AudioRecordStatus.START;
        binding.switchAiNoise.setIsClickable(true);
        AudioProcessor.getInstance().delRecord();
    }

    @Override
    public void onRecordVolumeDB(boolean isStereo, int playLength, int dbL, int dbR, double db) {
        // Both channel levels are shifted up by 48 for the meter, e.g. -20 becomes 28.
        binding.audioMicGain.setStereoData(dbL + 48, dbR + 48);
    }

    /**
     * Recorder progress on each buffer; while recording it updates the stored duration, waveform
     * and timer, and ignores it in any other state.
     */
    @Override
    public void flushData(byte[] data, long currentAudioTime,float amplitude) {
        // 录音数据处理
        if (viewModel.audioRecordStatus == AudioRecordStatus.START
                || viewModel.audioRecordStatus == AudioRecordStatus.RESUME) {
            this.currentAudioTime = currentAudioTime;

            binding.audioWave.addAmplitude(amplitude,currentAudioTime);
            binding.audioControlTime.setCurrentTime(currentAudioTime);

        }

    }

    /**
     * The recorder asks for a new file: while recording, the current segment is closed and a new
     * one opened without changing status.
     */
    @Override
    public void needSplitFileEncoding(FileType fileType) {
        if (viewModel.audioRecordStatus == AudioRecordStatus.START
                || viewModel.audioRecordStatus == AudioRecordStatus.RESUME) {
            Log.e(TAG, "needSplitFileEncoding: 到达阈值");
            hasReachedLimit = true;
            stopRecordFile(viewModel.createTime);
            startRecordFile();
        }
    }

    //停止录音回调
    @Override
    public void onStopRecord() {
        viewModel.audioRecordStatus = AudioRecordStatus.STOP;
        binding.switchAiNoise.setIsClickable(true);
        //重置时间
        binding.audioControlTime.stop();
        viewModel.saveWavFile();

        postFinishJson();

    }

    /**
     * Appends one item with isLabel, pcm and label from lastPcmData; the caller holds mLock and
     * has checked jsonWriter, and a null item writes nothing.
     */
    private void writePcmData() throws IOException {
        if (lastPcmData == null) return;
        jsonWriter.beginObject();     // 开始PCM数据项

        // 写入基本字段
        jsonWriter.name("isLabel").value(lastPcmData.isLabel());
        jsonWriter.name("pcm").value(lastPcmData.getPcm());
        jsonWriter.name("label").value(lastPcmData.getLabel());

        jsonWriter.endObject();       // 结束PCM数据项
    }

    @Override
    public void onStopRecordFile(long createTime) {
        viewModel.saveRecordFile(createTime);

        postFinishJson();

    }

    /**
     * Posts the finalization of the open label JSON to the writer thread. The writer and its
     * labels are taken when posting, so a segment opened afterwards is left untouched.
     */
    private void postFinishJson() {
        final JsonWriter writer = jsonWriter;
        final List<Long> labels = lableList;
        mWriteHandler.post(() -> {
            synchronized (mLock) {
                try {
                    if (writer != null) {
                        // The pending last item is written before the array closes, so the final
                        // bar is not lost.
                        if (lastPcmData != null) {
                            writer.beginObject();
                            writer.name("isLabel").value(lastPcmData.isLabel());
                            writer.name("pcm").value(lastPcmData.getPcm());
                            writer.name("label").value(lastPcmData.getLabel());
                            writer.endObject();
                        }
                        // 结束JSON
                        writer.endArray();        // 结束pcmDataList
                        writer.name("lableList");
                        writer.beginArray();
                        for (Long value : labels) {
                            writer.value(value);
                        }
                        writer.endArray();

                        writer.endObject();       // 结束根对象
                        writer.close();
                        // Clears the shared field only if no newer segment has replaced it since
                        // posting.
                        if (jsonWriter == writer) {
                            jsonWriter = null;
                        }
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onDelRecord() {
        viewModel.audioRecordStatus = AudioRecordStatus.STOP;
        binding.switchAiNoise.setIsClickable(true);
        binding.audioControlTime.stop();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (getIntent().getExtras() != null && AppGlobalValues.getInstance().isSkipFileActivity()) {
            DRouter.build("/nwFiles/AudioFileControlActivity")
                    .start();
        }
    }


    /**
     * Wires the review dialogs and asks the server whether to show them: a positive review opens
     * the app market, a negative one opens the feedback dialog, whose back button returns to the
     * review dialog.
     */
    private void inviteCommentDialog() {
        String currentAppCode = MarketUtils.getAppVersionName(this);
        mInviteCommentDialog = InviteCommentDialog.Companion.newInstance(this);
        mUserRoastDialog = UserRoastDialog.Companion.newInstance(this);
        mUserRoastDialog
                .setOnDialogListener(new UserRoastDialog.OnDialogListener() {
                    @Override
                    public void onBackClick() {
                        mInviteCommentDialog.show(getSupportFragmentManager(), "InviteCommentDialog");
                    }

                    @Override
                    public void onSubmitClick(String suggestionContent) {
                        submitRoast(suggestionContent);
                    }

                    @Override
                    public void onDismiss() {

                    }
                });
        mInviteCommentDialog.setOnDialogListener(new InviteCommentDialog.OnDialogListener() {
            @Override
            public void onPositiveReviewClick() {
                MarketUtils.jumpToSpecificMarket(AudioControlActivity.this);
            }

            @Override
            public void onBadReviewClick() {
                mUserRoastDialog.show(getSupportFragmentManager(), "UserRoastDialog");
            }

            @Override
            public void onDismiss() {

            }
        });
        //邀评接口
        AccountNetControl.getScoreDialogState(this, currentAppCode, new io.reactivex.Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    String body = responseBody.string();
                    LogUtils.d(body);
                    JsonObject asJsonObject = (JsonParser.parseString(body)).getAsJsonObject();
                    switch (asJsonObject.get("code").getAsString()) {
                        //成功
                        case "0":
                            // Code "0" with data.showFlag true shows the prompt and stores the
                            // current version, so checkInviteComment skips it until the version
                            // changes.
                            if (asJsonObject.has("data") && asJsonObject.getAsJsonObject("data").get("showFlag").getAsBoolean()) {
                                mInviteCommentDialog.show(getSupportFragmentManager(), "InviteCommentDialog");
                                SharedPreferencesUtils.putString("上次邀评app版本号", currentAppCode);
                            }
                            Log.e(TAG, "onNext: 获取信息成功");
                            break;

                        default:
                            Log.e(TAG, "onNext: 获取信息失败");
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {
                Log.e(TAG, "onComplete: 处理信息");

            }
        });
    }

    /**
     * Sends feedback text with app version, device model, client type 1 and platform "Android";
     * the response code is only logged.
     */
    private void submitRoast(String suggestionContent) {
        AddScoreInfo addScoreInfo = new AddScoreInfo();
        addScoreInfo.setContent(suggestionContent);
        addScoreInfo.setTitle("");
        addScoreInfo.setClientVersion(MarketUtils.getAppVersionName(this));
        addScoreInfo.setDeviceModel(PhoneInfoUtil.printDeviceInfo().getClientName());
        addScoreInfo.setClientType(1);
        addScoreInfo.setPlatform("Android");
        //邀评接口
        AccountNetControl.addScore(addScoreInfo, new io.reactivex.Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    String body = responseBody.string();
                    LogUtils.d(body);
                    JsonObject asJsonObject = (JsonParser.parseString(body)).getAsJsonObject();
                    switch (asJsonObject.get("code").getAsString()) {
                        //成功
                        case "0":
                            Log.e(TAG, "onNext: 成功");
                            break;
                        case "1":
                        case "10016":
                            Log.e(TAG, "onNext: 失败");
                            break;

                        default:
                            break;
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Type of the last plugged input, starting at 15 (AudioDeviceInfo.TYPE_BUILTIN_MIC); read by
     * the monitoring switch.
     */
    private int deviceType = 15;
    /**
     * Reacts to input changes: reconfigures the recorder, sets rnnoise for the scene, then, after
     * the first callback, updates the monitoring switch and mic label.
     */
    private DevicePluggingListener devicePluggingListener = new DevicePluggingListener() {
        @Override
        public void onDevicePluggingIn(DeviceSupportParam param) {

            Log.e(TAG, "showCurrentMicType onDevicePluggingIn : " + param.toString() + " devicePluggingListener.hashCode() == " + devicePluggingListener.hashCode());
            hasPermissionCheckDevice = true;
            String name = param.getName();
            deviceType = param.getDeviceType();
            // USB inputs rebuild the recorder: monitoring is stopped, recording stopped and the
            // listener re-registered, then preparation runs 300 ms later on the decor view with
            // the config read now.
            if(param.getDeviceType()==AudioDeviceInfo.TYPE_USB_DEVICE||param.getDeviceType()==AudioDeviceInfo.TYPE_USB_HEADSET) {
                //切换输出
                boolean isStart =  AudioProcessor.getInstance().getMonitorState();
                AudioProcessor.getInstance().setMonitoring(false);
                AudioProcessor.getInstance().stopRecord();
                AudioProcessor.getInstance().registerRecorderChangedListener();
                AudioConfig audioConfig = getAudioConfig();
                Log.e(TAG, "onDevicePluggingIn: BitDepth= "+audioConfig.getBitDepth());
                int micPlacement = binding.audioControlLocalMic.getText().toString().equals(getResources().getString(R.string.audio_local_mic)) ? 1 : 2;
              getWindow().getDecorView().postDelayed(()->{
                  AudioProcessor.getInstance()
                          .initStartRecording(AudioControlActivity.this
                                  , viewModel.createFile(audioConfig.getFileFormat()).getAbsolutePath()
                                  , AudioDeviceManager.isBluetoothMicConnected(AudioControlActivity.this)
                                  , audioConfig.getLowCut()
                                  , audioConfig.getAudioReduce()
                                  , audioConfig.getVoiceEnhancement()
                                  , audioConfig.getChannelConfig()
                                  , audioConfig.getSampleRate()
                                  , audioConfig.getBitDepth()
                                  , micPlacement);
              },300);

                // Monitoring is turned back on only if it was on before the swap.
                if(isStart){
                   AudioProcessor.getInstance().setMonitoring(true);
                }

            }else {
                // Non-USB inputs only tell the processor the new device type.
                AudioProcessor.getInstance().setRecordAudioDeviceType(param.getDeviceType());

            }
            if(sceneModeIndex==2){
                SoldaFenRecorder.getInstance().openRnnoise();
            }else {
                SoldaFenRecorder.getInstance().closeRnnoise();
            }
            // The first callback stops here, so the mic label and switch keep their initial state.
            if(isInitAudioDeviceManager){
                isInitAudioDeviceManager = false;
                return;
            }
            switch (param.getDeviceType()) {
                // -1 hides the monitoring switch and turns monitoring off.
                case -1:
                    binding.audioControlSwitchMicLi.setVisibility(View.GONE);
                    AudioProcessor.getInstance().setMonitoring(false);
                    break;
                case AudioDeviceInfo.TYPE_WIRED_HEADSET:
                    binding.audioControlSwitchMic.setChecked(AudioProcessor.getInstance().getMonitorState());
                    binding.audioControlSwitchMicLi.setVisibility(View.VISIBLE);
                    break;
                case AudioDeviceInfo.TYPE_USB_HEADSET: {
                    binding.audioControlSwitchMic.setChecked(AudioProcessor.getInstance().getMonitorState());
                    binding.audioControlSwitchMicLi.setVisibility(View.VISIBLE);

                }
                break;
                case AudioDeviceInfo.TYPE_USB_DEVICE:
                    binding.audioControlSwitchMic.setChecked(AudioProcessor.getInstance().getMonitorState());
                    binding.audioControlSwitchMicLi.setVisibility(View.VISIBLE);
                    break;
                case AudioDeviceInfo.TYPE_BUILTIN_MIC: {
                    name = getString(R.string.audio_local_mic);
                    // Built-in mic with a wired headset plugged in keeps monitoring available
                    // through the headset; without one, monitoring stops and output returns to the
                    // speaker if it had been on.
                    if (mAudioManager != null && mAudioManager.isWiredHeadsetOn()) {
                        binding.audioControlSwitchMic.setChecked(AudioProcessor.getInstance().getMonitorState());
                        binding.audioControlSwitchMicLi.setVisibility(View.VISIBLE);
                        if(AudioProcessor.getInstance().getMonitorState()){
                            try {
                                SoldaFenAudioOutputManager.getInstance().switchToDevice(SoldaFenAudioOutputManager.AudioOutputDevice.WIRED_HEADSET);
                            }catch (Exception e){
                            }
                        }

                    } else {
                        binding.audioControlSwitchMicLi.setVisibility(View.GONE);
                        boolean wasMonitoring = AudioProcessor.getInstance().getMonitorState();
                        AudioProcessor.getInstance().setMonitoring(false);
                        if(wasMonitoring){
                            try {
                                SoldaFenAudioOutputManager.getInstance().switchToDevice(SoldaFenAudioOutputManager.AudioOutputDevice.SPEAKER);
                            }catch (Exception e){
                            }
                        }

                    }


                }
                break;
                case AudioDeviceInfo.TYPE_BLUETOOTH_SCO:
                    // Bluetooth SCO marks the global device connection as BLE.
                    AppGlobalValues.getInstance().getCurrentDeviceIdInfo().setDeviceConnectType(DeviceIdInfo.DeviceConnectType.BLE);

                    // Inputs whose name contains the matched model string get monitoring off and
                    // the switch hidden; other SCO devices keep it.
                    if(name.contains("SOLDAFEN KM")){
                            AudioProcessor.getInstance().setMonitoring(false);
                            binding.audioControlSwitchMic.setChecked(AudioProcessor.getInstance().getMonitorState());

                        binding.audioControlSwitchMicLi.setVisibility(View.GONE);
                    }else {
                        binding.audioControlSwitchMic.setChecked(AudioProcessor.getInstance().getMonitorState());
                        binding.audioControlSwitchMicLi.setVisibility(View.VISIBLE);
                    }


                    break;

            }
            // The label also sets micPlacement in initStartRecord: the local-mic text gives 1, any
            // other name gives 2.
            binding.audioControlLocalMic.setText(name);


        }

        // Left empty; sample-rate lookup failures change nothing here.
        @Override
        public void onSampleRatesGetError() {

        }
    };


}
