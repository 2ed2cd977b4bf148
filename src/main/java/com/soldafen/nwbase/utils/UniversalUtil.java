/*
 * Two stateless string helpers: one takes the text after the last dot, and the other tests whether
 * a string parses as a JSON object.
 */
package com.soldafen.nwbase.utils;

import org.json.JSONException;
import org.json.JSONObject;

public class UniversalUtil {
    public static final String TAG = "UniversalUtil";

    public static String extractSuffix(String str) {
        String suffix = "";
        final int lastIndex = str.lastIndexOf('.');
        // Index 0 is excluded, so ".gitignore" yields an empty suffix, and so does "a.".
        if (lastIndex > 0) {
            suffix = str.substring(lastIndex + 1);
        }
        return suffix;
    }

    public static boolean isJSONValid(String jsonString) {
        try {
            new JSONObject(jsonString);
        } catch (JSONException ex) {
            return false;
        }
        return true;
    }

}
