/*
 * Holds integer IDs that name layout resources as public static final int fields on a final class,
 * so callers refer to each layout by field name rather than by raw number. Every value except one
 * is fixed at its declaration; dialog_color_picker alone is assigned in the static initializer at
 * the end. The fields appear in ascending numeric order, and the numbers act only as opaque
 * identifiers.
 */
package app.res.layout;

// Layout resource IDs
public final class LayoutIds {
  /**
   * The abc_ fields take 28 consecutive values, 2131558408 through 2131558435, so each one is one
   * greater than the field before it.
   */
  public static final int abc_action_bar_title_item = 2131558408;

  public static final int abc_action_bar_up_container = 2131558409;

  public static final int abc_action_menu_item_layout = 2131558410;

  public static final int abc_action_menu_layout = 2131558411;

  public static final int abc_action_mode_bar = 2131558412;

  public static final int abc_action_mode_close_item_material = 2131558413;

  public static final int abc_activity_chooser_view = 2131558414;

  public static final int abc_activity_chooser_view_list_item = 2131558415;

  public static final int abc_alert_dialog_button_bar_material = 2131558416;

  public static final int abc_alert_dialog_material = 2131558417;

  public static final int abc_alert_dialog_title_material = 2131558418;

  public static final int abc_cascading_menu_item_layout = 2131558419;

  public static final int abc_dialog_title_material = 2131558420;

  public static final int abc_expanded_menu_layout = 2131558421;

  public static final int abc_list_menu_item_checkbox = 2131558422;

  public static final int abc_list_menu_item_icon = 2131558423;

  public static final int abc_list_menu_item_layout = 2131558424;

  public static final int abc_list_menu_item_radio = 2131558425;

  public static final int abc_popup_menu_header_item_layout = 2131558426;

  public static final int abc_popup_menu_item_layout = 2131558427;

  public static final int abc_screen_content_include = 2131558428;

  public static final int abc_screen_simple = 2131558429;

  public static final int abc_screen_simple_overlay_action_mode = 2131558430;

  public static final int abc_screen_toolbar = 2131558431;

  public static final int abc_search_dropdown_item_icons_2line = 2131558432;

  public static final int abc_search_view = 2131558433;

  public static final int abc_select_dialog_material = 2131558434;

  public static final int abc_tooltip = 2131558435;

  /**
   * The sequence jumps here from 2131558435 to 2131558492, so the IDs are not contiguous across
   * the class, and one ID cannot be derived from another by arithmetic.
   */
  public static final int custom_dialog = 2131558492;

  /**
   * This field has no initializer, so it is a blank final rather than a constant expression. It
   * cannot serve as a switch case label, and reading it from outside triggers class
   * initialization, which assigns it before the read.
   */
  public static final int dialog_color_picker;

  public static final int expand_button = 2131558556;

  public static final int image_frame = 2131558576;

  public static final int notification_action = 2131558702;

  public static final int notification_action_tombstone = 2131558703;

  public static final int notification_template_custom_big = 2131558710;

  public static final int notification_template_icon_group = 2131558711;

  public static final int notification_template_part_chronometer = 2131558715;

  public static final int notification_template_part_time = 2131558716;

  /**
   * The preference fields run consecutively from 2131558731 to 2131558746, sixteen values in all.
   */
  public static final int preference = 2131558731;

  public static final int preference_category = 2131558732;

  public static final int preference_category_material = 2131558733;

  public static final int preference_dialog_edittext = 2131558734;

  public static final int preference_dropdown = 2131558735;

  public static final int preference_dropdown_material = 2131558736;

  public static final int preference_information = 2131558737;

  public static final int preference_information_material = 2131558738;

  public static final int preference_list_fragment = 2131558739;

  public static final int preference_material = 2131558740;

  public static final int preference_recyclerview = 2131558741;

  public static final int preference_widget_checkbox = 2131558742;

  public static final int preference_widget_seekbar = 2131558743;

  public static final int preference_widget_seekbar_material = 2131558744;

  public static final int preference_widget_switch = 2131558745;

  public static final int preference_widget_switch_compat = 2131558746;

  public static final int select_dialog_item_material = 2131558765;

  public static final int select_dialog_multichoice_material = 2131558766;

  public static final int select_dialog_singlechoice_material = 2131558767;

  public static final int support_simple_spinner_dropdown_item = 2131558783;

  static {
    // Java requires this blank final to be assigned exactly once in a static initializer, so
    // removing or repeating the assignment fails to compile. The value 2131558518 falls between
    // custom_dialog and expand_button, which keeps the numeric order.
    dialog_color_picker = 2131558518;
  }
}
