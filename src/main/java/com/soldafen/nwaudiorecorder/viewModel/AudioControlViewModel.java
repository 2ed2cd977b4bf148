/*
 * Holds recording state for the audio screen: file locations, the current output file, scene
 * settings fetched from the network, and a Handler that turns worker results into EventBus events
 * or LiveData updates. createFile must run before saveWavFile, saveRecordFile or delRecordingFile,
 * because each of them reads currentAudioFile. initAudioConfig must run before checkFile. The save
 * methods run on a four-thread pool: each task looks up the file's database entry, reads its
 * metadata and posts the result as a Message to audioControlhandler, which forwards it on the
 * handler's thread. onCleared shuts both executors down.
 */
package com.soldafen.nwaudiorecorder.viewModel;

import android.app.Application;
import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.soldafen.nwaudiorecorder.audioutils.AudioRecordStatus;
import com.soldafen.nwaudiorecorder.entity.AmplitudeFileData;
import com.soldafen.nwaudiorecorder.entity.AudioSettingInfo;
import com.soldafen.nwbase.entity.AudioMusicFileInfo;
import com.soldafen.nwbase.event.CommonEvent;
import com.soldafen.nwbase.global.AppGlobalValues;
import com.soldafen.nwbase.network.httpservice.account.AudioNetControl;
import com.soldafen.nwbase.universalkey.SharedPreferencesUtils;
import com.soldafen.nwbase.utils.AudioEditController;
import com.soldafen.nwbase.utils.TimeUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.neventbus.EventBusUtil;
import me.goldze.mvvmhabit.neventbus.EyepieceEvent;

import okhttp3.ResponseBody;

/**
 * 音频控制器
 */
public class AudioControlViewModel extends BaseViewModel {
    private ExecutorService executorService = Executors.newSingleThreadExecutor();
    public final static String TAG = "AudioControlViewModel";
    public File originalFileData, noiseFileData ,lableFile;
    public File currentAudioFile;
    public ArrayList<AudioMusicFileInfo> musicList = new ArrayList<>();
    public MutableLiveData<ArrayList<AmplitudeFileData>> amplitudeListEvent = new MutableLiveData<>();

    //反馈实时音频波形数据
    public MutableLiveData<AmplitudeFileData> audioLiveDataEvent = new MutableLiveData<>();

    private float accumulatedAmplitude = 0 ;
    private int sampleCount = 0;
    /**
     * Message code for a single amplitude sample, which the handler forwards as a NOTIFY_MIC_DATA
     * event.
     */
    public final static int DEAL_WITH_AUDIO_DATA = 2000 ;
    /**
     * 波形条数
     */
    private int TOTAL_ITEM_NUM = 42 ;

    /**
     * Public so the screen can read and set the recording phase; saveWavFile puts it back to
     * INITIAL.
     */
    public AudioRecordStatus audioRecordStatus = AudioRecordStatus.INITIAL;

    /**
     * Timestamp that createFile passes to TimeUtil.convertTimestamp to build the file name; -1
     * marks it as not yet set.
     */
    public long createTime = -1;

    /**
     * Receives the parsed scene list, or null when the response yields no usable list.
     */
    public MutableLiveData<List<AudioSettingInfo>> getMicSceneListEvent = new MutableLiveData<>();

    public AudioControlViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // shutdown lets save tasks already queued finish but rejects new ones, so a pending save
        // can still deliver its message after the view model is cleared.
        executor.shutdown();
        executorService.shutdown();
    }

    public void initAudioConfig(Context context) {

        originalFileData = new File(context.getExternalFilesDir(Environment.DIRECTORY_MUSIC),"originalFileData.pcm");
        noiseFileData = new File(context.getExternalFilesDir(Environment.DIRECTORY_MUSIC),"noiseFileData.pcm");
    }
    /**
     * Runs the save tasks; with four threads, two saves started close together can finish and post
     * their results in either order.
     */
    ExecutorService executor = Executors.newFixedThreadPool(4); // 创建一个固定大小为4的线程池

    public File createFile(String format) {

        // The name is "NV_" plus the converted createTime plus the lower-cased format, so format
        // "WAV" gives a ".wav" extension. The file is only named here, not created on disk.
        currentAudioFile = new File(AppGlobalValues.getInstance().
                getAppContext().getExternalFilesDir(Environment.DIRECTORY_MUSIC),
                "NV_"+ TimeUtil.convertTimestamp( createTime)+"."+format.toLowerCase());
        return currentAudioFile;
    }

    /**
     * Looper.myLooper() ties the handler to the thread that builds the view model, so
     * handleMessage and its LiveData setValue call run on that thread and not on the executor
     * threads.
     */
    public Handler audioControlhandler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // Code 1000 delivers a whole amplitude list to amplitudeListEvent.
            if (msg.what == 1000) {
                amplitudeListEvent.setValue((ArrayList<AmplitudeFileData>) msg.obj);
            } else if (msg.what == DEAL_WITH_AUDIO_DATA) {

            AmplitudeFileData audioData =  (AmplitudeFileData) msg.obj;
                EventBusUtil.sendEvent(new EyepieceEvent<>(CommonEvent.NOTIFY_MIC_DATA,audioData));
            } else if (msg.what == CommonEvent.DEAL_WITH_AUDIO_FILE) {

                // A null result is still forwarded as an event with a null payload, so subscribers
                // learn that the save finished even when the lookup produced nothing.
                AudioMusicFileInfo _info = (AudioMusicFileInfo) msg.obj;
                if (_info != null) {

                    EventBusUtil.sendEvent(new EyepieceEvent<>(CommonEvent.DEAL_WITH_AUDIO_FILE,_info));
                } else {
                    EventBusUtil.sendEvent(new EyepieceEvent<>(CommonEvent.DEAL_WITH_AUDIO_FILE,null));
                }
            } else if (msg.what == CommonEvent.DEAL_WITH_MIDWAY_AUDIO_FILE) {
                AudioMusicFileInfo _info = (AudioMusicFileInfo) msg.obj;
                if (_info != null) {
                    EventBusUtil.sendEvent(new EyepieceEvent<>(CommonEvent.DEAL_WITH_MIDWAY_AUDIO_FILE,_info));
                } else {
                    EventBusUtil.sendEvent(new EyepieceEvent<>(CommonEvent.DEAL_WITH_MIDWAY_AUDIO_FILE,null));
                }
            }
        }
    };

    public void getMicSceneList() {

        // The observer does all the work in onNext. onSubscribe and onError are empty, so a failed
        // request posts nothing to getMicSceneListEvent.
        AudioNetControl.getMicSceneList(new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull ResponseBody responseBody) {
                try {
                    String responseData = null;
                    responseData = responseBody.string();
                    LogUtils.d(responseData);
                    // A body that is not a JSON object, or that lacks "code", throws here; the
                    // catch below only prints the stack trace and posts no value.
                    JsonObject jsonObject = (JsonObject) JsonParser.parseString(responseData);

                    String code = jsonObject.get("code").getAsString();


                    // Only code "0" yields a list; the two login-related codes and any other code
                    // post null.
                    switch (code) {
                        case "0":

                            JsonObject dataObject = jsonObject.getAsJsonObject("data");
                            JsonArray notices = dataObject.getAsJsonArray("list");
                            List<AudioSettingInfo> list = new ArrayList<>();
                            for (JsonElement jsonElement : notices) {
                                JsonObject noticeObject = jsonElement.getAsJsonObject();
                                int id = noticeObject.get("id").getAsInt();
                                int type = noticeObject.get("type").getAsInt();
                                String name = noticeObject.get("name").getAsString();
                                String setupDetail = noticeObject.get("setupDetail").getAsString();
                                AudioSettingInfo info = new AudioSettingInfo();
                                info.setId(id);
                                info.setName(name);
                                info.setType(type);
                                info.setSetupDetail(setupDetail);
                                list.add(info);
                            }
                            // An empty list is treated like a failure and posts null. A non-empty
                            // list is cached in SharedPreferences under the fixed key before
                            // observers receive it.
                            if (list.size() > 0) {

                                SharedPreferencesUtils.setDataList("默认场景信息列表", list);
                                getMicSceneListEvent.postValue(list);
                            } else {

                                getMicSceneListEvent.postValue(null);
                            }
                            Log.e(TAG, "onNext: 获取信息成功");


                            break;
                        case "10012"://需重新登录
                            getMicSceneListEvent.postValue(null);
                            LogUtils.w("token过期，需重新登录");

                            break;
                        case "10011"://token过期,替换之前的token信息重新发起请求
                            getMicSceneListEvent.postValue(null);
                            LogUtils.d("token过期，替换之前的token信息重新发起请求");

                            break;
                        default:
                            getMicSceneListEvent.postValue(null);
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {

            }

            @Override
            public void onComplete() {
                Log.e(TAG, "onComplete: 处理信息");

            }
        });
    }

    public void saveWavFile() {

        // The status is reset on the calling thread, before the background task is queued.
        audioRecordStatus = AudioRecordStatus.INITIAL;

        executor.execute(new Runnable() {
            @Override
            public void run() {


                // currentAudioFile is read when the task runs, not when it is queued, so a
                // createFile call in between changes which file is looked up.
                AudioMusicFileInfo audioMusicFileInfo = AudioEditController.getDBAudioMusicFileInfo(currentAudioFile.getPath());

                AudioMusicFileInfo musicFileInfo = AudioEditController.readMetadata(audioMusicFileInfo);
                Message message = new Message();
                message.obj =  musicFileInfo;
                message.what = CommonEvent.DEAL_WITH_AUDIO_FILE ;
                // The result goes to audioControlhandler instead of being sent from this pool
                // thread, so the EventBus event is sent on the handler's thread.
                audioControlhandler.sendMessage(message);
            }
        });

    }

    public void saveRecordFile(long settingId) {
        executor.execute(new Runnable() {
            @Override
            public void run() {


                // Same lookup as saveWavFile, but it leaves audioRecordStatus untouched and
                // reports under DEAL_WITH_MIDWAY_AUDIO_FILE.
                AudioMusicFileInfo info = AudioEditController.getDBAudioMusicFileInfo(currentAudioFile.getPath());

                AudioMusicFileInfo audioMusicFileInfo = AudioEditController.readMetadata(info);
                Message message = new Message();
                message.what = CommonEvent.DEAL_WITH_MIDWAY_AUDIO_FILE ;
                message.obj = audioMusicFileInfo;
                audioControlhandler.sendMessage(message);
            }
        });
    }
    //确保目录存在，并删除旧的降噪数据文件
    public void checkFile() {
        // If the directory cannot be made, the method returns early and any old noise file is left
        // alone.
        if (!noiseFileData.getParentFile().exists()) {
            if(!noiseFileData.getParentFile().mkdirs()){
                Log.e(TAG, "Directory not created");
                return;
            }
        }
        if( noiseFileData.exists()){
            noiseFileData.delete();
        }
    }

    public void delRecordingFile() {
        String path = AppGlobalValues.getInstance().getAppContext().
                getExternalFilesDir(Environment.DIRECTORY_MUSIC) + File.separator ;
        // The regex strips only the last extension and leaves a leading dot alone, so "take.1.wav"
        // becomes "take.1" and ".wav" stays ".wav".
        String name = currentAudioFile.getName().replaceAll("(?<!^)[.][^.]+$", "");
        // The matching .json file sits beside the audio file under the same base name and is
        // removed before the audio file.
        File lyrics=new File( path + name + ".json");
        if (lyrics.exists()) {
            lyrics.delete();
        }
        if (currentAudioFile.exists()) {
            currentAudioFile.delete();
        }
    }
}
