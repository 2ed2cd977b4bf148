/*
 * Turns a stored language code into a Locale and records the system and selected languages through
 * the CustomLagUtil singleton. MultiLanguage.getSystemLocal supplies the system locale, and
 * MultiLanguage.setApplicationLanguage is called right after a selection is saved.
 */
package com.soldafen.nwbase.utils;

import android.content.Context;
import android.content.res.Configuration;

import com.soldafen.nwbase.global.AppGlobalValues;
import com.soldafen.nwbase.universalkey.SharedPreferencesUtils;

import java.util.Locale;

public class CustomLanguageUtils {
    private static final String TAG = "LocalManageUtil";
    private static String strsKey = "language";


    /**
     * 获取系统的locale
     *
     * @param context 上下文
     * @return Locale对象
     */
    public static Locale getSystemLocale(Context context) {
        return CustomLagUtil.getInstance(context).getSystemCurrentLocal();
    }

    /**
     * 获取选择的语言
     */
    public static Locale getSetLanguageLocale() {

        // Only the code's prefix is matched, so any region is ignored: "zh-TW" yields Locale.CHINA
        // (zh_CN), and the default "en-US" yields Locale.ENGLISH with no country. An unmatched
        // prefix also falls back to English.
        String str =    SharedPreferencesUtils.getString(AppGlobalValues.getAppLanguage(), "en-US");

        if (str.startsWith("zh")) {//中文
            return  Locale.CHINA;
        }else if(str.startsWith("en")){//英文
            return  Locale.ENGLISH;
        }else if(str.startsWith("fr")){//法语
            return  Locale.FRANCE;
        }else if(str.startsWith("nl")){//荷兰
            // Dutch, Spanish, Polish and Swedish are built with an explicit country, while
            // Italian, German and English carry only a language.
            return  new Locale("nl", "NL");
        }else if(str.startsWith("es")){//西班牙
            return  new Locale("es", "ES");
        }else if(str.startsWith("it")){//意大利
            return  Locale.ITALIAN;
        }else if(str.startsWith("ja")){//日本
            return  Locale.JAPAN;
        }else if(str.startsWith("de")){//德国
            return  Locale.GERMAN;
        }else if(str.startsWith("pl")){//波兰
            return  new Locale("pl", "PL");
        }else if(str.startsWith("sv")){//瑞典
            return  new Locale("sv", "SE");
        }else {//其他
            return  Locale.ENGLISH;
        }

    }

    //保存系统的locale
    public static void saveSystemCurrentLanguage(Context context) {
        CustomLagUtil.getInstance(context).setSystemCurrentLocal(MultiLanguage.getSystemLocal(context));
    }

    public static void saveSystemCurrentLanguage(Context context, Configuration config) {
        // Same as the overload above, but the system locale is taken from the given Configuration
        // instead of the context.
        CustomLagUtil.getInstance(context).setSystemCurrentLocal(MultiLanguage.getSystemLocal(config));
    }


    /**
     * 保存要改变的语言偏好设置
     * @param context 当前的环境
     * @param Language 要改变到的语言
     */
    public static void saveSelectLanguage(Context context, String Language) {


        CustomLagUtil.getInstance(context).saveLanguage(Language);


        MultiLanguage.setApplicationLanguage(context);//改变语言

    }

    /**
     * 始终返回 null
     */
    public static String getSelectLanguage(Context context) {

        return null;

    }


}
