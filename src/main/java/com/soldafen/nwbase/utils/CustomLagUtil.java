/*
 * Keeps the chosen app language and a remembered system locale in one lazily created shared
 * instance. saveLanguage writes through SharedPreferencesUtils, while getSelectLanguage reads the
 * "language_setting" file opened in the constructor. Both use AppGlobalValues.getAppLanguage() as
 * the key, and a read falls back to "en-US".
 */
package com.soldafen.nwbase.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.soldafen.nwbase.global.AppGlobalValues;
import com.soldafen.nwbase.universalkey.SharedPreferencesUtils;

import java.util.Locale;

/**
 * 自定义切换语言帮助类
 */
public class CustomLagUtil {
    private final String SP_NAME = "language_setting";
    private final String TAG_LANGUAGE = "language";
    private final String TAG_SYSTEM_LANGUAGE = "system_language";

    private final SharedPreferences mSharedPreferences;

    //存储系统默认语言
    private Locale systemCurrentLocal = Locale.ENGLISH;

    public CustomLagUtil(Context context) {
        mSharedPreferences = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }


    public void saveLanguage(String language) {
        SharedPreferencesUtils.putString(AppGlobalValues.getAppLanguage(), language);
    }

    public String getSelectLanguage() {
        return mSharedPreferences.getString(AppGlobalValues.getAppLanguage(), "en-US");
    }

    /**
     * Held only in memory; it is Locale.ENGLISH until setSystemCurrentLocal is called, and it is
     * never saved.
     */
    public Locale getSystemCurrentLocal() {
        return systemCurrentLocal;
    }

    public void setSystemCurrentLocal(Locale systemCurrentLocal) {
        this.systemCurrentLocal = systemCurrentLocal;
    }

    //单例方式获取实例对象
    private volatile static CustomLagUtil instance;

    /**
     * Double-checked locking on the volatile field. The context passed on the first call is the
     * one kept, and later contexts are ignored.
     */
    public static CustomLagUtil getInstance(Context context) {
        if (instance == null) {
            synchronized(CustomLagUtil.class) {
                if (instance == null) {
                    instance = new CustomLagUtil(context);
                }
            }
        }
        return instance;
    }
}
