/*
 * Holds a table of named int constants as public static final fields, which other code reads
 * through the class name. Most are compile-time constants set in their declaration, while
 * twenty-six are blank finals assigned in the static block at the end when the class is
 * initialized. Every value shares the upper half 0x7f12, distinct from the 0x7f0d of LayoutIds.
 * Values rise with declaration order.
 */
package app.ids;

/**
 * No int value appears both here and in LayoutIds, because every value here begins 0x7f12 and
 * every one there begins 0x7f0d. A bare value is therefore enough to tell which table it came
 * from.
 */
public final class StringIds {
  /**
   * Each value begins 0x7f, so the sign bit is clear and every field is a positive int. Ordinary
   * signed comparison with < therefore follows declaration order, and 0x7f120011 here is the
   * smallest value.
   */
  public static final int abc_action_bar_home_description=0x7f120011;

  public static final int abc_action_bar_up_description=0x7f120012;

  public static final int abc_action_menu_overflow_description=0x7f120013;

  public static final int abc_action_mode_done=0x7f120014;

  public static final int abc_activity_chooser_view_see_all=0x7f120015;

  public static final int abc_activitychooserview_choose_application=0x7f120016;

  public static final int abc_capital_off=0x7f120017;

  public static final int abc_capital_on=0x7f120018;

  public static final int abc_menu_alt_shortcut_label=0x7f120019;

  public static final int abc_menu_ctrl_shortcut_label=0x7f12001a;

  public static final int abc_menu_delete_shortcut_label=0x7f12001b;

  public static final int abc_menu_enter_shortcut_label=0x7f12001c;

  public static final int abc_menu_function_shortcut_label=0x7f12001d;

  public static final int abc_menu_meta_shortcut_label=0x7f12001e;

  public static final int abc_menu_shift_shortcut_label=0x7f12001f;

  public static final int abc_menu_space_shortcut_label=0x7f120020;

  public static final int abc_menu_sym_shortcut_label=0x7f120021;

  public static final int abc_prepend_shortcut_label=0x7f120022;

  public static final int abc_search_hint=0x7f120023;

  public static final int abc_searchview_description_clear=0x7f120024;

  public static final int abc_searchview_description_query=0x7f120025;

  public static final int abc_searchview_description_search=0x7f120026;

  public static final int abc_searchview_description_submit=0x7f120027;

  public static final int abc_searchview_description_voice=0x7f120028;

  public static final int abc_shareactionprovider_share_with=0x7f120029;

  public static final int abc_shareactionprovider_share_with_application=0x7f12002a;

  public static final int abc_toolbar_collapse_description=0x7f12002b;

  /**
   * A gap opens after abc_toolbar_collapse_description: 0x7f12002b is followed by 0x7f120031, so
   * no field holds 0x7f12002c through 0x7f120030.
   */
  public static final int add=0x7f120031;

  public static final int admob_app_id=0x7f12003e;

  public static final int angle_interval=0x7f12005c;

  /**
   * Blank final, assigned 0x7f120062 in the static block. Because it is not a constant variable,
   * another class reading StringIds.app_name compiles to a real field read, and the first such
   * read initializes StringIds and runs the static block. Reading an inline field such as add does
   * neither, since its value was copied in at compile time.
   */
  public static final int app_name;


  public static final int appbar_scrolling_view_behavior=0x7f120064;

  public static final int base_link_app=0x7f120074;

  public static final int bottom=0x7f120084;

  public static final int bottom_sheet_behavior=0x7f120085;

  public static final int bottomsheet_action_expand_halfway=0x7f120086;

  public static final int camera_filter=0x7f120089;

  public static final int camera_sticker=0x7f12008b;

  public static final int cancel=0x7f12008e;

  public static final int carousel_layout_manager=0x7f120090;

  public static final int center_on_top=0x7f120092;

  public static final int center_scale=0x7f120093;

  public static final int change_orientation=0x7f120099;

  public static final int character_counter_content_description=0x7f12009a;

  public static final int character_counter_overflowed_content_description=0x7f12009b;

  public static final int character_counter_pattern=0x7f12009c;

  public static final int chip_text=0x7f12009f;

  public static final int circle_layout_manger=0x7f1200a3;

  public static final int circle_scale_layout_manager=0x7f1200a4;

  public static final int clear_text_end_icon_content_description=0x7f1200a5;

  /**
   * color, color_burn and color_dodge are consecutive, 0x7f1200ae through 0x7f1200b0.
   */
  public static final int color=0x7f1200ae;

  public static final int color_burn=0x7f1200af;

  public static final int color_dodge=0x7f1200b0;

  /**
   * Static-block value 0x7f1200e7, well after color_dodge at 0x7f1200b0 and before
   * dialog_check_premium at 0x7f120110.
   */
  public static final int content_check_remove_ads;


  public static final int dialog_check_premium=0x7f120110;

  /**
   * Its static-block value 0x7f120111 directly follows dialog_check_premium at 0x7f120110. A
   * switch over these values can match that field as a case label but must test this one with an
   * if, since only constant variables are allowed as labels.
   */
  public static final int dialog_check_premium_title_global;


  public static final int distance_to_bottom=0x7f12011e;

  public static final int divide=0x7f12011f;

  public static final int download_dialog_content=0x7f120128;

  /**
   * Set to 0x7f120129 in the static block, filling the single slot between download_dialog_content
   * and download_fail.
   */
  public static final int download_dialog_title;


  public static final int download_fail=0x7f12012a;

  public static final int downloading=0x7f120130;

  /**
   * Static-block value 0x7f120131, one above downloading; the pair is adjacent even though only
   * one of them is a compile-time constant.
   */
  public static final int downloading_colorize;


  public static final int error_icon_content_description=0x7f120141;

  public static final int excellent=0x7f120147;

  public static final int exclusion=0x7f120148;

  public static final int exposed_dropdown_menu_content_description=0x7f120174;

  public static final int fab_transformation_scrim_behavior=0x7f120175;

  public static final int fab_transformation_sheet_behavior=0x7f120176;

  public static final int facebook_app_id=0x7f120178;

  public static final int facebook_authority=0x7f120179;

  public static final int fb_login_protocol_scheme=0x7f12017e;

  public static final int flip_rotate=0x7f1201a2;

  public static final int gallery_layout_manager=0x7f1201af;

  public static final int gravity=0x7f1201c2;

  public static final int hard_light=0x7f1201d1;

  public static final int hide_bottom_view_on_scroll_behavior=0x7f1201da;

  public static final int icon_content_description=0x7f120201;

  public static final int item_space=0x7f12020e;

  public static final int item_view_role_description=0x7f12020f;

  public static final int later=0x7f120229;

  public static final int left=0x7f12022c;

  public static final int left_on_top=0x7f12022d;

  public static final int lighten=0x7f120259;

  public static final int linear_burn=0x7f12025a;

  /**
   * Set to 0x7f120264 in the static block, after linear_burn at 0x7f12025a.
   */
  public static final int loading_image;


  /**
   * The makebeautys run from here to makebeautys_yes spans 0x7f120286 to 0x7f1202a6 and mixes
   * inline and static-block fields. It skips 0x7f12028d, 0x7f12029b, 0x7f1202a0 and 0x7f1202a3, so
   * its 29 fields cover 33 possible values.
   */
  public static final int makebeautys_body_dialog_save_eraser;


  /**
   * An inline constant inside the makebeautys run, between static-block neighbours at 0x7f120286
   * and 0x7f120288.
   */
  public static final int makebeautys_cancel=0x7f120287;

  public static final int makebeautys_choice;


  public static final int makebeautys_confirm;


  public static final int makebeautys_createby;


  public static final int makebeautys_delete;


  public static final int makebeautys_dodelete;


  public static final int makebeautys_eraser_replace=0x7f12028e;

  public static final int makebeautys_eraser_sticker=0x7f12028f;

  public static final int makebeautys_file=0x7f120290;

  public static final int makebeautys_file_info_canread=0x7f120291;

  public static final int makebeautys_file_info_canwrite=0x7f120292;

  public static final int makebeautys_file_info_ishidden=0x7f120293;

  public static final int makebeautys_file_info_location=0x7f120294;

  public static final int makebeautys_file_info_modified=0x7f120295;

  public static final int makebeautys_file_info_size=0x7f120296;

  public static final int makebeautys_file_not_save_confirm;


  public static final int makebeautys_file_size;


  public static final int makebeautys_google_link;


  public static final int makebeautys_no;


  public static final int makebeautys_properties;


  public static final int makebeautys_save;


  /**
   * Inline at 0x7f12029e, while its neighbours makebeautys_save and makebeautys_save_quality are
   * blank finals. Within one run, then, some names can be switch labels and the others cannot.
   */
  public static final int makebeautys_save_eraser=0x7f12029e;

  public static final int makebeautys_save_quality;


  public static final int makebeautys_shigh=0x7f1202a1;

  public static final int makebeautys_slow=0x7f1202a2;

  public static final int makebeautys_type=0x7f1202a4;

  public static final int makebeautys_waring;


  public static final int makebeautys_yes;


  /**
   * Same field name as LayoutIds.material_clock_display_divider but a different value, 0x7f1202aa
   * against 0x7f0d00f0. Both compile because each class has its own namespace. A file that
   * statically imports both classes on demand must qualify this name, since the bare name would be
   * ambiguous.
   */
  public static final int material_clock_display_divider=0x7f1202aa;

  public static final int material_clock_toggle_content_description=0x7f1202ab;

  public static final int material_hour_selection=0x7f1202ac;

  public static final int material_hour_suffix=0x7f1202ad;

  public static final int material_minute_selection=0x7f1202ae;

  public static final int material_minute_suffix=0x7f1202af;

  public static final int material_slider_range_end=0x7f1202b0;

  public static final int material_slider_range_start=0x7f1202b1;

  public static final int material_timepicker_am=0x7f1202b2;

  public static final int material_timepicker_clock_mode_description=0x7f1202b3;

  public static final int material_timepicker_hour=0x7f1202b4;

  public static final int material_timepicker_minute=0x7f1202b5;

  public static final int material_timepicker_pm=0x7f1202b6;

  public static final int material_timepicker_select_time=0x7f1202b7;

  public static final int material_timepicker_text_input_mode_description=0x7f1202b8;

  public static final int max_alpha=0x7f1202b9;

  /**
   * message_1 to message_5 are consecutive, 0x7f1202c6 through 0x7f1202ca, so message_1 + 2 equals
   * message_3 here. The next field, min_alpha, is 0x7f1202cf rather than 0x7f1202cb, so the
   * stepping stops at message_5.
   */
  public static final int message_1=0x7f1202c6;

  public static final int message_2=0x7f1202c7;

  public static final int message_3=0x7f1202c8;

  public static final int message_4=0x7f1202c9;

  public static final int message_5=0x7f1202ca;

  public static final int min_alpha=0x7f1202cf;

  public static final int min_scale=0x7f1202d0;

  public static final int move_speed=0x7f1202e6;

  /**
   * The mtrl group runs unbroken from here to mtrl_picker_toggle_to_year_selection, 0x7f1202fc
   * through 0x7f12031e, and multiply continues the run at 0x7f12031f.
   */
  public static final int mtrl_badge_numberless_content_description=0x7f1202fc;

  public static final int mtrl_chip_close_icon_content_description=0x7f1202fd;

  public static final int mtrl_exceed_max_badge_number_content_description=0x7f1202fe;

  public static final int mtrl_exceed_max_badge_number_suffix=0x7f1202ff;

  public static final int mtrl_picker_a11y_next_month=0x7f120300;

  public static final int mtrl_picker_a11y_prev_month=0x7f120301;

  public static final int mtrl_picker_announce_current_selection=0x7f120302;

  public static final int mtrl_picker_cancel=0x7f120303;

  public static final int mtrl_picker_confirm=0x7f120304;

  public static final int mtrl_picker_date_header_selected=0x7f120305;

  public static final int mtrl_picker_date_header_title=0x7f120306;

  public static final int mtrl_picker_date_header_unselected=0x7f120307;

  public static final int mtrl_picker_day_of_week_column_header=0x7f120308;

  public static final int mtrl_picker_invalid_format=0x7f120309;

  public static final int mtrl_picker_invalid_format_example=0x7f12030a;

  public static final int mtrl_picker_invalid_format_use=0x7f12030b;

  public static final int mtrl_picker_invalid_range=0x7f12030c;

  public static final int mtrl_picker_navigate_to_year_description=0x7f12030d;

  public static final int mtrl_picker_out_of_range=0x7f12030e;

  public static final int mtrl_picker_range_header_only_end_selected=0x7f12030f;

  public static final int mtrl_picker_range_header_only_start_selected=0x7f120310;

  public static final int mtrl_picker_range_header_selected=0x7f120311;

  public static final int mtrl_picker_range_header_title=0x7f120312;

  public static final int mtrl_picker_range_header_unselected=0x7f120313;

  public static final int mtrl_picker_save=0x7f120314;

  public static final int mtrl_picker_text_input_date_hint=0x7f120315;

  public static final int mtrl_picker_text_input_date_range_end_hint=0x7f120316;

  public static final int mtrl_picker_text_input_date_range_start_hint=0x7f120317;

  public static final int mtrl_picker_text_input_day_abbr=0x7f120318;

  public static final int mtrl_picker_text_input_month_abbr=0x7f120319;

  public static final int mtrl_picker_text_input_year_abbr=0x7f12031a;

  public static final int mtrl_picker_toggle_to_calendar_input_mode=0x7f12031b;

  public static final int mtrl_picker_toggle_to_day_selection=0x7f12031c;

  public static final int mtrl_picker_toggle_to_text_input_mode=0x7f12031d;

  public static final int mtrl_picker_toggle_to_year_selection=0x7f12031e;

  public static final int multiply=0x7f12031f;

  public static final int nomal=0x7f120328;

  public static final int not_good=0x7f12032a;

  public static final int origin=0x7f12033b;

  public static final int password_toggle_content_description=0x7f12033f;

  public static final int path_password_eye=0x7f120340;

  public static final int path_password_eye_mask_strike_through=0x7f120341;

  public static final int path_password_eye_mask_visible=0x7f120342;

  public static final int path_password_strike_through=0x7f120343;

  public static final int premium=0x7f12037a;

  public static final int q6=0x7f12038a;

  public static final int q7=0x7f12038b;

  public static final int quite_ok=0x7f120392;

  public static final int radius=0x7f120393;

  public static final int rate=0x7f120394;

  public static final int rate_app_message=0x7f120399;

  public static final int rate_app_title=0x7f12039a;

  public static final int rate_btn_neg=0x7f12039b;

  public static final int rate_btn_nut=0x7f12039c;

  public static final int rate_btn_pos=0x7f12039d;

  public static final int rate_comment=0x7f12039e;

  /**
   * Blank final set to 0x7f1203a8; it and remove_ad_ at 0x7f1203ac are the only static-block
   * fields among the neighbouring rate and remove entries.
   */
  public static final int rate_thanks;


  public static final int remove_ad_;


  public static final int richads_permission_rationale_allow_sdcard_msg=0x7f1203b4;

  public static final int richads_permission_rationale_allow_title=0x7f1203b5;

  public static final int right=0x7f1203b8;

  public static final int right_on_top=0x7f1203b9;

  public static final int rotate_angle=0x7f1203bd;

  public static final int rotate_from_edge=0x7f1203be;

  public static final int rotate_layout_manager=0x7f1203bf;

  public static final int scale_layout_manager=0x7f1203e0;

  public static final int screen=0x7f1203e1;

  public static final int search_menu_title=0x7f1203e2;

  public static final int select_feedback=0x7f1203e4;

  public static final int select_image_have_people=0x7f1203e6;

  public static final int setting=0x7f1203f2;

  public static final int soft_light=0x7f12042a;

  public static final int status_bar_notification_info_overflow=0x7f120431;

  public static final int submit=0x7f120445;

  /**
   * The five toggle fields are consecutive, 0x7f12049a through 0x7f12049e, and top follows only at
   * 0x7f1204b0.
   */
  public static final int toggle_auto_center=0x7f12049a;

  public static final int toggle_bring_center_in_front=0x7f12049b;

  public static final int toggle_infinite=0x7f12049c;

  public static final int toggle_reverse=0x7f12049d;

  public static final int toggle_reverse_rotate=0x7f12049e;

  public static final int top=0x7f1204b0;

  /**
   * Static-block value 0x7f1204bb, between top at 0x7f1204b0 and txt_analyzing_image at
   * 0x7f1204d5.
   */
  public static final int tutorial_dialog_title;


  public static final int txt_analyzing_image=0x7f1204d5;

  public static final int txt_bai_bien=0x7f1204db;

  public static final int txt_bao_tri=0x7f1204dc;

  public static final int txt_bien_quang_cao=0x7f1204dd;

  public static final int txt_congratulation=0x7f1204ea;

  public static final int txt_continue=0x7f1204eb;

  public static final int txt_dialog_premium_notice=0x7f1204ef;

  public static final int txt_do_an=0x7f1204f0;

  public static final int txt_dong_vat=0x7f1204f1;

  public static final int txt_drawing_image=0x7f1204f4;

  public static final int txt_du_lich=0x7f1204f7;

  public static final int txt_em_be=0x7f1204fc;

  public static final int txt_halloween=0x7f120507;

  public static final int txt_hoa=0x7f120508;

  /**
   * The identifier contains a non-ASCII letter, which Java allows. The compiler must read this
   * file in the encoding it was saved in, or the name it sees will not match references written
   * elsewhere.
   */
  public static final int txt_hoa_hồng=0x7f120509;

  public static final int txt_ket_hon=0x7f12050c;

  public static final int txt_khac=0x7f12050d;

  public static final int txt_khong_gian=0x7f12050e;

  public static final int txt_khung=0x7f12050f;

  public static final int txt_love=0x7f120512;

  public static final int txt_men=0x7f120514;

  public static final int txt_mua_thu=0x7f120522;

  public static final int txt_nghe_thuat=0x7f120524;

  public static final int txt_noel=0x7f120526;

  public static final int txt_phim=0x7f12052a;

  public static final int txt_phong_cach=0x7f12052b;

  public static final int txt_remove_ads=0x7f120535;

  public static final int txt_sach=0x7f12053b;

  public static final int txt_save_path=0x7f12053d;

  public static final int txt_school=0x7f12053e;

  public static final int txt_share=0x7f120541;

  public static final int txt_share_imgae=0x7f120543;

  public static final int txt_tap_tri=0x7f120553;

  public static final int txt_thay_doi_khung=0x7f120555;

  public static final int txt_thien_nhien=0x7f120556;

  public static final int txt_thoi_trang=0x7f120557;

  public static final int txt_trai_tim=0x7f12055b;

  public static final int txt_vui_nhon=0x7f120562;

  /**
   * Static-block value 0x7f120563, filling the slot between txt_vui_nhon at 0x7f120562 and
   * txt_wing at 0x7f120564.
   */
  public static final int txt_watch_video;


  public static final int txt_wing=0x7f120564;

  public static final int upper_app_name=0x7f12056e;

  public static final int very_bad=0x7f12058f;

  public static final int very_good=0x7f120590;

  /**
   * Last blank final, 0x7f120595, assigned by the final line of the static block.
   */
  public static final int wait_btn_text_rewards;


  /**
   * Largest value in the class, 0x7f1205a7.
   */
  public static final int z_alignment=0x7f1205a7;

  static {
    // Runs once when StringIds is initialized and gives each of the twenty-six blank finals above
    // its value, in declaration order. The compiler's definite-assignment check ties this block to
    // the declarations: a blank field with no line here, or with two, does not compile. Adding or
    // removing a blank field therefore means editing both places.
    app_name=0x7f120062;
    content_check_remove_ads=0x7f1200e7;
    dialog_check_premium_title_global=0x7f120111;
    download_dialog_title=0x7f120129;
    downloading_colorize=0x7f120131;
    loading_image=0x7f120264;
    makebeautys_body_dialog_save_eraser=0x7f120286;
    makebeautys_choice=0x7f120288;
    makebeautys_confirm=0x7f120289;
    makebeautys_createby=0x7f12028a;
    makebeautys_delete=0x7f12028b;
    makebeautys_dodelete=0x7f12028c;
    makebeautys_file_not_save_confirm=0x7f120297;
    makebeautys_file_size=0x7f120298;
    makebeautys_google_link=0x7f120299;
    makebeautys_no=0x7f12029a;
    makebeautys_properties=0x7f12029c;
    makebeautys_save=0x7f12029d;
    makebeautys_save_quality=0x7f12029f;
    makebeautys_waring=0x7f1202a5;
    makebeautys_yes=0x7f1202a6;
    rate_thanks=0x7f1203a8;
    remove_ad_=0x7f1203ac;
    tutorial_dialog_title=0x7f1204bb;
    txt_watch_video=0x7f120563;
    // After this last assignment none of these fields can change, because the compiler rejects any
    // assignment to a final field outside its initializer.
    wait_btn_text_rewards=0x7f120595;
  }
}
