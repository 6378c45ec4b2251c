/*
 * Holds view ids as compile-time int literals, which Java inlines into callers, for use with
 * findViewById and similar lookups; an id that matches no view in the searched hierarchy makes
 * findViewById return null. The class shares its simple name with
 * com.fenvilix.core.datatransfer.ViewIds, which PairingBanner imports, so the package named in an
 * import decides which set of ids code receives. Groups are only loosely ordered by value.
 */
package com.fenvilix.core.hub;

/**
 * View IDs provided by the Hub.
 */
public final class ViewIds
{
    /**
     * Activate through Used form one consecutive run, 2131361807 to 2131361817, in declaration
     * order, and the following names continue it up to regular at 2131361826.
     */
    public static final int Activate = 2131361807;
    public static final int Cancel = 2131361808;
    public static final int Customer = 2131361809;
    public static final int Default = 2131361810;
    public static final int Disable = 2131361811;
    public static final int Error = 2131361812;
    public static final int Generic = 2131361813;
    public static final int Install = 2131361814;
    public static final int Paywall = 2131361815;
    public static final int Ready = 2131361816;
    public static final int Used = 2131361817;
    public static final int Comfortaa = 2131361818;
    public static final int DroidSans = 2131361819;
    public static final int OpenSans = 2131361820;
    public static final int Roboto = 2131361821;
    public static final int bold = 2131361822;
    public static final int extrabold = 2131361823;
    public static final int extralight = 2131361824;
    public static final int light = 2131361825;
    public static final int regular = 2131361826;

    /**
     * Continues the run from 2131361827 up to main at 2131361833 and on to none at 2131361837.
     */
    public static final int box = 2131361827;
    public static final int flat = 2131361828;
    public static final int transparent = 2131361829;
    public static final int transparentBox = 2131361830;
    public static final int dark = 2131361831;
    public static final int darker = 2131361832;

    public static final int main = 2131361833;
    public static final int beginning = 2131361834;
    public static final int end = 2131361835;
    public static final int middle = 2131361836;
    public static final int none = 2131361837;

    /**
     * Holds the lowest ids in the file, starting at 2131361792 and running in order to useLogo at
     * 2131361806, just before Activate.
     */
    public static final int action_bar_activity_content = 2131361792;
    public static final int action_menu_divider = 2131361793;
    public static final int action_menu_presenter = 2131361794;
    public static final int home = 2131361795;
    public static final int progress_circular = 2131361796;
    public static final int progress_horizontal = 2131361797;
    public static final int listMode = 2131361798;
    public static final int normal = 2131361799;
    public static final int tabMode = 2131361800;
    public static final int disableHome = 2131361801;
    public static final int homeAsUp = 2131361802;
    public static final int showCustom = 2131361803;
    public static final int showHome = 2131361804;
    public static final int showTitle = 2131361805;
    public static final int useLogo = 2131361806;

    /**
     * Declaration order differs from value order in this group: action_bar is 2131361865 while
     * action_bar_root is 2131361863, so none is derivable from a neighbour.
     */
    public static final int action_bar = 2131361865;
    public static final int split_action_bar = 2131361867;
    public static final int top_action_bar = 2131361869;
    public static final int action_bar_root = 2131361863;
    public static final int action_bar_container = 2131361864;
    public static final int action_context_bar = 2131361866;
    public static final int action_bar_title = 2131361871;
    public static final int action_bar_subtitle = 2131361872;
    public static final int action_mode_close_button = 2131361873;
    public static final int up = 2131361870;

    public static final int action_bar_overlay_layout = 2131361868;
    public static final int activity_chooser_view_content = 2131361874;
    /**
     * These values are interleaved with those of the search fields below (checkbox 2131361882,
     * edit_query 2131361885), so the file order is not a guide to numeric order.
     */
    public static final int checkbox = 2131361882;
    public static final int default_activity_button = 2131361877;
    public static final int edit_query = 2131361885;
    public static final int expand_activities_button = 2131361875;
    public static final int expanded_menu = 2131361881;
    public static final int icon = 2131361879;
    public static final int image = 2131361876;

    public static final int list_item = 2131361878;
    public static final int radio = 2131361884;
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

    public static final int shortcut = 2131361883;

    public static final int submit_area = 2131361894;

    /**
     * textView is 2131361901 and textView3 is 2131361904; the similar names hold unrelated ids.
     */
    public static final int textView = 2131361901;

    /**
     * never, always and ifRoom are 2131361844, 2131361841 and 2131361843, so the listing order is
     * not ascending.
     */
    public static final int never = 2131361844;
    public static final int always = 2131361841;
    public static final int ifRoom = 2131361843;

    public static final int collapseActionView = 2131361842;
    public static final int withText = 2131361845;

    public static final int dropdown = 2131361847;
    public static final int dialog = 2131361846;
    public static final int textView3 = 2131361904;

    /**
     * This Hub id, 2131361880, is not android.R.id.title, which DeviceListAdapter looks up; a view
     * tagged with one is not found by a lookup with the other.
     */
    public static final int title = 2131361880;
    public static final int divider_line = 2131361940;
    public static final int expander_button = 2131361939;
    public static final int card_title_layout = 2131361944;
    public static final int resize_view_layout = 2131361947;
    public static final int button_view_layout = 2131361946;
    public static final int device_icon = 2131361937;
    public static final int subtitle = 2131361938;
    public static final int webview_activity_container = 2131361932;
    public static final int web_view = 2131361942;
    public static final int image_view = 2131361941;
    public static final int tab_strip_croutons = 2131361952;
    public static final int pager = 2131361953;
    public static final int tabs = 2131361951;

    /**
     * action_settings, 2131362063, is the largest id in the file.
     */
    public static final int action_settings = 2131362063;

    /**
     * The drawer ids run downward as declared: navigation_drawer 2131362034, content_container
     * 2131362033, drawer_layout 2131362032.
     */
    public static final int navigation_drawer = 2131362034;
    public static final int content_container = 2131362033;
    public static final int drawer_layout = 2131362032;
    public static final int pref_icon = 2131362035;
    public static final int feature_button = 2131362025;
    public static final int loltest = 2131362024;

    /**
     * fragment_webview_progressBar (2131362023) and fragment_webview (2131362022) are also listed
     * in descending order.
     */
    public static final int fragment_webview_progressBar = 2131362023;
    public static final int fragment_webview = 2131362022;
    public static final int listview_list = 2131362026;

    public static final int listview_detail_container = 2131362027;
    public static final int listview_detail_progressBar = 2131362029;

    /**
     * listview_detail_webview is 2131362028, which falls between listview_detail_container
     * (2131362027) and listview_detail_progressBar (2131362029).
     */
    public static final int listview_detail_webview = 2131362028;

}
