/*
 * Re-exports this package's color resource ids under the resources' own names, letting callers
 * refer to them through this class. Each constant is an int id set once when the class is
 * initialized; resolve it through Resources or ContextCompat.getColor to get an actual color.
 * Names here match the resource names exactly, including case and spelling, so a renamed resource
 * needs its constant renamed too.
 */
package com.fenvilix.core.datatransfer;

public final class ColorResources {
	/**
	 * These four entries sit apart from the alphabetical list below, which also holds a separate
	 * descriptionText id.
	 */
	public final static int default_theme_color = R.color.default_theme_color;
	public final static int default_theme_color_accent = R.color.default_theme_color_accent;
	public final static int default_theme_text_color = R.color.default_theme_text_color;
	public final static int descriptionTextColor = R.color.descriptionTextColor;
	
	/**
	 * Capitalized names sort ahead of lowercase ones; Background and background are different
	 * constants bound to different resources, because Java names are case-sensitive.
	 */
	public final static int Background = R.color.Background;
	public final static int ButtonText = R.color.ButtonText;
	public final static int ButtonText_disable = R.color.ButtonText_disable;
	public final static int ContentBackground = R.color.ContentBackground;
	/**
	 * HeaderBackground, headerBackground and header_background_color are three distinct ids, so
	 * choosing among them by case or underscores alone changes which resource is used.
	 */
	public final static int HeaderBackground = R.color.HeaderBackground;
	public final static int HorizontalRule = R.color.HorizontalRule;
	public final static int Item_Clicked = R.color.Item_Clicked;
	public final static int Item_Normal = R.color.Item_Normal;
	public final static int MainText = R.color.MainText;
	public final static int ProminentText = R.color.ProminentText;
	/**
	 * The four abc_search_url_text entries are a holo base plus normal, pressed and selected
	 * forms, and each is its own id.
	 */
	public final static int abc_search_url_text_holo = R.color.abc_search_url_text_holo;
	public final static int abc_search_url_text_normal = R.color.abc_search_url_text_normal;
	public final static int abc_search_url_text_pressed = R.color.abc_search_url_text_pressed;
	public final static int abc_search_url_text_selected = R.color.abc_search_url_text_selected;
	/**
	 * Card colors come in sets of three, color, icon_font_color and text_color, for the activate,
	 * error, install, paywall, ready and used cards, and the three entries in each set share one
	 * prefix.
	 */
	public final static int activate_card_color = R.color.activate_card_color;
	public final static int activate_card_icon_font_color = R.color.activate_card_icon_font_color;
	public final static int activate_card_text_color = R.color.activate_card_text_color;
	public final static int activity_bg_color = R.color.activity_bg_color;
	public final static int android_orange = R.color.android_orange;
	public final static int background = R.color.background;
	public final static int background_tab_pressed = R.color.background_tab_pressed;
	public final static int button_color = R.color.button_color;
	public final static int button_text_color = R.color.button_text_color;
	public final static int checkbox_text_color = R.color.checkbox_text_color;
	/**
	 * color_state_neg, color_state_neu, color_state_pos and color_state_pos2 are four separate
	 * ids; pos2 is not an alias of pos.
	 */
	public final static int color_state_neg = R.color.color_state_neg;
	public final static int color_state_neu = R.color.color_state_neu;
	public final static int color_state_pos = R.color.color_state_pos;
	public final static int color_state_pos2 = R.color.color_state_pos2;
	/**
	 * The common_signin_btn entries cover dark and light text in default, disabled, focused and
	 * pressed forms, plus a default background and the text_dark and text_light ids.
	 */
	public final static int common_action_bar_splitter = R.color.common_action_bar_splitter;
	public final static int common_signin_btn_dark_text_default = R.color.common_signin_btn_dark_text_default;
	public final static int common_signin_btn_dark_text_disabled = R.color.common_signin_btn_dark_text_disabled;
	public final static int common_signin_btn_dark_text_focused = R.color.common_signin_btn_dark_text_focused;
	public final static int common_signin_btn_dark_text_pressed = R.color.common_signin_btn_dark_text_pressed;
	public final static int common_signin_btn_default_background = R.color.common_signin_btn_default_background;
	public final static int common_signin_btn_light_text_default = R.color.common_signin_btn_light_text_default;
	public final static int common_signin_btn_light_text_disabled = R.color.common_signin_btn_light_text_disabled;
	public final static int common_signin_btn_light_text_focused = R.color.common_signin_btn_light_text_focused;
	public final static int common_signin_btn_light_text_pressed = R.color.common_signin_btn_light_text_pressed;
	public final static int common_signin_btn_text_dark = R.color.common_signin_btn_text_dark;
	public final static int common_signin_btn_text_light = R.color.common_signin_btn_text_light;
	/**
	 * There are five crouton colors: blue, default, green, orange and red.
	 */
	public final static int crouton_blue = R.color.crouton_blue;
	public final static int crouton_default = R.color.crouton_default;
	public final static int crouton_green = R.color.crouton_green;
	public final static int crouton_orange = R.color.crouton_orange;
	public final static int crouton_red = R.color.crouton_red;
	public final static int ctx_progress_bar = R.color.ctx_progress_bar;
	public final static int ctx_title = R.color.ctx_title;
	public final static int descriptionText = R.color.descriptionText;
	public final static int error_card_color = R.color.error_card_color;
	public final static int error_card_icon_font_color = R.color.error_card_icon_font_color;
	public final static int error_card_text_color = R.color.error_card_text_color;
	public final static int gridViewTextColor = R.color.gridViewTextColor;
	public final static int headerBackground = R.color.headerBackground;
	public final static int header_background_color = R.color.header_background_color;
	public final static int hyperlink = R.color.hyperlink;
	public final static int install_card_color = R.color.install_card_color;
	public final static int install_card_icon_font_color = R.color.install_card_icon_font_color;
	public final static int install_card_text_color = R.color.install_card_text_color;
	public final static int listBackground = R.color.listBackground;
	public final static int lockBackground = R.color.lockBackground;
	/**
	 * nav_background, nav_divider, nav_drawer_background, nav_drawer_text, nav_text and
	 * navigation_drawer_background_color are six distinct ids, so two differently named entries
	 * carry the drawer background.
	 */
	public final static int nav_background = R.color.nav_background;
	public final static int nav_divider = R.color.nav_divider;
	public final static int nav_drawer_background = R.color.nav_drawer_background;
	public final static int nav_drawer_text = R.color.nav_drawer_text;
	public final static int nav_text = R.color.nav_text;
	public final static int navigation_drawer_background_color = R.color.navigation_drawer_background_color;
	public final static int paywall_card_color = R.color.paywall_card_color;
	public final static int paywall_card_icon_font_color = R.color.paywall_card_icon_font_color;
	public final static int paywall_card_text_color = R.color.paywall_card_text_color;
	public final static int permissionText = R.color.permissionText;
	public final static int progress_fg = R.color.progress_fg;
	public final static int progress_sfg = R.color.progress_sfg;
	public final static int progress_thfg = R.color.progress_thfg;
	public final static int ready_card_color = R.color.ready_card_color;
	public final static int ready_card_icon_font_color = R.color.ready_card_icon_font_color;
	public final static int ready_card_text_color = R.color.ready_card_text_color;
	public final static int rowEven = R.color.rowEven;
	public final static int rowOdd = R.color.rowOdd;
	/**
	 * seperatorColor keeps the resource's spelling; correcting it here alone would break the
	 * reference to R.color.
	 */
	public final static int seperatorColor = R.color.seperatorColor;
	public final static int settings_background_test = R.color.settings_background_test;
	/**
	 * The three sliding_tab entries are separate ids for the background, the color and the
	 * divider.
	 */
	public final static int sliding_tab_background_color = R.color.sliding_tab_background_color;
	public final static int sliding_tab_color = R.color.sliding_tab_color;
	public final static int sliding_tab_divider_color = R.color.sliding_tab_divider_color;
	public final static int tab_or_list_item_color = R.color.tab_or_list_item_color;
	/**
	 * textview_text_color starts a numbered run that goes up to textview_text_color4, and there is
	 * no textview_text_color1.
	 */
	public final static int textview_steps_color = R.color.textview_steps_color;
	public final static int textview_text_color = R.color.textview_text_color;
	public final static int textview_text_color2 = R.color.textview_text_color2;
	public final static int textview_text_color3 = R.color.textview_text_color3;
	public final static int textview_text_color4 = R.color.textview_text_color4;
	/**
	 * The theme entries are banner, background, header and two text colors, and they are separate
	 * from default_theme_color and its relatives at the top.
	 */
	public final static int theme_banner_color = R.color.theme_banner_color;
	public final static int theme_bg_color = R.color.theme_bg_color;
	public final static int theme_header_color = R.color.theme_header_color;
	public final static int theme_text_color = R.color.theme_text_color;
	public final static int theme_text_color2 = R.color.theme_text_color2;
	/**
	 * transparent is also a resource id, not the color value 0, so pass it through Resources like
	 * the rest.
	 */
	public final static int transparent = R.color.transparent;
	public final static int used_card_color = R.color.used_card_color;
	public final static int used_card_icon_font_color = R.color.used_card_icon_font_color;
	public final static int used_card_text_color = R.color.used_card_text_color;
	/**
	 * The viewfinder entries are separate ids for the border, the laser and the mask.
	 */
	public final static int viewfinder_border = R.color.viewfinder_border;
	public final static int viewfinder_laser = R.color.viewfinder_laser;
	public final static int viewfinder_mask = R.color.viewfinder_mask;
	/**
	 * The wallet entries come in holo_dark and holo_light forms of foreground, text, hint and link
	 * colors, but not every color has both; wallet_link_text_light has no dark counterpart.
	 */
	public final static int wallet_bright_foreground_disabled_holo_light = R.color.wallet_bright_foreground_disabled_holo_light;
	public final static int wallet_bright_foreground_holo_dark = R.color.wallet_bright_foreground_holo_dark;
	public final static int wallet_bright_foreground_holo_light = R.color.wallet_bright_foreground_holo_light;
	public final static int wallet_dim_foreground_disabled_holo_dark = R.color.wallet_dim_foreground_disabled_holo_dark;
	public final static int wallet_dim_foreground_holo_dark = R.color.wallet_dim_foreground_holo_dark;
	public final static int wallet_dim_foreground_inverse_disabled_holo_dark = R.color.wallet_dim_foreground_inverse_disabled_holo_dark;
	public final static int wallet_dim_foreground_inverse_holo_dark = R.color.wallet_dim_foreground_inverse_holo_dark;
	public final static int wallet_highlighted_text_holo_dark = R.color.wallet_highlighted_text_holo_dark;
	public final static int wallet_highlighted_text_holo_light = R.color.wallet_highlighted_text_holo_light;
	public final static int wallet_hint_foreground_holo_dark = R.color.wallet_hint_foreground_holo_dark;
	public final static int wallet_hint_foreground_holo_light = R.color.wallet_hint_foreground_holo_light;
	public final static int wallet_holo_blue_light = R.color.wallet_holo_blue_light;
	public final static int wallet_link_text_light = R.color.wallet_link_text_light;
	public final static int wallet_primary_text_holo_light = R.color.wallet_primary_text_holo_light;
	public final static int wallet_secondary_text_holo_dark = R.color.wallet_secondary_text_holo_dark;
}
