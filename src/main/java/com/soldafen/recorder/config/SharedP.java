package com.soldafen.recorder.config;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * All data lives in one preference file named soldafen_recorder. The instance keeps the application
 * context, so it does not hold an Activity.
 */
class SharedP {
    private static SharedP instance;
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;

    private static final String DEFAULT_PREF_NAME = "soldafen_recorder";

    // 私有构造函数
    private SharedP(Context context) {
        sharedPreferences = context.getSharedPreferences(DEFAULT_PREF_NAME, Context.MODE_PRIVATE);
        // One editor is reused for every write, and each put or remove applies at once.
        editor = sharedPreferences.edit();
    }

    // 懒加载获取实例
    public static SharedP getInstance(Context context) {
        if (instance == null) {
            instance = new SharedP(context.getApplicationContext());
        }
        return instance;
    }

    // 存储一个浮点数
    public void putFloat(String key, float value) {
        editor.putFloat(key, value);
        // SharedPreferences apply() writes to disk in the background, while getFloat sees the new
        // value immediately.
        editor.apply(); // 使用apply()异步写入
    }

    // 获取一个浮点数
    public float getFloat(String key, float defaultValue) {
        return sharedPreferences.getFloat(key, defaultValue);
    }

    // 存储一个字符串
    public void putString(String key, String value) {
        editor.putString(key, value);
        editor.apply();
    }

    // 获取一个字符串
    public String getString(String key, String defaultValue) {
        return sharedPreferences.getString(key, defaultValue);
    }

    // 删除键值
    public void remove(String key) {
        editor.remove(key);
        editor.apply();
    }
}
