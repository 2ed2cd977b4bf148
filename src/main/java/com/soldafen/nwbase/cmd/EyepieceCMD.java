/*
 * Drives an eyepiece camera through its local JSON-over-HTTP endpoint and checks a cloud server
 * for firmware and app versions. Nearly every command method returns early when isNetworkAvailable
 * finds no connected network. Otherwise it builds a body whose msg_type names the command, posts
 * it to API through HttpRequest.JSONPOST or OkHttpSingleton, and treats err_code 0 as success.
 * Outcomes reach the rest of the app as sticky EventBus events keyed by CommonEvent codes, while
 * ISP values go into the CameraParameterInfoUtil singleton and device info into SharedPreferences.
 * The object is a lazily built singleton whose getInstance also creates the shared Gson and
 * rebuilds the static URLs, so getInstance must run before any method that parses with gson. Once
 * cycleGetMsg is called, a Handler loop re-runs getDeviceMsg every five seconds, and the device
 * info it caches feeds the version comparison in getServerFirmwareInfo through needUpdate.
 */
package com.soldafen.nwbase.cmd;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.Gson;
import com.kongzue.baseokhttp.HttpRequest;
import com.kongzue.baseokhttp.listener.BaseResponseListener;
import com.kongzue.baseokhttp.util.Parameter;
import com.soldafen.nwbase.entity.AppVersionInfo;
import com.soldafen.nwbase.entity.EyepieceDeviceInfo;
import com.soldafen.nwbase.entity.FirmwareJsonObject;
import com.soldafen.nwbase.entity.FirmwareResultData;
import com.soldafen.nwbase.entity.FolderData;
import com.soldafen.nwbase.entity.ItemTestPhotoInfo;
import com.soldafen.nwbase.event.CommonEvent;
import com.soldafen.nwbase.global.AppGlobalValues;
import com.soldafen.nwbase.network.httpservice.HttpCommonPort;
import com.soldafen.nwbase.universalkey.ModeCode;
import com.soldafen.nwbase.universalkey.SharedPreferencesUtils;
import com.soldafen.nwbase.utils.CameraParameterInfoUtil;
import com.soldafen.nwbase.utils.LogUtil;
import com.soldafen.nwbase.utils.UniversalUtil;
import com.soldafen.nwbase.utils.WifiUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import me.goldze.mvvmhabit.neventbus.EventBusUtil;
import me.goldze.mvvmhabit.neventbus.EyepieceEvent;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Singleton: the constructor is private, so instances come only from getInstance, which hands
 * every caller the same object until destroyInstance clears it.
 */
public class EyepieceCMD {
    public static final String TAG = "EyePieceCMD";
    /**
     * Null until the first getInstance call and again after destroyInstance; the next getInstance
     * then builds a fresh object around the Context it receives.
     */
    private static EyepieceCMD instance;
    /**
     * Fixed to the Context of the call that created the singleton. Later getInstance calls with a
     * different Context leave it unchanged, so every connectivity check and HttpRequest call keeps
     * using this one.
     */
    private Context context;
    /**
     * Static but assigned only when getInstance creates the instance. The device-info parsers and
     * getServerAppInfo dereference it, so they need getInstance to have run first.
     */
    private static Gson gson;

    /** The eyepiece's address; the setting soldafen.eyepiece.host (host[:port]) points it elsewhere. */
    public static String host() {
        // The property is read on every call, but the URL fields only take a new value when
        // address() runs again, which happens on each getInstance. Strings already copied out of
        // those fields keep the old host.
        return System.getProperty("soldafen.eyepiece.host", "192.168.100.1");
    }

    /**
     * One endpoint for every device command. The body's msg_type field, not the path, picks the
     * operation, so a new command means a new msg_type rather than a new route.
     */
    private static String API;
    /**
     * Upload and download addresses are public and rebuilt together with API; this class itself
     * only posts to API.
     */
    public static String API_UPLOAD;
    public static String API_DOWNLOAD;

    static {
        // Runs once at class load, so the static URLs are filled even if a caller reads them
        // before getInstance. HttpCommonPort.getBaseUrl is therefore called during class
        // initialisation, and an exception there would fail class loading.
        address();
    }

    /** Points the device's addresses at host() and the cloud's at HttpCommonPort; getInstance calls it again. */
    private static void address() {
        // All five fields are overwritten together, so the device and cloud URLs always come from
        // the same host() and base-URL reading.
        API = "http://" + host() + "/request";
        API_UPLOAD = "http://" + host() + "/upload/eyepiece";
        // The download URL always names a port: a host without a colon gets :80 appended, and one
        // that already has a colon is used as given. For example, host cam gives a URL with
        // cam:80, while cam:8080 stays cam:8080.
        API_DOWNLOAD = "http://" + (host().contains(":") ? host() : host() + ":80") + "/download/";
        // The cloud version-check URLs follow HttpCommonPort's base URL, so a changed base takes
        // effect at the next getInstance.
        FirmwareUpdate = HttpCommonPort.getBaseUrl()+"/bluetoothlight/app/v1/home/devices/version";
        APP_UPDATE_BASE_URL = HttpCommonPort.getBaseUrl()+"/bluetoothlight/app/v1/home/system/version";
    }

    //请求接口地址
    public static String API_DEBUG_BASE = "http://test.app-server.example";
    public static String API_RELEASE_BASE = "http://app-server.example";

    /**
     * GET target of getServerFirmwareInfo; it is null only until the static block has run.
     */
    public static String FirmwareUpdate;
    /**
     * GET target of getServerAppInfo, built in address() from the same base URL as FirmwareUpdate.
     */
    public static String APP_UPDATE_BASE_URL;
    public static String APP_COMPANY = "https://company.example/";

    public void switchAPI(boolean isTest){
    }

    /**
     * Only the value 0 selects the Chinese page; any other value, whether 1, 2 or negative,
     * returns the English page. get_privacy_policy_url below uses the same rule.
     */
    public static String get_user_policy_url(int is_cn){
        String url_zh = "http://app-server.example:8020/view/view_user_agreement_zh.html";
        String url_en = "http://app-server.example:8020/view/view_user_agreement_en.html";
        return is_cn == 0 ? url_zh : url_en;
    }

    public static String get_privacy_policy_url(int is_cn){
        String url_zh = "http://app-server.example:8020/view/View_privacy_policy_zh.html";
        String url_en = "http://app-server.example:8020/view/View_privacy_policy_en.html";
        return is_cn == 0 ? url_zh : url_en;
    }



    /**
     * Public, non-final ints. getServerFirmwareInfo sends DEPARTMENT_TYPE_DEV as departmentType,
     * so assigning a new value here changes every later firmware query.
     */
    public static int DEPARTMENT_TYPE_DEV = 1;
    public static int DEPARTMENT_TYPE_FACTORY = 2;


    //按照语言 获取在线帮助的地址
    public String getHelp(String language){
        // One page per language, differing only in its lang query value. The Swedish entry uses
        // lang=se even though the prefix checked below is sv.
        String urlZh = "http://app-server.example:8020/Instructions/view-help.html?lang=zh";
        String urlEn = "http://app-server.example:8020/Instructions/view-help.html?lang=en";
        String urlFr = "http://app-server.example:8020/Instructions/view-help.html?lang=fr";
        String urlNl = "http://app-server.example:8020/Instructions/view-help.html?lang=nl";
        String urlEs = "http://app-server.example:8020/Instructions/view-help.html?lang=es";
        String urlIt = "http://app-server.example:8020/Instructions/view-help.html?lang=it";
        String urlJa = "http://app-server.example:8020/Instructions/view-help.html?lang=ja";
        String urlDe = "http://app-server.example:8020/Instructions/view-help.html?lang=de";
        String urlPl = "http://app-server.example:8020/Instructions/view-help.html?lang=pl";
        String urlSv = "http://app-server.example:8020/Instructions/view-help.html?lang=se";
        String url = "";
        // Prefixes are tested in order with startsWith, so region tags still match their base
        // language: zh-CN picks the zh page and en_GB the en page. Anything unmatched, including
        // an empty string, falls through to English. language must not be null, because startsWith
        // is called on it directly.
        if(language.startsWith("zh")){
           url = urlZh;
        }else if(language.startsWith("en")){
            url = urlEn;
        }else if(language.startsWith("fr")){
            url = urlFr;
        }
        else if(language.startsWith("nl")){
            url = urlNl;
        }
        else if(language.startsWith("es")){
            url = urlEs;
        } else if(language.startsWith("it")){
            url = urlIt;
        } else if(language.startsWith("ja")){
            url = urlJa;
        } else if(language.startsWith("de")){
            url = urlDe;
        } else if(language.startsWith("pl")){
            url = urlPl;
        } else if(language.startsWith("sv")){
            url = urlSv;
        } else {
            url = urlEn;
        }
        return url;
    }


    /**
     * Builds a help-document link from one shared prefix, the current device's name and a language
     * suffix, so the device name decides which PDF opens. Two suffixes differ from the language
     * prefix: ja yields _JP and sv yields _SE. For a device named M with language fr-FR, the
     * result is the prefix followed by M_FR.pdf.
     */
    public String getMicHelp(String language){
        String urlZh = "http://app-server.example:8020/Instructions/pdf-view.html?linkUrl=https://files.example/view/help/";
        String urlEn = "http://app-server.example:8020/Instructions/pdf-view.html?linkUrl=https://files.example/view/help/";
        String urlFr = "http://app-server.example:8020/Instructions/pdf-view.html?linkUrl=https://files.example/view/help/";
        String urlNl = "http://app-server.example:8020/Instructions/pdf-view.html?linkUrl=https://files.example/view/help/";
        String urlEs = "http://app-server.example:8020/Instructions/pdf-view.html?linkUrl=https://files.example/view/help/";
        String urlIt = "http://app-server.example:8020/Instructions/pdf-view.html?linkUrl=https://files.example/view/help/";
        String urlJa = "http://app-server.example:8020/Instructions/pdf-view.html?linkUrl=https://files.example/view/help/";
        String urlDe = "http://app-server.example:8020/Instructions/pdf-view.html?linkUrl=https://files.example/view/help/";
        String urlPl = "http://app-server.example:8020/Instructions/pdf-view.html?linkUrl=https://files.example/view/help/";
        String urlSv = "http://app-server.example:8020/Instructions/pdf-view.html?linkUrl=https://files.example/view/help/";
        String url = "";
        String deviceName = "";
        // With no current device in AppGlobalValues, a fixed model name is used, so getDeviceName
        // is never called on null and a link is still returned.
        if(AppGlobalValues.getInstance().getCurrentDeviceIdInfo() != null){
            deviceName = AppGlobalValues.getInstance().getCurrentDeviceIdInfo().getDeviceName();
        }else{
            // 防止空指针
            deviceName = "KM18";
        }
        // Uses the same ordered prefix matching as getHelp, with the English document as the
        // fallback for unknown languages.
        if(language.startsWith("zh")){
            url = urlZh+deviceName + "_CN.pdf";
        }else if(language.startsWith("en")){
            url = urlEn+deviceName + "_EN.pdf";
        }else if(language.startsWith("fr")){
            url = urlFr+deviceName + "_FR.pdf";
        }
        else if(language.startsWith("nl")){
            url = urlNl+deviceName + "_NL.pdf";
        }
        else if(language.startsWith("es")){
            url = urlEs+deviceName + "_ES.pdf";
        }else if(language.startsWith("it")){
            url = urlIt+deviceName + "_IT.pdf";
        }else if(language.startsWith("ja")){
            url = urlJa+deviceName + "_JP.pdf";
        }else if(language.startsWith("de")){
            url = urlDe+deviceName + "_DE.pdf";
        }else if(language.startsWith("pl")){
            url = urlPl+deviceName + "_PL.pdf";
        }
        else if(language.startsWith("sv")){
            url = urlSv+deviceName + "_SE.pdf";
        }else{
            url = urlEn+deviceName + "_EN.pdf";
        }
        return url;
    }

    /**
     * Reachable only from getInstance; the context kept here is used by every request this object
     * sends.
     */
    private EyepieceCMD(Context context) {
        this.context = context;
    }

    // 定义时间间隔
    private static final long INTERVAL = 5000; // 5秒
    /**
     * The no-argument Handler binds to the Looper of the thread that first builds the singleton,
     * and it throws if that thread has none. The first getInstance must therefore run on a Looper
     * thread such as the main thread, and the polling runnable then runs on that thread.
     */
    private Handler handler = new Handler();
    /**
     * Each run polls only while WifiUtils.isSupportDevice reports a supported device network, but
     * it reschedules itself either way. The loop therefore keeps ticking every five seconds while
     * off that network and resumes polling once the phone is back on it.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // 在这里执行需要定时执行的任务

            if(WifiUtils.isSupportDevice(context)){
                // Results arrive asynchronously as NOTIFY_GET_DEVICE_MSG events; the runnable does
                // not wait for them before scheduling the next tick.
                getDeviceMsg();
            }

            // 重新计划定时任务
            cycleGetMsg();
        }
    };


    /**
     * Synchronized so two threads calling it first cannot build two instances. address() runs on
     * every call, even when the instance exists, which is how a changed host property or base URL
     * reaches the static fields. The context argument only matters on the first call.
     */
    public static synchronized EyepieceCMD getInstance(Context context) {
        address();
        if (instance == null) {
            instance = new EyepieceCMD(context);
            gson = new Gson();
        }
        return instance;
    }



    /**
     * Removing before posting keeps at most one poll pending, so calling this again restarts the
     * five-second countdown instead of stacking timers. The first poll fires after the delay, not
     * at once.
     */
    public void cycleGetMsg(){
        // 移除之前可能存在的任务
        handler.removeCallbacks(runnable);
        // 计划定时任务
        handler.postDelayed(runnable, INTERVAL);
    }

    /**
     * Removes only a queued poll. If this is called from another thread while run() is executing,
     * that run still calls cycleGetMsg at its end and the loop continues.
     */
    public void stopcCycleGetMsg(){
        if(handler != null){
            if(runnable != null){
                handler.removeCallbacks(runnable);
            }
        }
    }

    /**
     * Clears the singleton and tears down OkHttpSingleton. Polls already queued on handler are not
     * removed here and keep rescheduling on the dropped object, so stopcCycleGetMsg has to run
     * first when polling was started.
     */
    public void destroyInstance() {
        instance = null;
        OkHttpSingleton.getInstance().destroyInstance();
    }


    /**
     * Asks the device to start or stop its RTSP stream with the given flag. On err_code 0, the
     * data.start value from the reply, not the argument, is posted as a sticky NOTIFY_RTSP_STATE
     * event, so listeners see the state the device reports. Other outcomes are only logged.
     */
    public void setRtsp(int start){

        // Every command here has the same guard: with no connected network the method returns
        // without sending and without posting any event, so a caller waiting for an event gets
        // nothing.
        if (!isNetworkAvailable(context)) {
            // 处理没有可用网络的情况
            return ;
        }

        Parameter parameter = new Parameter();
        parameter.add("msg_type","rtsp");
        parameter.add("start",start);

        LogUtil.e(TAG, " 发送 rtsp 控制 "+parameter.toParameterJson().toString());


        // The listener's error argument covers transport failures; body is only read when error is
        // null.
        HttpRequest.JSONPOST(context, API, parameter.toParameterJson(), new BaseResponseListener() {
            @Override
            public void response(Object body, Exception error) {
                if(error==null){
                    try {
                        String str = body.toString();
                        // isJSONValid screens out non-JSON replies before new JSONObject, which
                        // would otherwise throw into the catch below.
                        if(UniversalUtil.isJSONValid(str)){
                            JSONObject object = new JSONObject(str);
                            // optInt yields 0 when err_code is missing or not numeric, so a JSON
                            // reply without that key is handled as success.
                            int err_code = object.optInt("err_code");
                            String msg_type = object.optString("msg_type");
                            if(err_code == 0){
                                LogUtil.e(TAG, "rtsp--response: rtsp操作成功"+str);


                                // getJSONObject and getInt throw when data or start is absent. The
                                // catch wraps that in a RuntimeException thrown out of the
                                // callback, and no event is posted.
                                JSONObject dataObject = object.getJSONObject("data");
                                int rtspStatus = dataObject.getInt("start");

                                // 发送 rtsp 状态事件
                                EventBusUtil.sendStickyEvent(new EyepieceEvent<>(CommonEvent.NOTIFY_RTSP_STATE, rtspStatus));
                            }else{
                                LogUtil.e(TAG, "rtsp--response: 操作失败");
                            }

                        }else{
                            LogUtil.e(TAG, "rtsp--response: 非法字符 "+str);
                        }
                    }catch (Exception e){
                        throw new RuntimeException(e);
                    }

                }else{
                    LogUtil.e(TAG, "rtsp--response: 请求失败 "+error.getMessage());
                }
            }
        });
    }



    // 重置 ISP 参数
    public void isp_reset(){
        if (!isNetworkAvailable(context)) {
            // 处理没有可用网络的情况
            return ;
        }
        // Sends only msg_type isp_reset. On success, get_reset_exposure fetches all ISP values two
        // seconds later, so the cached parameters and the NOTIFY_ISP_RESET event follow the reset.
        // A failed reset is only logged, with no reload and no event.
        Parameter parameter = new Parameter();
        parameter.add("msg_type","isp_reset");

        LogUtil.e(TAG, " 发送 isp_reset 控制 "+parameter.toParameterJson().toString());
        HttpRequest.JSONPOST(context, API, parameter.toParameterJson(), new BaseResponseListener() {
            @Override
            public void response(Object body, Exception error) {
                if(error==null){
                    try {
                        String str = body.toString();
                        if(UniversalUtil.isJSONValid(str)){
                            JSONObject object = new JSONObject(str);
                            int err_code = object.optInt("err_code");
                            String msg_type = object.optString("msg_type");
                            if(err_code == 0){
                                LogUtil.e(TAG, "isp_reset--response: isp_reset 操作成功"+str);

                                // Posts on the Looper of the thread delivering this callback, so
                                // that thread needs a Looper for the reload to be scheduled.
                                new Handler(Looper.myLooper()).postDelayed(()->{
                                    //请求所有的isp状态
                                    get_reset_exposure();
                                },2000);

                            }else{
                                LogUtil.e(TAG, "isp_reset--response: 操作失败");
                            }

                        }else{
                            LogUtil.e(TAG, "isp_reset--response: 非法字符 "+str);
                        }
                    }catch (Exception e){
                    }

                }else{
                    LogUtil.e(TAG, "isp_reset--response: 请求失败 "+error.getMessage());
                }
            }
        });
    }

    // 获取全部ISP 参数,并保存在 CameraParameterInfoUtil 全局变量参数中
    public void get_reset_exposure(){
        if (!isNetworkAvailable(context)) {
            // 处理没有可用网络的情况
            return ;
        }
        LogUtil.e(TAG, "getFileList: " + "获取各项ISP参数");

        // Fetches every ISP value with get_isp_para, the same request get_isp_exposure and
        // get_exposure send; the three differ only in the events they post. This one reports
        // through NOTIFY_ISP_RESET: true after the values are stored, and false on invalid JSON, a
        // nonzero err_code or a request error.
        Parameter parameter = new Parameter();
        parameter.add("msg_type","get_isp_para");


        LogUtil.e(TAG, "发送 get_exposure 控制 "+parameter.toParameterJson().toString());
        HttpRequest.JSONPOST(context,API,parameter.toParameterJson(), new BaseResponseListener() {
            @Override
            public void response(Object body, Exception error) {
                // Never set to true; it only carries the false payload of the failure events.
                boolean checkFlag = false;
                if(error==null){
                    try {
                        String str = body.toString();
                        //验证json格式的合法性
                        if(!UniversalUtil.isJSONValid(str)){
                            LogUtil.e(TAG, "get_exposure--response: 非法字符" + str);
                            EventBusUtil.sendStickyEvent(new EyepieceEvent<>(CommonEvent.NOTIFY_ISP_RESET, checkFlag));
                            return;
                        }
                        JSONObject object = new JSONObject(str);
                        int err_code = object.optInt("err_code");
                        String msg_type = object.optString("msg_type");
                        if(err_code == 0){
                            LogUtil.e(TAG, "get_exposure--response: 获取各项ISP参数 "+str);

                            //解析到 CameraParameterInfoUtil 中当作全局变量的数据,以便多处使用
                            JSONArray dataArray = object.getJSONArray("data");
                            for (int i = 0; i < dataArray.length(); i++) {
                                JSONObject dataObject = dataArray.getJSONObject(i);
                                String keyName = dataObject.getString("msg_type");
                                int type = dataObject.getInt("type");
                                int value = dataObject.getInt("value");

                                // Maps the device key to a ModeCode slot and passes type and value
                                // through. For example, an entry with msg_type get_brightness,
                                // type 1 and value 50 becomes settingLeftCameraParameter(1,
                                // GAIN_MODEL, 50), and scale goes to MULTIPLE_MODEL. Keys not
                                // listed are ignored, so a new device setting needs a case here
                                // and in the two matching switches.
                                switch (keyName){
                                    case "get_brightness":
                                        //亮度
                                        CameraParameterInfoUtil.getInstance().settingLeftCameraParameter(type,ModeCode.GAIN_MODEL,value);
                                        break;
                                    case "get_sharpen":
                                        //锐度
                                        CameraParameterInfoUtil.getInstance().settingLeftCameraParameter(type,ModeCode.SHARPEN_MODEL,value);
                                        break;
                                    case "get_whitebalance":
                                        //白平衡
                                        CameraParameterInfoUtil.getInstance().settingLeftCameraParameter(type,ModeCode.WHITE_BALANCE_MODEL,value);
                                        break;
                                    case "get_exposure":
                                        //曝光
                                        CameraParameterInfoUtil.getInstance().settingLeftCameraParameter(type,ModeCode.EXPOSURE_MODEL,value);
                                        break;
                                    case "scale":
                                        //变焦
                                        CameraParameterInfoUtil.getInstance().settingLeftCameraParameter(type,ModeCode.MULTIPLE_MODEL,value);
                                        break;
                                    case "get_saturation":
                                        //饱和度
                                        CameraParameterInfoUtil.getInstance().settingLeftCameraParameter(type,ModeCode.SATURATION_MODEL,value);
                                        break;
                                    case "microphone":
                                        //麦克风
                                        CameraParameterInfoUtil.getInstance().settingLeftCameraParameter(type,ModeCode.MICROPHONE_MODEL,value);
                                        break;

                                    case "get_contrast":
                                        //对比度
                                        CameraParameterInfoUtil.getInstance().settingLeftCameraParameter(type,ModeCode.CONTRAST_MODEL,value);
                                        break;
                                    case "overturn":
                                        //翻转
                                        CameraParameterInfoUtil.getInstance().settingLeftCameraParameter(type,ModeCode.OVERTURN_MODEL,value);
                                        break;
                                    case "resolution":
                                        //分辨率
                                        CameraParameterInfoUtil.getInstance().settingLeftCameraParameter(type,ModeCode.RESOLUTION_MODEL,value);
                                        break;
                                    case "shootingmode":
                                        //shootingmode
                                        CameraParameterInfoUtil.getInstance().settingLeftCameraParameter(type,ModeCode.SHOOTING_MODE,value);
                                        break;
                                    default:
                                        break;
                                }
                            }
                            // Posted only after the whole array is stored, so a listener that
                            // reads CameraParameterInfoUtil on this event sees all values.
                            EventBusUtil.sendStickyEvent(new EyepieceEvent<>(CommonEvent.NOTIFY_ISP_RESET, true));

                        }else{
                            LogUtil.e(TAG, "get_exposure--response: 操作失败");
                            EventBusUtil.sendStickyEvent(new EyepieceEvent<>(CommonEvent.NOTIFY_ISP_RESET, checkFlag));

                        }
                    }catch (Exception e){
                        throw new RuntimeException(e);
                    }

                }else{
                    LogUtil.e(TAG, "get_exposure--response: 请求失败 "+error.getMessage());
                    EventBusUtil.sendStickyEvent(new EyepieceEvent<>(CommonEvent.NOTIFY_ISP_RESET, checkFlag));
                }
            }
        });
    }

    /**
     * Same request, parsing and storage as get_reset_exposure, but results go out as
     * NOTIFY_GET_ISP_CONFIG, which keeps listeners of a reset apart from listeners of a plain
     * refresh.
     */
    public void get_isp_exposure(){
        if (!isNetworkAvailable(context)) {
            // 处理没有可用网络的情况
            return ;
        }
        LogUtil.e(TAG, "getFileList: " + "获取各项ISP参数");

        Parameter parameter = new Parameter();
        parameter.add("msg_type","get_isp_para");


        LogUtil.e(TAG, "发送 get_exposure 控制 "+parameter.toParameterJson().toString());
        HttpRequest.JSONPOST(context,API,parameter.toParameterJson(), new BaseResponseListener() {
            @Override
            public void response(Object body, Exception error) {
                boolean checkFlag = false;
                if(error==null){
                    try {
                        String str = body.toString();
                        //验证json格式的合法性
                        if(!UniversalUtil.isJSONValid(str)){
                            LogUtil.e(TAG, "get_exposure--response: 非法字符" + str);
                            EventBusUtil.sendStickyEvent(new EyepieceEvent<>(CommonEvent.NOTIFY_GET_ISP_CONFIG, checkFlag));
                            return;
                        }
                        JSONObject object = new JSONObject(str);
                        int err_code = object.optInt("err_code");
                        String msg_type = object.optString("msg_type");
                        if(err_code == 0){
                            LogUtil.e(TAG, "get_exposure--response: 获取各项ISP参数 "+str);

                            //解析到 CameraParameterInfoUtil 中当作全局变量的数据,以便多处使用
                            JSONArray dataArray = object.getJSONArray("data");
                            for (int i = 0; i < dataArray.length(); i++) {
                                JSONObject dataObject = dataArray.getJSONObject(i);
                                String keyName = dataObject.getString("msg_type");
                                int type = dataObject.getInt("type");
                                int value = dataObject.getInt("value");

                                // Keep this mapping in step with the switches in
                                // get_reset_exposure and get_exposure. An entry added to only one
                                // of them would be cached by some refresh paths and not by others.
                                switch (keyName){
                                    case "get_brightness":
                                        //亮度
                                        CameraParameterInfoUtil.getInstance().settingLeftCameraParameter(type,ModeCode.GAIN_MODEL,value);
                                        break;
                                    case "get_sharpen":
                                        //锐度
                                        CameraParameterInfoUtil.getInstance().settingLeftCameraParameter(type,ModeCode.SHARPEN_MODEL,value);
                                        break;
                                    case "get_whitebalance":
                                        //白平衡
                                        CameraParameterInfoUtil.getInstance().settingLeftCameraParameter(type,ModeCode.WHITE_BALANCE_MODEL,value);
                                        break;
                                    case "get_exposure":
                                        //曝光
                                        CameraParameterInfoUtil.getInstance().settingLeftCameraParameter(type,ModeCode.EXPOSURE_MODEL,value);
                                        break;
                                    case "scale":
                                        //变焦
                                        CameraParameterInfoUtil.getInstance().settingLeftCameraParameter(type,ModeCode.MULTIPLE_MODEL,value);
                                        break;
                                    case "get_saturation":
                                        //饱和度
                                        CameraParameterInfoUtil.getInstance().settingLeftCameraParameter(type,ModeCode.SATURATION_MODEL,value);
                                        break;
                                    case "microphone":
                                        //麦克风
                                        CameraParameterInfoUtil.getInstance().settingLeftCameraParameter(type,ModeCode.MICROPHONE_MODEL,value);
                                        break;

                                    case "get_contrast":
                                        //对比度
                                        CameraParameterInfoUtil.getInstance().settingLeftCameraParameter(type,ModeCode.CONTRAST_MODEL,value);
                                        break;
                                    case "overturn":
                                        //翻转
                                        CameraParameterInfoUtil.getInstance().settingLeftCameraParameter(type,ModeCode.OVERTURN_MODEL,value);
                                        break;
                                    case "resolution":
                                        //分辨率
                                        CameraParameterInfoUtil.getInstance().settingLeftCameraParameter(type,ModeCode.RESOLUTION_MODEL,value);
                                        break;
                                    case "shootingmode":
                                        //shootingmode
                                        CameraParameterInfoUtil.getInstance().settingLeftCameraParameter(type,ModeCode.SHOOTING_MODE,value);
                                        break;
                                    default:
                                        break;
                                }
                            }
                            // Success event, sent after all entries are stored; the failure paths
                            // below send false under the same code.
                            EventBusUtil.sendStickyEvent(new EyepieceEvent<>(CommonEvent.NOTIFY_GET_ISP_CONFIG, true));

                        }else{
                            LogUtil.e(TAG, "get_exposure--response: 操作失败");
                            EventBusUtil.sendStickyEvent(new EyepieceEvent<>(CommonEvent.NOTIFY_GET_ISP_CONFIG, checkFlag));

                        }
                    }catch (Exception e){
                        throw new RuntimeException(e);
                    }

                }else{
                    LogUtil.e(TAG, "get_exposure--response: 请求失败 "+error.getMessage());
                    EventBusUtil.sendStickyEvent(new EyepieceEvent<>(CommonEvent.NOTIFY_GET_ISP_CONFIG, checkFlag));
                }
            }
        });
    }

    // 获取设备信息
    public void getDeviceMsg() {
        if (!isNetworkAvailable(context)) {
            // 处理没有可用网络的情况
            return ;
        }

        // 获取当前时间
        long currentTimeMillis = System.currentTimeMillis();

        // The polling request behind the five-second loop, sent through OkHttpSingleton with a
        // Callback. It posts NOTIFY_GET_DEVICE_MSG with the parsed EyepieceDeviceInfo on success,
        // and with null on transport failure, a non-2xx status or a parse exception. A nonzero
        // err_code or a non-JSON reply is only logged and posts nothing.
        Parameter parameter = new Parameter();
        parameter.add("msg_type","get_device_info");
        // The phone's clock is sent in whole seconds; integer division truncates, so 12,999 ms
        // becomes 12.
        parameter.add("datetime",currentTimeMillis/1000);

        OkHttpSingleton.getInstance().sendPostRequest(API, parameter.toParameterJson().toString(), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A transport failure posts null as the device info, so listeners of this event
                // must handle a null payload.
                EventBusUtil.sendStickyEvent(new EyepieceEvent<>(CommonEvent.NOTIFY_GET_DEVICE_MSG, null));
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (!response.isSuccessful()) {
                    // Closing the unread response releases its connection before the early return.
                    response.close();
                    EventBusUtil.sendStickyEvent(new EyepieceEvent<>(CommonEvent.NOTIFY_GET_DEVICE_MSG, null));
                    return;
                }
                try {
                    // A response body can be read only once, so the string is kept and used for
                    // both the validity check and Gson.
                    String string = response.body().string();
                    if(response.body() == null){
                        throw new IOException("Response body is null");
                    }

                    if(UniversalUtil.isJSONValid(string)){

                        JSONObject object = new JSONObject(string);
                        int err_code = object.optInt("err_code");
                        String msg_type = object.optString("msg_type");
                        if(err_code == 0){

                            // Gson maps the whole reply, not just its data part, onto
                            // EyepieceDeviceInfo, using the static gson created in getInstance.
                            EyepieceDeviceInfo eyepieceDeviceInfo = gson.fromJson(string, EyepieceDeviceInfo.class);

                            //发送设备信息事件
                            EventBusUtil.sendStickyEvent(new EyepieceEvent<>(CommonEvent.NOTIFY_GET_DEVICE_MSG, eyepieceDeviceInfo));
                            // Cached under the key getServerFirmwareInfo later reads for the
                            // device's firmware version, so each successful poll refreshes that
                            // comparison basis.
                            SharedPreferencesUtils.setData("设备信息", eyepieceDeviceInfo);


                        }else{
                            LogUtil.e(TAG, "getDeviceMsg--response: 操作失败");

                        }

                    }else{
                        LogUtil.e(TAG, "getDeviceMsg--response: 非法json格式 "+string);

                    }
                }catch (Exception e){
                    // Any parse or Gson exception ends here and posts null, the same signal as a
                    // transport failure.
                    LogUtil.e(TAG, "getDeviceMsg--response: 解析失败 "+e.getMessage());
                    EventBusUtil.sendStickyEvent(new EyepieceEvent<>(CommonEvent.NOTIFY_GET_DEVICE_MSG, null));
                }
            }
        });




    }

    // 获取设备版本
    public void getDeviceMsgVersion() {
        if (!isNetworkAvailable(context)) {
            // 处理没有可用网络的情况
            return ;
        }

        // 获取当前时间
        long currentTimeMillis = System.currentTimeMillis();

        // Same get_device_info request as getDeviceMsg, but with logging and a different success
        // event: it posts NOTIFY_GET_DEVICE_MSG_VERSION with the device info. Its failure paths
        // post NOTIFY_GET_DEVICE_MSG with null, the event getDeviceMsg uses.
        Parameter parameter = new Parameter();
        parameter.add("msg_type","get_device_info");
        parameter.add("datetime",currentTimeMillis/1000);

        LogUtil.e(TAG, "发送 ----  getDeviceMsg: "+parameter.toParameterJson());

        OkHttpSingleton.getInstance().sendPostRequest(API, parameter.toParameterJson().toString(), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                EventBusUtil.sendStickyEvent(new EyepieceEvent<>(CommonEvent.NOTIFY_GET_DEVICE_MSG, null));
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (!response.isSuccessful()) {
                    response.close();
                    EventBusUtil.sendStickyEvent(new EyepieceEvent<>(CommonEvent.NOTIFY_GET_DEVICE_MSG, null));
                    return;
                }
                try {
                    String string = response.body().string();
                    if(response.body() == null){
                        throw new IOException("Response body is null");
                    }

                    if(UniversalUtil.isJSONValid(string)){
                        LogUtil.e(TAG, "getDeviceMsg--response: 返回设备设置信息 "+string);

                        JSONObject object = new JSONObject(string);
                        int err_code = object.optInt("err_code");
                        String msg_type = object.optString("msg_type");
                        if(err_code == 0){

                            EyepieceDeviceInfo eyepieceDeviceInfo = gson.fromJson(string, EyepieceDeviceInfo.class);

                            //发送设备信息事件
                            EventBusUtil.sendStickyEvent(new EyepieceEvent<>(CommonEvent.NOTIFY_GET_DEVICE_MSG_VERSION, eyepieceDeviceInfo));
                            SharedPreferencesUtils.setData("设备信息", eyepieceDeviceInfo);


                        }else{
                            LogUtil.e(TAG, "getDeviceMsg--response: 操作失败");

                        }

                    }else{
                        LogUtil.e(TAG, "getDeviceMsg--response: 非法json格式 "+string);

                    }
                }catch (Exception e){
                    LogUtil.e(TAG, "getDeviceMsg--response: 解析失败 "+e.getMessage());
                    EventBusUtil.sendStickyEvent(new EyepieceEvent<>(CommonEvent.NOTIFY_GET_DEVICE_MSG, null));
                }
            }
        });


    }

    // 获取设备信息
    public void getFirstDeviceMsg() {
        if (!isNetworkAvailable(context)) {
            // 处理没有可用网络的情况
            return ;
        }

        // 获取当前时间
        long currentTimeMillis = System.currentTimeMillis();

        // Fetches device info through HttpRequest, caches it, then chains straight into
        // get_exposure, whose success posts NOTIFY_START_PLAY_VIDEO. Both steps report most
        // failures through NOTIFY_NETWORK_REQUEST_ERROR; this step attaches the raw reply or the
        // error message.
        Parameter parameter = new Parameter();
        parameter.add("msg_type","get_device_info");
        parameter.add("datetime",currentTimeMillis/1000);

        LogUtil.e(TAG, "发送 ----  getFirstDeviceMsg: "+parameter.toParameterJson());


        HttpRequest.JSONPOST(context, API, parameter.toParameterJson(), new BaseResponseListener() {
            @Override
            public void response(Object body, Exception error) {
                if(error==null){
                    try {
                        String str = body.toString();
                        if(UniversalUtil.isJSONValid(str)){
                            LogUtil.e(TAG, "getFirstDeviceMsg--response: 返回设备设置信息 "+str);

                            JSONObject object = new JSONObject(str);
                            int err_code = object.optInt("err_code");
                            String msg_type = object.optString("msg_type");
                            if(err_code == 0){
                                EyepieceDeviceInfo eyepieceDeviceInfo = gson.fromJson(str, EyepieceDeviceInfo.class);
                                // Stored before get_exposure runs, so the device info stays cached
                                // even when the ISP fetch fails. Unlike getDeviceMsg, this step
                                // posts no device-info event.
                                SharedPreferencesUtils.setData("设备信息", eyepieceDeviceInfo);

                                //去读取iso ev 等参数
                                get_exposure();

                            }else{
                                LogUtil.e(TAG, "getFirstDeviceMsg--response: 操作失败");
                                EventBusUtil.sendStickyEvent(new EyepieceEvent<>(CommonEvent.NOTIFY_NETWORK_REQUEST_ERROR,str));

                            }

                        }else{
                            LogUtil.e(TAG, "getFirstDeviceMsg--response: 非法json格式 "+str);
                            EventBusUtil.sendStickyEvent(new EyepieceEvent<>(CommonEvent.NOTIFY_NETWORK_REQUEST_ERROR,str));

                        }
                    }catch (Exception e){
                        throw new RuntimeException(e);
                    }

                }else{
                    LogUtil.e(TAG, "getFirstDeviceMsg--response: 请求失败 111  "+error.getMessage());
                    EventBusUtil.sendStickyEvent(new EyepieceEvent<>(CommonEvent.NOTIFY_NETWORK_REQUEST_ERROR,error.getMessage()));
                }
            }
        });
    }



    /**
     * Reads the active network from ConnectivityManager and returns true only when one exists and
     * is connected; a missing service or no active network gives false. It checks only that some
     * network is up, not that the eyepiece itself answers.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
            boolean isConnected = activeNetwork != null && activeNetwork.isConnected();

            if(!isConnected){
                LogUtil.e(TAG, "isNetworkAvailable: " + "网络不可用");
                return false;
            }else {
                return true;
            }
        }
        return false;
    }


    /**
     * Asks the device to create a DCIM folder. The reply is parsed without an isJSONValid check,
     * so a non-JSON body makes new JSONObject throw, and the catch rethrows it. The outcome is
     * only logged with android Log.
     */
    public void create_folder(){

        if (!isNetworkAvailable(context)) {
            // 处理没有可用网络的情况
            return ;
        }

        Parameter parameter = new Parameter();
        parameter.add("msg_type","create_folder");
        parameter.add("path","DCIM");

        HttpRequest.JSONPOST(context, API, parameter.toParameterJson(), new BaseResponseListener() {
            @Override
            public void response(Object body, Exception error) {
                if(error==null){
                    try {
                        String str = body.toString();
                        JSONObject object = new JSONObject(str);
                        int err_code = object.optInt("err_code");
                        String msg_type = object.optString("msg_type");
                        if(err_code == 0){
                            Log.e(TAG, "response: " + "创建文件成功");
                        }else{
                            Log.e(TAG, "response: " + "操作失败");
                        }
                    }catch (Exception e){
                        throw new RuntimeException(e);
                    }

                }else{
                    Log.e(TAG, "response: 请求失败 " +error.getMessage());
                }
            }
        });
    }

    // 控制录像
    public void video_record(int status){
        if (!isNetworkAvailable(context)) {
            // 处理没有可用网络的情况
            return ;
        }
        // Starts or stops recording with the given status. On err_code 0, the status echoed in
        // data is posted as NOTIFY_RECORD_STATUS, so listeners follow the device's state. If data
        // is absent, optJSONObject returns null and the next call throws into the rethrowing
        // catch.
        Parameter parameter = new Parameter();
        parameter.add("msg_type","video_record");
        parameter.add("status",status);


        LogUtil.e(TAG, "发送 video_record 控制 "+parameter.toParameterJson().toString());

        HttpRequest.JSONPOST(context, API, parameter.toParameterJson(), new BaseResponseListener() {
            @Override
            public void response(Object body, Exception error) {
                if(error==null){
                    try {
                        String str = body.toString();
                        if(UniversalUtil.isJSONValid(str)){
                            JSONObject object = new JSONObject(str);
                            int err_code = object.optInt("err_code");
                            String msg_type = object.optString("msg_type");
                            if(err_code == 0){
                                int resultStatus =  object.optJSONObject("data").optInt("status");
                                LogUtil.e(TAG, "video_record--response: 录制视频"+str);


                                EventBusUtil.sendStickyEvent(new EyepieceEvent<>(CommonEvent.NOTIFY_RECORD_STATUS, resultStatus));


                            }else{
                                LogUtil.e(TAG, "video_record--response: 操作失败");
                            }

                        }else{
                            LogUtil.e(TAG, "video_record--response: 非法字符 "+str);
                        }
                    }catch (Exception e){
                        throw new RuntimeException(e);
                    }

                }else{
                    LogUtil.e(TAG, "video_record--response: 请求失败 "+error.getMessage());
                }
            }
        });
    }


    // 录像方向
    public void overturn(int type){
        if (!isNetworkAvailable(context)) {
            // 处理没有可用网络的情况
            return ;
        }
        // Sends the orientation type and only logs the result. The cached OVERTURN_MODEL value in
        // CameraParameterInfoUtil changes only on the next ISP fetch.
        Parameter parameter = new Parameter();
        parameter.add("msg_type","overturn");
        parameter.add("type",type);


        LogUtil.e(TAG, "发送 overturn 控制 "+parameter.toParameterJson().toString());

        HttpRequest.JSONPOST(context, API, parameter.toParameterJson(), new BaseResponseListener() {
            @Override
            public void response(Object body, Exception error) {
                if(error==null){
                    try {
                        String str = body.toString();

                        if(UniversalUtil.isJSONValid(str)){
                            JSONObject object = new JSONObject(str);
                            int err_code = object.optInt("err_code");
                            String msg_type = object.optString("msg_type");
                            if(err_code == 0){
                                LogUtil.e(TAG, "overturn--response: 视频方向操作成功");

                            }else{
                                LogUtil.e(TAG, "overturn--response: 操作失败");
                            }

                        }else{
                            LogUtil.e(TAG, "overturn--response: 非法字符" + str);
                        }
                    }catch (Exception e){
                        throw new RuntimeException(e);
                    }

                }else{
                    LogUtil.e(TAG, "overturn--response: 请求失败 " + error.getMessage());
                }
            }
        });
    }





    /**
     * Triggers a capture with msg_type take_photo alone. Success or failure is only logged, and no
     * event is posted.
     */
    public void takephoto() {
        if (!isNetworkAvailable(context)) {
            // 处理没有可用网络的情况
            return ;
        }
        Parameter parameter = new Parameter();
        parameter.add("msg_type","take_photo");

        LogUtil.e(TAG,parameter.toParameterJson().toString());

        LogUtil.e(TAG, "发送 take_photo 控制 "+parameter.toParameterJson().toString());
        HttpRequest.JSONPOST(context,API,parameter.toParameterJson(),new BaseResponseListener() {
            @Override
            public void response(Object body, Exception error) {
                if(error==null){
                    try {
                        String str = body.toString();
                        if(UniversalUtil.isJSONValid(str)){
                            JSONObject object = new JSONObject(str);
                            int err_code = object.optInt("err_code");
                            String msg_type = object.optString("msg_type");
                            if(err_code == 0){
                                LogUtil.e(TAG, "takephoto--response: 拍摄成功");


                            }else{
                                LogUtil.e(TAG, "takephoto--response: 操作失败");
                            }

                        }else{
                            LogUtil.e(TAG, "takephoto--response: 非法字符" + str);
                        }
                    }catch (Exception e){
                        throw new RuntimeException(e);
                    }

                }else{
                    LogUtil.e(TAG, "takephoto--response: 请求失败 " + error.getMessage());
                }
            }
        });
    }


    /**
     * Sends msg_type mic_switch with no target state; the reply is only logged.
     */
    public void mic_switch() {
        if (!isNetworkAvailable(context)) {
            // 处理没有可用网络的情况
            return ;
        }
        Parameter parameter = new Parameter();
        parameter.add("msg_type","mic_switch");



        LogUtil.e(TAG, "发送 mic_switch 控制 "+parameter.toParameterJson().toString());
        HttpRequest.JSONPOST(context,API,parameter.toParameterJson(),new BaseResponseListener() {
            @Override
            public void response(Object body, Exception error) {
                if(error==null){
                    try {
                        String str = body.toString();
                        if(UniversalUtil.isJSONValid(str)){
                            JSONObject object = new JSONObject(str);
                            int err_code = object.optInt("err_code");
                            String msg_type = object.optString("msg_type");
                            if(err_code == 0){
                                LogUtil.e(TAG, "mic_switch--response: 关闭mic成功");


                            }else{
                                LogUtil.e(TAG, "mic_switch--response: 操作失败");
                            }

                        }else{
                            LogUtil.e(TAG, "mic_switch--response: 非法字符" + str);
                        }
                    }catch (Exception e){
                        throw new RuntimeException(e);
                    }

                }else{
                    LogUtil.e(TAG, "mic_switch--response: 请求失败 " + error.getMessage());
                }
            }
        });
    }


    /**
     * Sends the pad value under msg_type scale, the same key the ISP fetches map to
     * MULTIPLE_MODEL; the result is only logged.
     */
    public void takescale(int pad){
        if (!isNetworkAvailable(context)) {
            // 处理没有可用网络的情况
            return ;
        }
        Parameter parameter = new Parameter();
        parameter.add("msg_type","scale");
        parameter.add("pad",pad);

        LogUtil.e(TAG, "发送 takescale 控制 "+parameter.toParameterJson().toString());
        HttpRequest.JSONPOST(context,API,parameter.toParameterJson(),new BaseResponseListener() {
            @Override
            public void response(Object body, Exception error) {
                if(error==null){
                    try {
                        String str = body.toString();
                        if(UniversalUtil.isJSONValid(str)){
                            JSONObject object = new JSONObject(str);
                            int err_code = object.optInt("err_code");
                            String msg_type = object.optString("msg_type");
                            if(err_code == 0){
                                LogUtil.e(TAG, "takescale--response: 视频放大缩小操作成功");


                            }else{
                                LogUtil.e(TAG, "takescale--response: 操作失败 "+err_code);
                            }

                        }else{
                            LogUtil.e(TAG, "takescale--response: 非法字符" + str);
                        }
                    }catch (Exception e){
                        throw new RuntimeException(e);
                    }

                }else{
                    LogUtil.e(TAG, "takescale--response: 请求失败 " + error.getMessage());
                }
            }
        });
    }


    /**
     * Starts time-lapse capture with an empty path. frame_rate and delay go out as numbers, but
     * number is sent as a JSON string, so 30 becomes "30". The device's answer is only logged.
     */
    public void startTimeLapse(int frameRate, int number, int delay){
        if (!isNetworkAvailable(context)) {
            // 处理没有可用网络的情况
            return ;
        }
        Parameter parameter = new Parameter();
        parameter.add("msg_type","time_lapse");
        parameter.add("path","");
        parameter.add("frame_rate",frameRate);
        parameter.add("delay",delay);
        parameter.add("number",number +"");


        LogUtil.e(TAG, "发送 startTimeLapse 控制 "+parameter.toParameterJson().toString());
        HttpRequest.JSONPOST(context,API,parameter.toParameterJson(),new BaseResponseListener() {
            @Override
            public void response(Object body, Exception error) {
                if(error==null){
                    try {
                        String str = body.toString();
                        if(UniversalUtil.isJSONValid(str)){

                            LogUtil.e(TAG, "response: " + str);


                            JSONObject object = new JSONObject(str);
                            int err_code = object.optInt("err_code");
                            String msg_type = object.optString("msg_type");
                            if(err_code == 0){
                                LogUtil.e(TAG, "startTimeLapse--response: 延时摄影操作成功");

                            }else{
                                LogUtil.e(TAG, "startTimeLapse--response: 操作失败");
                            }

                        }else{
                            LogUtil.e(TAG, "startTimeLapse--response: 非法字符" + str);
                        }
                    }catch (Exception e){
                        throw new RuntimeException(e);
                    }

                }else{
                    LogUtil.e(TAG, "startTimeLapse--response: 请求失败 " + error.getMessage());
                }
            }
        });
    }

    /**
     * Stops time lapse by sending the same msg_type as startTimeLapse with no other field. The raw
     * reply is logged without JSON validation, and no event is posted.
     */
    public void stopTimeLapse(){
        if (!isNetworkAvailable(context)) {
            // 处理没有可用网络的情况
            return ;
        }
        Parameter parameter = new Parameter();
        parameter.add("msg_type","time_lapse");


        LogUtil.e(TAG, "发送 stopTimeLapse 控制 "+parameter.toParameterJson().toString());
        HttpRequest.JSONPOST(context,API,parameter.toParameterJson(),new BaseResponseListener() {
            @Override
            public void response(Object body, Exception error) {
                if(error==null){
                    LogUtil.e(TAG, "stopTimeLapse--response: 停止 延时摄影 "+body.toString());

                }else{
                    LogUtil.e(TAG, "stopTimeLapse--response: 请求失败");
                    LogUtil.e(TAG, "stopTimeLapse--response: " + error.getMessage());
                }
            }
        });
    }

    //查询TF 卡前的所有文件列表
    public void getFileList(){
        if (!isNetworkAvailable(context)) {
            // 处理没有可用网络的情况
            return ;
        }
        LogUtil.e(TAG, "getFileList: " + "请求相册内容");

        // Lists the files on the device's storage card. On err_code 0, parseJson turns the reply
        // into FolderData items, keeping only mp4 and jpg files with the newest first, and posts
        // them as NOTIFY_GET_FILE. Other outcomes are only logged.
        Parameter parameter = new Parameter();
        parameter.add("msg_type","get_folder");

        LogUtil.e(TAG, "发送 getFileList 控制 "+parameter.toParameterJson().toString());
        HttpRequest.JSONPOST(context,API,parameter.toParameterJson(), new BaseResponseListener() {
            @Override
            public void response(Object body, Exception error) {
                if(error==null){
                    try {
                        String str = body.toString();
                        //验证json格式的合法性
                        if(!UniversalUtil.isJSONValid(str)){
                            LogUtil.e(TAG, "getFileList--response: 非法字符" + str);
                            return;
                        }
                        JSONObject object = new JSONObject(str);
                        int err_code = object.optInt("err_code");
                        String msg_type = object.optString("msg_type");
                        if(err_code == 0){
                            LogUtil.e(TAG, "getFileList--response: 获取文件操作成功:" + str);


                            // parseJson parses the same string a second time. It returns a list,
                            // possibly empty, even when its own parse fails, so listeners of
                            // NOTIFY_GET_FILE always receive a list.
                            EventBusUtil.sendStickyEvent(new EyepieceEvent<>(CommonEvent.NOTIFY_GET_FILE,parseJson(str)));


                        }else{
                            LogUtil.e(TAG, "getFileList--response: 操作失败");
                        }
                    } catch (JSONException e) {
                        throw new RuntimeException(e);
                    }

                }else{
                    LogUtil.e(TAG, "getFileList--response: 请求失败 " + error.getMessage());
                }
            }
        });

    }



    /**
     * Third copy of the ISP fetch, used by getFirstDeviceMsg. After storing the values it posts
     * NOTIFY_START_PLAY_VIDEO true. Failures go to NOTIFY_NETWORK_REQUEST_ERROR, with the raw body
     * for non-JSON replies and false for a nonzero err_code or a request error.
     */
    public void get_exposure(){
        if (!isNetworkAvailable(context)) {
            // 处理没有可用网络的情况
            return ;
        }
        LogUtil.e(TAG, "getFileList: " + "获取各项ISP参数");

        Parameter parameter = new Parameter();
        parameter.add("msg_type","get_isp_para");


        LogUtil.e(TAG, "发送 get_exposure 控制 "+parameter.toParameterJson().toString());
        HttpRequest.JSONPOST(context,API,parameter.toParameterJson(), new BaseResponseListener() {
            @Override
            public void response(Object body, Exception error) {
                boolean checkFlag = false;
                if(error==null){
                    try {
                        String str = body.toString();
                        //验证json格式的合法性
                        if(!UniversalUtil.isJSONValid(str)){
                            LogUtil.e(TAG, "get_exposure--response: 非法字符" + str);
                            // Unlike the other two ISP fetches, this error event carries the raw
                            // reply string rather than false, so listeners of this code must
                            // accept both payload types.
                            EventBusUtil.sendStickyEvent(new EyepieceEvent<>(CommonEvent.NOTIFY_NETWORK_REQUEST_ERROR, str));
                            return;
                        }
                        JSONObject object = new JSONObject(str);
                        int err_code = object.optInt("err_code");
                        String msg_type = object.optString("msg_type");
                        if(err_code == 0){
                            LogUtil.e(TAG, "get_exposure--response: 获取各项ISP参数 "+str);

                            //解析到 CameraParameterInfoUtil 中当作全局变量的数据,以便多处使用
                            JSONArray dataArray = object.getJSONArray("data");
                            for (int i = 0; i < dataArray.length(); i++) {
                                JSONObject dataObject = dataArray.getJSONObject(i);
                                String keyName = dataObject.getString("msg_type");
                                int type = dataObject.getInt("type");
                                int value = dataObject.getInt("value");
                                // Logs every key, including those the switch ignores.
                                Log.e(TAG, "response: " + keyName);
                                switch (keyName){
                                    case "get_brightness":
                                        //亮度
                                        CameraParameterInfoUtil.getInstance().settingLeftCameraParameter(type,ModeCode.GAIN_MODEL,value);
                                        break;
                                    case "get_sharpen":
                                        //锐度
                                        CameraParameterInfoUtil.getInstance().settingLeftCameraParameter(type,ModeCode.SHARPEN_MODEL,value);
                                        break;
                                    case "get_whitebalance":
                                        //白平衡
                                        CameraParameterInfoUtil.getInstance().settingLeftCameraParameter(type,ModeCode.WHITE_BALANCE_MODEL,value);
                                        break;
                                    case "get_exposure":
                                        //曝光
                                        CameraParameterInfoUtil.getInstance().settingLeftCameraParameter(type,ModeCode.EXPOSURE_MODEL,value);
                                        break;
                                    case "scale":
                                        //变焦
                                        CameraParameterInfoUtil.getInstance().settingLeftCameraParameter(type,ModeCode.MULTIPLE_MODEL,value);
                                        break;
                                    case "get_saturation":
                                        //饱和度
                                        CameraParameterInfoUtil.getInstance().settingLeftCameraParameter(type,ModeCode.SATURATION_MODEL,value);
                                        break;
                                    case "microphone":
                                        //麦克风
                                        CameraParameterInfoUtil.getInstance().settingLeftCameraParameter(type,ModeCode.MICROPHONE_MODEL,value);
                                        break;

                                    case "get_contrast":
                                        //对比度
                                        CameraParameterInfoUtil.getInstance().settingLeftCameraParameter(type,ModeCode.CONTRAST_MODEL,value);
                                        break;
                                    case "overturn":
                                        //翻转
                                        CameraParameterInfoUtil.getInstance().settingLeftCameraParameter(type,ModeCode.OVERTURN_MODEL,value);
                                        break;
                                    case "resolution":
                                        //分辨率
                                        CameraParameterInfoUtil.getInstance().settingLeftCameraParameter(type,ModeCode.RESOLUTION_MODEL,value);
                                        break;
                                    case "shootingmode":
                                        //shootingmode
                                        CameraParameterInfoUtil.getInstance().settingLeftCameraParameter(type,ModeCode.SHOOTING_MODE,value);
                                        break;
                                    default:
                                        break;
                                }
                            }
                            Log.e(TAG, "response: 跳转播放页面");

                            // Success is signalled as a playback start rather than as an ISP
                            // event; this is the last step of the getFirstDeviceMsg chain.
                            EventBusUtil.sendStickyEvent(new EyepieceEvent<>(CommonEvent.NOTIFY_START_PLAY_VIDEO, true));


                        }else{
                            LogUtil.e(TAG, "get_exposure--response: 操作失败");
                            EventBusUtil.sendStickyEvent(new EyepieceEvent<>(CommonEvent.NOTIFY_NETWORK_REQUEST_ERROR, checkFlag));

                        }
                    }catch (Exception e){
                        throw new RuntimeException(e);
                    }

                }else{
                    LogUtil.e(TAG, "get_exposure--response: 请求失败 "+error.getMessage());
                    EventBusUtil.sendStickyEvent(new EyepieceEvent<>(CommonEvent.NOTIFY_NETWORK_REQUEST_ERROR, checkFlag));
                }
            }
        });
    }


    /**
     * Sets one ISP parameter with msg_type, type and value through OkHttpSingleton. Results are
     * only logged and the cache in CameraParameterInfoUtil is not touched, so it reflects the
     * change only after the next ISP fetch.
     */
    public void setIsp(String msgType, int type, int value){
        if (!isNetworkAvailable(context)) {
            // 处理没有可用网络的情况
            return ;
        }
        Parameter parameter = new Parameter();
        parameter.add("msg_type",msgType);
        parameter.add("type",type);
        parameter.add("value",value);


        LogUtil.e(TAG, "发送 setIsp 控制 "+parameter.toParameterJson().toString());
        OkHttpSingleton.getInstance().sendPostRequest(API, parameter.toParameterJson().toString(), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A transport failure is only printed; the caller gets no event either way.
                e.printStackTrace();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (!response.isSuccessful()) {
                    response.close();
                    // A non-2xx status closes the response and throws IOException out of
                    // onResponse, outside the try below.
                    throw new IOException("Unexpected code " + response);
                }
                try {

                    // Here the null check comes before string(), so a missing body throws into the
                    // catch and is printed.
                    if(response.body() == null){
                        throw new IOException("Response body is null");
                    }
                    String string = response.body().string();
                    if(UniversalUtil.isJSONValid(string)){
                        JSONObject object = new JSONObject(string);
                        int err_code = object.optInt("err_code");
                        // Logs the parsed JSONObject after re-serialising it with GsonUtils.
                        Log.e(TAG, "onResponse: ISP 返回 "+ GsonUtils.toJson(object).toString());
                        if(err_code == 0){
                            LogUtil.e(TAG, "response: 设置 ISP "+string);


                        }else{
                            LogUtil.e(TAG, "response: 设置 ISP 操作失败");
                        }
                    }else{
                        LogUtil.e(TAG, "response: 非法字符" + string);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });



    }


    /**
     * Same as the three-argument setIsp but without a type field, for commands that take a value
     * only.
     */
    public void setIsp(String msgType, int value){
        if (!isNetworkAvailable(context)) {
            // 处理没有可用网络的情况
            return ;
        }
        LogUtil.e(TAG, "setIsp: " + "设置isp");

        Parameter parameter = new Parameter();
        parameter.add("msg_type",msgType);
        parameter.add("value",value);


        LogUtil.e(TAG, "发送 setIsp 控制 "+parameter.toParameterJson().toString());
        OkHttpSingleton.getInstance().sendPostRequest(API, parameter.toParameterJson().toString(), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (!response.isSuccessful()) {
                    response.close();
                    throw new IOException("Unexpected code " + response);
                }
                try {

                    if(response.body() == null){
                        throw new IOException("Response body is null");
                    }
                    String string = response.body().string();
                    if(UniversalUtil.isJSONValid(string)){
                        JSONObject object = new JSONObject(string);
                        int err_code = object.optInt("err_code");
                        if(err_code == 0){
                            LogUtil.e(TAG, "response: 设置 ISP "+string);

                        }else{
                            LogUtil.e(TAG, "response: 设置 ISP 操作失败");
                        }
                    }else{
                        LogUtil.e(TAG, "response: 非法字符" + string);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });

    }


    /**
     * Asks the device for a factory reset and reports through NOTIFY_SET_FACTORY_RESET: true on
     * err_code 0, and false on a nonzero code or a request error. A non-JSON reply returns early
     * and posts nothing, so a listener may get no answer.
     */
    public void set_factory_reset(){
        if (!isNetworkAvailable(context)) {
            // 处理没有可用网络的情况
            return ;
        }
        Parameter parameter = new Parameter();
        parameter.add("msg_type","factory_reset");


        LogUtil.e(TAG, "发送 set_factory_reset 控制 "+parameter.toParameterJson().toString());
        HttpRequest.JSONPOST(context,API,parameter.toParameterJson(),new BaseResponseListener() {
            @Override
            public void response(Object body, Exception error) {
                // Starts false and becomes true only on err_code 0, so one variable carries both
                // outcomes.
                boolean resultFlag = false;
                if(error==null){
                    try {
                        String str = body.toString();
                        //验证json格式的合法性
                        if(!UniversalUtil.isJSONValid(str)){
                            LogUtil.e(TAG, "set_factory_reset--response: 非法字符" + str);
                            return;
                        }

                        JSONObject object = new JSONObject(str);
                        int err_code = object.optInt("err_code");
                        String msg_type = object.optString("msg_type");
                        if(err_code == 0){
                            resultFlag = true;

                            LogUtil.e(TAG, "set_factory_reset--response: hui "+str);

                            EventBusUtil.sendStickyEvent(new EyepieceEvent<>(CommonEvent.NOTIFY_SET_FACTORY_RESET, resultFlag));

                        }else{
                            LogUtil.e(TAG, "set_factory_reset--response: 操作失败");
                            EventBusUtil.sendStickyEvent(new EyepieceEvent<>(CommonEvent.NOTIFY_SET_FACTORY_RESET, resultFlag));

                        }
                    }catch (Exception e){
                        throw new RuntimeException(e);
                    }

                }else{
                    EventBusUtil.sendStickyEvent(new EyepieceEvent<>(CommonEvent.NOTIFY_SET_FACTORY_RESET, resultFlag));

                    LogUtil.e(TAG, "set_factory_reset--response: 请求失败 " + error.getMessage());
                }
            }
        });
    }

    /**
     * Sends the resolution type and only logs the outcome. The RESOLUTION_MODEL value in
     * CameraParameterInfoUtil stays unchanged until an ISP fetch.
     */
    public void set_resolution(int type){
        if (!isNetworkAvailable(context)) {
            // 处理没有可用网络的情况
            return ;
        }
        LogUtil.e(TAG, "设置: " + "分辨率");
        Parameter parameter = new Parameter();
        parameter.add("msg_type","set_resolution");
        parameter.add("type",type);


        LogUtil.e(TAG, "发送 set_resolution 控制 "+parameter.toParameterJson().toString());
        HttpRequest.JSONPOST(context,API,parameter.toParameterJson(),new BaseResponseListener() {
            @Override
            public void response(Object body, Exception error) {
                if(error==null){
                    try {
                        String str = body.toString();
                        //验证json格式的合法性
                        if(!UniversalUtil.isJSONValid(str)){
                            LogUtil.e(TAG, "set_resolution--response: 非法字符" + str);
                            return;
                        }
                        JSONObject object = new JSONObject(str);
                        int err_code = object.optInt("err_code");
                        String msg_type = object.optString("msg_type");
                        if(err_code == 0){

                            LogUtil.e(TAG, "set_resolution--response: 设置 分辨率 成功 "+str);

                        }else{
                            LogUtil.e(TAG, "set_resolution--response: 操作失败");

                        }
                    }catch (Exception e){
                        throw new RuntimeException(e);
                    }

                }else{
                    LogUtil.e(TAG, "set_resolution--response: 请求失败 " + error.getMessage());
                }
            }
        });
    }



    /**
     * Formats the device's storage card. Unless parsing throws, it always answers through
     * NOTIFY_CLEAR_TF: true on err_code 0, and false for non-JSON, a nonzero code or a request
     * error.
     */
    public void format(){
        if (!isNetworkAvailable(context)) {
            // 处理没有可用网络的情况
            return ;
        }

        Parameter parameter = new Parameter();
        parameter.add("msg_type","format");

        LogUtil.e(TAG, "发送 format 控制 "+parameter.toParameterJson().toString());
        HttpRequest.JSONPOST(context,API,parameter.toParameterJson(), new BaseResponseListener() {
            @Override
            public void response(Object body, Exception error) {
                boolean checkFlag = false;
                if(error==null){
                    try {
                        String str = body.toString();
                        //验证json格式的合法性
                        if(!UniversalUtil.isJSONValid(str)){
                            LogUtil.e(TAG, "format--response: 非法字符" + str);
                            EventBusUtil.sendStickyEvent(new EyepieceEvent<>(CommonEvent.NOTIFY_CLEAR_TF, checkFlag));
                            return;
                        }
                        JSONObject object = new JSONObject(str);
                        int err_code = object.optInt("err_code");
                        String msg_type = object.optString("msg_type");
                        if(err_code == 0){
                            LogUtil.e(TAG, "format--response: 格式化TF操作成功");

                            EventBusUtil.sendStickyEvent(new EyepieceEvent<>(CommonEvent.NOTIFY_CLEAR_TF, true));

                        }else{
                            LogUtil.e(TAG, "format--response: 操作失败");
                            EventBusUtil.sendStickyEvent(new EyepieceEvent<>(CommonEvent.NOTIFY_CLEAR_TF, checkFlag));

                        }
                    }catch (Exception e){
                        throw new RuntimeException(e);
                    }

                }else{
                    EventBusUtil.sendStickyEvent(new EyepieceEvent<>(CommonEvent.NOTIFY_CLEAR_TF, checkFlag));

                    LogUtil.e(TAG, "format--response: 请求失败 " + error.getMessage());
                }
            }
        });
    }



    /**
     * Deletes the named files, building the body with org.json because file_list must be a JSON
     * array; an empty list sends an empty array. It posts NOTIFY_ONLINE_DEL_FILE true on err_code
     * 0 and false on a nonzero code, and posts nothing for a non-JSON reply or a request error.
     */
    public void remove_file(List<String> fileList){
        if (!isNetworkAvailable(context)) {
            // 处理没有可用网络的情况
            return ;
        }

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("msg_type","remove_file");
            // JSONArray takes the strings in list order, so the device receives the names exactly
            // as passed.
            JSONArray jsonArray = new JSONArray(fileList);
            jsonObject.put("file_list",jsonArray);
            LogUtil.e(TAG, "发送 remove_file 控制 "+jsonObject.toString());
            HttpRequest.JSONPOST(context,API,jsonObject.toString(), new BaseResponseListener() {
                @Override
                public void response(Object body, Exception error) {
                    if(error==null){
                        try {
                            String str = body.toString();
                            //验证json格式的合法性
                            if(!UniversalUtil.isJSONValid(str)){
                                LogUtil.e(TAG, "remove_file--response: 非法字符" + str);
                                return;
                            }

                            if(UniversalUtil.isJSONValid(str)){
                                JSONObject object = new JSONObject(str);
                                int err_code = object.optInt("err_code");
                                String msg_type = object.optString("msg_type");
                                if(err_code == 0){
                                    LogUtil.e(TAG, "remove_file--response: 移除文件成功 "+str);
                                    EventBusUtil.sendStickyEvent(new EyepieceEvent<>(CommonEvent.NOTIFY_ONLINE_DEL_FILE, true));

                                }else{
                                    LogUtil.e(TAG, "remove_file--response: 操作失败");
                                    EventBusUtil.sendStickyEvent(new EyepieceEvent<>(CommonEvent.NOTIFY_ONLINE_DEL_FILE, false));

                                }
                            }else{
                                LogUtil.e(TAG, "remove_file--response: 非法字符 "+str);
                            }
                        }catch (Exception e){
                            throw new RuntimeException(e);
                        }

                    }else{
                        LogUtil.e(TAG, "remove_file--response: 请求失败 " + error.getMessage());
                    }
                }
            });

        } catch (Exception e) {
            // Only failures while building the body land here, such as put throwing. Exceptions
            // inside the listener are not caught by this block, because the listener runs later.
            e.printStackTrace();
        }
    }





    /**
     * Sends the same remove_file request as remove_file. On success it posts the caller's
     * albumBeanList unchanged as NOTIFY_ONLINE_DEL_SINGLE_FILE, so listeners receive the items the
     * caller passed rather than data from the reply. A failed deletion posts nothing.
     */
    public void remove_file_2(List<String> fileList, List<ItemTestPhotoInfo> albumBeanList){
        if (!isNetworkAvailable(context)) {
            // 处理没有可用网络的情况
            return ;
        }

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("msg_type","remove_file");
            JSONArray jsonArray = new JSONArray(fileList);
            jsonObject.put("file_list",jsonArray);
            LogUtil.e(TAG, "发送 remove_single_file 控制 "+jsonObject.toString());
            HttpRequest.JSONPOST(context,API,jsonObject.toString(), new BaseResponseListener() {
                @Override
                public void response(Object body, Exception error) {
                    if(error==null){
                        try {
                            String str = body.toString();
                            //验证json格式的合法性
                            if(!UniversalUtil.isJSONValid(str)){
                                LogUtil.e(TAG, "remove_file--response: 非法字符" + str);
                                return;
                            }

                            if(UniversalUtil.isJSONValid(str)){
                                JSONObject object = new JSONObject(str);
                                int err_code = object.optInt("err_code");
                                String msg_type = object.optString("msg_type");
                                if(err_code == 0){
                                    LogUtil.e(TAG, "remove_file--response: 移除文件成功 "+str);
                                    EventBusUtil.sendStickyEvent(new EyepieceEvent<>(CommonEvent.NOTIFY_ONLINE_DEL_SINGLE_FILE, albumBeanList));

                                }else{
                                    LogUtil.e(TAG, "remove_file--response: 操作失败");
                                }
                            }else{
                                LogUtil.e(TAG, "remove_file--response: 非法字符 "+str);
                            }
                        }catch (Exception e){
                            throw new RuntimeException(e);
                        }

                    }else{
                        LogUtil.e(TAG, "remove_file--response: 请求失败 " + error.getMessage());
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes one fixed entry from the device and only logs the result.
     */
    public void remove_single_file(){
        if (!isNetworkAvailable(context)) {
            // 处理没有可用网络的情况
            return ;
        }
        List<String> fileList = new ArrayList();
        // The fixed name is the only file_list entry, so this request never depends on caller
        // input.
        fileList.add("eyepiece");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("msg_type","remove_file");
            JSONArray jsonArray = new JSONArray(fileList);
            jsonObject.put("file_list",jsonArray);
            HttpRequest.JSONPOST(context,API,jsonObject.toString(), new BaseResponseListener() {
                @Override
                public void response(Object body, Exception error) {
                    if(error==null){
                        try {
                            String str = body.toString();
                            //验证json格式的合法性
                            if(!UniversalUtil.isJSONValid(str)){
                                LogUtil.e(TAG, "remove_single_file--response: 非法字符" + str);
                                return;
                            }
                            JSONObject object = new JSONObject(str);
                            int err_code = object.optInt("err_code");
                            String msg_type = object.optString("msg_type");
                            if(err_code == 0){
                                LogUtil.e(TAG, "remove_single_file--response: 移除缓存文件成功 "+str);


                            }else{
                                LogUtil.e(TAG, "remove_single_file--response: 操作失败");
                            }
                        }catch (Exception e){
                            throw new RuntimeException(e);
                        }

                    }else{
                        LogUtil.e(TAG, "remove_single_file--response: 请求失败 " + error.getMessage());
                    }
                }
            });


        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Queries the cloud for the newest firmware of deviceModel and caches the result in
     * SharedPreferences. One hard-coded model is compared against the version the device reported;
     * every other model is compared against its own earlier cached result under a per-model key.
     * Results go out as NOTIFY_FIRMWARE_VERSION (true or false), NOTIFY_FIRMWARE_VERSION_CHECK, or
     * NOTIFY_FIRMWARE_VERSION_KM_MIC carrying the model.
     */
    public void getServerFirmwareInfo(String deviceModel) {
        if (!isNetworkAvailable(context)) {
            return;
        }

        LogUtil.e(TAG, " app 获取服务器固件版本版本 "+FirmwareUpdate+" , deviceType == " + deviceModel);
        String firmwareVersion = "";

        // Reads the device info cached by the device-info requests. Without it the version stays
        // empty, which the hard-coded-model branch treats as needing the server's firmware.
        EyepieceDeviceInfo eyepieceDeviceInfo = SharedPreferencesUtils.getData("设备信息", EyepieceDeviceInfo.class);

        if(eyepieceDeviceInfo !=null){
            firmwareVersion = eyepieceDeviceInfo.getData().getDev_app_ver();
        }

        LogUtil.e(TAG, "getServerFirmwareInfo: " +firmwareVersion);
        //请求固件版本查询接口 get 请求
        Parameter parameter = new Parameter();
        parameter.add("deviceModel",deviceModel);
        parameter.add("updateType","OTA");
        // The GET query carries deviceModel, updateType OTA, the department type from
        // DEPARTMENT_TYPE_DEV, and dictLanguage all.
        parameter.add("departmentType",DEPARTMENT_TYPE_DEV);     // 部门类型: 开发 1, 工厂 2
        parameter.add("dictLanguage","all");

        // Copied into an effectively final local so the anonymous listener can read it.
        String finalFirmwareVersion = firmwareVersion;
        HttpRequest.GET(context, FirmwareUpdate, parameter, new BaseResponseListener() {
            @Override
            public void response(Object body, Exception error) {
                if(error==null){
                    try {
                        String str = body.toString();
                        //验证json格式的合法性
                        if(!UniversalUtil.isJSONValid(str)){
                            LogUtil.e(TAG, "getServerFirmwareInfo--response: 非法字符" + str);
                            return;
                        }
                        // GsonUtils parses the reply into FirmwareJsonObject. Null fields make the
                        // getters below throw into the catch, which only logs.
                        FirmwareJsonObject obj = GsonUtils.fromJson(str, FirmwareJsonObject.class);
                        if(obj!=null){
                            LogUtil.e(TAG, "getServerFirmwareInfo--response: "+str);
                            // The error code is compared as the string "0"; any other code ends
                            // the method without an event.
                            if(obj.getErrorCode().equals("0")){
                                // A result without versionCode is logged and dropped, because
                                // needUpdate needs it for the comparison.
                                if(obj.getResultData().getVersionCode() == null){
                                    Log.e(TAG, "response: 返回数据异常");
                                    return;
                                }

                                // With a known device version, needUpdate decides. Device 1.2.3
                                // against server 1.3.0 gives true, so the result is cached and
                                // true is posted. Against 1.2.3 it gives false, so the cache is
                                // set to null and false is posted. With no device version, the
                                // server entry is cached and true is posted.
                                if(deviceModel.equals("LS-T22")){
                                    //如果有新版本，那么缓存一下数据
                                    if(!TextUtils.isEmpty(finalFirmwareVersion)){
                                        if(needUpdate(finalFirmwareVersion, obj.getResultData().getVersionCode())){

                                            SharedPreferencesUtils.setData("新版本固件缓存信息",obj.getResultData());

                                            EventBusUtil.sendStickyEvent(new EyepieceEvent<>(CommonEvent.NOTIFY_FIRMWARE_VERSION, true));      // 请求固件版本结束

                                        }else {

                                            // Writing null clears any earlier cached result under
                                            // this key.
                                            SharedPreferencesUtils.setData("新版本固件缓存信息",null);

                                            EventBusUtil.sendStickyEvent(new EyepieceEvent<>(CommonEvent.NOTIFY_FIRMWARE_VERSION, false));      // 请求固件版本结束
                                        }
                                    }else{

                                        SharedPreferencesUtils.setData("新版本固件缓存信息", obj.getResultData());

                                        EventBusUtil.sendStickyEvent(new EyepieceEvent<>(CommonEvent.NOTIFY_FIRMWARE_VERSION, true));      // 请求固件版本结束
                                    }
                                }else{

                                    //如果有这个型号的缓存数据,并且下载链接不为空,就不执行升级了
                                    FirmwareResultData firmwareResultData = SharedPreferencesUtils.getData("新版本麦克风固件缓存信息_" + deviceModel, FirmwareResultData.class);
                                    // Both conditions must hold to skip; a cached entry without a
                                    // download URL is replaced by the server's result.
                                    if(firmwareResultData!=null  && !firmwareResultData.getDownloadUrl().isEmpty()){
                                        //进行判断
                                        if(!needUpdate(firmwareResultData.getVersionCode(), obj.getResultData().getVersionCode())){
                                            //如果以前的缓存版本号大于等于当前请求的版本号,并且下载链接不为空,就不升级了
                                            LogUtil.e(TAG,"有最新版本的固件缓存了："+firmwareResultData.getVersionCode());
                                            EventBusUtil.sendStickyEvent(new EyepieceEvent<>(CommonEvent.NOTIFY_FIRMWARE_VERSION_CHECK, deviceModel));      // 请求固件版本结束
                                            return;
                                        }
                                    }

                                    // The server result replaces the cache before the event is
                                    // sent, so a listener reading this key on
                                    // NOTIFY_FIRMWARE_VERSION_KM_MIC finds the new entry.
                                    SharedPreferencesUtils.setData("新版本麦克风固件缓存信息_" + deviceModel, obj.getResultData());
                                    Log.e(TAG, "response: firmware info= " + obj.getResultData());

                                    EventBusUtil.sendStickyEvent(new EyepieceEvent<>(CommonEvent.NOTIFY_FIRMWARE_VERSION_KM_MIC, deviceModel));      // 请求固件版本结束
                                }
                            }
                        }
                    }catch (Exception e){
                        LogUtil.e(TAG, "getServerFirmwareInfo--response: 请求失败 " + e.getMessage());
                    }
                }else{
                    LogUtil.e(TAG, "getServerFirmwareInfo--response: 请求失败 " + error.getMessage());
                }
            }
        });
    }




    /**
     * Asks the cloud about the app version, sending osType, appSource and the local version.
     * Whatever the reply contains is parsed with the static gson into AppVersionInfo and posted as
     * NOTIFY_APP_VERSION, so the comparison is left to the server and the listeners. Non-JSON
     * replies and request errors are only logged.
     */
    public void getServerAppInfo(String osType, int appSource, String localVersion) {
        if (!isNetworkAvailable(context)) {
            return;
        }

        LogUtil.e(TAG, "app 获取服务器app版本 "+APP_UPDATE_BASE_URL + " 本地APP 版本 " + localVersion);

        //请求app版本查询接口 get 请求
        Parameter parameter = new Parameter();
        parameter.add("osType",osType);
        parameter.add("appSource",appSource);
        parameter.add("versions",localVersion);

        LogUtil.e(TAG, "getServerAppInfo: "+ parameter.toParameterJson());
        HttpRequest.GET(context, APP_UPDATE_BASE_URL, parameter, new BaseResponseListener() {
            @Override
            public void response(Object body, Exception error) {
                if(error==null){
                    try {
                        String str = body.toString();
                        //验证json格式的合法性
                        if(!UniversalUtil.isJSONValid(str)){
                            LogUtil.e(TAG, "getServerAppInfo--response: 非法字符" + str);
                            return;
                        }
                        LogUtil.e(TAG, "getServerAppInfo--response: " + str);
                        AppVersionInfo appVersionInfo = gson.fromJson(str, AppVersionInfo.class);

                        EventBusUtil.sendStickyEvent(new EyepieceEvent<>(CommonEvent.NOTIFY_APP_VERSION, appVersionInfo));


                    }catch (Exception e){
                        throw new RuntimeException(e);
                    }

                }else{
                    LogUtil.e(TAG, "getServerFirmwareInfo--response: 请求失败 " + error.getMessage());
                }
            }
        });
    }

    /**
     * Turns a get_folder reply into FolderData items. Only names ending in mp4 or jpg are kept;
     * the test is case-sensitive and needs no dot, so clip.JPG is dropped. The list is sorted by
     * date with the newest first, so dates 100, 300, 200 come out as 300, 200, 100. If a
     * JSONException occurs midway, the entries read so far are still sorted and returned.
     */
    public static List<FolderData> parseJson(String jsonString) {
        List<FolderData> fileDataList = new ArrayList<>();
        try {
            // 使用JSONObject解析JSON字符串
            JSONObject jsonObject = new JSONObject(jsonString);
            // 获取JSON数组
            JSONArray jsonArray = jsonObject.getJSONArray("data");

            // 遍历JSON数组中的每个对象
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject fileObject = jsonArray.getJSONObject(i);
                FolderData folderData = new FolderData();
                folderData.setName(fileObject.getString("name"));
                // size and timelen are read as int and date as long. A missing key throws
                // JSONException and stops the loop at that entry.
                folderData.setSize(fileObject.getInt("size"));
                folderData.setDate(fileObject.getLong("date"));
                folderData.setTimelen(fileObject.getInt("timelen"));
                String name = folderData.getName();
                if(name.endsWith("mp4") || name.endsWith("jpg")){
                    fileDataList.add(folderData);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }


        // The comparator passes item2 before item1, which reverses Long.compare's natural order
        // and gives descending dates.
        Collections.sort(fileDataList, (item1, item2) -> Long.compare(item2.getDate(), item1.getDate()));

        return fileDataList;
    }



    // 定义一个方法来比较服务器版本号和设备当前版本号
    public static boolean needUpdate(String currentVersion, String serverVersion) {
        // 分割版本号字符串
        String[] currentParts = currentVersion.split("\\.");
        // Compares the first three dot-separated parts as numbers, so 1.2.9 against 1.10.0 returns
        // true because 2 < 10, where a string comparison would not. It returns true only when
        // serverVersion is higher; equal or lower versions give false, and parts beyond the third
        // are ignored. Each part that gets read must exist and be an integer, otherwise indexing
        // or parseInt throws. A server part is read only when the earlier parts tie, so 1.0.0
        // against 2 returns true.
        String[] serverParts = serverVersion.split("\\.");
        // A current version of 0.0.0 never triggers an update, whatever the server offers, and the
        // server's parts are then never parsed.
        if(Integer.parseInt(currentParts[0]) == 0 && Integer.parseInt(currentParts[1]) == 0 && Integer.parseInt(currentParts[2]) == 0){
            //本地版本号为0.0.0 时不更新
            return false;
        }

        // 比较主版本号
        if (Integer.parseInt(currentParts[0]) < Integer.parseInt(serverParts[0])) {
            // The major part decides alone when the two differ; for example, 3.0.0 against 2.9.9
            // returns false at the next branch.
            return true;
        }else if (Integer.parseInt(currentParts[0]) > Integer.parseInt(serverParts[0])) {
            return false;
        }

        // 如果主版本号相同，则比较次版本号
        if (Integer.parseInt(currentParts[1]) < Integer.parseInt(serverParts[1])) {
            return true;
        }else if (Integer.parseInt(currentParts[1]) > Integer.parseInt(serverParts[1])) {
            return false;
        }

        // 如果次版本号也相同，则比较修订号
        if (Integer.parseInt(currentParts[2]) < Integer.parseInt(serverParts[2])) {
            // The patch level is the last part compared: 1.2.3 against 1.2.4 is true, and 1.2.4
            // against 1.2.3 falls through to false.
            return true;
        }

        // 如果修订号也相同，或者当前版本号更大，则不需要更新
        return false;
    }


}
