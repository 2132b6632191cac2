/*
 * Holds a flat table of named int constants. There is one public static final field per name, and
 * they sit in a single final class with no methods. Other code reads a value by naming the field,
 * so the only shared state is these numbers, which never change while the program runs. Every
 * field except colorPrimary gets a literal in its own declaration and is therefore a compile-time
 * constant. colorPrimary is set by the static block at the end, which changes how it behaves with
 * inlining, switch labels and class initialization. The values are all distinct and rise in
 * declaration order, with gaps.
 */
package app.resources2;

/**
 * Every member is static, so code reads values as ColorResources.name and never needs an instance.
 * Because the class declares no constructor, Java supplies a public no-argument one, but an
 * instance would hold no state of its own. Being final, the class cannot be subclassed.
 */
public final class ColorResources {
    /**
     * A field like this one, initialized with a literal in its declaration, is a constant variable
     * under Java rules. Code in other classes that reads it gets the number copied in when that
     * code is compiled. Reading it also does not start initialization of this class. So if a
     * number here changes, readers keep the old value until they are recompiled too.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 2131099651;
    public static final int abc_background_cache_hint_selector_material_light = 2131099652;
    public static final int abc_btn_colored_borderless_text_material = 2131099653;
    public static final int abc_btn_colored_text_material = 2131099654;
    public static final int abc_color_highlight_material = 2131099655;
    public static final int abc_decor_view_status_guard = 2131099656;
    public static final int abc_decor_view_status_guard_light = 2131099657;
    public static final int abc_hint_foreground_material_dark = 2131099658;
    public static final int abc_hint_foreground_material_light = 2131099659;
    public static final int abc_primary_text_disable_only_material_dark = 2131099660;
    public static final int abc_primary_text_disable_only_material_light = 2131099661;
    public static final int abc_primary_text_material_dark = 2131099662;
    public static final int abc_primary_text_material_light = 2131099663;
    /**
     * The four search_url_text fields hold consecutive values, 2131099664 through 2131099667.
     * Elsewhere in the list, neighbouring fields are not always one apart, so no code should find
     * a related field by adding one.
     */
    public static final int abc_search_url_text = 2131099664;
    public static final int abc_search_url_text_normal = 2131099665;
    public static final int abc_search_url_text_pressed = 2131099666;
    public static final int abc_search_url_text_selected = 2131099667;
    public static final int abc_secondary_text_material_dark = 2131099668;
    public static final int abc_secondary_text_material_light = 2131099669;
    public static final int abc_tint_btn_checkable = 2131099670;
    public static final int abc_tint_default = 2131099671;
    public static final int abc_tint_edittext = 2131099672;
    public static final int abc_tint_seek_thumb = 2131099673;
    public static final int abc_tint_spinner = 2131099674;
    public static final int abc_tint_switch_track = 2131099675;
    /**
     * accent_material_dark is 2131099677, while abc_tint_switch_track just above is 2131099675. No
     * field here holds 2131099676. Stepping from one value to the next by adding one would
     * therefore land on a number with no name.
     */
    public static final int accent_material_dark = 2131099677;
    public static final int accent_material_light = 2131099678;
    public static final int androidx_core_ripple_material_light = 2131099679;
    public static final int androidx_core_secondary_text_default_material_light = 2131099680;
    public static final int app_name_splash = 2131099681;
    /**
     * The fourteen fields from here through the one ending in xmarkColor share a name prefix and
     * run without a gap from 2131099682 to 2131099695. Within that block, subtracting 2131099682
     * gives a field's position from zero. For example, the last field gives 2131099695 minus
     * 2131099682, which is 13, the fourteenth place.
     */
    public static final int applovin_sdk_adBadgeTextColor = 2131099682;
    public static final int applovin_sdk_adControlbutton_brightBlueColor = 2131099683;
    public static final int applovin_sdk_brand_color = 2131099684;
    public static final int applovin_sdk_brand_color_dark = 2131099685;
    public static final int applovin_sdk_checkmarkColor = 2131099686;
    public static final int applovin_sdk_colorEdgeEffect = 2131099687;
    public static final int applovin_sdk_ctaButtonColor = 2131099688;
    public static final int applovin_sdk_ctaButtonPressedColor = 2131099689;
    public static final int applovin_sdk_disclosureButtonColor = 2131099690;
    public static final int applovin_sdk_greenColor = 2131099691;
    public static final int applovin_sdk_listViewBackground = 2131099692;
    public static final int applovin_sdk_listViewSectionTextColor = 2131099693;
    public static final int applovin_sdk_textColorPrimary = 2131099694;
    public static final int applovin_sdk_xmarkColor = 2131099695;
    /**
     * Each pair of names here that differ only in a final _material_dark versus _material_light
     * has the dark value exactly one below the light value. Here 2131099701 is followed by
     * 2131099702, and the same holds for every such pair in the list, from
     * abc_background_cache_hint_selector down to switch_thumb_normal.
     */
    public static final int background_floating_material_dark = 2131099701;
    public static final int background_floating_material_light = 2131099702;
    public static final int background_material_dark = 2131099704;
    public static final int background_material_light = 2131099705;
    /**
     * ball1 to ball3 are 2131099708, 2131099709 and 2131099710. The next field, black, jumps to
     * 2131099737, a gap of 27. The names in this class do not cover every number between the
     * smallest and largest values.
     */
    public static final int ball1 = 2131099708;
    public static final int ball2 = 2131099709;
    public static final int ball3 = 2131099710;
    public static final int black = 2131099737;
    public static final int bright_foreground_disabled_material_dark = 2131099749;
    public static final int bright_foreground_disabled_material_light = 2131099750;
    public static final int bright_foreground_inverse_material_dark = 2131099751;
    public static final int bright_foreground_inverse_material_light = 2131099752;
    public static final int bright_foreground_material_dark = 2131099753;
    public static final int bright_foreground_material_light = 2131099754;
    public static final int browser_actions_bg_grey = 2131099755;
    public static final int browser_actions_divider_color = 2131099756;
    public static final int browser_actions_text_color = 2131099757;
    public static final int browser_actions_title_color = 2131099758;
    public static final int btn_cta1 = 2131099759;
    public static final int btn_cta2_1 = 2131099760;
    public static final int btn_cta2_2 = 2131099761;
    public static final int button_material_dark = 2131099765;
    public static final int button_material_light = 2131099766;
    /**
     * cardview_dark_background, 2131099768, and cardview_light_background, 2131099769, are also
     * one apart, even though dark and light sit in the middle of these names rather than at the
     * end.
     */
    public static final int cardview_dark_background = 2131099768;
    public static final int cardview_light_background = 2131099769;
    public static final int cardview_shadow_end_color = 2131099770;
    public static final int cardview_shadow_start_color = 2131099771;
    public static final int checkbox_themeable_attribute_color = 2131099772;
    public static final int collage_bg_theme = 2131099774;
    public static final int colorAccent = 2131099775;
    public static final int colorBgBtnTry = 2131099782;
    public static final int colorBgTry = 2131099784;
    public static final int colorBorderTry = 2131099787;
    public static final int colorButton1 = 2131099788;
    public static final int colorButton2 = 2131099789;
    /**
     * colorPrimary is a blank final: it is declared without a value and assigned exactly once, in
     * the static block at the bottom. Since its declaration has no initializer, it is not a
     * constant variable. Other classes read it from this class at run time. It cannot be a switch
     * case label or an annotation element value, because both need a constant expression. Its
     * value, 2131099805, still fits the ascending order, between colorButton2 at 2131099789 and
     * colorPrimaryDark below.
     */
    public static final int colorPrimary;
    /**
     * colorPrimaryDark, 2131099806, is one above colorPrimary, 2131099805. That relation shows
     * only in the static block, since colorPrimary's declaration carries no number.
     */
    public static final int colorPrimaryDark = 2131099806;
    public static final int colorWhite65 = 2131099816;
    public static final int color_arrow = 2131099818;
    public static final int color_bg_item = 2131099836;
    public static final int color_bg_item_click = 2131099837;
    public static final int color_bg_title_item = 2131099850;
    public static final int color_flipper_bottom = 2131099853;
    public static final int color_flipper_bottom_theme = 2131099854;
    public static final int color_gradient_end = 2131099855;
    public static final int color_gradient_start = 2131099856;
    public static final int color_item = 2131099857;
    public static final int color_item_main_theme = 2131099858;
    public static final int color_item_text = 2131099859;
    public static final int color_main_text_tool = 2131099861;
    public static final int color_main_tool = 2131099862;
    public static final int color_red = 2131099863;
    public static final int color_text_button_popup = 2131099867;
    public static final int color_text_title_theme = 2131099868;
    public static final int color_tint_theme = 2131099869;
    /**
     * From this line through common_google_signin_btn_tint, the values run without a gap from
     * 2131099874 to 2131099904. That is thirty-one fields for thirty-one numbers, even though
     * several name prefixes meet inside the run.
     */
    public static final int com_facebook_blue = 2131099874;
    public static final int com_facebook_button_background_color = 2131099875;
    public static final int com_facebook_button_background_color_disabled = 2131099876;
    public static final int com_facebook_button_background_color_pressed = 2131099877;
    public static final int com_facebook_button_send_background_color = 2131099878;
    public static final int com_facebook_button_send_background_color_pressed = 2131099879;
    public static final int com_facebook_button_text_color = 2131099880;
    public static final int com_facebook_device_auth_text = 2131099881;
    public static final int com_facebook_likeboxcountview_border_color = 2131099882;
    public static final int com_facebook_likeboxcountview_text_color = 2131099883;
    public static final int com_facebook_likeview_text_color = 2131099884;
    public static final int com_facebook_messenger_blue = 2131099885;
    public static final int com_facebook_primary_button_disabled_text_color = 2131099886;
    public static final int com_facebook_primary_button_pressed_text_color = 2131099887;
    public static final int com_facebook_primary_button_text_color = 2131099888;
    public static final int com_facebook_send_button_text_color = 2131099889;
    public static final int com_smart_login_code = 2131099890;
    public static final int commentBackgroundColor2 = 2131099891;
    public static final int commentTextColor = 2131099892;
    public static final int commentTextColor2 = 2131099893;
    /**
     * Dark and light names outside the _material_ pattern need not be one apart.
     * common_google_signin_btn_text_dark is 2131099894 and common_google_signin_btn_text_light is
     * 2131099899, five higher, because the four suffixed dark variants come between them in name
     * order.
     */
    public static final int common_google_signin_btn_text_dark = 2131099894;
    public static final int common_google_signin_btn_text_dark_default = 2131099895;
    public static final int common_google_signin_btn_text_dark_disabled = 2131099896;
    public static final int common_google_signin_btn_text_dark_focused = 2131099897;
    public static final int common_google_signin_btn_text_dark_pressed = 2131099898;
    public static final int common_google_signin_btn_text_light = 2131099899;
    public static final int common_google_signin_btn_text_light_default = 2131099900;
    public static final int common_google_signin_btn_text_light_disabled = 2131099901;
    public static final int common_google_signin_btn_text_light_focused = 2131099902;
    public static final int common_google_signin_btn_text_light_pressed = 2131099903;
    public static final int common_google_signin_btn_tint = 2131099904;
    /**
     * The four cropiwa_default fields follow the previous field's 2131099904 only after a gap,
     * starting at 2131099919 and then running consecutively to 2131099922.
     */
    public static final int cropiwa_default_border_color = 2131099919;
    public static final int cropiwa_default_corner_color = 2131099920;
    public static final int cropiwa_default_grid_color = 2131099921;
    public static final int cropiwa_default_overlay_color = 2131099922;
    public static final int descriptionTextColor = 2131099924;
    public static final int descriptionTextColor2 = 2131099925;
    /**
     * The thirty-eight fields from design_bottom_navigation_shadow_color through
     * design_snackbar_background_color run without a gap from 2131099926 to 2131099963.
     */
    public static final int design_bottom_navigation_shadow_color = 2131099926;
    public static final int design_box_stroke_color = 2131099927;
    /**
     * design_dark_default_color_* and design_default_color_* each have thirteen fields with the
     * same suffixes in the same order. Each dark value is therefore exactly 13 below its
     * counterpart. For example, design_dark_default_color_background is 2131099928 and
     * design_default_color_background is 2131099941.
     */
    public static final int design_dark_default_color_background = 2131099928;
    public static final int design_dark_default_color_error = 2131099929;
    public static final int design_dark_default_color_on_background = 2131099930;
    public static final int design_dark_default_color_on_error = 2131099931;
    public static final int design_dark_default_color_on_primary = 2131099932;
    public static final int design_dark_default_color_on_secondary = 2131099933;
    public static final int design_dark_default_color_on_surface = 2131099934;
    public static final int design_dark_default_color_primary = 2131099935;
    public static final int design_dark_default_color_primary_dark = 2131099936;
    public static final int design_dark_default_color_primary_variant = 2131099937;
    public static final int design_dark_default_color_secondary = 2131099938;
    public static final int design_dark_default_color_secondary_variant = 2131099939;
    public static final int design_dark_default_color_surface = 2131099940;
    public static final int design_default_color_background = 2131099941;
    public static final int design_default_color_error = 2131099942;
    public static final int design_default_color_on_background = 2131099943;
    public static final int design_default_color_on_error = 2131099944;
    public static final int design_default_color_on_primary = 2131099945;
    public static final int design_default_color_on_secondary = 2131099946;
    public static final int design_default_color_on_surface = 2131099947;
    public static final int design_default_color_primary = 2131099948;
    public static final int design_default_color_primary_dark = 2131099949;
    public static final int design_default_color_primary_variant = 2131099950;
    public static final int design_default_color_secondary = 2131099951;
    public static final int design_default_color_secondary_variant = 2131099952;
    public static final int design_default_color_surface = 2131099953;
    public static final int design_error = 2131099954;
    public static final int design_fab_shadow_end_color = 2131099955;
    public static final int design_fab_shadow_mid_color = 2131099956;
    public static final int design_fab_shadow_start_color = 2131099957;
    public static final int design_fab_stroke_end_inner_color = 2131099958;
    public static final int design_fab_stroke_end_outer_color = 2131099959;
    public static final int design_fab_stroke_top_inner_color = 2131099960;
    public static final int design_fab_stroke_top_outer_color = 2131099961;
    public static final int design_icon_tint = 2131099962;
    public static final int design_snackbar_background_color = 2131099963;
    public static final int dim_foreground_disabled_material_dark = 2131099966;
    public static final int dim_foreground_disabled_material_light = 2131099967;
    public static final int dim_foreground_material_dark = 2131099968;
    public static final int dim_foreground_material_light = 2131099969;
    /**
     * error_color_material_dark, 2131099985, and error_color_material_light, 2131099986, keep the
     * one-apart pairing described above.
     */
    public static final int error_color_material_dark = 2131099985;
    public static final int error_color_material_light = 2131099986;
    public static final int exo_edit_mode_background_color = 2131099988;
    public static final int exo_error_message_background_color = 2131099989;
    public static final int foreground_material_dark = 2131100011;
    public static final int foreground_material_light = 2131100012;
    public static final int grey = 2131100020;
    public static final int greywhite = 2131100021;
    public static final int highlighted_text_material_dark = 2131100022;
    public static final int highlighted_text_material_light = 2131100023;
    public static final int hintTextColor = 2131100024;
    public static final int hintTextColor2 = 2131100025;
    public static final int loader_defalut = 2131100046;
    public static final int loader_selected = 2131100047;
    public static final int main_color = 2131100051;
    public static final int main_color_selected_theme = 2131100052;
    public static final int main_color_theme = 2131100053;
    public static final int main_text_pic_color_n = 2131100067;
    public static final int main_text_pic_color_s = 2131100068;
    public static final int main_topic_n = 2131100069;
    /**
     * The material_blue_grey fields are spaced two apart: 2131100071, 2131100073 and 2131100075.
     * The material_grey fields below are consecutive, from 2131100081 to 2131100087. Ordering
     * follows the names as text, not their numeric suffixes. So material_grey_50, at 2131100083,
     * sits between material_grey_300 and material_grey_600 rather than before material_grey_100.
     */
    public static final int material_blue_grey_800 = 2131100071;
    public static final int material_blue_grey_900 = 2131100073;
    public static final int material_blue_grey_950 = 2131100075;
    public static final int material_cursor_color = 2131100076;
    public static final int material_deep_teal_200 = 2131100078;
    public static final int material_deep_teal_500 = 2131100080;
    public static final int material_grey_100 = 2131100081;
    public static final int material_grey_300 = 2131100082;
    public static final int material_grey_50 = 2131100083;
    public static final int material_grey_600 = 2131100084;
    public static final int material_grey_800 = 2131100085;
    public static final int material_grey_850 = 2131100086;
    public static final int material_grey_900 = 2131100087;
    public static final int material_on_background_disabled = 2131100088;
    public static final int material_on_background_emphasis_high_type = 2131100089;
    public static final int material_on_background_emphasis_medium = 2131100090;
    public static final int material_on_primary_disabled = 2131100091;
    public static final int material_on_primary_emphasis_high_type = 2131100092;
    public static final int material_on_primary_emphasis_medium = 2131100093;
    public static final int material_on_surface_disabled = 2131100094;
    public static final int material_on_surface_emphasis_high_type = 2131100095;
    public static final int material_on_surface_emphasis_medium = 2131100096;
    public static final int material_on_surface_stroke = 2131100097;
    public static final int material_slider_active_tick_marks_color = 2131100098;
    public static final int material_slider_active_track_color = 2131100099;
    public static final int material_slider_halo_color = 2131100100;
    public static final int material_slider_inactive_tick_marks_color = 2131100101;
    public static final int material_slider_inactive_track_color = 2131100102;
    public static final int material_slider_thumb_color = 2131100103;
    public static final int material_timepicker_button_background = 2131100104;
    public static final int material_timepicker_button_stroke = 2131100105;
    public static final int material_timepicker_clock_text_color = 2131100106;
    public static final int material_timepicker_clockface = 2131100107;
    public static final int material_timepicker_modebutton_tint = 2131100108;
    public static final int mid_blue = 2131100116;
    /**
     * The mtrl_ block starts at 2131100145 and skips 2131100149 after
     * mtrl_bottom_nav_ripple_color. From mtrl_btn_bg_color_selector at 2131100150 it runs
     * consecutively to mtrl_textinput_hovered_box_stroke_color at 2131100196.
     */
    public static final int mtrl_bottom_nav_colored_item_tint = 2131100145;
    public static final int mtrl_bottom_nav_colored_ripple_color = 2131100146;
    public static final int mtrl_bottom_nav_item_tint = 2131100147;
    public static final int mtrl_bottom_nav_ripple_color = 2131100148;
    public static final int mtrl_btn_bg_color_selector = 2131100150;
    public static final int mtrl_btn_ripple_color = 2131100151;
    public static final int mtrl_btn_stroke_color_selector = 2131100152;
    public static final int mtrl_btn_text_btn_bg_color_selector = 2131100153;
    public static final int mtrl_btn_text_btn_ripple_color = 2131100154;
    public static final int mtrl_btn_text_color_disabled = 2131100155;
    public static final int mtrl_btn_text_color_selector = 2131100156;
    public static final int mtrl_btn_transparent_bg_color = 2131100157;
    public static final int mtrl_calendar_item_stroke_color = 2131100158;
    public static final int mtrl_calendar_selected_range = 2131100159;
    public static final int mtrl_card_view_foreground = 2131100160;
    public static final int mtrl_card_view_ripple = 2131100161;
    public static final int mtrl_chip_background_color = 2131100162;
    public static final int mtrl_chip_close_icon_tint = 2131100163;
    public static final int mtrl_chip_surface_color = 2131100164;
    public static final int mtrl_chip_text_color = 2131100165;
    public static final int mtrl_choice_chip_background_color = 2131100166;
    public static final int mtrl_choice_chip_ripple_color = 2131100167;
    public static final int mtrl_choice_chip_text_color = 2131100168;
    public static final int mtrl_error = 2131100169;
    public static final int mtrl_fab_bg_color_selector = 2131100170;
    public static final int mtrl_fab_icon_text_color_selector = 2131100171;
    public static final int mtrl_fab_ripple_color = 2131100172;
    public static final int mtrl_filled_background_color = 2131100173;
    public static final int mtrl_filled_icon_tint = 2131100174;
    public static final int mtrl_filled_stroke_color = 2131100175;
    public static final int mtrl_indicator_text_color = 2131100176;
    public static final int mtrl_navigation_item_background_color = 2131100177;
    public static final int mtrl_navigation_item_icon_tint = 2131100178;
    public static final int mtrl_navigation_item_text_color = 2131100179;
    public static final int mtrl_on_primary_text_btn_text_color_selector = 2131100180;
    public static final int mtrl_on_surface_ripple_color = 2131100181;
    public static final int mtrl_outlined_icon_tint = 2131100182;
    public static final int mtrl_outlined_stroke_color = 2131100183;
    public static final int mtrl_popupmenu_overlay_color = 2131100184;
    public static final int mtrl_scrim_color = 2131100185;
    public static final int mtrl_tabs_colored_ripple_color = 2131100186;
    public static final int mtrl_tabs_icon_color_selector = 2131100187;
    public static final int mtrl_tabs_icon_color_selector_colored = 2131100188;
    public static final int mtrl_tabs_legacy_text_color_selector = 2131100189;
    public static final int mtrl_tabs_ripple_color = 2131100190;
    public static final int mtrl_text_btn_text_color_selector = 2131100191;
    public static final int mtrl_textinput_default_box_stroke_color = 2131100192;
    public static final int mtrl_textinput_disabled_color = 2131100193;
    public static final int mtrl_textinput_filled_box_default_background_color = 2131100194;
    public static final int mtrl_textinput_focused_box_stroke_color = 2131100195;
    public static final int mtrl_textinput_hovered_box_stroke_color = 2131100196;
    /**
     * noteDescriptionTextColor and noteDescriptionTextColor2 are 2131100199 and 2131100200. The
     * three notification_ fields continue directly to 2131100203, and then pibs_window_background
     * skips to 2131100205.
     */
    public static final int noteDescriptionTextColor = 2131100199;
    public static final int noteDescriptionTextColor2 = 2131100200;
    public static final int notification_action_color_filter = 2131100201;
    public static final int notification_icon_bg_color = 2131100202;
    public static final int notification_material_background_media_default_color = 2131100203;
    public static final int pibs_window_background = 2131100205;
    public static final int preference_fallback_accent_color = 2131100250;
    public static final int primary_dark_material_dark = 2131100253;
    public static final int primary_dark_material_light = 2131100254;
    public static final int primary_material_dark = 2131100255;
    public static final int primary_material_light = 2131100256;
    public static final int primary_text_default_material_dark = 2131100257;
    public static final int primary_text_default_material_light = 2131100258;
    public static final int primary_text_disabled_material_dark = 2131100259;
    public static final int primary_text_disabled_material_light = 2131100260;
    /**
     * radiobutton_themeable_attribute_color is 2131100278, far from
     * checkbox_themeable_attribute_color at 2131099772. That is because the values follow the
     * alphabetical order of all names in the class, not any grouping by similar suffix.
     */
    public static final int radiobutton_themeable_attribute_color = 2131100278;
    public static final int rateAppDialogBackgroundColor = 2131100279;
    public static final int ripple_material_dark = 2131100287;
    public static final int ripple_material_light = 2131100288;
    public static final int secondary_text_default_material_dark = 2131100290;
    public static final int secondary_text_default_material_light = 2131100291;
    public static final int secondary_text_disabled_material_dark = 2131100292;
    public static final int secondary_text_disabled_material_light = 2131100293;
    /**
     * starColor and starColor2 are one apart, as are titleTextColor and titleTextColor2 below.
     * Lowercase names such as switch_thumb_disabled_material_dark still come after them, so the
     * ordering is not case-insensitive.
     */
    public static final int starColor = 2131100306;
    public static final int starColor2 = 2131100307;
    public static final int switch_thumb_disabled_material_dark = 2131100313;
    public static final int switch_thumb_disabled_material_light = 2131100314;
    public static final int switch_thumb_material_dark = 2131100315;
    public static final int switch_thumb_material_light = 2131100316;
    public static final int switch_thumb_normal_material_dark = 2131100317;
    public static final int switch_thumb_normal_material_light = 2131100318;
    /**
     * The test_mtrl_calendar_day fields hold ordinary values, 2131100322 and 2131100323. Nothing
     * in this class treats them differently from the other fields.
     */
    public static final int test_mtrl_calendar_day = 2131100322;
    public static final int test_mtrl_calendar_day_selected = 2131100323;
    public static final int titleTextColor = 2131100348;
    public static final int titleTextColor2 = 2131100349;
    public static final int tooltip_background_dark = 2131100353;
    public static final int tooltip_background_light = 2131100354;
    /**
     * white, at 2131100394, is the largest value here, and
     * abc_background_cache_hint_selector_material_dark, at 2131099651, is the smallest. That
     * inclusive range holds 744 numbers but only 322 fields. Code that checks whether an int is
     * one of these values must compare against the fields themselves, not just test the range.
     */
    public static final int white = 2131100394;

    static {
        // This static initializer runs once, when the class is initialized. Reading colorPrimary
        // from another class triggers that initialization, but reading any of the
        // literal-initialized fields does not. Java requires a blank final static field to be
        // assigned exactly once before initialization ends. Removing this assignment, or adding a
        // second one anywhere, stops the class from compiling.
        colorPrimary = 2131099805;
    }
}
