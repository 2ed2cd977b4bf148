package com.soldafen.nwbase.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.soldafen.nwbase.utils.languageconfig.localeplugin.utils.LocaleHelper;

import java.util.Locale;

/**
 * The system language and applying the chosen app language to the application.
 */
public class MultiLanguage {

    /** The system's own language, not the app's override. */
    public static Locale getSystemLocal(Context context) {
        return getSystemLocal(Resources.getSystem().getConfiguration());
    }

    public static Locale getSystemLocal(Configuration config) {
        return config.getLocales().get(0);
    }

    public static void setApplicationLanguage(Context context) {
        Locale locale = CustomLanguageUtils.getSetLanguageLocale();
        Locale.setDefault(locale);
        LocaleHelper.update(context.getApplicationContext(), locale);
    }
}
