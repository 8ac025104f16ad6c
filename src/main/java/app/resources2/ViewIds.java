/*
 * Holds a fixed table of named int constants, each declared static final without an initializer
 * and assigned once in the static block when the class initializes. Because the assignments are
 * not constant expressions, these fields are not compile-time constants. Code that reads them gets
 * the values at run time, and they cannot serve as switch case labels. All values are distinct,
 * and they increase in the order the names are listed.
 */
package app.resources2;

public final class ViewIds {

    /**
     * Reading any field first triggers the static block, which assigns every field before the
     * value is returned.
     */
    public static final int accessibility_action_clickable_span;

    public static final int accessibility_custom_action_0;

    public static final int accessibility_custom_action_1;

    /**
     * The numbered names follow text order rather than numeric order: _0, _1, _10 through _19,
     * then _2, _20 and so on.
     */
    public static final int accessibility_custom_action_10;

    public static final int accessibility_custom_action_11;

    public static final int accessibility_custom_action_12;

    public static final int accessibility_custom_action_13;

    public static final int accessibility_custom_action_14;

    public static final int accessibility_custom_action_15;

    public static final int accessibility_custom_action_16;

    public static final int accessibility_custom_action_17;

    public static final int accessibility_custom_action_18;

    public static final int accessibility_custom_action_19;

    /**
     * Because of that ordering, _2 is 2131296290 while _10 is 2131296280, so no value can be
     * worked out from a suffix by arithmetic.
     */
    public static final int accessibility_custom_action_2;

    public static final int accessibility_custom_action_20;

    public static final int accessibility_custom_action_21;

    public static final int accessibility_custom_action_22;

    public static final int accessibility_custom_action_23;

    public static final int accessibility_custom_action_24;

    public static final int accessibility_custom_action_25;

    public static final int accessibility_custom_action_26;

    public static final int accessibility_custom_action_27;

    public static final int accessibility_custom_action_28;

    public static final int accessibility_custom_action_29;

    public static final int accessibility_custom_action_3;

    public static final int accessibility_custom_action_30;

    public static final int accessibility_custom_action_31;

    public static final int accessibility_custom_action_4;

    public static final int accessibility_custom_action_5;

    public static final int accessibility_custom_action_6;

    public static final int accessibility_custom_action_7;

    public static final int accessibility_custom_action_8;

    public static final int accessibility_custom_action_9;

    /**
     * The values below are not contiguous: action_container is 2131296320 and action_divider is
     * 2131296322, with no field holding 2131296321.
     */
    public static final int action_container;

    public static final int action_divider;

    public static final int action_image;

    public static final int action_text;

    public static final int actions;

    /**
     * Plain names such as this one share the table with the longer prefixed names, and one sorted
     * sequence of values covers them all.
     */
    public static final int async;

    public static final int blocking;

    public static final int chronometer;

    public static final int dialog_button;

    public static final int forever;

    public static final int fragment_container_view_tag;

    public static final int icon;

    public static final int icon_group;

    public static final int info;

    public static final int italic;

    /**
     * line1 and line3 take adjacent values, 2131296620 and 2131296621, even though the names skip
     * a number.
     */
    public static final int line1;

    public static final int line3;

    public static final int normal;

    public static final int notification_background;

    public static final int notification_main_column;

    public static final int notification_main_column_container;

    public static final int right_icon;

    public static final int right_side;

    public static final int special_effects_controller_view_tag;

    public static final int tag_accessibility_actions;

    public static final int tag_accessibility_clickable_spans;

    public static final int tag_accessibility_heading;

    public static final int tag_accessibility_pane_title;

    public static final int tag_screen_reader_focusable;

    public static final int tag_transition_group;

    public static final int tag_unhandled_key_event_manager;

    public static final int tag_unhandled_key_listeners;

    /**
     * text and text2 are also adjacent, at 2131296987 and 2131296988.
     */
    public static final int text;

    public static final int text2;

    public static final int time;

    public static final int title;

    public static final int view_tree_lifecycle_owner;

    public static final int view_tree_saved_state_registry_owner;

    public static final int view_tree_view_model_store_owner;

    public static final int visible_removing_fragment_view_tag;

    static {
        // The only place any field receives its value; every declared field is assigned here
        // exactly once, as a final field requires.
        accessibility_action_clickable_span = 2131296277;
        accessibility_custom_action_0 = 2131296278;
        accessibility_custom_action_1 = 2131296279;
        accessibility_custom_action_10 = 2131296280;
        accessibility_custom_action_11 = 2131296281;
        accessibility_custom_action_12 = 2131296282;
        accessibility_custom_action_13 = 2131296283;
        accessibility_custom_action_14 = 2131296284;
        accessibility_custom_action_15 = 2131296285;
        accessibility_custom_action_16 = 2131296286;
        accessibility_custom_action_17 = 2131296287;
        accessibility_custom_action_18 = 2131296288;
        accessibility_custom_action_19 = 2131296289;
        // Again in text order: _2 sits between _19 and _20, so its value falls between theirs.
        accessibility_custom_action_2 = 2131296290;
        accessibility_custom_action_20 = 2131296291;
        accessibility_custom_action_21 = 2131296292;
        accessibility_custom_action_22 = 2131296293;
        accessibility_custom_action_23 = 2131296294;
        accessibility_custom_action_24 = 2131296295;
        accessibility_custom_action_25 = 2131296296;
        accessibility_custom_action_26 = 2131296297;
        accessibility_custom_action_27 = 2131296298;
        accessibility_custom_action_28 = 2131296299;
        accessibility_custom_action_29 = 2131296300;
        accessibility_custom_action_3 = 2131296301;
        accessibility_custom_action_30 = 2131296302;
        accessibility_custom_action_31 = 2131296303;
        accessibility_custom_action_4 = 2131296304;
        accessibility_custom_action_5 = 2131296305;
        accessibility_custom_action_6 = 2131296306;
        accessibility_custom_action_7 = 2131296307;
        accessibility_custom_action_8 = 2131296308;
        accessibility_custom_action_9 = 2131296309;
        // The sequence jumps by eleven here, from 2131296309 to 2131296320.
        action_container = 2131296320;
        action_divider = 2131296322;
        action_image = 2131296323;
        action_text = 2131296329;
        actions = 2131296330;
        async = 2131296344;
        blocking = 2131296355;
        chronometer = 2131296416;
        dialog_button = 2131296459;
        forever = 2131296525;
        fragment_container_view_tag = 2131296526;
        icon = 2131296560;
        icon_group = 2131296561;
        info = 2131296576;
        italic = 2131296579;
        line1 = 2131296620;
        line3 = 2131296621;
        normal = 2131296753;
        notification_background = 2131296755;
        notification_main_column = 2131296756;
        notification_main_column_container = 2131296757;
        right_icon = 2131296840;
        right_side = 2131296841;
        special_effects_controller_view_tag = 2131296937;
        tag_accessibility_actions = 2131296969;
        tag_accessibility_clickable_spans = 2131296970;
        tag_accessibility_heading = 2131296971;
        tag_accessibility_pane_title = 2131296972;
        tag_screen_reader_focusable = 2131296977;
        tag_transition_group = 2131296979;
        tag_unhandled_key_event_manager = 2131296980;
        tag_unhandled_key_listeners = 2131296981;
        text = 2131296987;
        text2 = 2131296988;
        time = 2131297003;
        title = 2131297005;
        // The last four assignments have gaps too: 2131297302 is followed by 2131297304,
        // 2131297305 and 2131297322.
        view_tree_lifecycle_owner = 2131297302;
        view_tree_saved_state_registry_owner = 2131297304;
        view_tree_view_model_store_owner = 2131297305;
        visible_removing_fragment_view_tag = 2131297322;
    }
}
