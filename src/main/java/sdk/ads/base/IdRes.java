/*
 * Gives the splash and ad code one place to read view ids from. Each constant holds the R.id value
 * of the same name, so a lookup through IdRes finds the same view as a lookup through R.
 */
package sdk.ads.base;

import photo.travel.editor.traveldiscovery.R;

/** View ids of the splash screen's layout. */
public final class IdRes {
    /**
     * Resource ids are assigned at build time, so use these values only for view lookups in the
     * running app and never store them.
     */
    public static final int chipads_iv_logo = R.id.chipads_iv_logo;
    public static final int chipads_iv_app_name = R.id.chipads_iv_app_name;
    public static final int chipads_splash_view = R.id.chipads_splash_view;
    public static final int chipads_layout_policy = R.id.chipads_layout_policy;
    public static final int chipads_text_policy = R.id.chipads_text_policy;
    public static final int chipads_view_start = R.id.chipads_view_start;
    public static final int chipads_btn_skip_ad = R.id.chipads_btn_skip_ad;
    public static final int view_permission = R.id.view_permission;
    public static final int tv_per_title = R.id.tv_per_title;
    public static final int tv_per_message = R.id.tv_per_message;
    public static final int tv_per_allow = R.id.tv_per_allow;
    public static final int tv_per_deny = R.id.tv_per_deny;
    public static final int layout_view_ad = R.id.layout_view_ad;
    public static final int layout_ad_root = R.id.layout_ad_root;
    public static final int layout_banner_view = R.id.layout_banner_view;
    public static final int native_layout_media = R.id.native_layout_media;
    public static final int native_layout_icon = R.id.native_layout_icon;
    public static final int native_adchoice_view = R.id.native_adchoice_view;
    public static final int layout_content_ad = R.id.layout_content_ad;
    public static final int native_ad_title = R.id.native_ad_title;
    public static final int native_ad_body = R.id.native_ad_body;
    public static final int native_cta = R.id.native_cta;
    public static final int shimmer_view_container = R.id.shimmer_view_container;
}
