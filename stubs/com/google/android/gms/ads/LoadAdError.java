/*
 * Stand-in for Google Mobile Ads (play-services-ads), which no registry here serves. No network:
 * loads answer on the main thread with plain content, shows call the content callbacks.
 */
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message) {
        super(code, message);
    }
}
