/*
 * Stand-in for the AppLovin SDK's JSON helpers, which no registry here serves: the two that
 * app.sdk.testmode.TestModeState calls.
 */
package com.applovin.impl.sdk.utils;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonUtils {
    /** The array under the key, or the fallback when the object has none. */
    public static JSONArray getJSONArray(JSONObject object, String key, JSONArray fallback) {
        JSONArray array = object != null ? object.optJSONArray(key) : null;
        return array != null ? array : fallback;
    }

    /** Whether the array holds the string, ignoring case. */
    public static boolean containsCaseInsensitiveString(String value, JSONArray array) {
        if (value == null || array == null) return false;
        for (int i = 0; i < array.length(); i++) {
            if (value.equalsIgnoreCase(array.optString(i, null))) return true;
        }
        return false;
    }
}
