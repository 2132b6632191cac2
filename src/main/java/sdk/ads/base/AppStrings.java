/*
 * Gathers the string resource ids that the splash and ad code use into one class, so that code
 * reads them from AppStrings and not from R directly.
 */
package sdk.ads.base;

import app.ids.StringIds;
import photo.travel.editor.traveldiscovery.R;

/** String ids of the splash screen and the ad managers. */
public final class AppStrings {
    /**
     * Each of these holds the R.string id of the same name.
     */
    public static final int allow = R.string.allow;
    public static final int deny = R.string.deny;
    public static final int richads_permission_storage = R.string.richads_permission_storage;
    public static final int richads_permission_app_settings = R.string.richads_permission_app_settings;
    public static final int richads_permission_setting_msg = R.string.richads_permission_setting_msg;
    public static final int consent_policy_first_part = R.string.consent_policy_first_part;
    public static final int consent_policy_second_part = R.string.consent_policy_second_part;
    public static final int consent_term_of_services_title = R.string.consent_term_of_services_title;
    public static final int consent_privacy_policy_title = R.string.consent_privacy_policy_title;
    public static final int dont_have_reward = R.string.dont_have_reward;
    /**
     * These two come from StringIds instead of R, so they hold whatever ids that class holds.
     */
    public static final int richads_permission_rationale_allow_title = StringIds.richads_permission_rationale_allow_title;
    public static final int richads_permission_rationale_allow_sdcard_msg = StringIds.richads_permission_rationale_allow_sdcard_msg;
}
