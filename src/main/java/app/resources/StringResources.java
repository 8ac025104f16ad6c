/*
 * Holds named int constants, one per string name, grouped by name prefix, with values that rise in
 * the same order as the names sort alphabetically. Most are constants assigned inline, but seven
 * srl_footer_ fields are blank finals set in a static initializer, which changes how other classes
 * see them. There are no methods or instance state, so the class serves only as a namespace for
 * these values.
 */
package app.resources;

/**
 * Declares no constructor, so the implicit public one remains, but nothing here needs an instance.
 */
public final class StringResources {
   /**
    * From here to abc_toolbar_collapse_description the values run without gaps, 2131755015 through
    * 2131755041, which is 27 names in 27 consecutive numbers.
    */
   public static final int abc_action_bar_home_description = 2131755015;
   public static final int abc_action_bar_up_description = 2131755016;
   public static final int abc_action_menu_overflow_description = 2131755017;
   public static final int abc_action_mode_done = 2131755018;
   public static final int abc_activity_chooser_view_see_all = 2131755019;
   public static final int abc_activitychooserview_choose_application = 2131755020;
   public static final int abc_capital_off = 2131755021;
   public static final int abc_capital_on = 2131755022;
   public static final int abc_menu_alt_shortcut_label = 2131755023;
   public static final int abc_menu_ctrl_shortcut_label = 2131755024;
   public static final int abc_menu_delete_shortcut_label = 2131755025;
   public static final int abc_menu_enter_shortcut_label = 2131755026;
   public static final int abc_menu_function_shortcut_label = 2131755027;
   public static final int abc_menu_meta_shortcut_label = 2131755028;
   public static final int abc_menu_shift_shortcut_label = 2131755029;
   public static final int abc_menu_space_shortcut_label = 2131755030;
   public static final int abc_menu_sym_shortcut_label = 2131755031;
   public static final int abc_prepend_shortcut_label = 2131755032;
   public static final int abc_search_hint = 2131755033;
   public static final int abc_searchview_description_clear = 2131755034;
   public static final int abc_searchview_description_query = 2131755035;
   public static final int abc_searchview_description_search = 2131755036;
   public static final int abc_searchview_description_submit = 2131755037;
   public static final int abc_searchview_description_voice = 2131755038;
   public static final int abc_shareactionprovider_share_with = 2131755039;
   public static final int abc_shareactionprovider_share_with_application = 2131755040;
   public static final int abc_toolbar_collapse_description = 2131755041;
   /**
    * The sequence jumps from 2131755041 to 2131755099, a gap of 58. Values are not contiguous
    * across prefix groups, so no value can be worked out from a field's position in the list.
    */
   public static final int appbar_scrolling_view_behavior = 2131755099;
   public static final int bottom_sheet_behavior = 2131755100;
   public static final int bottomsheet_action_expand_halfway = 2131755101;
   /**
    * Another jump, from 2131755101 to 2131755427. The character_counter_ trio then goes up by
    * ones, but clear_text_end_icon_content_description skips ahead to 2131755436.
    */
   public static final int character_counter_content_description = 2131755427;
   public static final int character_counter_overflowed_content_description = 2131755428;
   public static final int character_counter_pattern = 2131755429;
   public static final int clear_text_end_icon_content_description = 2131755436;
   public static final int error_icon_content_description = 2131755831;
   public static final int exposed_dropdown_menu_content_description = 2131755839;
   public static final int fab_transformation_scrim_behavior = 2131755840;
   public static final int fab_transformation_sheet_behavior = 2131755841;
   public static final int hide_bottom_view_on_scroll_behavior = 2131755867;
   public static final int icon_content_description = 2131755875;
   public static final int item_view_role_description = 2131755876;
   /**
    * The material_ names form one unbroken run from 2131756237 to 2131756256, twenty values in
    * alphabetical order of name.
    */
   public static final int material_clock_display_divider = 2131756237;
   public static final int material_clock_toggle_content_description = 2131756238;
   public static final int material_hour_selection = 2131756239;
   public static final int material_hour_suffix = 2131756240;
   public static final int material_minute_selection = 2131756241;
   public static final int material_minute_suffix = 2131756242;
   public static final int material_motion_easing_accelerated = 2131756243;
   public static final int material_motion_easing_decelerated = 2131756244;
   public static final int material_motion_easing_emphasized = 2131756245;
   public static final int material_motion_easing_linear = 2131756246;
   public static final int material_motion_easing_standard = 2131756247;
   public static final int material_slider_range_end = 2131756248;
   public static final int material_slider_range_start = 2131756249;
   public static final int material_timepicker_am = 2131756250;
   public static final int material_timepicker_clock_mode_description = 2131756251;
   public static final int material_timepicker_hour = 2131756252;
   public static final int material_timepicker_minute = 2131756253;
   public static final int material_timepicker_pm = 2131756254;
   public static final int material_timepicker_select_time = 2131756255;
   public static final int material_timepicker_text_input_mode_description = 2131756256;
   /**
    * The mtrl_ names continue without gaps from 2131756299 through 2131756333, 35 entries in all.
    */
   public static final int mtrl_badge_numberless_content_description = 2131756299;
   public static final int mtrl_chip_close_icon_content_description = 2131756300;
   public static final int mtrl_exceed_max_badge_number_content_description = 2131756301;
   public static final int mtrl_exceed_max_badge_number_suffix = 2131756302;
   public static final int mtrl_picker_a11y_next_month = 2131756303;
   public static final int mtrl_picker_a11y_prev_month = 2131756304;
   public static final int mtrl_picker_announce_current_selection = 2131756305;
   public static final int mtrl_picker_cancel = 2131756306;
   public static final int mtrl_picker_confirm = 2131756307;
   public static final int mtrl_picker_date_header_selected = 2131756308;
   public static final int mtrl_picker_date_header_title = 2131756309;
   public static final int mtrl_picker_date_header_unselected = 2131756310;
   public static final int mtrl_picker_day_of_week_column_header = 2131756311;
   public static final int mtrl_picker_invalid_format = 2131756312;
   public static final int mtrl_picker_invalid_format_example = 2131756313;
   public static final int mtrl_picker_invalid_format_use = 2131756314;
   public static final int mtrl_picker_invalid_range = 2131756315;
   public static final int mtrl_picker_navigate_to_year_description = 2131756316;
   public static final int mtrl_picker_out_of_range = 2131756317;
   public static final int mtrl_picker_range_header_only_end_selected = 2131756318;
   public static final int mtrl_picker_range_header_only_start_selected = 2131756319;
   public static final int mtrl_picker_range_header_selected = 2131756320;
   public static final int mtrl_picker_range_header_title = 2131756321;
   public static final int mtrl_picker_range_header_unselected = 2131756322;
   public static final int mtrl_picker_save = 2131756323;
   public static final int mtrl_picker_text_input_date_hint = 2131756324;
   public static final int mtrl_picker_text_input_date_range_end_hint = 2131756325;
   public static final int mtrl_picker_text_input_date_range_start_hint = 2131756326;
   public static final int mtrl_picker_text_input_day_abbr = 2131756327;
   public static final int mtrl_picker_text_input_month_abbr = 2131756328;
   public static final int mtrl_picker_text_input_year_abbr = 2131756329;
   public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131756330;
   public static final int mtrl_picker_toggle_to_day_selection = 2131756331;
   public static final int mtrl_picker_toggle_to_text_input_mode = 2131756332;
   public static final int mtrl_picker_toggle_to_year_selection = 2131756333;
   /**
    * The password_ and path_ names form a five-value run, 2131756345 to 2131756349.
    */
   public static final int password_toggle_content_description = 2131756345;
   public static final int path_password_eye = 2131756346;
   public static final int path_password_eye_mask_strike_through = 2131756347;
   public static final int path_password_eye_mask_visible = 2131756348;
   public static final int path_password_strike_through = 2131756349;
   public static final int search_menu_title = 2131756425;
   /**
    * These two are the last srl_ values assigned inline. The footer names that follow take the
    * next seven numbers, 2131756483 to 2131756489, from the static block.
    */
   public static final int srl_component_falsify = 2131756481;
   public static final int srl_content_empty = 2131756482;
   /**
    * These seven fields have no initializer, so they are blank finals, not constant variables.
    * Other classes read them at run time instead of copying the number in at compile time, reading
    * one forces this class to initialize, and none can be used as a switch case label.
    */
   public static final int srl_footer_failed;
   public static final int srl_footer_finish;
   public static final int srl_footer_loading;
   public static final int srl_footer_nothing;
   public static final int srl_footer_pulling;
   public static final int srl_footer_refreshing;
   public static final int srl_footer_release;
   /**
    * Assigned inline again. Its value, 2131756490, comes right after srl_footer_release's
    * 2131756489, so the static block's values slot in between the inline ones.
    */
   public static final int status_bar_notification_info_overflow = 2131756490;

   static {
      // Each blank final must be assigned exactly once here before class initialization ends, and
      // the compiler rejects a missed or repeated assignment. The values keep the ascending order,
      // one apart, from failed to release.
      srl_footer_failed = 2131756483;
      srl_footer_finish = 2131756484;
      srl_footer_loading = 2131756485;
      srl_footer_nothing = 2131756486;
      srl_footer_pulling = 2131756487;
      srl_footer_refreshing = 2131756488;
      srl_footer_release = 2131756489;
   }
}
