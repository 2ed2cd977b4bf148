package com.soldafen.nwbase.network.httpservice;

/**
 * @Description: 接口地址
 */
public class HttpCommonPort {

    /**
     * 图片上传、下载地址，图片样式前缀地址
     */
    public static final String OSS = "/upload/";

    /**
     * 获取User区服务API地址
     */
    public static final String USER = "/neewerview/app/user/";

    /**
     * 获取audio区服务API地址
     */
    public static final String AUDIO = "/neewerview/app/audio/";

    /**
     * 域名地址
     */
    public static final String SOLDAFEN_VIEW_DOMAIN = "http://testapp.example";

    /**
     * 域名地址
     */
    public static final String SOLDAFEN_DOMAIN = SOLDAFEN_VIEW_DOMAIN + ":8020";

    /**
     * 基础地址
     */
    public static String getBaseUrl() {
        // No trailing slash, because the path constants each begin with "/". The setting
        // soldafen.cloud.url points the app at another server; the maker's host is the default.
        return System.getProperty("soldafen.cloud.url", "https://support.example");
    }

    /**
     * 修改用户信息
     */
    public static final String CHANGE_USER_INFO = "/Login/ChangeUserInfo";


    //隐私政策地址
    public static final String SOLDAFEN_PRIVACY_POLICY = "/SoldafenPrivacyPolicy.html";

    //隐私政策地址
    public static final String SOLDAFEN_PRIVACY_POLICY_EN = "/SoldafenPrivacypolicyen.html";

    //用户协议地址
    public static final String SOLDAFEN_USER_AGREEMENT = "/SoldafenUserAgreement.html";

    //用户协议地址
    public static final String SOLDAFEN_USER_AGREEMENT_EN = "/SoldafenUserAgreement_EN.html";
}
