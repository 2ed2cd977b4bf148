/*
 * Keeps one lazily created SharedP per process over a private preferences file; the first caller's
 * application context opens it, and every later call shares the same SharedPreferences and a
 * single Editor.
 */
package com.soldafen.nwble;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Process-wide store over the "soldafen_ble" preferences file. Every write is applied at once and
 * persisted asynchronously.
 */
class SharedP {
    private static SharedP instance;
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;
    private static final String DEFAULT_PREF_NAME = "soldafen_ble";

    private SharedP(Context context) {
        sharedPreferences = context.getSharedPreferences(DEFAULT_PREF_NAME, Context.MODE_PRIVATE);
        // One Editor is reused by every put and remove, and each call applies right after staging
        // its change, so nothing stays pending between calls.
        editor = sharedPreferences.edit();
    }

    public static SharedP getInstance(Context context) {
        if (instance == null) {
            // Only the application context is kept, so the singleton holds no activity.
            instance = new SharedP(context.getApplicationContext());
        }
        return instance;
    }

    public void putFloat(String key, float value) {
        editor.putFloat(key, value);
        editor.apply();
    }

    /**
     * The second argument is the default returned when the key is absent; getString works the same
     * way.
     */
    public float getFloat(String key, float value) {
        return sharedPreferences.getFloat(key, value);
    }

    public void putString(String key, String value) {
        editor.putString(key, value);
        editor.apply();
    }

    public String getString(String key, String value) {
        return sharedPreferences.getString(key, value);
    }

    public void remove(String key) {
        editor.remove(key);
        editor.apply();
    }
}
