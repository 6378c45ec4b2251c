/*
 * Holds named int constants and nothing else. They are listed by name in character-code order, so
 * capitals come first and an underscore sorts after capitals but before lowercase letters. As
 * static final ints with literal values they are compile-time constants, copied into any class
 * that uses them, so changing one means recompiling those classes; they can also serve as switch
 * case labels.
 */
package com.fenvilix.common;

/**
 * No two constants share a value, which keeps switch statements over them legal; values run from
 * 2131361792 for action_bar_activity_content to 2131362063 for action_settings.
 */
public final class ResourceIds
{
    /**
     * Activate through Used, the eleven capitalized names other than the font names, take the
     * consecutive values 2131361807 to 2131361817 in name order.
     */
    public static final int Activate = 2131361807;
    public static final int Cancel = 2131361808;
    /**
     * Comfortaa, DroidSans, OpenSans and Roboto follow directly at 2131361818 to 2131361821, also
     * in name order, although the listing interleaves them with the names above.
     */
    public static final int Comfortaa = 2131361818;
    public static final int Customer = 2131361809;
    public static final int Default = 2131361810;
    public static final int Disable = 2131361811;
    public static final int DroidSans = 2131361819;
    public static final int Error = 2131361812;
    public static final int Generic = 2131361813;
    public static final int Install = 2131361814;
    public static final int OpenSans = 2131361820;
    public static final int Paywall = 2131361815;
    public static final int Ready = 2131361816;
    public static final int Roboto = 2131361821;
    public static final int Used = 2131361817;
    /**
     * Sorting by name splits runs that are adjacent by value: action_bar_root,
     * action_bar_container and action_bar take 2131361863 to 2131361865 in that order, the reverse
     * of their listed order.
     */
    public static final int action_bar = 2131361865;
    /**
     * The smallest value in the class; action_menu_divider and action_menu_presenter follow at
     * 2131361793 and 2131361794, then home and the two progress_ names.
     */
    public static final int action_bar_activity_content = 2131361792;
    public static final int action_bar_container = 2131361864;
    public static final int action_bar_overlay_layout = 2131361868;
    public static final int action_bar_root = 2131361863;
    public static final int action_bar_subtitle = 2131361872;
    public static final int action_bar_title = 2131361871;
    public static final int action_context_bar = 2131361866;
    public static final int action_menu_divider = 2131361793;
    public static final int action_menu_presenter = 2131361794;
    public static final int action_mode_close_button = 2131361873;
    /**
     * The largest value in the class, one above button_layout at 2131362062.
     */
    public static final int action_settings = 2131362063;
    public static final int activity_chooser_view_content = 2131361874;
    public static final int advert_card_image = 2131361965;
    public static final int always = 2131361841;
    public static final int authProgressBar = 2131362059;
    public static final int authText = 2131362054;
    public static final int back_button = 2131362037;
    public static final int beginning = 2131361834;
    /**
     * bold, extrabold, extralight, light and regular form the run 2131361822 to 2131361826 in name
     * order.
     */
    public static final int bold = 2131361822;
    public static final int book_now = 2131361857;
    public static final int box = 2131361827;
    public static final int button_bar = 2131362036;
    public static final int button_layout = 2131362062;
    public static final int button_view_layout = 2131361946;
    public static final int buyButton = 2131361853;
    public static final int buy_now = 2131361858;
    public static final int buy_with_google = 2131361859;
    public static final int camera_preview = 2131362030;
    public static final int cancelButton = 2131362057;
    public static final int cardProgressBar = 2131361936;
    public static final int card_title_layout = 2131361944;
    public static final int checkbox = 2131361882;
    public static final int classic = 2131361860;
    public static final int click_advert_frame = 2131361964;
    public static final int collapseActionView = 2131361842;
    public static final int content_container = 2131362033;
    public static final int content_frame = 2131361920;
    public static final int dark = 2131361831;
    public static final int darker = 2131361832;
    public static final int default_activity_button = 2131361877;
    public static final int device_icon = 2131361937;
    public static final int dialog = 2131361846;
    public static final int disableHome = 2131361801;
    public static final int divider_line = 2131361940;
    public static final int drawer_layout = 2131362032;
    public static final int dropdown = 2131361847;
    public static final int edit_query = 2131361885;
    public static final int end = 2131361835;
    public static final int enter_old_pin = 2131362012;
    public static final int enter_pin = 2131362013;
    public static final int enter_pin_again = 2131362014;
    public static final int enter_pin_code_title = 2131362004;
    public static final int enter_security_answer = 2131362018;
    public static final int enter_security_question = 2131362016;
    public static final int enterpin = 2131362011;
    public static final int expand_activities_button = 2131361875;
    public static final int expanded_menu = 2131361881;
    public static final int expander_button = 2131361939;
    public static final int explanation = 2131362053;
    public static final int extrabold = 2131361823;
    public static final int extralight = 2131361824;
    public static final int feature_button = 2131362025;
    public static final int firstDigit = 2131361969;
    public static final int flat = 2131361828;
    public static final int forgotten_pin_button = 2131362009;
    public static final int fragment_webview = 2131362022;
    public static final int fragment_webview_progressBar = 2131362023;
    public static final int grayscale = 2131361861;
    public static final int holo_dark = 2131361848;
    public static final int holo_light = 2131361849;
    public static final int home = 2131361795;
    public static final int homeAsUp = 2131361802;
    public static final int hybrid = 2131361838;
    public static final int icon = 2131361879;
    public static final int ifRoom = 2131361843;
    public static final int image = 2131361876;
    public static final int image_view = 2131361941;
    public static final int info = 2131362056;
    public static final int light = 2131361825;
    public static final int linearLayout = 2131362010;
    public static final int linearLayout2 = 2131362055;
    public static final int linearLayout3 = 2131362052;
    public static final int listMode = 2131361798;
    public static final int list_item = 2131361878;
    /**
     * The four listview_ names take 2131362026 to 2131362029 in the order list, container,
     * webview, progressBar.
     */
    public static final int listview_detail_container = 2131362027;
    public static final int listview_detail_progressBar = 2131362029;
    public static final int listview_detail_webview = 2131362028;
    public static final int listview_list = 2131362026;
    public static final int lockscreen_buttons_linearlayout = 2131361968;
    public static final int loltest = 2131362024;
    public static final int main = 2131361833;
    public static final int main_text = 2131362041;
    /**
     * match_parent and wrap_content are adjacent by value, at 2131361855 and 2131361856, but far
     * apart in the listing.
     */
    public static final int match_parent = 2131361855;
    public static final int message_text = 2131362042;
    public static final int middle = 2131361836;
    public static final int monochrome = 2131361862;
    public static final int navigation_drawer = 2131362034;
    public static final int never = 2131361844;
    public static final int next_button = 2131362039;
    public static final int none = 2131361837;
    public static final int normal = 2131361799;
    public static final int pager = 2131361953;
    /**
     * The pin_ names take 2131362005 to 2131362008 in the order one, two, three, four rather than
     * in the listed order, with pin_root three below at 2131362002.
     */
    public static final int pin_four = 2131362008;
    public static final int pin_one = 2131362005;
    public static final int pin_root = 2131362002;
    public static final int pin_submit_button = 2131362015;
    public static final int pin_three = 2131362007;
    public static final int pin_two = 2131362006;
    public static final int pref_icon = 2131362035;
    public static final int production = 2131361850;
    public static final int profileSwitcher = 2131362050;
    public static final int progress_circular = 2131361796;
    public static final int progress_horizontal = 2131361797;
    public static final int radio = 2131361884;
    public static final int regular = 2131361826;
    public static final int resize_view_layout = 2131361947;
    public static final int sandbox = 2131361851;
    public static final int satellite = 2131361839;
    /**
     * The search_ names and submit_area fill 2131361886 to 2131361896 without gaps; submit_area,
     * at 2131361894, sits between search_close_btn and search_go_btn.
     */
    public static final int search_badge = 2131361887;
    public static final int search_bar = 2131361886;
    public static final int search_button = 2131361888;
    public static final int search_close_btn = 2131361893;
    public static final int search_edit_frame = 2131361889;
    public static final int search_go_btn = 2131361895;
    public static final int search_mag_icon = 2131361890;
    public static final int search_plate = 2131361891;
    public static final int search_src_text = 2131361892;
    public static final int search_voice_btn = 2131361896;
    public static final int secondDigit = 2131361970;
    public static final int security_question_selector = 2131362017;
    public static final int security_question_submit_button = 2131362019;
    public static final int selectionDetails = 2131361854;
    public static final int shake_me = 2131362003;
    public static final int shortcut = 2131361883;
    public static final int showCustom = 2131361803;
    public static final int showHome = 2131361804;
    public static final int showTitle = 2131361805;
    public static final int skip_button = 2131362038;
    public static final int split_action_bar = 2131361867;
    public static final int strict_sandbox = 2131361852;
    public static final int submitButton = 2131362058;
    public static final int submit_area = 2131361894;
    public static final int subtitle = 2131361938;
    public static final int tabMode = 2131361800;
    public static final int tab_strip_croutons = 2131361952;
    public static final int tabs = 2131361951;
    public static final int temporarily_locked_subtext = 2131361967;
    public static final int temporarily_locked_title = 2131361966;
    public static final int terrain = 2131361840;
    /**
     * textView at 2131361901 and textView3 at 2131361904 are not adjacent, and no constant here
     * takes the values between them.
     */
    public static final int textView = 2131361901;
    public static final int textView3 = 2131361904;
    public static final int title = 2131361880;
    public static final int top_action_bar = 2131361869;
    public static final int transparent = 2131361829;
    public static final int transparentBox = 2131361830;
    public static final int up = 2131361870;
    public static final int upgradeButton = 2131362061;
    public static final int upsell_auth_main = 2131362051;
    public static final int upsell_icon_text = 2131362060;
    public static final int useLogo = 2131361806;
    public static final int view_finder_view = 2131362031;
    public static final int web_view = 2131361942;
    public static final int webview_activity_container = 2131361932;
    public static final int withText = 2131361845;
    public static final int wrap_content = 2131361856;
    /**
     * The last name in character-code order; its value 2131362040 lies between next_button at
     * 2131362039 and main_text at 2131362041.
     */
    public static final int zbar_scanner_view = 2131362040;
}
