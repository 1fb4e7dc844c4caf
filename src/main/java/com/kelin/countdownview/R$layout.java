/*
 * Maps layout resource names to the int identifiers that Android layout lookups take, so code can
 * pass a constant such as custom_dialog where an inflater or setContentView expects a layout id.
 * Every member is a public static final int with no logic, and the trailing comment on each names
 * the XML file it refers to. Because the fields are compile-time constants, their values are
 * inlined into calling classes when those are compiled, so a value changed here only reaches other
 * classes once they are rebuilt.
 */
package com.kelin.countdownview;

/**
 * Declared final and holding only static fields, so it serves as a namespace of ids rather than an
 * object with behaviour.
 */
public final class R$layout {
    /**
     * Ids are unique within the class but not contiguous: they rise in steps of one from
     * 0x7f0d0014 to 0x7f0d002f and then jump to 0x7f0d01eb, so code must name each layout by its
     * field and never compute one id from another.
     */
    public static final int abc_action_bar_title_item = 0x7f0d0014; // layout/abc_action_bar_title_item.xml
    public static final int abc_action_bar_up_container = 0x7f0d0015; // layout/abc_action_bar_up_container.xml
    public static final int abc_action_menu_item_layout = 0x7f0d0016; // layout/abc_action_menu_item_layout.xml
    public static final int abc_action_menu_layout = 0x7f0d0017; // layout/abc_action_menu_layout.xml
    public static final int abc_action_mode_bar = 0x7f0d0018; // layout/abc_action_mode_bar.xml
    public static final int abc_action_mode_close_item_material = 0x7f0d0019; // layout/abc_action_mode_close_item_material.xml
    public static final int abc_activity_chooser_view = 0x7f0d001a; // layout/abc_activity_chooser_view.xml
    public static final int abc_activity_chooser_view_list_item = 0x7f0d001b; // layout/abc_activity_chooser_view_list_item.xml
    public static final int abc_alert_dialog_button_bar_material = 0x7f0d001c; // layout/abc_alert_dialog_button_bar_material.xml
    public static final int abc_alert_dialog_material = 0x7f0d001d; // layout/abc_alert_dialog_material.xml
    public static final int abc_alert_dialog_title_material = 0x7f0d001e; // layout/abc_alert_dialog_title_material.xml
    public static final int abc_cascading_menu_item_layout = 0x7f0d001f; // layout/abc_cascading_menu_item_layout.xml
    public static final int abc_dialog_title_material = 0x7f0d0020; // layout/abc_dialog_title_material.xml
    public static final int abc_expanded_menu_layout = 0x7f0d0021; // layout/abc_expanded_menu_layout.xml
    public static final int abc_list_menu_item_checkbox = 0x7f0d0022; // layout/abc_list_menu_item_checkbox.xml
    public static final int abc_list_menu_item_icon = 0x7f0d0023; // layout/abc_list_menu_item_icon.xml
    public static final int abc_list_menu_item_layout = 0x7f0d0024; // layout/abc_list_menu_item_layout.xml
    public static final int abc_list_menu_item_radio = 0x7f0d0025; // layout/abc_list_menu_item_radio.xml
    public static final int abc_popup_menu_header_item_layout = 0x7f0d0026; // layout/abc_popup_menu_header_item_layout.xml
    public static final int abc_popup_menu_item_layout = 0x7f0d0027; // layout/abc_popup_menu_item_layout.xml
    public static final int abc_screen_content_include = 0x7f0d0028; // layout/abc_screen_content_include.xml
    public static final int abc_screen_simple = 0x7f0d0029; // layout/abc_screen_simple.xml
    public static final int abc_screen_simple_overlay_action_mode = 0x7f0d002a; // layout/abc_screen_simple_overlay_action_mode.xml
    public static final int abc_screen_toolbar = 0x7f0d002b; // layout/abc_screen_toolbar.xml
    public static final int abc_search_dropdown_item_icons_2line = 0x7f0d002c; // layout/abc_search_dropdown_item_icons_2line.xml
    public static final int abc_search_view = 0x7f0d002d; // layout/abc_search_view.xml
    public static final int abc_select_dialog_material = 0x7f0d002e; // layout/abc_select_dialog_material.xml
    public static final int abc_tooltip = 0x7f0d002f; // layout/abc_tooltip.xml
    /**
     * Fields are listed both alphabetically and in ascending id order, e.g. custom_dialog at
     * 0x7f0d01eb comes after abc_tooltip at 0x7f0d002f and before notification_action at
     * 0x7f0d0559.
     */
    public static final int custom_dialog = 0x7f0d01eb; // layout/custom_dialog.xml
    public static final int notification_action = 0x7f0d0559; // layout/notification_action.xml
    public static final int notification_action_tombstone = 0x7f0d055a; // layout/notification_action_tombstone.xml
    public static final int notification_template_custom_big = 0x7f0d0561; // layout/notification_template_custom_big.xml
    public static final int notification_template_icon_group = 0x7f0d0562; // layout/notification_template_icon_group.xml
    public static final int notification_template_part_chronometer = 0x7f0d0566; // layout/notification_template_part_chronometer.xml
    public static final int notification_template_part_time = 0x7f0d0567; // layout/notification_template_part_time.xml
    /**
     * Another gap, from 0x7f0d0567 to 0x7f0d0666, separates the notification entries from the
     * select_dialog ones.
     */
    public static final int select_dialog_item_material = 0x7f0d0666; // layout/select_dialog_item_material.xml
    public static final int select_dialog_multichoice_material = 0x7f0d0667; // layout/select_dialog_multichoice_material.xml
    public static final int select_dialog_singlechoice_material = 0x7f0d0668; // layout/select_dialog_singlechoice_material.xml
    public static final int support_simple_spinner_dropdown_item = 0x7f0d0674; // layout/support_simple_spinner_dropdown_item.xml

    /**
     * The no-argument constructor does nothing; since every field is static, an instance carries
     * no state and the constants are read through the class name.
     */
    public R$layout() {
    }
}
