/*
 * Provides locale and version helpers. It maps the system or app language to short codes, collects
 * one string resource in each of eight locales, cuts the language-tagged part out of an update
 * message, and compares dotted version strings numerically segment by segment.
 */
package com.soldafen.nwbase.utils

import android.content.res.Configuration
import android.text.TextUtils
import com.blankj.utilcode.util.LanguageUtils
import com.blankj.utilcode.util.Utils
import java.util.Locale

/**
 * The order here is the order of the list that getAllLocaleStringById returns, with "en" first.
 */
val ALL_LOCALE = arrayListOf("en", "zh", "de", "es", "fr", "it", "ja", "nl")

fun getWebLocaleString(): String {
    val systemLanguage = LanguageUtils.getSystemLanguage()

    // Chinese maps to "cn", Japanese to "jp", and any language not listed falls back to "en".
    return when (systemLanguage.language) {
        Locale("zh").language -> "cn"
        Locale("de").language -> "de"
        Locale("es").language -> "es"
        Locale("fr").language -> "fr"
        Locale("it").language -> "it"
        Locale("ja").language -> "jp"
        Locale("nl").language -> "nl"
        else -> "en"
    }
}

fun getAllLocaleStringById(id: Int): List<String> {
    // Works on a copy so the app's own configuration is not changed; the copy's locale is
    // overwritten on each pass.
    val configuration = Configuration(Utils.getApp().resources.configuration)

    val stringList = arrayListOf<String>()
    ALL_LOCALE.forEach {
        configuration.setLocale(Locale(it))
        val createConfigurationContext = Utils.getApp().createConfigurationContext(configuration)
        // Yields one entry per ALL_LOCALE code, eight in all, in the same order.
        stringList.add(createConfigurationContext.getString(id))
    }

    return stringList
}

val EN_SYMBOL = Pair("[EN]", "[/EN]")
val ZH_SYMBOL = Pair("[CN]", "[/CN]")
val DE_SYMBOL = Pair("[DE]", "[/DE]")
val ES_SYMBOL = Pair("[ES]", "[/ES]")
val FR_SYMBOL = Pair("[FR]", "[/FR]")
val IT_SYMBOL = Pair("[IT]", "[/IT]")
val JA_SYMBOL = Pair("[JP]", "[/JP]")
val NL_SYMBOL = Pair("[NL]", "[/NL]")
val PL_SYMBOL = Pair("[PL]", "[/PL]")
val SV_SYMBOL = Pair("[SV]", "[/SV]")

fun getAppUpdateString(fullString: String): String {
    val appContextLanguage = LanguageUtils.getAppContextLanguage()

    // Uses the app language rather than the system language, and also recognises Polish and
    // Swedish, which getWebLocaleString maps to "en".
    val pair: Pair<String, String> = when (appContextLanguage.language) {
        Locale("zh").language -> ZH_SYMBOL
        Locale("de").language -> DE_SYMBOL
        Locale("es").language -> ES_SYMBOL
        Locale("fr").language -> FR_SYMBOL
        Locale("it").language -> IT_SYMBOL
        Locale("ja").language -> JA_SYMBOL
        Locale("nl").language -> NL_SYMBOL
        Locale("pl").language -> PL_SYMBOL
        Locale("sv").language -> SV_SYMBOL
        else -> EN_SYMBOL
    }

    // Example: for "[EN]Fix[/EN][CN]修复[/CN]" in English, start is 0 + 4 = 4 and end is 7, giving
    // "Fix"; if either tag is absent the result is "".
    val start = fullString.indexOf(pair.first).let { if (it == -1) -1 else it + pair.first.length }

    val end = fullString.indexOf(pair.second)

    return if (start != -1 && end != -1) {
        fullString.substring(start, end)
    } else ""
}

/**
 * Returns true only when v1 is numerically newer than v2; an empty string on either side gives
 * false, and each dot-separated part must parse as an Int.
 */
fun hasUpdate(v1: String, v2: String): Boolean {
    if (TextUtils.equals(v1, "")) return false
    if (TextUtils.equals(v2, "")) return false

    // Splits on a literal dot; trailing empty parts are dropped, so "1.2." becomes [1, 2].
    val v1Arr = v1.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }
        .toTypedArray()
    val v2Arr = v2.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }
        .toTypedArray()

    var hasUpdate = false

    // With equal lengths, the first differing segment decides, e.g. "1.2.10" vs "1.2.9" is true,
    // and all-equal segments leave false.
    if (v1Arr.size == v2Arr.size) {
        for (i in v1Arr.indices) {
            if (v1Arr[i].toInt() > v2Arr[i].toInt()) {
                hasUpdate = true

                break
            } else if (v1Arr[i].toInt() < v2Arr[i].toInt()) {
                hasUpdate = false

                break
            } else {

                v1Arr[i].toInt()
                v2Arr[i].toInt()
            }
        }
    } else if (v1Arr.size > v2Arr.size) {
        for (i in v2Arr.indices) {
            if (v1Arr[i].toInt() > v2Arr[i].toInt()) {
                hasUpdate = true

                break
            } else if (v1Arr[i].toInt() < v2Arr[i].toInt()) {
                hasUpdate = false

                break
            } else if (v1Arr[i].toInt() == v2Arr[i].toInt()) {
                if (i < v2Arr.size - 1) continue

                if (i == v2Arr.size - 1) {
                    // 只检查v1多出的部分是否全为0
                    for (j in i + 1 until v1Arr.size) {
                        if (v1Arr[j].toInt() != 0) {
                            hasUpdate = true

                            break
                        } else {
                            if (j == v1Arr.size - 1) {
                                hasUpdate = false

                                break
                            }
                        }
                    }
                    break
                }
            }
        }
    } else {
        for (i in v1Arr.indices) {
            if (v1Arr[i].toInt() > v2Arr[i].toInt()) {
                hasUpdate = true

                break
            } else if (v1Arr[i].toInt() < v2Arr[i].toInt()) {
                hasUpdate = false

                break
            } else if (v1Arr[i].toInt() == v2Arr[i].toInt()) {
                if (v1Arr.size == 1) continue

                if (i == v1Arr.size - 1) {
                    hasUpdate = false

                    break
                }
            }
        }
    }

    return hasUpdate
}
