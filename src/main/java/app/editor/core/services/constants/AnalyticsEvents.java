/*
 * Holds only static final constants and one enum, and nothing here reads storage. Each alias is
 * assigned from its base constant, so both always hold the same string, and changing the base
 * key's text changes every alias with it.
 */
package app.editor.core.services.constants;

/**
 * Settings keys read from PrefsHelper's file, the built-in ad unit ids used when a key holds
 * nothing, and the analytics event names. A setting that callers read under several names has one
 * key: the names are aliases.
 */
public final class AnalyticsEvents {

    /** Stored by ordinal under KEY_AD_NETWORK: keep the order. */
    public enum AdNetwork {NO_NET, GAD_NET, GAD_NO_INTERSTITIAL, FB_NET, FB_GAD_INTERSTITIAL}

    public static final String KEY_AD_NETWORK = "ad_network";
    /**
     * This is ordinal 4, the last AdNetwork value, so inserting a value before it would change
     * what every stored number means.
     */
    public static final int DEFAULT_AD_NETWORK = AdNetwork.FB_GAD_INTERSTITIAL.ordinal();

    // Native ads, Google
    public static final String KEY_GAD_NATIVE = "gad_native_enabled";
    /**
     * Same string as KEY_GAD_NATIVE, so both names read one stored flag.
     */
    public static final String KEY_ADMOB_NATIVE_ENABLED = KEY_GAD_NATIVE;
    public static final String KEY_GAD_NATIVE_ID = "gad_native_id";
    public static final String KEY_ADMOB_NATIVE_ID = KEY_GAD_NATIVE_ID;
    public static final String GAD_NATIVE_ID = "ca-app-pub-3940256099942544/2247696110";
    /**
     * Alias of the built-in Google native id above.
     */
    public static final String DEFAULT_ADMOB_NATIVE_ID = GAD_NATIVE_ID;
    public static final String EVENT_GAD_NATIVE_CLICK = "gad_native_click";
    public static final String EVENT_ADMOB_NATIVE_CLICKED = EVENT_GAD_NATIVE_CLICK;
    /**
     * Has no second name, unlike the click event.
     */
    public static final String EVENT_ADMOB_NATIVE_FAILED = "gad_native_failed";

    // Native ads, Facebook
    public static final String KEY_FB_NATIVE = "fb_native_enabled";
    public static final String KEY_FB_NATIVE_ENABLED = KEY_FB_NATIVE;
    /**
     * Also aliases the Facebook flag rather than "gad_native_enabled", so reading it never reads
     * the Google native setting.
     */
    public static final String KEY_NATIVE_ADS_ENABLED = KEY_FB_NATIVE;
    public static final String KEY_FB_NATIVE_ID = "fb_native_id";
    /**
     * Alias of the Facebook id key above.
     */
    public static final String KEY_NATIVE_AD_PLACEMENT_ID = KEY_FB_NATIVE_ID;
    public static final String FB_NATIVE_ID = "IMG_16_9_APP_INSTALL#native_placement";
    public static final String DEFAULT_FB_NATIVE_ID = FB_NATIVE_ID;
    /**
     * The Facebook default id again, not the Google one.
     */
    public static final String NATIVE_AD_PLACEMENT_ID = FB_NATIVE_ID;

    // Interstitials, Google
    public static final String KEY_LOAD_GAD_INTERSTITIAL = "gad_interstitial_load";
    public static final String KEY_SHOW_GAD_INTERSTITIAL = "gad_interstitial_show";
    public static final String KEY_GAD_INTERSTITIAL_ID = "gad_interstitial_id";
    /**
     * The primary and secondary Google interstitial settings are keys separate from
     * KEY_GAD_INTERSTITIAL_ID.
     */
    public static final String KEY_GAD_INTERSTITIAL_PRIMARY = "gad_interstitial_primary";
    public static final String KEY_GAD_INTERSTITIAL_SECONDARY = "gad_interstitial_secondary";
    public static final String GAD_INTERSTITIAL_ID = "ca-app-pub-3940256099942544/1033173712";

    // Interstitials, Facebook
    public static final String KEY_FB_INTERSTITIAL = "fb_interstitial";
    public static final String KEY_FB_INTERSTITIAL_PRIMARY = "fb_interstitial_primary";
    public static final String KEY_FB_INTERSTITIAL_SECONDARY = "fb_interstitial_secondary";
    public static final String KEY_FB_INTERSTITIAL_EXTRA = "fb_interstitial_extra";
    public static final String KEY_FB_INTERSTITIAL_ID = "fb_interstitial_id";
    /**
     * The only boolean default in this class; by its name it is the default for
     * KEY_FB_INTERSTITIAL.
     */
    public static final boolean DEFAULT_FB_INTERSTITIAL = true;
    public static final String FB_INTERSTITIAL_ID = "IMG_16_9_APP_INSTALL#interstitial_placement";
    public static final String EVENT_FB_INTERSTITIAL_CLICK = "fb_interstitial_click";
    public static final String KEY_INTERSTITIAL_FREQUENCY = "interstitial_frequency";

    // Rewarded ads
    public static final String REWARDED_AD_UNIT_ID = "ca-app-pub-3940256099942544/5224354917";
    /**
     * Same id as the primary, so the backup names the same unit.
     */
    public static final String REWARDED_AD_UNIT_ID_BACKUP = "ca-app-pub-3940256099942544/5224354917";
    public static final String REWARDED_INTERSTITIAL_AD_UNIT_ID = "ca-app-pub-3940256099942544/5354046379";
    /**
     * Also identical to its primary.
     */
    public static final String REWARDED_INTERSTITIAL_AD_UNIT_ID_BACKUP = "ca-app-pub-3940256099942544/5354046379";
    public static final String EVENT_REWARD_AD_DISMISSED = "reward_ad_dismissed";
    public static final String EVENT_REWARD_AD_LOAD_FAILED = "reward_ad_load_failed";
    /**
     * Lacks the EVENT_ prefix, though it sits with the event names.
     */
    public static final String REWARD_EARNED = "reward_earned";

    // Splash permission
    public static final String EVENT_PERMISSION_GRANTED = "permission_granted";
    public static final String EVENT_PERMISSION_DENIED = "permission_denied";
}
