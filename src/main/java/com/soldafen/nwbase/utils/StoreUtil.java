package com.soldafen.nwbase.utils;

import android.content.Context;

import com.soldafen.nwbase.global.AppGlobalValues;
import com.soldafen.nwbase.universalkey.SharedPreferencesUtils;
import com.soldafen.nwbase.utils.languageconfig.localeplugin.utils.LocaleHelper;

/**
 * The stored app language: its tag ("zh-CN", "en-US" ...) and applying it to a context.
 */
public class StoreUtil {

    public static void changeAppLanguage(Context context) {
        LocaleHelper.update(context, CustomLanguageUtils.getSetLanguageLocale());
    }

    /** The stored language tag, "" when none was chosen. */
    public static String getLanguageLocal(Context context) {
        return SharedPreferencesUtils.getString(AppGlobalValues.getAppLanguage(), "");
    }
}
