package com.dalrezo.richads.networking.ads;

/**
 * App-open ad state. While an app-open ad is on screen no interstitial is shown over it.
 */
public class AppOpenManager {
    public static boolean isShowingAd = false;
}
