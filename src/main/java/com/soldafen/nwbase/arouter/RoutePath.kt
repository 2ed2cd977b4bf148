/*
 * Holds the route path strings for each screen, written as "/module/ScreenName" and grouped by
 * feature module, plus the names of two shared extras. Because every entry is a const val, its
 * value is copied into the calling code when that code is compiled. Changing a path therefore
 * takes effect only once the callers are rebuilt. A path string must also stay identical to
 * whatever registration it is matched against elsewhere, or navigation to that screen will not
 * resolve.
 */
package com.soldafen.nwbase.arouter

/**
 * 路由地址常量类
 * 统一格式：/moduleName/ActivityName
 */
object RoutePath {
    /*******************************【开始】启动模块路由****************************************/
    const val MODULE_NWHOME_WELCOMEACTIVITY = "/nwHome/WelcomeActivity"
    /**
     * The splash screen route is under the "/app" segment, while the other start-up route in this
     * group uses "/nwHome".
     */
    const val MODULE_APP_EYESPLASHSCREENACTIVITY = "/app/EyeSplashScreenActivity"

    /*******************************【开始】主模块路由****************************************/
    const val MODULE_NWHOME_MAINACTIVITY = "/nwHome/MainActivity"

    /*******************************【开始】Neewer账号模块路由****************************************/
    const val MODULE_NWACCOUNT_VERIFYLOGINACTIVITY = "/nwAccount/VerifyLoginActivity"
    /**
     * The account routes all share the "/nwAccount" first segment, so a new account screen should
     * keep that prefix.
     */
    const val MODULE_NWACCOUNT_USERMSGACTIVITY = "/nwAccount/UserMsgActivity"
    const val MODULE_NWACCOUNT_APPSETTINGACTIVITY = "/nwAccount/AppSettingActivity"
    const val MODULE_NWACCOUNT_PERMISSIONMANAGEACTIVITY = "/nwAccount/PermissionManageActivity"

    /*******************************【开始】A设备模块路由****************************************/
    const val MODULE_NWADEVICE_MICCONTROLLERACTIVITY = "/nwADevice/MicControllerActivity"
    /**
     * The microphone screens differ only in the last segment, and they share "/nwADevice" with the
     * firmware-upgrade routes further down.
     */
    const val MODULE_NWADEVICE_MICSINGLEDEVACTIVITY = "/nwADevice/MicSingleDevActivity"
    const val MODULE_NWADEVICE_MICDESKTOPDEVACTIVITY = "/nwADevice/MicDesktopDevActivity"

    /*******************************【开始】A相机模块路由****************************************/
    const val MODULE_NWCAMERA_CAMERACONTROLLERACTIVITY = "/nwCamera/CameraControllerActivity"

    /*******************************【开始】录音模块路由****************************************/
    const val MODULE_NWAUDIORECORDER_AUDIOCONTROLACTIVITY = "/nwAudioRecorder/AudioControlActivity"

    /*******************************【开始】音频文件模块路由****************************************/
    const val MODULE_NWFILES_AUDIOFILECONTROLACTIVITY = "/nwFiles/AudioFileControlActivity"

    /*******************************【开始】目镜模块路由****************************************/
    const val MODULE_NWEYEPIECE_EYEPIECEPLAYACTIVITY = "/nwEyepiece/EyepiecePlayActivity"
    /**
     * The local photo and settings screens sit under the same "/nwEyepiece" segment as the play
     * screen above.
     */
    const val MODULE_NWEYEPIECE_LOCALPHOTOACTIVITY = "/nwEyepiece/LocalPhotoActivity"
    const val MODULE_NWEYEPIECE_EYEPIECESETTINGACTIVITY = "/nwEyepiece/EyepieceSettingActivity"

    /*******************************【开始】音频播放器模块路由****************************************/
    const val MODULE_NWAUDIOPLAYER_AUDIOPLAYACTIVITY = "/nwAudioPlayer/AudioPlayActivity"

    /*******************************【开始】音频编辑器模块路由****************************************/
    const val MODULE_NWAUDIOEDITOR_AUDIOEDITACTIVITY = "/nwAudioEditor/AudioEditActivity"


    /**************************A设备控制固件升级**********************************/
    const val MODULE_NWADEVICE_MICVM15ACTIVITY = "/nwADevice/MicVM15Activity"
    /**
     * The firmware routes come in pairs: each model has a control screen route and a matching
     * route ending in "UpdateActivity".
     */
    const val MODULE_NWADEVICE_MICVM15UPDATEACTIVITY = "/nwADevice/MicVM15UpdateActivity"
    const val MODULE_NWADEVICE_MICCM26PROACTIVITY = "/nwADevice/MicCM26ProActivity"
    /**
     * The value is wrapped onto the next line, but it is still one string literal.
     */
    const val MODULE_NWADEVICE_MICCM26PROUPDATEACTIVITY =
        "/nwADevice/MicCM26ProUpdateActivity"
    const val MODULE_NWADEVICE_MICCM36ACTIVITY = "/nwADevice/MicCM36Activity"
    const val MODULE_NWADEVICE_MICCM36UPDATEACTIVITY = "/nwADevice/MicCM36UpdateActivity"
    const val MODULE_NWADEVICE_MICCM36PROACTIVITY = "/nwADevice/MicCM36ProActivity"
    /**
     * This is the same pairing as CM36 above, with "Pro" added to both the control and update
     * routes.
     */
    const val MODULE_NWADEVICE_MICCM36PROUPDATEACTIVITY =
        "/nwADevice/MicCM36ProUpdateActivity"

    /*******************************【开始】路由参数名称常量****************************************/
    // Activity任务类型参数
    const val BUNDLE_ACTIVITY_TYPE = "BUNDLE_ACTIVITY_TYPE"

    // 是否需要刷新列表
    const val EXTRA_NEED_REFRESH = "EXTRA_NEED_REFRESH"
}
