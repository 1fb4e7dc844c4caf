/*
 * Maps layout names to fixed int values that callers pass where a layout identifier is needed.
 * Each field is a public static final int with a literal initializer, so the compiler copies the
 * number into every class that reads it. The names can also serve as switch case labels.
 */
package com.melbelor;

public final class R$layout {
	public static final int abc_action_bar_title_item = 2131558420;
	public static final int abc_action_bar_up_container = 2131558421;
	public static final int abc_action_menu_item_layout = 2131558422;
	public static final int abc_action_menu_layout = 2131558423;
	public static final int abc_action_mode_bar = 2131558424;
	public static final int abc_action_mode_close_item_material = 2131558425;
	public static final int abc_activity_chooser_view = 2131558426;
	public static final int abc_activity_chooser_view_list_item = 2131558427;
	public static final int abc_alert_dialog_button_bar_material = 2131558428;
	public static final int abc_alert_dialog_material = 2131558429;
	public static final int abc_alert_dialog_title_material = 2131558430;
	public static final int abc_cascading_menu_item_layout = 2131558431;
	public static final int abc_dialog_title_material = 2131558432;
	public static final int abc_expanded_menu_layout = 2131558433;
	public static final int abc_list_menu_item_checkbox = 2131558434;
	public static final int abc_list_menu_item_icon = 2131558435;
	public static final int abc_list_menu_item_layout = 2131558436;
	public static final int abc_list_menu_item_radio = 2131558437;
	public static final int abc_popup_menu_header_item_layout = 2131558438;
	public static final int abc_popup_menu_item_layout = 2131558439;
	public static final int abc_screen_content_include = 2131558440;
	public static final int abc_screen_simple = 2131558441;
	public static final int abc_screen_simple_overlay_action_mode = 2131558442;
	public static final int abc_screen_toolbar = 2131558443;
	public static final int abc_search_dropdown_item_icons_2line = 2131558444;
	public static final int abc_search_view = 2131558445;
	public static final int abc_select_dialog_material = 2131558446;
	public static final int abc_tooltip = 2131558447;
	/**
	 * Values jump from 2131558447 to 2131558891 at this point, so neighbouring constants are not
	 * consecutive. One layout id must never be derived from another by arithmetic.
	 */
	public static final int custom_dialog = 2131558891;
	/**
	 * The loading fields run from 2131559710 to 2131559715 in steps of one, in the same order they
	 * are declared: loadimgfail_layout, loading_layout, the three loading_order variants, then
	 * loadingempty_layout. This matches character order, because the underscore sorts before the
	 * letter e.
	 */
	public static final int loadimgfail_layout = 2131559710;
	public static final int loading_layout = 2131559711;
	public static final int loading_order_empty_layout = 2131559712;
	public static final int loading_order_fail_layout = 2131559713;
	public static final int loading_order_layout = 2131559714;
	public static final int loadingempty_layout = 2131559715;
	/**
	 * The two notification_action fields are consecutive (2131559769, 2131559770), but the
	 * templates that follow jump to 2131559777 and then to 2131559782, so gaps appear even inside
	 * one name group.
	 */
	public static final int notification_action = 2131559769;
	public static final int notification_action_tombstone = 2131559770;
	public static final int notification_template_custom_big = 2131559777;
	public static final int notification_template_icon_group = 2131559778;
	public static final int notification_template_part_chronometer = 2131559782;
	public static final int notification_template_part_time = 2131559783;
	public static final int select_dialog_item_material = 2131560038;
	public static final int select_dialog_multichoice_material = 2131560039;
	public static final int select_dialog_singlechoice_material = 2131560040;
	public static final int support_simple_spinner_dropdown_item = 2131560052;
	public static final int z_loading_dialog = 2131560112;
}
