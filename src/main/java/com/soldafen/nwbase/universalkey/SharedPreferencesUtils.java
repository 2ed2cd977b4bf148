/*
 * Wraps the default MMKV instance in static typed put and get methods, plus Gson-based storage of
 * objects and lists as JSON strings. init must run first: it keeps the application context,
 * initializes MMKV, caches the default instance and migrates the SharedPreferences file named by
 * SharedPreferencesKey.name. Until then every other method dereferences a null mmkv field. The put
 * methods and the JSON setters all go through encode, which picks the MMKV overload from the
 * runtime type of the value.
 */
package com.soldafen.nwbase.universalkey;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.mmkv.MMKV;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * SharedPreferences扩展类
 * mergeSharedXmlToMMKV()//将SharedPreferences数据转移或者合并到MMKV
 */
@SuppressWarnings("All")
public class SharedPreferencesUtils {

    // 设置全局sp存储上下文
    private static Context mContext;
    // 初始化mmkv
    private static MMKV mmkv;

    private static final String TAG = "SharedPreferencesUtils";

    //----初始化仓库----//
    public static void init(Context context) {
        // Keeping the application context avoids holding a shorter-lived context, such as an
        // Activity, in a static field.
        mContext = context.getApplicationContext();
        // 初始化 MMKV
        MMKV.initialize(mContext);
        // 获取默认的 MMKV 实例
        mmkv = MMKV.defaultMMKV();
        // 优化SharedPreferences存储到MMKV当中
        mergeSharedXmlToMMKV();
    }

    //----将SharedPreferences数据转移或者合并到MMKV----//
    private static void mergeSharedXmlToMMKV() {
        // 将name数据转移到MMKV
        SharedPreferencesMigration.migrateSharedPreferencesToMMKV(mContext, SharedPreferencesKey.name);
    }

    /**
     * Checks types in a fixed order and returns at the first match. Any other type falls through
     * to toString, so a Short 5 is stored as the String "5", and a null value throws
     * NullPointerException at that last line.
     */
    public static void encode(String key, Object value) {
        if (value instanceof String) {
            mmkv.encode(key, (String) value);
            return;
        }
        if (value instanceof Integer) {
            mmkv.encode(key, (int) value);
            return;
        }
        if (value instanceof Boolean) {
            mmkv.encode(key, (boolean) value);
            return;
        }
        if (value instanceof Float) {
            mmkv.encode(key, (float) value);
            return;
        }
        if (value instanceof Long) {
            mmkv.encode(key, (long) value);
            return;
        }
        if (value instanceof Double) {
            mmkv.encode(key, (double) value);
            return;
        }
        if (value instanceof byte[]) {
            mmkv.encode(key, (byte[]) value);
            return;
        }
        mmkv.encode(key, value.toString());
    }

    //----String类型----//
    // 添加或更新一个String值
    public static void putString(String key, String value) {
        encode(key, value);
    }

    // 获取一个String值
    public static String getString(String key, String defValue) {
        return mmkv.decodeString(key, defValue);
    }

    // 检查是否包含指定的键（第二个参数作为键）
    public static boolean Contains(String key, String value) {
        // The first parameter is ignored.
        return mmkv.contains(value);
    }

    //----Int类型----//
    // 添加或更新一个Int值
    public static void putInt(String key, int value) {
        // Primitive arguments are boxed on the way into encode, so putInt(k, 5) reaches the
        // Integer branch and then the int overload.
        encode(key, value);
    }

    // 获取一个Int值
    public static int getInt(String key, int defValue) {
        return mmkv.decodeInt(key, defValue);
    }

    //----Float类型----//
    // 添加或更新一个float值
    public static void putFloat(String key, float value) {
        encode(key, value);
    }

    // 获取一个float值
    public static float getFloat(String key, float defValue) {
        return mmkv.decodeFloat(key, defValue);
    }

    //----Long类型----//
    // 添加或更新一个Long值
    public static void putLong(String key, long value) {
        encode(key, value);
    }

    // 获取一个long值
    public static long getLong(String key, long defValue) {
        // getLong and getBoolean use MMKV's SharedPreferences-style getters, while the other
        // readers use decode methods; all of them read the same default instance under the same
        // key.
        return mmkv.getLong(key, defValue);
    }

    //----Boolean类型----//
    // 添加或更新一个Boolean值
    public static void putBoolean(String key, boolean value) {
        encode(key, value);
    }

    // 获取一个Boolean值
    public static boolean getBoolean(String key, boolean defValue) {
        return mmkv.getBoolean(key, defValue);
    }

    //----数据类型----//
    // 保存类
    public static <T> void setData(String key, T data) {
        // A null object is ignored, which leaves any earlier value under the key in place.
        if (data == null) {
            return;
        }
        Gson gson = new Gson();
        String json = gson.toJson(data, new TypeToken<T>() {
        }.getType());
        encode(key, json);
    }

    // 获取实体类
    public static <T> T getData(String key, Class<T> clazz) {
        // Returns null when the key is absent. A stored string that is not valid JSON for clazz
        // makes Gson throw instead.
        String json = mmkv.getString(key, null);
        if (json != null) {
            Gson gson = new Gson();
            // 使用 TypeToken 获取类型信息
            Type type = TypeToken.get(clazz).getType();
            return gson.fromJson(json, type);
        }
        return null;
    }

    // 保存List
    public static <T> void setDataList(String key, List<T> data) {
        if (data == null) {
            return;
        }
        Gson gson = new Gson();
        String json = gson.toJson(data, new TypeToken<List<T>>() {}.getType());
        encode(key, json);
    }

    // 获取List
    public static <T> List<T> getDataList(String key, Class<T> clazz) {
        String json = mmkv.getString(key, null);
        List<T> data = null;
        if (json != null) {
            Gson gson = new Gson();
            // 使用 TypeToken 获取类型信息
            Type type = TypeToken.getParameterized(List.class, clazz).getType();
            data = gson.fromJson(json, type);
        }
        // An absent key and a stored JSON null both end in a new empty ArrayList, so callers never
        // receive null.
        if (data == null) {
            data = new ArrayList<>();
        }
        return data;
    }

    // 删除特定键的值
    public static void remove(String key) {
        mmkv.remove(key);
    }

    // 清除所有值
    public static void clear() {
        // Empties the whole default MMKV instance, including migrated entries and keys not listed
        // in SharedPreferencesKey.
        mmkv.clear();
    }

}
