/*
 * Email check: null or empty input gives false, otherwise the whole input must match REGEX_EMAIL.
 */
package me.goldze.mvvmhabit.utils;

import java.util.regex.Pattern;

/**
 * 正则相关工具类
 */
public final class RegexUtils {
    /**
     * 邮箱
     */
    public static final String REGEX_EMAIL = "^\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*$";

    private RegexUtils() {
    }

    public static boolean isEmail(CharSequence input) {
        return input != null && input.length() > 0 && Pattern.matches(REGEX_EMAIL, input);
    }
}
