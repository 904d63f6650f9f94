/*
 * Holds named int identifiers as public static final constants, with no methods and no instance
 * state. Every value is distinct, and in the order listed the values rise strictly, following the
 * names sorted by character code; the numbering has gaps, so neighbouring names need not differ by
 * one.
 */
package unnamed;

public final class ViewIdResources {
    /**
     * The accessibility entries run without a gap from clickable_span at 2131361807 through
     * custom_action_9 at 2131361839, thirty-three consecutive values.
     */
    public static final int accessibility_action_clickable_span = 2131361807;
    public static final int accessibility_custom_action_0 = 2131361808;
    public static final int accessibility_custom_action_1 = 2131361809;
    /**
     * Suffixes are ordered as text, not as numbers: custom_action_10 through _19 come right after
     * _1, so custom_action_2 is 2131361820, twelve above custom_action_0 at 2131361808.
     */
    public static final int accessibility_custom_action_10 = 2131361810;
    public static final int accessibility_custom_action_11 = 2131361811;
    public static final int accessibility_custom_action_12 = 2131361812;
    public static final int accessibility_custom_action_13 = 2131361813;
    public static final int accessibility_custom_action_14 = 2131361814;
    public static final int accessibility_custom_action_15 = 2131361815;
    public static final int accessibility_custom_action_16 = 2131361816;
    public static final int accessibility_custom_action_17 = 2131361817;
    public static final int accessibility_custom_action_18 = 2131361818;
    public static final int accessibility_custom_action_19 = 2131361819;
    public static final int accessibility_custom_action_2 = 2131361820;
    public static final int accessibility_custom_action_20 = 2131361821;
    public static final int accessibility_custom_action_21 = 2131361822;
    public static final int accessibility_custom_action_22 = 2131361823;
    public static final int accessibility_custom_action_23 = 2131361824;
    public static final int accessibility_custom_action_24 = 2131361825;
    public static final int accessibility_custom_action_25 = 2131361826;
    public static final int accessibility_custom_action_26 = 2131361827;
    public static final int accessibility_custom_action_27 = 2131361828;
    public static final int accessibility_custom_action_28 = 2131361829;
    public static final int accessibility_custom_action_29 = 2131361830;
    public static final int accessibility_custom_action_3 = 2131361831;
    public static final int accessibility_custom_action_30 = 2131361832;
    public static final int accessibility_custom_action_31 = 2131361833;
    public static final int accessibility_custom_action_4 = 2131361834;
    public static final int accessibility_custom_action_5 = 2131361835;
    public static final int accessibility_custom_action_6 = 2131361836;
    public static final int accessibility_custom_action_7 = 2131361837;
    public static final int accessibility_custom_action_8 = 2131361838;
    public static final int accessibility_custom_action_9 = 2131361839;
    /**
     * A gap follows the last accessibility value, from 2131361839 to 2131361844, then the
     * action_bar group through action_mode_close_button fills sixteen consecutive values.
     */
    public static final int action_bar = 2131361844;
    public static final int action_bar_activity_content = 2131361845;
    public static final int action_bar_container = 2131361846;
    public static final int action_bar_root = 2131361847;
    public static final int action_bar_spinner = 2131361848;
    public static final int action_bar_subtitle = 2131361849;
    public static final int action_bar_title = 2131361850;
    public static final int action_container = 2131361851;
    public static final int action_context_bar = 2131361852;
    public static final int action_divider = 2131361853;
    public static final int action_image = 2131361854;
    public static final int action_menu_divider = 2131361855;
    public static final int action_menu_presenter = 2131361856;
    public static final int action_mode_bar = 2131361857;
    public static final int action_mode_bar_stub = 2131361858;
    public static final int action_mode_close_button = 2131361859;
    /**
     * action_text at 2131361861 skips one value after action_mode_close_button at 2131361859, a
     * break in an otherwise consecutive run.
     */
    public static final int action_text = 2131361861;
    public static final int actions = 2131361862;
    public static final int activity_chooser_view_content = 2131361863;
    /**
     * Each of these fields is a static final int set from a literal, so Java treats it as a
     * compile-time constant and copies its value into any class that reads it; changing a number
     * here reaches those classes only after they are recompiled.
     */
    public static final int add = 2131361877;
    public static final int alertTitle = 2131361881;
    public static final int async = 2131361893;
    public static final int blocking = 2131361908;
    public static final int buttonPanel = 2131361924;
    public static final int checkbox = 2131361938;
    public static final int checked = 2131361939;
    public static final int chronometer = 2131361945;
    public static final int content = 2131361978;
    public static final int contentPanel = 2131361979;
    public static final int custom = 2131361987;
    public static final int customPanel = 2131361988;
    public static final int decor_content_parent = 2131362002;
    public static final int default_activity_button = 2131362003;
    public static final int dialog_button = 2131362012;
    public static final int edit_query = 2131362033;
    public static final int expand_activities_button = 2131362091;
    public static final int expanded_menu = 2131362092;
    public static final int forever = 2131362110;
    public static final int fragment_container_view_tag = 2131362111;
    /**
     * Unlike the others, this field has no initializer here and is set in the static block, so it
     * is not a compile-time constant: readers load it at run time, and it cannot serve as a switch
     * case label.
     */
    public static final int glide_custom_view_target_tag;
    public static final int group_divider = 2131362124;
    public static final int home = 2131362132;
    public static final int icon = 2131362139;
    public static final int icon_group = 2131362140;
    public static final int image = 2131362145;
    public static final int info = 2131362150;
    public static final int italic = 2131362156;
    /**
     * line1 and line3 hold consecutive values, 2131362249 and 2131362250, though their names skip
     * a number.
     */
    public static final int line1 = 2131362249;
    public static final int line3 = 2131362250;
    /**
     * Ordering is by character code, so listMode at 2131362252 precedes list_item at 2131362254
     * because an uppercase letter sorts before the underscore.
     */
    public static final int listMode = 2131362252;
    public static final int list_item = 2131362254;
    public static final int message = 2131362326;
    public static final int multiply = 2131362362;
    public static final int none = 2131362392;
    public static final int normal = 2131362393;
    /**
     * The three notification entries take 2131362395 to 2131362397 in a row, with no name here for
     * 2131362394 between normal and them.
     */
    public static final int notification_background = 2131362395;
    public static final int notification_main_column = 2131362396;
    public static final int notification_main_column_container = 2131362397;
    public static final int off = 2131362399;
    public static final int on = 2131362400;
    public static final int parentPanel = 2131362412;
    public static final int progress_circular = 2131362428;
    public static final int progress_horizontal = 2131362429;
    public static final int radio = 2131362431;
    public static final int right_icon = 2131362454;
    public static final int right_side = 2131362455;
    public static final int screen = 2131362483;
    public static final int scrollIndicatorDown = 2131362485;
    public static final int scrollIndicatorUp = 2131362486;
    public static final int scrollView = 2131362487;
    /**
     * The ten search entries fill 2131362494 to 2131362503 without gaps, and
     * select_dialog_listview continues at 2131362504.
     */
    public static final int search_badge = 2131362494;
    public static final int search_bar = 2131362495;
    public static final int search_button = 2131362496;
    public static final int search_close_btn = 2131362497;
    public static final int search_edit_frame = 2131362498;
    public static final int search_go_btn = 2131362499;
    public static final int search_mag_icon = 2131362500;
    public static final int search_plate = 2131362501;
    public static final int search_src_text = 2131362502;
    public static final int search_voice_btn = 2131362503;
    public static final int select_dialog_listview = 2131362504;
    public static final int shortcut = 2131362509;
    public static final int spacer = 2131362531;
    public static final int special_effects_controller_view_tag = 2131362532;
    public static final int split_action_bar = 2131362535;
    public static final int src_atop = 2131362541;
    public static final int src_in = 2131362542;
    public static final int src_over = 2131362543;
    public static final int submenuarrow = 2131362555;
    public static final int submit_area = 2131362556;
    public static final int tabMode = 2131362580;
    /**
     * The thirteen tag_ entries run consecutively from 2131362582 to 2131362594, with 2131362581
     * between tabMode and them left without a name here.
     */
    public static final int tag_accessibility_actions = 2131362582;
    public static final int tag_accessibility_clickable_spans = 2131362583;
    public static final int tag_accessibility_heading = 2131362584;
    public static final int tag_accessibility_pane_title = 2131362585;
    public static final int tag_on_apply_window_listener = 2131362586;
    public static final int tag_on_receive_content_listener = 2131362587;
    public static final int tag_on_receive_content_mime_types = 2131362588;
    public static final int tag_screen_reader_focusable = 2131362589;
    public static final int tag_state_description = 2131362590;
    public static final int tag_transition_group = 2131362591;
    public static final int tag_unhandled_key_event_manager = 2131362592;
    public static final int tag_unhandled_key_listeners = 2131362593;
    public static final int tag_window_insets_animation_callback = 2131362594;
    public static final int text = 2131362599;
    public static final int text2 = 2131362600;
    public static final int textSpacerNoButtons = 2131362602;
    public static final int textSpacerNoTitle = 2131362603;
    public static final int time = 2131362617;
    /**
     * title, titleDividerNoCustom and title_template take 2131362618 to 2131362620: a name sorts
     * after any name it begins with, and uppercase D sorts before the underscore.
     */
    public static final int title = 2131362618;
    public static final int titleDividerNoCustom = 2131362619;
    public static final int title_template = 2131362620;
    public static final int topPanel = 2131362624;
    /**
     * The widest gap in the list lies here, from topPanel at 2131362624 to unchecked at
     * 2131362763, a step of 139.
     */
    public static final int unchecked = 2131362763;
    public static final int uniform = 2131362764;
    public static final int up = 2131362766;
    /**
     * The three view_tree_ entries are consecutive from 2131362779, and wrap_content at 2131362791
     * is the highest value in the class.
     */
    public static final int view_tree_lifecycle_owner = 2131362779;
    public static final int view_tree_saved_state_registry_owner = 2131362780;
    public static final int view_tree_view_model_store_owner = 2131362781;
    public static final int visible_removing_fragment_view_tag = 2131362783;
    public static final int wrap_content = 2131362791;

    static {
        // Assigned once when the class is initialized; 2131362120 sits between
        // fragment_container_view_tag and group_divider, keeping the ascending order.
        glide_custom_view_target_tag = 2131362120;
    }
}
