/*
 * Holds dimension resource ids as compile-time int literals, which Java inlines into callers. Each
 * is an id, not a size: the pixel value has to be fetched through the Android Resources dimension
 * getters at run time.
 */
package com.fenvilix.core.hub;

/**
 * A container for the dimension ids provided by the Hub.<br>
 * The Resolved value of Dimension resources is determined by the device screen density.
 */
public final class DimenIds
{
    /**
     * The abc_ run and the entries after it are consecutive from 2131296256 to 2131296276, in
     * declaration order.
     */
    public static final int abc_action_bar_default_height = 2131296256;
    public static final int abc_action_bar_icon_vertical_padding = 2131296257;
    public static final int abc_action_bar_progress_bar_size = 2131296258;
    public static final int abc_action_bar_stacked_max_height = 2131296259;
    public static final int abc_action_bar_stacked_tab_max_width = 2131296260;
    public static final int abc_action_bar_subtitle_bottom_margin = 2131296261;
    public static final int abc_action_bar_subtitle_text_size = 2131296262;
    public static final int abc_action_bar_subtitle_top_margin = 2131296263;
    public static final int abc_action_bar_title_text_size = 2131296264;
    public static final int abc_action_button_min_width = 2131296265;
    public static final int abc_config_prefDialogWidth = 2131296266;
    public static final int abc_dropdownitem_icon_width = 2131296267;
    public static final int abc_dropdownitem_text_padding_left = 2131296268;
    public static final int abc_dropdownitem_text_padding_right = 2131296269;
    public static final int abc_panel_menu_list_width = 2131296270;
    public static final int abc_search_view_preferred_width = 2131296271;
    public static final int abc_search_view_text_min_width = 2131296272;
    public static final int activity_horizontal_margin = 2131296273;
    public static final int activity_vertical_margin = 2131296274;
    public static final int button_extra_large = 2131296275;
    public static final int button_large = 2131296276;
    /**
     * No constant has the value 2131296277, so button_medium is 2131296278 rather than one more
     * than button_large.
     */
    public static final int button_medium = 2131296278;
    public static final int button_small = 2131296279;
    public static final int button_text_margin_top = 2131296280;
    public static final int dialog_fixed_height_major = 2131296281;
    public static final int dialog_fixed_height_minor = 2131296282;
    public static final int dialog_fixed_width_major = 2131296283;
    public static final int dialog_fixed_width_minor = 2131296284;
    /**
     * The ids jump from 2131296284 to 2131296291 here, and further gaps follow, so a value cannot
     * be computed from the field above it.
     */
    public static final int icon_extra_small = 2131296291;
    public static final int icon_large = 2131296292;
    public static final int icon_medium = 2131296293;
    public static final int icon_small = 2131296294;
    public static final int logo_width = 2131296297;
    public static final int navigation_drawer_width = 2131296301;
    public static final int padding_large = 2131296303;
    public static final int padding_medium = 2131296304;
    public static final int padding_small = 2131296305;
    /**
     * The highest id in the file, 2131296310, after a jump from padding_small at 2131296305.
     */
    public static final int spacing = 2131296310;

}
