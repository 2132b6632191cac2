/*
 * Holds a table of named int constants as public static final fields, which other code reads
 * through the class name. Most fields get their value in their own declaration, while ten are
 * declared without one and receive it in the static block at the end, which runs once when the
 * class is first initialized. Every value shares the upper half 0x7f0d. The values rise in the
 * same order as the declarations, with gaps between some neighbours.
 */
package app.ids;

/**
 * Final and holding only static fields, so no subclass can add or hide names; callers qualify each
 * field, as in LayoutIds.custom_dialog.
 */
public final class LayoutIds {
  /**
   * A field with a constant initializer like this is a compile-time constant. The compiler copies
   * 0x7f0d0008 into each class that reads it, so a changed value reaches those classes only when
   * they are recompiled, and reading it does not initialize LayoutIds.
   */
  public static final int abc_action_bar_title_item=0x7f0d0008;

  public static final int abc_action_bar_up_container=0x7f0d0009;

  public static final int abc_action_menu_item_layout=0x7f0d000a;

  public static final int abc_action_menu_layout=0x7f0d000b;

  public static final int abc_action_mode_bar=0x7f0d000c;

  public static final int abc_action_mode_close_item_material=0x7f0d000d;

  public static final int abc_activity_chooser_view=0x7f0d000e;

  public static final int abc_activity_chooser_view_list_item=0x7f0d000f;

  public static final int abc_alert_dialog_button_bar_material=0x7f0d0010;

  public static final int abc_alert_dialog_material=0x7f0d0011;

  public static final int abc_alert_dialog_title_material=0x7f0d0012;

  public static final int abc_cascading_menu_item_layout=0x7f0d0013;

  public static final int abc_dialog_title_material=0x7f0d0014;

  public static final int abc_expanded_menu_layout=0x7f0d0015;

  public static final int abc_list_menu_item_checkbox=0x7f0d0016;

  public static final int abc_list_menu_item_icon=0x7f0d0017;

  public static final int abc_list_menu_item_layout=0x7f0d0018;

  public static final int abc_list_menu_item_radio=0x7f0d0019;

  public static final int abc_popup_menu_header_item_layout=0x7f0d001a;

  public static final int abc_popup_menu_item_layout=0x7f0d001b;

  public static final int abc_screen_content_include=0x7f0d001c;

  public static final int abc_screen_simple=0x7f0d001d;

  public static final int abc_screen_simple_overlay_action_mode=0x7f0d001e;

  public static final int abc_screen_toolbar=0x7f0d001f;

  public static final int abc_search_dropdown_item_icons_2line=0x7f0d0020;

  public static final int abc_search_view=0x7f0d0021;

  public static final int abc_select_dialog_material=0x7f0d0022;

  public static final int abc_tooltip=0x7f0d0023;

  /**
   * Values skip here from 0x7f0d0023 to 0x7f0d0043, so adding one to a value does not give the
   * next field: abc_tooltip plus one is 0x7f0d0024, which no field here holds.
   */
  public static final int appglobal_linear_main=0x7f0d0043;

  public static final int component_app_rate_dialog=0x7f0d0054;

  public static final int component_custom_rating_bar=0x7f0d0055;

  public static final int custom_dialog=0x7f0d005c;

  public static final int design_bottom_navigation_item=0x7f0d005f;

  public static final int design_bottom_sheet_dialog=0x7f0d0060;

  public static final int design_layout_snackbar=0x7f0d0061;

  public static final int design_layout_snackbar_include=0x7f0d0062;

  public static final int design_layout_tab_icon=0x7f0d0063;

  public static final int design_layout_tab_text=0x7f0d0064;

  public static final int design_menu_item_action_area=0x7f0d0065;

  public static final int design_navigation_item=0x7f0d0066;

  public static final int design_navigation_item_header=0x7f0d0067;

  public static final int design_navigation_item_separator=0x7f0d0068;

  public static final int design_navigation_item_subheader=0x7f0d0069;

  public static final int design_navigation_menu=0x7f0d006a;

  public static final int design_navigation_menu_item=0x7f0d006b;

  public static final int design_text_input_end_icon=0x7f0d006c;

  public static final int design_text_input_start_icon=0x7f0d006d;

  public static final int dialog_cartoon_draw=0x7f0d0072;

  /**
   * Declared without an initializer, so it is not a compile-time constant. Other classes read it
   * from the field at run time, and unlike custom_dialog above it cannot serve as a switch case
   * label or annotation value. Its value, 0x7f0d0074, comes from the static block and still keeps
   * the rising order between dialog_cartoon_draw and dialog_download_effect.
   */
  public static final int dialog_check_people;


  public static final int dialog_download_effect=0x7f0d0079;

  /**
   * Also set in the static block; 0x7f0d007a directly follows dialog_download_effect at
   * 0x7f0d0079.
   */
  public static final int dialog_downloading;


  /**
   * This field and dialog_portrait_separate are static-block fields at 0x7f0d007d and 0x7f0d0081;
   * the values between them belong to no field here.
   */
  public static final int dialog_loading;


  public static final int dialog_portrait_separate;


  public static final int dialog_register_premium_success=0x7f0d0083;

  public static final int dialog_remove_ads=0x7f0d0084;

  /**
   * Its static-block value 0x7f0d0086 sits after dialog_remove_ads at 0x7f0d0084, leaving
   * 0x7f0d0085 unassigned.
   */
  public static final int dialog_warning_free_store;


  /**
   * The four makebeautys fields form an unbroken run from 0x7f0d00e8 to 0x7f0d00eb, all assigned
   * in the static block.
   */
  public static final int makebeautys_dialog_confirm;


  public static final int makebeautys_dialog_properties;


  public static final int makebeautys_dialog_save_eraser;


  public static final int makebeautys_dialog_save_quality;


  /**
   * The material run from here to material_view_toolbar is contiguous: fifteen values, 0x7f0d00ee
   * through 0x7f0d00fc.
   */
  public static final int material_chip_input_combo=0x7f0d00ee;

  public static final int material_clock_display=0x7f0d00ef;

  public static final int material_clock_display_divider=0x7f0d00f0;

  public static final int material_clock_period_toggle=0x7f0d00f1;

  public static final int material_clock_period_toggle_land=0x7f0d00f2;

  public static final int material_clockface_textview=0x7f0d00f3;

  public static final int material_clockface_view=0x7f0d00f4;

  public static final int material_radial_view_group=0x7f0d00f5;

  public static final int material_textinput_timepicker=0x7f0d00f6;

  public static final int material_time_chip=0x7f0d00f7;

  public static final int material_time_input=0x7f0d00f8;

  public static final int material_timepicker=0x7f0d00f9;

  public static final int material_timepicker_dialog=0x7f0d00fa;

  public static final int material_timepicker_textinput_display=0x7f0d00fb;

  public static final int material_view_toolbar=0x7f0d00fc;

  /**
   * Values jump from 0x7f0d00fc to 0x7f0d0110 here, then run contiguously to
   * mtrl_picker_text_input_date_range at 0x7f0d012b.
   */
  public static final int mtrl_alert_dialog=0x7f0d0110;

  public static final int mtrl_alert_dialog_actions=0x7f0d0111;

  public static final int mtrl_alert_dialog_title=0x7f0d0112;

  public static final int mtrl_alert_select_dialog_item=0x7f0d0113;

  public static final int mtrl_alert_select_dialog_multichoice=0x7f0d0114;

  public static final int mtrl_alert_select_dialog_singlechoice=0x7f0d0115;

  public static final int mtrl_calendar_day=0x7f0d0116;

  public static final int mtrl_calendar_day_of_week=0x7f0d0117;

  public static final int mtrl_calendar_days_of_week=0x7f0d0118;

  public static final int mtrl_calendar_horizontal=0x7f0d0119;

  public static final int mtrl_calendar_month=0x7f0d011a;

  public static final int mtrl_calendar_month_labeled=0x7f0d011b;

  public static final int mtrl_calendar_month_navigation=0x7f0d011c;

  public static final int mtrl_calendar_months=0x7f0d011d;

  public static final int mtrl_calendar_vertical=0x7f0d011e;

  public static final int mtrl_calendar_year=0x7f0d011f;

  public static final int mtrl_layout_snackbar=0x7f0d0120;

  public static final int mtrl_layout_snackbar_include=0x7f0d0121;

  public static final int mtrl_picker_actions=0x7f0d0122;

  public static final int mtrl_picker_dialog=0x7f0d0123;

  public static final int mtrl_picker_fullscreen=0x7f0d0124;

  public static final int mtrl_picker_header_dialog=0x7f0d0125;

  public static final int mtrl_picker_header_fullscreen=0x7f0d0126;

  public static final int mtrl_picker_header_selection_text=0x7f0d0127;

  public static final int mtrl_picker_header_title_text=0x7f0d0128;

  public static final int mtrl_picker_header_toggle=0x7f0d0129;

  public static final int mtrl_picker_text_input_date=0x7f0d012a;

  public static final int mtrl_picker_text_input_date_range=0x7f0d012b;

  /**
   * Static-block field at 0x7f0d012c, between 0x7f0d012b above and 0x7f0d012e below; 0x7f0d012d
   * belongs to no field.
   */
  public static final int my_dialog_rewards;


  public static final int notification_action=0x7f0d012e;

  public static final int notification_action_tombstone=0x7f0d012f;

  public static final int notification_media_action=0x7f0d0130;

  public static final int notification_media_cancel_action=0x7f0d0131;

  public static final int notification_template_big_media=0x7f0d0132;

  public static final int notification_template_big_media_custom=0x7f0d0133;

  public static final int notification_template_big_media_narrow=0x7f0d0134;

  public static final int notification_template_big_media_narrow_custom=0x7f0d0135;

  public static final int notification_template_custom_big=0x7f0d0136;

  public static final int notification_template_icon_group=0x7f0d0137;

  public static final int notification_template_lines_media=0x7f0d0138;

  public static final int notification_template_media=0x7f0d0139;

  public static final int notification_template_media_custom=0x7f0d013a;

  public static final int notification_template_part_chronometer=0x7f0d013b;

  public static final int notification_template_part_time=0x7f0d013c;

  public static final int select_dialog_item_material=0x7f0d016d;

  public static final int select_dialog_multichoice_material=0x7f0d016e;

  public static final int select_dialog_singlechoice_material=0x7f0d016f;

  public static final int star_button_layout=0x7f0d017c;

  public static final int support_simple_spinner_dropdown_item=0x7f0d017f;

  public static final int test_action_chip=0x7f0d0181;

  public static final int test_chip_zero_corner_radius=0x7f0d0182;

  public static final int test_design_checkbox=0x7f0d0183;

  public static final int test_design_radiobutton=0x7f0d0184;

  public static final int test_reflow_chipgroup=0x7f0d0185;

  public static final int test_toolbar=0x7f0d0186;

  public static final int test_toolbar_custom_background=0x7f0d0187;

  public static final int test_toolbar_elevation=0x7f0d0188;

  public static final int test_toolbar_surface=0x7f0d0189;

  public static final int text_view_with_line_height_from_appearance=0x7f0d018a;

  public static final int text_view_with_line_height_from_layout=0x7f0d018b;

  public static final int text_view_with_line_height_from_style=0x7f0d018c;

  public static final int text_view_with_theme_line_height=0x7f0d018d;

  /**
   * Last and largest value in the class, 0x7f0d018e; a field added after it keeps the rising order
   * only if it gets a larger value.
   */
  public static final int text_view_without_line_height=0x7f0d018e;

  static {
    // Runs once during class initialization, after the inline initializers above, in textual
    // order. Java requires each blank final declared above to be assigned exactly once here:
    // dropping a line fails compilation because the field may be unassigned, and assigning twice
    // also fails. These ten lines match the ten blank fields one to one and follow declaration
    // order, though any order here would give the same result.
    dialog_check_people=0x7f0d0074;
    dialog_downloading=0x7f0d007a;
    dialog_loading=0x7f0d007d;
    dialog_portrait_separate=0x7f0d0081;
    dialog_warning_free_store=0x7f0d0086;
    makebeautys_dialog_confirm=0x7f0d00e8;
    makebeautys_dialog_properties=0x7f0d00e9;
    makebeautys_dialog_save_eraser=0x7f0d00ea;
    makebeautys_dialog_save_quality=0x7f0d00eb;
    my_dialog_rewards=0x7f0d012c;
  }
}
