/*
 * Runs the recording-scene requests through AudioNetControl (add favourite, list, delete, revise,
 * save-or-edit), parses each JSON reply's "code" field, and reports outcomes through LiveData
 * fields. Delete, revise and save-or-edit do not post their own success event: on success they
 * call getMicSceneList with a mode number, which stores the fresh list in SharedPreferences and
 * then picks which event to post. Failures post a message on errorEvent and, in the save and
 * revise paths, reset isCollect to false. All replies arrive through RxJava Observer callbacks, so
 * results are posted with postValue rather than set directly.
 */
package com.soldafen.nwaudiorecorder.viewModel;

import android.app.Application;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.soldafen.nwaudiorecorder.entity.AudioSettingInfo;
import com.soldafen.nwbase.network.httpservice.account.AudioNetControl;
import com.soldafen.nwbase.universalkey.SharedPreferencesUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;

import okhttp3.ResponseBody;

/**
 * Holds no scene list itself; the latest list lives in SharedPreferences and observers are only
 * told, through the event fields, that it changed.
 */
public class AudioSettingViewModel extends BaseViewModel {
    /**
     * Every assignment in this class sets it to false on a failure path; nothing here sets it
     * true, so the caller is expected to raise it before starting a save.
     */
    public boolean isCollect = false;
    public static final String TAG = "AudioSettingViewModel";
    /**
     * Posted with an empty string when a new favourite scene is saved successfully; observers
     * should treat it as a signal, not as data.
     */
    public MutableLiveData<String> addCollectEvent = new MutableLiveData<>();
    /**
     * This and the next two events carry null; they only announce that getMicSceneList stored a
     * new list, for refresh modes 0, 1 and 2 respectively.
     */
    public MutableLiveData<String> getCollectEvent = new MutableLiveData<>();
    public MutableLiveData<String> delAudioSceneEvent = new MutableLiveData<>();
    public MutableLiveData<String> reviseMicEvent = new MutableLiveData<>();
    /**
     * Carries a readable message naming the operation and the failure kind, from both server codes
     * and network errors.
     */
    public MutableLiveData<String> errorEvent = new MutableLiveData<>();

    public AudioSettingViewModel(Application application) {
        super(application);
    }

    /**
     * 新增收藏场景
     *
     * @param info 场景信息
     */
    public void saveMicSetting(AudioSettingInfo info) {
        // Sends the scene name taken from the nested collect info together with the serialized
        // setupDetail string.
        AudioNetControl.saveMicSetting(info.getCollectInfo().getSceneName(),info.getSetupDetail(), new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    // The body can be read only once; string() may throw IOException, which is
                    // caught below and only printed, so no event is posted then.
                    String resultsString = responseBody.string();
                    LogUtils.d((Object) resultsString);
                    // The reply must be a top-level JSON object; "code" is read as a string, so
                    // "00001" and "1" stay distinct cases rather than both becoming the number 1.
                    JsonObject jsonObject = (JsonObject) JsonParser.parseString(resultsString);
                    String code = jsonObject.get("code").getAsString();
                    switch (code) {
                        case "0":
                            // Success posts immediately here, without reloading the scene list as
                            // the other write operations do.
                            addCollectEvent.postValue("");
                            break;
                        case "00001":
                            isCollect = false;
                            errorEvent.postValue("新增收藏 参数错误");
                            break;
                        case "10011":
                            isCollect = false;
                            errorEvent.postValue("新增收藏 Access token invalid!");
                            break;
                        case "10012":
                            isCollect = false;
                            errorEvent.postValue("新增收藏 Invalid Token!");
                            break;
                        case "1":
                            isCollect = false;
                            errorEvent.postValue("新增收藏 失败");
                            break;
                        default:
                            isCollect = false;
                            errorEvent.postValue("新增收藏 其他错误");
                            break;
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            // A failed request posts an errorEvent.
            @Override
            public void onError(Throwable e) {
                // Network or transport failure: the flag is cleared so the caller can retry, and
                // the UI gets a network-error message.
                isCollect = false;
                errorEvent.postValue("新增收藏 网络错误");
            }

            @Override
            public void onComplete() {
                // Only logs; completion carries no data, and success or failure has already been
                // decided in onNext or onError.
                Log.e(TAG, "onComplete: 完成");
            }
        });
    }


    /**
     * 获取录音场景列表
     */
    public void getMicSceneList(int isRefresh) {
        // The isRefresh argument is not sent to the server; it only chooses which event fires
        // after the list is stored (0 → getCollectEvent, 1 → delAudioSceneEvent, 2 →
        // reviseMicEvent).
        AudioNetControl.getMicSceneList(new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBody responseBody) {

                try {
                    String resultsString = responseBody.string();
                    LogUtils.d((Object) resultsString);
                    JsonObject jsonObject = (JsonObject) JsonParser.parseString(resultsString);
                    String code = jsonObject.get("code").getAsString();
                    switch (code) {
                        case "0":
                            // Expects data.list to be an array whose elements each have id, type,
                            // name and setupDetail; a missing field throws and is swallowed by the
                            // catch below.
                            JsonArray jsonArray = jsonObject.getAsJsonObject("data").getAsJsonArray("list");
                            List<AudioSettingInfo> array = new ArrayList<>();
                            for (JsonElement jsonElement : jsonArray) {
                                JsonObject asJsonObject = jsonElement.getAsJsonObject();
                                //场景id
                                int id = asJsonObject.get("id").getAsInt();
                                //场景类型
                                int type = asJsonObject.get("type").getAsInt();
                                //场景名
                                String name = asJsonObject.get("name").getAsString();
                                //场景配置
                                String setupDetail = asJsonObject.get("setupDetail").getAsString();
                                AudioSettingInfo audioSettingInfo = new AudioSettingInfo();
                                audioSettingInfo.setId(id);
                                audioSettingInfo.setName(name);
                                audioSettingInfo.setType(type);
                                audioSettingInfo.setSetupDetail(setupDetail);
                                array.add(audioSettingInfo);
                            }
                            //更新配置进行存储
                            SharedPreferencesUtils.setDataList("默认场景信息列表", array);
                            // Any other value, such as 3, still updates the stored list but posts
                            // no event.
                            if (isRefresh == 0) {
                                getCollectEvent.postValue(null);
                            } else if (isRefresh == 1) {
                                delAudioSceneEvent.postValue(null);
                            } else if (isRefresh == 2) {
                                reviseMicEvent.postValue(null);
                            }
                            break;
                        case "10011":
                            errorEvent.postValue("获取录音场景信息 token过期，替换之前的token信息重新发起请求");
                            break;
                        // The default case sits before case "10012", but a string switch matches
                        // by value, so "10012" still reaches its own branch.
                        default:
                            errorEvent.postValue("获取录音场景信息 其他错误");
                            break;
                        case "10012":
                            errorEvent.postValue("获取录音场景信息 token过期，需重新登录");
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                errorEvent.postValue("获取录音场景信息 网络错误");
            }

            @Override
            public void onComplete() {

            }
        });


    }


    /**
     * 删除音频场景
     *
     * @param sceneId 场景id
     */
    public void delMicScene(int sceneId) {
        // Only the numeric scene id is sent; the result is reported indirectly through the list
        // reload.
        AudioNetControl.delMicSetting(sceneId, new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    String resultsString = responseBody.string();
                    LogUtils.d((Object) resultsString);
                    //解析数据
                    JsonObject jsonObject = (JsonObject) JsonParser.parseString(resultsString);
                    String code = jsonObject.get("code").getAsString();
                    switch (code) {
                        case "0":
                            // Reloads with mode 1 so delAudioSceneEvent fires only after the
                            // stored list no longer holds the deleted scene.
                            getMicSceneList(1);
                            Log.e(TAG, "onNext: 获取信息成功");
                            break;
                        // Token codes here are only logged; neither they nor any other unlisted
                        // code posts an errorEvent for a delete.
                        case "10011":
                            LogUtils.d("token过期，替换之前的token信息重新发起请求");
                            break;
                        case "10012":
                            LogUtils.w("token过期，需重新登录");
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                errorEvent.postValue("删除场景 网络错误");
            }

            @Override
            public void onComplete() {

            }
        });
    }


    /**
     * 更新场景信息
     *
     * @param audioSettingInfo 场景信息
     */
    public void reviseMicScene(AudioSettingInfo audioSettingInfo) {
        // Sends the existing id with the new name and setupDetail; the type is not sent on a
        // revise.
        AudioNetControl.reviseMicSetting(audioSettingInfo.getId(), audioSettingInfo.getName(), audioSettingInfo.getSetupDetail(), new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    String resultsString = responseBody.string();
                    LogUtils.d((Object) resultsString);
                    //解析数据
                    JsonObject jsonObject = (JsonObject) JsonParser.parseString(resultsString);
                    String code = jsonObject.get("code").getAsString();
                    switch (code) {
                        case "0":
                            // Mode 2 stores the refreshed list and then posts reviseMicEvent, so
                            // observers read the updated scene from storage.
                            getMicSceneList(2);
                            break;
                        case "00001":
                            isCollect = false;
                            errorEvent.postValue("新增收藏 参数错误");
                            break;
                        case "10011":
                            isCollect = false;
                            errorEvent.postValue("新增收藏 Access token invalid!");
                            break;
                        case "10012":
                            isCollect = false;
                            errorEvent.postValue("新增收藏 Invalid Token!");
                            break;
                        case "1":
                            isCollect = false;
                            errorEvent.postValue("新增收藏 失败");
                            break;
                        default:
                            isCollect = false;
                            errorEvent.postValue("新增收藏 其他错误");
                            break;
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                isCollect = false;
                errorEvent.postValue("新增收藏 网络错误");
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 编辑并保存当前场景数据信息
     *
     * @param currentInfo 当前的配置场景信息，成功后写入返回的场景id
     * @param saveNew     是否保存为新场景
     */
    public void saveAndEditMicSetting(AudioSettingInfo currentInfo, boolean saveNew) {
        // Sends id, name, setupDetail and type together; the same call serves both creating a new
        // scene and editing an existing one.
        AudioNetControl.saveAndEditMicSetting(currentInfo.getId(),currentInfo.getName(), currentInfo.getSetupDetail(), currentInfo.getType(), new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    String resultsString = responseBody.string();
                    // Logs the raw reply at error level through android Log instead of LogUtils,
                    // so it appears even where debug logs are filtered.
                    Log.e(TAG, "onNext: 返回字段 " + resultsString);
                    JsonObject jsonObject = (JsonObject) JsonParser.parseString(resultsString);
                    String code = jsonObject.get("code").getAsString();
                    switch (code) {
                        case "0": {
                            // When the reply has a data object, its id is written into the
                            // caller's AudioSettingInfo, so the caller sees the server-assigned
                            // id; without data, the old id is kept.
                            if (jsonObject.has("data")) {
                                int id = jsonObject.getAsJsonObject("data").get("id").getAsInt();
                                currentInfo.setId(id);
                            }
                            // The id is set before the reload so observers reading currentInfo see
                            // it; saveNew true gives mode 2 and posts reviseMicEvent, while false
                            // gives mode 3, which refreshes storage without posting an event.
                            getMicSceneList(saveNew ? 2 : 3);
                            break;
                        }
                        case "00001":
                            isCollect = false;
                            errorEvent.postValue("新增收藏 参数错误");
                            break;
                        case "10011":
                            isCollect = false;
                            errorEvent.postValue("新增收藏 Access token invalid!");
                            break;
                        case "10012":
                            isCollect = false;
                            errorEvent.postValue("新增收藏 Invalid Token!");
                            break;
                        case "1":
                            isCollect = false;
                            errorEvent.postValue("新增收藏 失败");
                            break;
                        default:
                            isCollect = false;
                            errorEvent.postValue("新增收藏 其他错误");
                            break;
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                // As in the other write paths, a network failure clears the flag and posts a
                // network-error message through errorEvent.
                isCollect = false;
                errorEvent.postValue("新增收藏 网络错误");
            }

            @Override
            public void onComplete() {

            }
        });
    }


}
