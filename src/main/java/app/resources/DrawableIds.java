/*
 * Holds a flat table of named int identifiers, one public constant per name, with no methods and
 * no state beyond these constants. Callers read a field by name and pass its value wherever an
 * identifier is expected; the class itself does nothing with the values. Every value is distinct,
 * and the values rise strictly in declaration order. They form several consecutive runs separated
 * by gaps, so neighbours in the source are not always neighbours in value.
 */
package app.resources;

/**
 * Declared final and holding only static constants, so it is used through its fields rather than
 * through instances or subclasses. Each field is a static final int set to a literal, which makes
 * it a compile-time constant that the Java compiler copies into any class reading it. A changed
 * value therefore reaches those classes only when they are recompiled.
 */
public final class DrawableIds {
	/**
	 * In this first group each value is exactly one more than the one before it;
	 * abc_action_bar_item_background_material, for example, is 0x7f080085. Inserting a name here
	 * without renumbering everything after it would create a duplicate value.
	 */
	public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080084;

	public static final int abc_action_bar_item_background_material = 0x7f080085;

	public static final int abc_btn_borderless_material = 0x7f080086;

	public static final int abc_btn_check_material = 0x7f080087;

	public static final int abc_btn_check_material_anim = 0x7f080088;

	/**
	 * The numeric suffix in this name and the next one (000, 015) has no bearing on the value: the
	 * two identifiers differ by one, not by fifteen.
	 */
	public static final int abc_btn_check_to_on_mtrl_000 = 0x7f080089;

	public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08008a;

	public static final int abc_btn_colored_material = 0x7f08008b;

	public static final int abc_btn_default_mtrl_shape = 0x7f08008c;

	public static final int abc_btn_radio_material = 0x7f08008d;

	public static final int abc_btn_radio_material_anim = 0x7f08008e;

	public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f08008f;

	public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080090;

	/**
	 * The suffixes 00001 and 00012 likewise differ by eleven, while the values 0x7f080091 and
	 * 0x7f080092 differ by one.
	 */
	public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080091;

	public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080092;

	public static final int abc_cab_background_internal_bg = 0x7f080093;

	public static final int abc_cab_background_top_material = 0x7f080094;

	public static final int abc_cab_background_top_mtrl_alpha = 0x7f080095;

	public static final int abc_control_background_material = 0x7f080096;

	public static final int abc_dialog_material_background = 0x7f080097;

	public static final int abc_edit_text_material = 0x7f080098;

	public static final int abc_ic_ab_back_material = 0x7f080099;

	public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08009a;

	public static final int abc_ic_clear_material = 0x7f08009b;

	public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08009c;

	public static final int abc_ic_go_search_api_material = 0x7f08009d;

	public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f08009e;

	public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f08009f;

	public static final int abc_ic_menu_overflow_material = 0x7f0800a0;

	public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f0800a1;

	public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f0800a2;

	public static final int abc_ic_menu_share_mtrl_alpha = 0x7f0800a3;

	public static final int abc_ic_search_api_material = 0x7f0800a4;

	public static final int abc_ic_voice_search_api_material = 0x7f0800a5;

	public static final int abc_item_background_holo_dark = 0x7f0800a6;

	public static final int abc_item_background_holo_light = 0x7f0800a7;

	public static final int abc_list_divider_material = 0x7f0800a8;

	public static final int abc_list_divider_mtrl_alpha = 0x7f0800a9;

	public static final int abc_list_focused_holo = 0x7f0800aa;

	public static final int abc_list_longpressed_holo = 0x7f0800ab;

	public static final int abc_list_pressed_holo_dark = 0x7f0800ac;

	public static final int abc_list_pressed_holo_light = 0x7f0800ad;

	public static final int abc_list_selector_background_transition_holo_dark = 0x7f0800ae;

	public static final int abc_list_selector_background_transition_holo_light = 0x7f0800af;

	public static final int abc_list_selector_disabled_holo_dark = 0x7f0800b0;

	public static final int abc_list_selector_disabled_holo_light = 0x7f0800b1;

	public static final int abc_list_selector_holo_dark = 0x7f0800b2;

	public static final int abc_list_selector_holo_light = 0x7f0800b3;

	public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f0800b4;

	public static final int abc_popup_background_mtrl_mult = 0x7f0800b5;

	public static final int abc_ratingbar_indicator_material = 0x7f0800b6;

	public static final int abc_ratingbar_material = 0x7f0800b7;

	public static final int abc_ratingbar_small_material = 0x7f0800b8;

	public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f0800b9;

	public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f0800ba;

	public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f0800bb;

	public static final int abc_scrubber_primary_mtrl_alpha = 0x7f0800bc;

	public static final int abc_scrubber_track_mtrl_alpha = 0x7f0800bd;

	public static final int abc_seekbar_thumb_material = 0x7f0800be;

	public static final int abc_seekbar_tick_mark_material = 0x7f0800bf;

	public static final int abc_seekbar_track_material = 0x7f0800c0;

	public static final int abc_spinner_mtrl_am_alpha = 0x7f0800c1;

	public static final int abc_spinner_textfield_background_material = 0x7f0800c2;

	public static final int abc_star_black_48dp = 0x7f0800c3;

	public static final int abc_star_half_black_48dp = 0x7f0800c4;

	public static final int abc_switch_thumb_material = 0x7f0800c5;

	public static final int abc_switch_track_mtrl_alpha = 0x7f0800c6;

	public static final int abc_tab_indicator_material = 0x7f0800c7;

	public static final int abc_tab_indicator_mtrl_alpha = 0x7f0800c8;

	public static final int abc_text_cursor_material = 0x7f0800c9;

	public static final int abc_text_select_handle_left_mtrl = 0x7f0800ca;

	public static final int abc_text_select_handle_middle_mtrl = 0x7f0800cb;

	public static final int abc_text_select_handle_right_mtrl = 0x7f0800cc;

	public static final int abc_textfield_activated_mtrl_alpha = 0x7f0800cd;

	public static final int abc_textfield_default_mtrl_alpha = 0x7f0800ce;

	public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f0800cf;

	public static final int abc_textfield_search_default_mtrl_alpha = 0x7f0800d0;

	public static final int abc_textfield_search_material = 0x7f0800d1;

	/**
	 * This is the last value of the first consecutive run. The next field jumps from 0x7f0800d2 to
	 * 0x7f080178, so code must not treat the identifiers as one unbroken range or derive one from
	 * another by adding an offset.
	 */
	public static final int abc_vector_test = 0x7f0800d2;

	public static final int btn_checkbox_checked_mtrl = 0x7f080178;

	public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f080179;

	public static final int btn_checkbox_unchecked_mtrl = 0x7f08017a;

	public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f08017b;

	/**
	 * The previous run ends at 0x7f08017b and this one starts at 0x7f080181, leaving five values
	 * between them (0x7f08017c to 0x7f080180) that no field here uses.
	 */
	public static final int btn_radio_off_mtrl = 0x7f080181;

	public static final int btn_radio_off_to_on_mtrl_animation = 0x7f080182;

	public static final int btn_radio_on_mtrl = 0x7f080183;

	public static final int btn_radio_on_to_off_mtrl_animation = 0x7f080184;

	/**
	 * Starts a consecutive run of twelve values, 0x7f08049b through 0x7f0804a6, which ends at
	 * notify_panel_notification_icon_bg.
	 */
	public static final int notification_action_background = 0x7f08049b;

	public static final int notification_bg = 0x7f08049c;

	public static final int notification_bg_low = 0x7f08049d;

	public static final int notification_bg_low_normal = 0x7f08049e;

	public static final int notification_bg_low_pressed = 0x7f08049f;

	public static final int notification_bg_normal = 0x7f0804a0;

	public static final int notification_bg_normal_pressed = 0x7f0804a1;

	public static final int notification_icon_background = 0x7f0804a2;

	public static final int notification_template_icon_bg = 0x7f0804a3;

	public static final int notification_template_icon_low_bg = 0x7f0804a4;

	public static final int notification_tile_bg = 0x7f0804a5;

	public static final int notify_panel_notification_icon_bg = 0x7f0804a6;

	/**
	 * The final pair sits apart again, at 0x7f0805b0 and 0x7f0805b1. As with every field here, any
	 * lookup should compare values for equality rather than rely on their gaps or relative
	 * positions.
	 */
	public static final int tooltip_frame_dark = 0x7f0805b0;

	public static final int tooltip_frame_light = 0x7f0805b1;
}
