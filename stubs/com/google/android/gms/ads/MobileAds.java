/*
 * Stand-in for Google Mobile Ads (play-services-ads), which no registry here serves. No network:
 * loads answer on the main thread with plain content, shows call the content callbacks.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static boolean initialized;

    public static void initialize(Context context) {
        initialized = true;
    }
}
