/*
 * Maps layout names to int resource ids through public static final fields and has no methods or
 * instance state. Most fields carry their value inline and are compile-time constants, which the
 * Java compiler copies into every class that reads them. The rest are blank finals that only the
 * static initializer at the bottom assigns, so their values are fixed when the class is first
 * initialized and are read from this class at run time. No field reads another, so neither
 * declaration order nor assignment order affects any value.
 */
package com.fenvilix.core.datatransfer;

/**
 * Layout resource ids.
 */

public final class LayoutIds {
    /**
     * Because this initializer is a constant expression, a reader compiled against it keeps its
     * own copy of 2130903040; changing the value here without recompiling such readers leaves them
     * with the old number.
     */
    public static final int abc_action_bar_decor = 2130903040;
    public static final int abc_action_bar_decor_include = 2130903041;
    public static final int abc_action_bar_decor_overlay = 2130903042;
    public static final int abc_action_bar_home = 2130903043;
    public static final int abc_action_bar_tab = 2130903044;
    public static final int abc_action_bar_tabbar = 2130903045;
    public static final int abc_action_bar_title_item = 2130903046;
    public static final int abc_action_bar_view_list_nav_layout = 2130903047;
    public static final int abc_action_menu_item_layout = 2130903048;
    public static final int abc_action_menu_layout = 2130903049;
    public static final int abc_action_mode_bar = 2130903050;
    public static final int abc_action_mode_close_item = 2130903051;
    public static final int abc_activity_chooser_view = 2130903052;
    public static final int abc_activity_chooser_view_include = 2130903053;
    public static final int abc_activity_chooser_view_list_item = 2130903054;
    public static final int abc_expanded_menu_layout = 2130903055;
    public static final int abc_list_menu_item_checkbox = 2130903056;
    public static final int abc_list_menu_item_icon = 2130903057;
    public static final int abc_list_menu_item_layout = 2130903058;
    public static final int abc_list_menu_item_radio = 2130903059;
    public static final int abc_popup_menu_item_layout = 2130903060;
    public static final int abc_search_dropdown_item_icons_2line = 2130903061;
    /**
     * Source order does not follow value order: abc_simple_decor is 2130903063 while the next line
     * holds 2130903062, so nothing may assume ids rise down the file.
     */
    public static final int abc_simple_decor = 2130903063;
    public static final int abc_search_view = 2130903062;
    public static final int activity_base = 2130903064;
    public static final int activity_comms = 2130903067;

    public static final int banner = 2130903074;
    public static final int card_progress_bar = 2130903075;

    public static final int card_template = 2130903076;
    public static final int iconfont_card_template = 2130903099;
    public static final int dynamic_card_template = 2130903084;

    public static final int navigation_base = 2130903109;
    public static final int navigation_draw_item = 2130903110;
    public static final int preference_icon = 2130903111;
    public static final int listview = 2130903100;
    public static final int listview_header = 2130903103;
    public static final int listview_item = 2130903104;
    public static final int listview_item_centre = 2130903105;
    public static final int listview_detail = 2130903101;
    public static final int listview_detail_fragment = 2130903102;
    public static final int listview_twopane = 2130903106;

    public static final int datatransfer_progress_item = 2130903081;
    public static final int main_card_listview = 2130903107;

    /**
     * A blank final whose value 2130903115 is set only in the static block, so it is not a
     * constant expression and cannot serve as a switch case label, unlike activity_stats on the
     * next line.
     */
    public static final int stats_list_item;
    public static final int activity_stats = 2130903070;

    public static final int merge_camera_preview_view_finder = 2130903108;

    public static final int preference_list_fragment = 2130903112;
    public static final int qrcode_reader = 2130903113;
    public static final int dashboard = 2130903078;

    public static final int activity_test = 2130903071;

    public static final int security_reg_alertdialog = 2130903114;

    /**
     * Each of these blank finals must be assigned exactly once in the static block; dropping or
     * repeating an assignment there stops the class from compiling.
     */
    public static final int datatransfer_card;
    public static final int device_list_item;
    public static final int fragment_datatransfer_qrcode;
    public static final int fragment_datatransfer_qrreader;
    public static final int fragment_devicepicker;
    public static final int activity_transfer;
    public static final int fragment_datatransfer_progress;
    public static final int fragment_sequence_wait;
    public static final int datatransfer_stats;
    public static final int fragment_datatransfer_categories;
    public static final int datatransfer_category_item = 2130903080;
    public static final int fragment_datatransfer_complete;
    public static final int cloudtransfer_card;
    public static final int activity_cloud_view;
    public static final int activity_dtx_view;
    public static final int fragment_settings_compat = 2130903097;
    public static final int activity_settings_compat = 2130903069;

    /**
     * ViewIds declares a field with the same name holding 2131362022, a different number; both are
     * plain int, so the compiler will not catch one used in place of the other, and static imports
     * of both names clash.
     */
    public static final int fragment_webview = 2130903098;

    // Support library
    public static final int support_simple_spinner_dropdown_item = 2130903116;

    public static final int fragment_countdown_timer_dialog = 2130903085;
    public static final int fragment_pin_reset_dialog = 2130903094;
    public static final int fragment_enter_pin_dialog = 2130903092;
    public static final int fragment_security_question_dialog = 2130903095;

    public static final int fragment_navigation_drawer = 2130903093;
    public static final int activity_webview = 2130903073;

    public static final int upsell_card = 2130903119;
    public static final int upsell_auth_card = 2130903118;
    public static final int upsell_text_card = 2130903120;

    static {
        // Runs once when the class is initialized, which a read of any of these blank finals
        // triggers, whereas reading an inline constant does not. The assignments follow name
        // order, which is harmless because none reads another field.
        activity_cloud_view = 2130903066;
        activity_dtx_view = 2130903068;
        activity_transfer = 2130903072;
        cloudtransfer_card = 2130903077;
        datatransfer_card = 2130903079;
        datatransfer_stats = 2130903082;
        device_list_item = 2130903083;
        fragment_datatransfer_categories = 2130903086;
        fragment_datatransfer_complete = 2130903087;
        fragment_datatransfer_progress = 2130903088;
        fragment_datatransfer_qrcode = 2130903089;
        fragment_datatransfer_qrreader = 2130903090;
        fragment_devicepicker = 2130903091;
        fragment_sequence_wait = 2130903096;
        stats_list_item = 2130903115;
    }
}
