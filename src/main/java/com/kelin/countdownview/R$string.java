/*
 * Maps string resource names to the int identifiers that Android text lookups such as getString or
 * setText take, letting code refer to text kept in resources by constant rather than by literal.
 * The class holds only public static final int fields, each followed by a comment naming its
 * string entry, and has no methods beyond an empty constructor. As compile-time constants, the
 * values are copied into calling classes when those are compiled.
 */
package com.kelin.countdownview;

public final class R$string {
    /**
     * The first 27 ids rise in steps of one from 0x7f120006 to 0x7f120020 with no gaps, so each of
     * these entries differs from the next by exactly one.
     */
    public static final int abc_action_bar_home_description = 0x7f120006; // string/abc_action_bar_home_description
    public static final int abc_action_bar_up_description = 0x7f120007; // string/abc_action_bar_up_description
    public static final int abc_action_menu_overflow_description = 0x7f120008; // string/abc_action_menu_overflow_description
    public static final int abc_action_mode_done = 0x7f120009; // string/abc_action_mode_done
    public static final int abc_activity_chooser_view_see_all = 0x7f12000a; // string/abc_activity_chooser_view_see_all
    public static final int abc_activitychooserview_choose_application = 0x7f12000b; // string/abc_activitychooserview_choose_application
    public static final int abc_capital_off = 0x7f12000c; // string/abc_capital_off
    public static final int abc_capital_on = 0x7f12000d; // string/abc_capital_on
    public static final int abc_menu_alt_shortcut_label = 0x7f12000e; // string/abc_menu_alt_shortcut_label
    public static final int abc_menu_ctrl_shortcut_label = 0x7f12000f; // string/abc_menu_ctrl_shortcut_label
    public static final int abc_menu_delete_shortcut_label = 0x7f120010; // string/abc_menu_delete_shortcut_label
    public static final int abc_menu_enter_shortcut_label = 0x7f120011; // string/abc_menu_enter_shortcut_label
    public static final int abc_menu_function_shortcut_label = 0x7f120012; // string/abc_menu_function_shortcut_label
    public static final int abc_menu_meta_shortcut_label = 0x7f120013; // string/abc_menu_meta_shortcut_label
    public static final int abc_menu_shift_shortcut_label = 0x7f120014; // string/abc_menu_shift_shortcut_label
    public static final int abc_menu_space_shortcut_label = 0x7f120015; // string/abc_menu_space_shortcut_label
    public static final int abc_menu_sym_shortcut_label = 0x7f120016; // string/abc_menu_sym_shortcut_label
    public static final int abc_prepend_shortcut_label = 0x7f120017; // string/abc_prepend_shortcut_label
    public static final int abc_search_hint = 0x7f120018; // string/abc_search_hint
    public static final int abc_searchview_description_clear = 0x7f120019; // string/abc_searchview_description_clear
    public static final int abc_searchview_description_query = 0x7f12001a; // string/abc_searchview_description_query
    public static final int abc_searchview_description_search = 0x7f12001b; // string/abc_searchview_description_search
    public static final int abc_searchview_description_submit = 0x7f12001c; // string/abc_searchview_description_submit
    public static final int abc_searchview_description_voice = 0x7f12001d; // string/abc_searchview_description_voice
    public static final int abc_shareactionprovider_share_with = 0x7f12001e; // string/abc_shareactionprovider_share_with
    public static final int abc_shareactionprovider_share_with_application = 0x7f12001f; // string/abc_shareactionprovider_share_with_application
    public static final int abc_toolbar_collapse_description = 0x7f120020; // string/abc_toolbar_collapse_description
    /**
     * After 0x7f120020 the values jump to 0x7f12007c, 0x7f120544 and 0x7f120601, so ids cannot be
     * derived by counting from a known entry; fields stay in both alphabetical and ascending id
     * order.
     */
    public static final int app_name = 0x7f12007c; // string/app_name
    public static final int search_menu_title = 0x7f120544; // string/search_menu_title
    public static final int status_bar_notification_info_overflow = 0x7f120601; // string/status_bar_notification_info_overflow

    /**
     * An empty public constructor; since nothing here is instance state, an object of this class
     * gives no access beyond what the class name already offers.
     */
    public R$string() {
    }
}
