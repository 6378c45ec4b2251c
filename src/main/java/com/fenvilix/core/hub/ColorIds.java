/*
 * Holds colour resource ids as compile-time int literals, which Java inlines into callers. Each
 * constant is an id to resolve through the Android resource API, not an ARGB colour like the
 * Color.rgb values in PairingBanner. The fields come in loose groups, and their order in the
 * source does not follow their numeric order. No two constants share a value, but several names
 * differ only in case or spelling, so the exact field name decides which id is used.
 */
package com.fenvilix.core.hub;

/**
 * A container for the color ids provided by the Hub, used to color areas including menus, buttons
 * and views.
 */
public final class ColorIds
{
    /**
     * Pass one of these to the Resources or ContextCompat getColor call to get an actual colour;
     * using the raw int as a colour would paint whatever those bits mean.
     */
    public static final int abc_search_url_text_normal = 2131230730;
    public static final int abc_search_url_text_pressed = 2131230731;
    public static final int abc_search_url_text_selected = 2131230732;
    /**
     * Sits far outside its group's range: it is 2131230889, while its neighbours run from
     * 2131230730 to 2131230732.
     */
    public static final int abc_search_url_text_holo = 2131230889;
    public static final int default_theme_color = 2131230795;
    public static final int default_theme_color_accent = 2131230796;
    public static final int default_theme_text_color = 2131230797;
    /**
     * Declaration order is not value order here: nav_text (2131230829) is declared after this
     * field (2131230830), so no id can be derived from a neighbour.
     */
    public static final int navigation_drawer_background_color = 2131230830;
    public static final int nav_text = 2131230829;
    public static final int nav_background = 2131230825;
    public static final int progress_fg = 2131230837;
    public static final int progress_sfg = 2131230838;
    public static final int progress_thfg = 2131230839;
    public static final int textview_text_color = 2131230858;
    public static final int hyperlink = 2131230817;

    // For tabs and menu items
    public static final int nav_divider = 2131230826;
    /**
     * Distinct from navigation_drawer_background_color and nav_background above; the three similar
     * names hold three different ids.
     */
    public static final int nav_drawer_background = 2131230827;
    public static final int nav_drawer_text = 2131230828;

    /**
     * The modifier order "final static" means the same as "static final".
     */
    public final static int android_orange = 2131230738;
    /**
     * Java names are case-sensitive, so background (2131230740) and Background (2131230720) are
     * separate constants with separate ids.
     */
    public static final int background = 2131230740;
    public static final int background_tab_pressed = 2131230742;
    public static final int descriptionText = 2131230798;
    public static final int descriptionTextColor = 2131230799;
    public static final int activity_bg_color = 2131230737;
    public static final int theme_bg_color = 2131230863;
    public static final int theme_banner_color = 2131230862;
    public static final int theme_header_color = 2131230865;
    public static final int theme_text_color = 2131230866;
    public static final int theme_text_color2 = 2131230867;
    /**
     * header_background_color, headerBackground and HeaderBackground are three different ids
     * despite the near-identical names.
     */
    public static final int header_background_color = 2131230815;
    public static final int headerBackground = 2131230814;
    public static final int textview_text_color2 = 2131230859;
    public static final int textview_text_color3 = 2131230860;
    public static final int textview_text_color4 = 2131230861;
    public static final int seperatorColor = 2131230848;
    public static final int checkbox_text_color = 2131230751;
    public static final int textview_steps_color = 2131230857;
    public static final int button_color = 2131230749;
    public static final int button_text_color = 2131230750;
    public static final int gridViewTextColor = 2131230810;
    public static final int listBackground = 2131230823;
    public static final int lockBackground = 2131230824;
    public static final int permissionText = 2131230836;
    public static final int rowEven = 2131230846;
    public static final int rowOdd = 2131230847;
    public static final int settings_background_test = 2131230849;

    /**
     * These capitalised names form one consecutive run, 2131230720 to 2131230729, in declaration
     * order.
     */
    public static final int Background = 2131230720;
    public static final int ButtonText = 2131230721;
    public static final int ButtonText_disable = 2131230722;
    public static final int ContentBackground = 2131230723;
    public static final int HeaderBackground = 2131230724;
    public static final int HorizontalRule = 2131230725;
    public static final int Item_Clicked = 2131230726;
    public static final int Item_Normal = 2131230727;
    public static final int MainText = 2131230728;
    public static final int ProminentText = 2131230729;

    public static final int color_state_pos2 = 2131230770;
    public static final int transparent = 2131230868;
    public static final int color_state_pos = 2131230769;
    public static final int color_state_neg = 2131230767;
    public static final int color_state_neu = 2131230768;

    // card colors for each state
    public static final int activate_card_color = 2131230734;
    /**
     * The value order is color, icon font, text (…734, …735, …736), unlike the declaration order.
     * The other card groups below follow color, icon font, text in both orders.
     */
    public static final int activate_card_text_color = 2131230736;
    public static final int activate_card_icon_font_color = 2131230735;

    public static final int error_card_color = 2131230803;
    public static final int error_card_icon_font_color = 2131230804;
    public static final int error_card_text_color = 2131230805;

    public static final int install_card_color = 2131230818;
    public static final int install_card_icon_font_color = 2131230819;
    public static final int install_card_text_color = 2131230820;

    public static final int paywall_card_color = 2131230833;
    public static final int paywall_card_icon_font_color = 2131230834;
    public static final int paywall_card_text_color = 2131230835;

    public static final int ready_card_color = 2131230840;
    public static final int ready_card_icon_font_color = 2131230841;
    public static final int ready_card_text_color = 2131230842;

    public static final int used_card_color = 2131230869;
    public static final int used_card_icon_font_color = 2131230870;
    public static final int used_card_text_color = 2131230871;

    /**
     * A consecutive run from 2131230784 to 2131230788, in declaration order.
     */
    public static final int crouton_blue = 2131230784;
    public static final int crouton_default = 2131230785;
    public static final int crouton_green = 2131230786;
    public static final int crouton_orange = 2131230787;
    public static final int crouton_red = 2131230788;

    public static final int sliding_tab_background_color = 2131230850;
    public static final int sliding_tab_color = 2131230851;
    public static final int sliding_tab_divider_color = 2131230852;

    /**
     * The last id in the file, 2131230853, continues the sliding tab run directly above it.
     */
    public static final int tab_or_list_item_color = 2131230853;

}
