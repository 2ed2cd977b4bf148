/*
 * Copies the entries of one SharedPreferences file into the default MMKV instance;
 * SharedPreferencesUtils.init calls it after MMKV.initialize. Keys already present in MMKV are
 * skipped, so values already in MMKV win and running the copy again changes nothing. After the
 * loop the helper is called with the same file name; it builds the XML path and checks that the
 * file exists, without removing it.
 */
package com.soldafen.nwbase.universalkey;

import android.content.Context;
import android.content.SharedPreferences;

import com.tencent.mmkv.MMKV;

import java.io.File;
import java.util.Map;

class SharedPreferencesMigration {
    public static void migrateSharedPreferencesToMMKV(Context context, String sharedPreferencesName) {
        // 打开SharedPreferences
        SharedPreferences sharedPreferences = context.getSharedPreferences(sharedPreferencesName, Context.MODE_PRIVATE);
        if (sharedPreferences == null) {
            return;
        }

        MMKV mmkv = MMKV.defaultMMKV();

        // 遍历SharedPreferences的所有数据
        for (Map.Entry<String, ?> entry : sharedPreferences.getAll().entrySet()) {
            String key = entry.getKey();
            // Skipping existing keys also means a later change in the XML file is never copied
            // over an MMKV value.
            if (mmkv.contains(key)) {
                continue;
            }
            // Only String, Integer, Boolean, Float and Long values are copied; any other type,
            // such as a string set returned by getAll, is left out silently.
            Object value = entry.getValue();

            // 根据不同的数据类型存入MMKV
            if (value instanceof String) {
                mmkv.encode(key, (String) value);
            } else if (value instanceof Integer) {
                mmkv.encode(key, (int) value);
            } else if (value instanceof Boolean) {
                mmkv.encode(key, (boolean) value);
            } else if (value instanceof Float) {
                mmkv.encode(key, (float) value);
            } else if (value instanceof Long) {
                mmkv.encode(key, (long) value);
            }
        }
        // 处理SharedPreferences的XML文件
        deleteSharedPreferencesXml(context, sharedPreferencesName);
    }

    // 只检查XML文件是否存在，不删除
    private static void deleteSharedPreferencesXml(Context context, String sharedPreferencesName) {
        // Builds the path <dataDir>/shared_prefs/<name>.xml.
        File sharedPrefsDir = new File(context.getApplicationInfo().dataDir, "shared_prefs");
        new File(sharedPrefsDir, sharedPreferencesName + ".xml").exists();
    }
}
