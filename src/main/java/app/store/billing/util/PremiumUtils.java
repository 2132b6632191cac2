package app.store.billing.util;

import android.content.SharedPreferences;

import ads.manager.PrefsHelper;

/**
 * The two purchase flags, kept in PrefsHelper's file: premium (a subscription or the lifetime
 * product) and ads removed (the remove-ads product). isAdFree and isAdsRemoved read the same flag.
 * A separate flag holds a reward-video unlock, which never touches the purchase flags.
 */
public final class PremiumUtils {
    public static final String KEY_PREMIUM = "is_premium";
    public static final String KEY_ADS_REMOVED = "is_ads_removed";
    /** Set by a watched reward video: unlocks one premium item, and the save that uses it clears it. */
    public static final String KEY_REWARD_UNLOCKED = "is_reward_unlocked";

    /** Whether the editor's native ad has loaded; only this run needs to know. */
    public static boolean nativeLoaded;

    public static void setNativeLoaded(boolean loaded) {
        nativeLoaded = loaded;
    }

    /** Nothing to open: the flags live in PrefsHelper's file, which the Application opens. */
    public static void init() {
    }

    private static SharedPreferences prefs() {
        return PrefsHelper.getInstance().prefs;
    }

    public static boolean isPremium() {
        return prefs().getBoolean(KEY_PREMIUM, false);
    }

    public static boolean isPremiumUser() {
        return isPremium();
    }

    public static void setPremium(boolean premium) {
        prefs().edit().putBoolean(KEY_PREMIUM, premium).apply();
    }

    public static boolean isAdsRemoved() {
        return prefs().getBoolean(KEY_ADS_REMOVED, false);
    }

    public static void setAdsRemoved(boolean removed) {
        prefs().edit().putBoolean(KEY_ADS_REMOVED, removed).apply();
    }

    public static boolean isAdFree() {
        return isAdsRemoved();
    }

    public static boolean isRewardUnlocked() {
        return prefs().getBoolean(KEY_REWARD_UNLOCKED, false);
    }

    public static void setRewardUnlocked(boolean unlocked) {
        prefs().edit().putBoolean(KEY_REWARD_UNLOCKED, unlocked).apply();
    }

    public static boolean isRemoveAds() {
        return isAdsRemoved();
    }

    public static void setRemoveAds(boolean removed) {
        setAdsRemoved(removed);
    }
}
