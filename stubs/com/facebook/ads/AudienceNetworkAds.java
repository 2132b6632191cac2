/*
 * Stand-in for Facebook Audience Network, which no registry here serves. No network: loads answer
 * on the main thread with plain content, shows call the listener.
 */
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    private static boolean initialized;

    public static boolean isInitialized(Context context) {
        return initialized;
    }

    public static void initialize(Context context) {
        initialized = true;
    }
}
