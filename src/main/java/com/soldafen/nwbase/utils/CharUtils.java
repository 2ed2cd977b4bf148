/*
 * Text helpers: a letter-and-digit check, colouring a substring through HTML, a Chinese-locale
 * test and an input length limit. getTextLength weights characters above 0xFF as 2 and all others
 * as 1, and the filter built by setEditTextLengthLimit measures both the field and the typed text
 * with that same weighting.
 */
package com.soldafen.nwbase.utils;

import android.content.Context;
import android.text.Html;
import android.text.InputFilter;
import android.text.Spanned;

import androidx.annotation.Nullable;

import java.util.Locale;

public class CharUtils {
    /**
     * True only when the string has at least one digit and at least one letter; other characters
     * are ignored, and an empty string gives false.
     */
    public static boolean isLetterDigit(String str) {
        boolean isDigit = false;
        boolean isLetter = false;
        for (int i = 0; i < str.length(); i++) {
            if (Character.isDigit(str.charAt(i))) {
                isDigit = true;
            } else if (Character.isLetter(str.charAt(i))) {
                isLetter = true;
            }
        }
        if (isDigit && isLetter) {
            return true;
        } else {
            return false;
        }
    }

    /***
     * 只对sourceStr文本中的subSub字符串加颜色
     * @param sourceStr 源文本
     * @param subStr 子集文本
     * @param color 颜色
     */
    public static Spanned getSpanned(String sourceStr, String subStr, String color) {
        // Every occurrence of subStr is wrapped, the colour is inserted without quotes, and the
        // rest of sourceStr is parsed as HTML too.
        StringBuilder fromHtml = new StringBuilder();
        fromHtml.append("<font color=");
        fromHtml.append(color);
        fromHtml.append(">");
        fromHtml.append(subStr);
        fromHtml.append("</font>");
        sourceStr = sourceStr.replace(subStr, fromHtml.toString());
        return Html.fromHtml(sourceStr);
    }

    /**
     * Checks only the configuration locale's language code, so it is true for "zh" whatever the
     * region.
     */
    public static boolean isZh(Context context) {
        Locale locale = context.getResources().getConfiguration().locale;
        String language = locale.getLanguage();
        if (language.endsWith("zh"))
            return true;
        else
            return false;
    }
    public static InputFilter[] setEditTextLengthLimit(int lengthLimit) {
        InputFilter lengthfilter = new InputFilter() {
            @Nullable
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Sizes use getTextLength weights, and the cut counts each kept source character
                // as 2. For example, with lengthLimit 20 and dest weight 7, which is odd, the first
                // 10 - (3 + 1) = 6 characters of source are kept.
                if (getTextLength(dest.toString()) + getTextLength(source.toString()) > lengthLimit) {
                    // Reached only when the combined weight exceeds the limit; the null at the end
                    // keeps the input as typed.
                    if (getTextLength(dest.toString()) >= lengthLimit) {//达到长度上限,则不再允许输入
                        return "";
                    } else {//按截取长度,允许输入部分字符.
                        // With an empty field the cut is lengthLimit / 2 characters, for example
                        // 10 for a limit of 20.
                        if (getTextLength(dest.toString()) == 0) {
                            return source.toString().substring(0, Math.min(lengthLimit / 2, source.length()));
                        }
                        // Even dest weight: with limit 20 and dest weight 8, 10 - 4 = 6 characters
                        // are kept.
                        if (getTextLength(dest.toString()) % 2 == 0) {
                            return source.toString().substring(0, Math.min(lengthLimit / 2 - getTextLength(dest.toString()) / 2, source.length()));
                        }
                        return source.toString().substring(0, Math.min(lengthLimit / 2 - (getTextLength(dest.toString()) / 2 + 1), source.length()));
                    }
                }
                return null;
            }
        };

        return new InputFilter[]{lengthfilter};
    }

    /**
     * For example, "a中" weighs 1 + 2 = 3.
     */
    public static int getTextLength(String str) {
        int length = 0;
        for (int i = 0; i < str.length(); i++) {
            if (str.charAt(i) > 0xFF) {
                length += 2;
            } else {
                length++;
            }
        }
        return length;
    }
}
