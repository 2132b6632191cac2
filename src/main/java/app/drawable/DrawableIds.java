/*
 * Holds int constants that name drawable resources by number, so other code can pass them wherever
 * a drawable resource id is expected. There are two groups. The first 156 entries are literal
 * numbers written into this class. The last 13 copy fields of the generated R.drawable class, so
 * their values follow whatever that class holds. There are no methods, instances or changing
 * state, and callers only read the static fields. The R import is used only by the second group.
 */
package app.drawable;

import photo.travel.editor.traveldiscovery.R;

/** Drawable resource ids. */
public final class DrawableIds {
	/**
	 * Each literal here is a compile-time constant expression, so Java copies its number straight
	 * into any class that reads it. Changing a value here reaches other classes only after they
	 * are recompiled as well.
	 */
	public static final int abc_ab_share_pack_mtrl_alpha = 2131230852;
	/**
	 * Entries are sorted by name and their numbers strictly rise in the same order, so no two
	 * literal entries share a number. This first run climbs by one per line, from 2131230852 up to
	 * 2131230914 at abc_spinner_textfield_background_material.
	 */
	public static final int abc_action_bar_item_background_material = 2131230853;
	public static final int abc_btn_borderless_material = 2131230854;
	public static final int abc_btn_check_material = 2131230855;
	public static final int abc_btn_check_material_anim = 2131230856;
	public static final int abc_btn_check_to_on_mtrl_000 = 2131230857;
	public static final int abc_btn_check_to_on_mtrl_015 = 2131230858;
	public static final int abc_btn_colored_material = 2131230859;
	public static final int abc_btn_default_mtrl_shape = 2131230860;
	public static final int abc_btn_radio_material = 2131230861;
	public static final int abc_btn_radio_material_anim = 2131230862;
	public static final int abc_btn_radio_to_on_mtrl_000 = 2131230863;
	public static final int abc_btn_radio_to_on_mtrl_015 = 2131230864;
	public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230865;
	public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230866;
	public static final int abc_cab_background_internal_bg = 2131230867;
	public static final int abc_cab_background_top_material = 2131230868;
	public static final int abc_cab_background_top_mtrl_alpha = 2131230869;
	public static final int abc_control_background_material = 2131230870;
	public static final int abc_dialog_material_background = 2131230871;
	public static final int abc_edit_text_material = 2131230872;
	public static final int abc_ic_ab_back_material = 2131230873;
	public static final int abc_ic_arrow_drop_right_black_24dp = 2131230874;
	public static final int abc_ic_clear_material = 2131230875;
	public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230876;
	public static final int abc_ic_go_search_api_material = 2131230877;
	public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230878;
	public static final int abc_ic_menu_cut_mtrl_alpha = 2131230879;
	public static final int abc_ic_menu_overflow_material = 2131230880;
	public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230881;
	public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230882;
	public static final int abc_ic_menu_share_mtrl_alpha = 2131230883;
	public static final int abc_ic_search_api_material = 2131230884;
	public static final int abc_ic_voice_search_api_material = 2131230885;
	public static final int abc_item_background_holo_dark = 2131230886;
	public static final int abc_item_background_holo_light = 2131230887;
	public static final int abc_list_divider_material = 2131230888;
	public static final int abc_list_divider_mtrl_alpha = 2131230889;
	public static final int abc_list_focused_holo = 2131230890;
	public static final int abc_list_longpressed_holo = 2131230891;
	public static final int abc_list_pressed_holo_dark = 2131230892;
	public static final int abc_list_pressed_holo_light = 2131230893;
	public static final int abc_list_selector_background_transition_holo_dark = 2131230894;
	public static final int abc_list_selector_background_transition_holo_light = 2131230895;
	public static final int abc_list_selector_disabled_holo_dark = 2131230896;
	public static final int abc_list_selector_disabled_holo_light = 2131230897;
	public static final int abc_list_selector_holo_dark = 2131230898;
	public static final int abc_list_selector_holo_light = 2131230899;
	public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230900;
	public static final int abc_popup_background_mtrl_mult = 2131230901;
	public static final int abc_ratingbar_indicator_material = 2131230902;
	public static final int abc_ratingbar_material = 2131230903;
	public static final int abc_ratingbar_small_material = 2131230904;
	public static final int abc_scrubber_control_off_mtrl_alpha = 2131230905;
	public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230906;
	public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230907;
	public static final int abc_scrubber_primary_mtrl_alpha = 2131230908;
	public static final int abc_scrubber_track_mtrl_alpha = 2131230909;
	public static final int abc_seekbar_thumb_material = 2131230910;
	public static final int abc_seekbar_tick_mark_material = 2131230911;
	public static final int abc_seekbar_track_material = 2131230912;
	public static final int abc_spinner_mtrl_am_alpha = 2131230913;
	public static final int abc_spinner_textfield_background_material = 2131230914;
	/**
	 * The run breaks here: 2131230914 is followed by 2131230917, and the two numbers between them
	 * have no name in this class.
	 */
	public static final int abc_switch_thumb_material = 2131230917;
	public static final int abc_switch_track_mtrl_alpha = 2131230918;
	public static final int abc_tab_indicator_material = 2131230919;
	public static final int abc_tab_indicator_mtrl_alpha = 2131230920;
	public static final int abc_text_cursor_material = 2131230921;
	/**
	 * There is another gap after abc_text_cursor_material at 2131230921. This entry is 2131230925,
	 * so 2131230922 through 2131230924 have no constant here.
	 */
	public static final int abc_textfield_activated_mtrl_alpha = 2131230925;
	public static final int abc_textfield_default_mtrl_alpha = 2131230926;
	public static final int abc_textfield_search_activated_mtrl_alpha = 2131230927;
	public static final int abc_textfield_search_default_mtrl_alpha = 2131230928;
	public static final int abc_textfield_search_material = 2131230929;
	public static final int abc_vector_test = 2131230930;
	/**
	 * The numbers jump from 2131230930 at abc_vector_test to 2131230990. The two password
	 * drawables that follow are adjacent.
	 */
	public static final int avd_hide_password = 2131230990;
	public static final int avd_show_password = 2131230991;
	/**
	 * The four checkbox entries run 2131231096 to 2131231099 without a break. The radio entries
	 * then resume at 2131231105.
	 */
	public static final int btn_checkbox_checked_mtrl = 2131231096;
	public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231097;
	public static final int btn_checkbox_unchecked_mtrl = 2131231098;
	public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231099;
	public static final int btn_radio_off_mtrl = 2131231105;
	public static final int btn_radio_off_to_on_mtrl_animation = 2131231106;
	public static final int btn_radio_on_mtrl = 2131231107;
	public static final int btn_radio_on_to_off_mtrl_animation = 2131231108;
	/**
	 * The six design_ entries are consecutive, 2131231256 through 2131231261.
	 */
	public static final int design_bottom_navigation_item_background = 2131231256;
	public static final int design_fab_background = 2131231257;
	public static final int design_ic_visibility = 2131231258;
	public static final int design_ic_visibility_off = 2131231259;
	public static final int design_password_eye = 2131231260;
	public static final int design_snackbar_background = 2131231261;
	/**
	 * The three chip entries are consecutive, 2131231672 to 2131231674.
	 */
	public static final int ic_mtrl_chip_checked_black = 2131231672;
	public static final int ic_mtrl_chip_checked_circle = 2131231673;
	public static final int ic_mtrl_chip_close_circle = 2131231674;
	/**
	 * This entry is 2131231889, while navigation_empty_icon on the next line is 2131231891, so the
	 * number between them is unnamed.
	 */
	public static final int mtrl_tabs_default_indicator = 2131231889;
	public static final int navigation_empty_icon = 2131231891;
	/**
	 * The twelve notification entries from here through notify_panel_notification_icon_bg hold the
	 * unbroken range 2131231899 to 2131231910.
	 */
	public static final int notification_action_background = 2131231899;
	public static final int notification_bg = 2131231900;
	public static final int notification_bg_low = 2131231901;
	public static final int notification_bg_low_normal = 2131231902;
	public static final int notification_bg_low_pressed = 2131231903;
	public static final int notification_bg_normal = 2131231904;
	public static final int notification_bg_normal_pressed = 2131231905;
	public static final int notification_icon_background = 2131231906;
	public static final int notification_template_icon_bg = 2131231907;
	public static final int notification_template_icon_low_bg = 2131231908;
	public static final int notification_tile_bg = 2131231909;
	public static final int notify_panel_notification_icon_bg = 2131231910;
	/**
	 * The 47 entries from plaid_alert to plaid_x form the largest unbroken run: 2131231958 plus 46
	 * gives 2131232004 at plaid_x.
	 */
	public static final int plaid_alert = 2131231958;
	public static final int plaid_arrow_left = 2131231959;
	public static final int plaid_arrow_right = 2131231960;
	public static final int plaid_barchart = 2131231961;
	public static final int plaid_book = 2131231962;
	public static final int plaid_call = 2131231963;
	public static final int plaid_chat = 2131231964;
	public static final int plaid_check = 2131231965;
	public static final int plaid_chevron_down = 2131231966;
	public static final int plaid_chevron_left = 2131231967;
	public static final int plaid_chevron_right = 2131231968;
	public static final int plaid_chevron_up = 2131231969;
	public static final int plaid_drive = 2131231970;
	public static final int plaid_info = 2131231971;
	/**
	 * Names in this run mix icons with background and color entries. A caller gets only an int, so
	 * the right loading call depends on the resource the number refers to, and the constant alone
	 * doesn't say which.
	 */
	public static final int plaid_input_box_border_color = 2131231972;
	public static final int plaid_institution = 2131231973;
	public static final int plaid_list = 2131231974;
	public static final int plaid_list_item_background = 2131231975;
	public static final int plaid_list_item_ripple_background = 2131231976;
	public static final int plaid_loading_background = 2131231977;
	public static final int plaid_lock = 2131231978;
	public static final int plaid_mail = 2131231979;
	public static final int plaid_mobile = 2131231980;
	public static final int plaid_onepassword = 2131231981;
	public static final int plaid_piechart = 2131231982;
	public static final int plaid_primary_button_background = 2131231983;
	public static final int plaid_primary_default_background = 2131231984;
	public static final int plaid_primary_disabled_background = 2131231985;
	public static final int plaid_primary_focused_background = 2131231986;
	public static final int plaid_primary_pressed_background = 2131231987;
	public static final int plaid_search = 2131231988;
	public static final int plaid_secondary_button_background = 2131231989;
	public static final int plaid_secondary_button_text_color = 2131231990;
	public static final int plaid_secondary_default_background = 2131231991;
	public static final int plaid_secondary_disabled_background = 2131231992;
	public static final int plaid_secondary_focused_background = 2131231993;
	public static final int plaid_secondary_pressed_background = 2131231994;
	public static final int plaid_shield = 2131231995;
	public static final int plaid_tertiary_button_text_color = 2131231996;
	public static final int plaid_text_select_handle_end = 2131231997;
	public static final int plaid_text_select_handle_middle = 2131231998;
	public static final int plaid_text_select_handle_start = 2131231999;
	public static final int plaid_transfer = 2131232000;
	public static final int plaid_twitter = 2131232001;
	public static final int plaid_user = 2131232002;
	public static final int plaid_vertical_progress_background = 2131232003;
	public static final int plaid_x = 2131232004;
	/**
	 * The two tooltip entries, 2131232176 and 2131232177, are the highest literal numbers in the
	 * class.
	 */
	public static final int tooltip_frame_dark = 2131232176;
	public static final int tooltip_frame_light = 2131232177;

	/** Older library names that DrawableConstants copies; res/values/drawables.xml points them at the served art. */
	public static final int abc_ic_star_black_16dp = R.drawable.abc_ic_star_black_16dp;
	/**
	 * Like the entry above it, this copies an R.drawable field rather than writing a number. If
	 * that field is itself a constant, the copy is inlined into callers like the literals;
	 * otherwise it is read once when DrawableIds is initialized.
	 */
	public static final int abc_ic_star_black_36dp = R.drawable.abc_ic_star_black_36dp;
	public static final int abc_ic_star_black_48dp = R.drawable.abc_ic_star_black_48dp;
	/**
	 * The star names pair each fill, full or half, with each size of 16dp, 36dp and 48dp. That
	 * gives six entries, and a caller choosing by fill and size needs the matching one of the six.
	 */
	public static final int abc_ic_star_half_black_16dp = R.drawable.abc_ic_star_half_black_16dp;
	public static final int abc_ic_star_half_black_36dp = R.drawable.abc_ic_star_half_black_36dp;
	public static final int abc_ic_star_half_black_48dp = R.drawable.abc_ic_star_half_black_48dp;
	/**
	 * The text select handle names combine three positions, left, middle and right, with two
	 * themes, dark and light. All six combinations appear in this group.
	 */
	public static final int abc_text_select_handle_left_mtrl_dark = R.drawable.abc_text_select_handle_left_mtrl_dark;
	public static final int abc_text_select_handle_left_mtrl_light = R.drawable.abc_text_select_handle_left_mtrl_light;
	/**
	 * The middle handle sits between the left and right pairs in name order. Nothing in this class
	 * ties these numbers to one another, so callers must pick each by name and not by offset.
	 */
	public static final int abc_text_select_handle_middle_mtrl_dark = R.drawable.abc_text_select_handle_middle_mtrl_dark;
	public static final int abc_text_select_handle_middle_mtrl_light = R.drawable.abc_text_select_handle_middle_mtrl_light;
	/**
	 * These right handle entries, like the rest of this group, have no literal counterpart in the
	 * first group. Their numbers are known only through R.drawable.
	 */
	public static final int abc_text_select_handle_right_mtrl_dark = R.drawable.abc_text_select_handle_right_mtrl_dark;
	public static final int abc_text_select_handle_right_mtrl_light = R.drawable.abc_text_select_handle_right_mtrl_light;
	/**
	 * This is the only mtrl_ snackbar name, and it comes from R.drawable. The
	 * design_snackbar_background entry above is a fixed literal, so the two snackbar backgrounds
	 * share no relation between their numbers that code could rely on.
	 */
	public static final int mtrl_snackbar_background = R.drawable.mtrl_snackbar_background;
}
