/*
 * Defines named int constants, one per identifier, so other code can pass a name wherever an int
 * id is expected instead of writing the raw number. Every field is public static final and set
 * from an integer literal, so each one is a compile-time constant. javac copies the value into any
 * class that reads it, so a class compiled against an older value keeps that value until it is
 * recompiled. There are no methods, no mutable state and no call order: the name-to-number mapping
 * is the whole contract.
 */
package com.melbelor;

/**
 * The class is final, so no subclass can add or hide fields, and the dollar sign is an ordinary
 * part of its name, so callers write R$id.name. Because each field is a constant expression, these
 * names can serve directly as switch case labels.
 */
public final class R$id {
	/**
	 * Declaration order is not value order. action_container holds 2131361919 while
	 * ChartRectBuilder further down holds the smaller 2131361811, so nothing may rely on the
	 * fields being sorted or on arithmetic between neighbouring declarations.
	 */
	public static final int action_container = 2131361919;
	public static final int action_divider = 2131361921;
	public static final int action_image = 2131361922;
	public static final int action_text = 2131361928;
	public static final int actions = 2131361929;
	/**
	 * The fields from here through TextBuilder begin with an upper-case letter but are plain int
	 * constants like the rest. A field name creates no compile-time link to any type with the same
	 * spelling.
	 */
	public static final int ChartRectBuilder = 2131361811;
	public static final int CircleBuilder = 2131361812;
	public static final int ClockBuilder = 2131361813;
	public static final int DoubleCircleBuilder = 2131361814;
	public static final int ElasticBallBuilder = 2131361815;
	public static final int InfectionBallBuilder = 2131361827;
	public static final int IntertwineBuilder = 2131361828;
	public static final int LeafBuilder = 2131361832;
	public static final int MusicPathBuilder = 2131361836;
	public static final int PacManBuilder = 2131361840;
	public static final int RotateCircleBuilder = 2131361845;
	public static final int SearchPathBuilder = 2131361855;
	public static final int SingleCircleBuilder = 2131361856;
	public static final int SnakeCircleBuilder = 2131361857;
	public static final int StairsPathBuilder = 2131361858;
	public static final int StairsRectBuilder = 2131361859;
	public static final int StarBuilder = 2131361860;
	public static final int TextBuilder = 2131361870;
	/**
	 * The accessibility_custom_action_ run is declared in text order of its suffix (0, 1, 10, 11,
	 * ..., 19, 2, 20, ...), and its values rise by one per line in that same order, from
	 * 2131361878 to 2131361909. Suffix 2 therefore maps to 2131361890. Adding 2 to the _0 value
	 * gives 2131361880, which is _10. A numeric index can never be added to the first constant to
	 * reach the matching one.
	 */
	public static final int accessibility_action_clickable_span = 2131361877;
	public static final int accessibility_custom_action_0 = 2131361878;
	public static final int accessibility_custom_action_1 = 2131361879;
	public static final int accessibility_custom_action_10 = 2131361880;
	public static final int accessibility_custom_action_11 = 2131361881;
	public static final int accessibility_custom_action_12 = 2131361882;
	public static final int accessibility_custom_action_13 = 2131361883;
	public static final int accessibility_custom_action_14 = 2131361884;
	public static final int accessibility_custom_action_15 = 2131361885;
	public static final int accessibility_custom_action_16 = 2131361886;
	public static final int accessibility_custom_action_17 = 2131361887;
	public static final int accessibility_custom_action_18 = 2131361888;
	public static final int accessibility_custom_action_19 = 2131361889;
	public static final int accessibility_custom_action_2 = 2131361890;
	public static final int accessibility_custom_action_20 = 2131361891;
	public static final int accessibility_custom_action_21 = 2131361892;
	public static final int accessibility_custom_action_22 = 2131361893;
	public static final int accessibility_custom_action_23 = 2131361894;
	public static final int accessibility_custom_action_24 = 2131361895;
	public static final int accessibility_custom_action_25 = 2131361896;
	public static final int accessibility_custom_action_26 = 2131361897;
	public static final int accessibility_custom_action_27 = 2131361898;
	public static final int accessibility_custom_action_28 = 2131361899;
	public static final int accessibility_custom_action_29 = 2131361900;
	public static final int accessibility_custom_action_3 = 2131361901;
	public static final int accessibility_custom_action_30 = 2131361902;
	public static final int accessibility_custom_action_31 = 2131361903;
	public static final int accessibility_custom_action_4 = 2131361904;
	public static final int accessibility_custom_action_5 = 2131361905;
	public static final int accessibility_custom_action_6 = 2131361906;
	public static final int accessibility_custom_action_7 = 2131361907;
	public static final int accessibility_custom_action_8 = 2131361908;
	public static final int accessibility_custom_action_9 = 2131361909;
	/**
	 * Values that belong together can sit far apart in the file. action_context_bar holds
	 * 2131361920 and action_menu_divider holds 2131361923, and the two values between them belong
	 * to action_divider and action_image, declared near the top of the class.
	 */
	public static final int action_bar = 2131361912;
	public static final int action_bar_activity_content = 2131361913;
	public static final int action_bar_container = 2131361914;
	public static final int action_bar_root = 2131361915;
	public static final int action_bar_spinner = 2131361916;
	public static final int action_bar_subtitle = 2131361917;
	public static final int action_bar_title = 2131361918;
	public static final int action_context_bar = 2131361920;
	public static final int action_menu_divider = 2131361923;
	public static final int action_menu_presenter = 2131361924;
	public static final int action_mode_bar = 2131361925;
	public static final int action_mode_bar_stub = 2131361926;
	public static final int action_mode_close_button = 2131361927;
	public static final int activity_chooser_view_content = 2131361930;
	public static final int add = 2131361936;
	public static final int alertTitle = 2131361944;
	public static final int async = 2131361962;
	public static final int blocking = 2131362003;
	public static final int bottom = 2131362005;
	/**
	 * The value jumps here from 2131362005 (bottom) to 2131362093, so the constants are not
	 * consecutive. Any lookup that maps a number back to a name has to use the explicit values
	 * rather than assume a dense range.
	 */
	public static final int btn_failed = 2131362093;
	public static final int buttonPanel = 2131362230;
	public static final int checkbox = 2131362305;
	public static final int checked = 2131362306;
	public static final int chronometer = 2131362312;
	public static final int content = 2131362358;
	public static final int contentPanel = 2131362359;
	public static final int custom = 2131362384;
	public static final int customPanel = 2131362386;
	public static final int decor_content_parent = 2131362435;
	public static final int default_activity_button = 2131362436;
	public static final int dialog_button = 2131362459;
	public static final int edit_query = 2131362577;
	public static final int end = 2131362642;
	public static final int expand_activities_button = 2131362737;
	public static final int expanded_menu = 2131362738;
	public static final int forever = 2131362800;
	public static final int fragment_container_view_tag = 2131362813;
	public static final int group_divider = 2131362833;
	public static final int home = 2131362849;
	public static final int icon = 2131362897;
	public static final int icon_group = 2131362899;
	public static final int image = 2131362909;
	public static final int info = 2131362968;
	public static final int italic = 2131362980;
	public static final int item_touch_helper_previous_elevation = 2131362987;
	public static final int iv_empty = 2131363066;
	public static final int left = 2131363328;
	public static final int line1 = 2131363337;
	public static final int line3 = 2131363340;
	public static final int listMode = 2131363346;
	public static final int list_item = 2131363347;
	public static final int ll_empty = 2131363551;
	public static final int message = 2131364003;
	public static final int multiply = 2131364052;
	public static final int none = 2131364081;
	public static final int normal = 2131364082;
	public static final int notification_background = 2131364084;
	public static final int notification_main_column = 2131364085;
	public static final int notification_main_column_container = 2131364086;
	public static final int off = 2131364100;
	public static final int on = 2131364101;
	public static final int parentPanel = 2131364124;
	public static final int progress_circular = 2131364199;
	public static final int progress_horizontal = 2131364200;
	public static final int radio = 2131364215;
	public static final int right = 2131364579;
	public static final int right_icon = 2131364583;
	public static final int right_side = 2131364584;
	public static final int screen = 2131364770;
	public static final int scrollIndicatorDown = 2131364772;
	public static final int scrollIndicatorUp = 2131364773;
	public static final int scrollView = 2131364774;
	public static final int search_badge = 2131364776;
	public static final int search_bar = 2131364777;
	public static final int search_button = 2131364780;
	public static final int search_close_btn = 2131364781;
	public static final int search_edit_frame = 2131364782;
	public static final int search_go_btn = 2131364783;
	public static final int search_mag_icon = 2131364784;
	public static final int search_plate = 2131364785;
	public static final int search_src_text = 2131364786;
	public static final int search_voice_btn = 2131364787;
	public static final int select_dialog_listview = 2131364792;
	public static final int shortcut = 2131364810;
	public static final int spacer = 2131364860;
	public static final int special_effects_controller_view_tag = 2131364861;
	public static final int split_action_bar = 2131364865;
	public static final int src_atop = 2131364869;
	public static final int src_in = 2131364870;
	public static final int src_over = 2131364871;
	public static final int start = 2131364884;
	public static final int submenuarrow = 2131364908;
	public static final int submit_area = 2131364909;
	public static final int tabMode = 2131364932;
	public static final int tag_accessibility_actions = 2131364941;
	public static final int tag_accessibility_clickable_spans = 2131364942;
	public static final int tag_accessibility_heading = 2131364943;
	public static final int tag_accessibility_pane_title = 2131364944;
	public static final int tag_on_apply_window_listener = 2131364946;
	public static final int tag_on_receive_content_listener = 2131364947;
	public static final int tag_on_receive_content_mime_types = 2131364948;
	public static final int tag_screen_reader_focusable = 2131364949;
	public static final int tag_state_description = 2131364950;
	public static final int tag_transition_group = 2131364951;
	public static final int tag_unhandled_key_event_manager = 2131364952;
	public static final int tag_unhandled_key_listeners = 2131364953;
	/**
	 * tag_window_insets_animation_callback jumps from 2131364953 to 2131364959, and
	 * tag_accessibility_pane_title (2131364944) to tag_on_apply_window_listener (2131364946) skips
	 * 2131364945. The tag_ ids are therefore not a dense block that can be looped over by
	 * incrementing.
	 */
	public static final int tag_window_insets_animation_callback = 2131364959;
	public static final int text = 2131364969;
	public static final int text2 = 2131364970;
	public static final int textSpacerNoButtons = 2131364973;
	public static final int textSpacerNoTitle = 2131364974;
	public static final int time = 2131365012;
	public static final int title = 2131365014;
	public static final int title_template = 2131365024;
	/**
	 * This field is declared after title_template yet holds the smaller 2131365019, which lies
	 * between title (2131365014) and title_template (2131365024). It is another place where file
	 * order and value order differ.
	 */
	public static final int titleDividerNoCustom = 2131365019;
	public static final int top = 2131365035;
	public static final int topPanel = 2131365036;
	public static final int tv_empty = 2131365379;
	public static final int tv_failed = 2131365404;
	public static final int tv_load = 2131365642;
	public static final int unchecked = 2131366249;
	public static final int uniform = 2131366251;
	public static final int up = 2131366253;
	public static final int view_tree_lifecycle_owner = 2131366325;
	public static final int view_tree_saved_state_registry_owner = 2131366326;
	public static final int view_tree_view_model_store_owner = 2131366327;
	public static final int visible_removing_fragment_view_tag = 2131366333;
	public static final int wrap_content = 2131366362;
	/**
	 * The last four values run 2131366376, 2131366377, 2131366378 and then 2131366380. Code
	 * comparing these ids should rely on equality only, not on ranges or adjacency.
	 */
	public static final int z_custom_text_view = 2131366376;
	public static final int z_loading = 2131366377;
	public static final int z_loading_view = 2131366378;
	/**
	 * 2131366380 is the largest value in this class and the smallest is 2131361811. All of them
	 * lie between those two, which is below Integer.MAX_VALUE (2147483647), so every id fits a
	 * signed int and stays positive. Narrowing one to short or char would corrupt it.
	 */
	public static final int z_text_view = 2131366380;
}
