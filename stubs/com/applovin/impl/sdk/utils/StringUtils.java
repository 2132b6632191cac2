/*
 * Stand-in for the AppLovin SDK's string helpers, which no registry here serves: the one check
 * that app.sdk.testmode.TestModeState calls.
 */
package com.applovin.impl.sdk.utils;

public class StringUtils {
    /** A string with something in it: not null and not empty. */
    public static boolean isValidString(String value) {
        return value != null && !value.isEmpty();
    }
}
