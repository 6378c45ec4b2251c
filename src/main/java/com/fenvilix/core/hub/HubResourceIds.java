/*
 * Holds a flat table of named int identifiers as static final fields of one final class, with no
 * methods and no instance state. Callers read a field by name to get its number; nothing here
 * looks a value up, checks it or changes it after initialization. The fields fall into three runs
 * by name prefix, and within each run the values climb by exactly one per field in declaration
 * order. Most values are written inline and are compile-time constants. Seven are blank finals
 * filled in by the static initializer at the end, which changes how other classes see them.
 */
package com.fenvilix.core.hub;

/**
 * Declared final so it cannot be subclassed; every member is static, so the fields are reached
 * through the class name, as in HubResourceIds.hub__home_tab, rather than through an object.
 */
public final class HubResourceIds {

    /**
     * First run: 13 fields from 2131492864 to 2131492876, one apart with no gaps. Inserting a
     * field in the middle means either picking a number no field holds or renumbering every later
     * field. Renumbering also changes the copies that callers compiled against these inline
     * constants already hold.
     */
    public static final int abc_action_bar_home_description = 2131492864;

    public static final int abc_action_bar_up_description = 2131492865;

    public static final int abc_action_menu_overflow_description = 2131492866;

    public static final int abc_action_mode_done = 2131492867;

    public static final int abc_activity_chooser_view_see_all = 2131492868;

    public static final int abc_activitychooserview_choose_application = 2131492869;

    public static final int abc_searchview_description_clear = 2131492870;

    public static final int abc_searchview_description_query = 2131492871;

    public static final int abc_searchview_description_search = 2131492872;

    public static final int abc_searchview_description_submit = 2131492873;

    public static final int abc_searchview_description_voice = 2131492874;

    public static final int abc_shareactionprovider_share_with = 2131492875;

    public static final int abc_shareactionprovider_share_with_application = 2131492876;

    /**
     * Second run starts at 2131492878, two above the end of the first, so 2131492877 belongs to no
     * field here. It holds 58 fields ending at 2131492935. Because of that gap, code must not
     * compute one identifier from another by adding an offset across the boundary between runs.
     */
    public static final int com_fenvilix_core_ui_activityabout = 2131492878;

    public static final int com_fenvilix_core_ui_activitydialog = 2131492879;

    public static final int com_fenvilix_core_ui_activityfeedback = 2131492880;

    public static final int com_fenvilix_core_ui_activityindividualtest = 2131492881;

    public static final int com_fenvilix_core_ui_activitysettings = 2131492882;

    public static final int com_fenvilix_core_ui_activitystatistics = 2131492883;

    public static final int com_fenvilix_core_ui_analyzer_activityaanalyzerpermissions = 2131492884;

    public static final int com_fenvilix_core_ui_analyzer_activityanalyzer = 2131492885;

    public static final int com_fenvilix_core_ui_analyzer_activityanalyzerpermissiondetail = 2131492886;

    public static final int com_fenvilix_core_ui_audio_activityaudio = 2131492887;

    public static final int com_fenvilix_core_ui_audio_activityheadset = 2131492888;

    public static final int com_fenvilix_core_ui_audio_activityheadsetmic = 2131492889;

    public static final int com_fenvilix_core_ui_audio_activitymic = 2131492890;

    public static final int com_fenvilix_core_ui_audio_activityspeaker = 2131492891;

    public static final int com_fenvilix_core_ui_audio_activityvolume = 2131492892;

    public static final int com_fenvilix_core_ui_battery_activitybattery = 2131492893;

    public static final int com_fenvilix_core_ui_bluetooth_activitybluetooth = 2131492894;

    public static final int com_fenvilix_core_ui_camera_activitycamera = 2131492895;

    public static final int com_fenvilix_core_ui_camera_activitycamerapreview = 2131492896;

    public static final int com_fenvilix_core_ui_camera_activityflash = 2131492897;

    public static final int com_fenvilix_core_ui_datausage_activitythreshold = 2131492898;

    public static final int com_fenvilix_core_ui_gps_activitygps = 2131492899;

    public static final int com_fenvilix_core_ui_phone_activityphone = 2131492900;

    public static final int com_fenvilix_core_ui_screen_activitymultitouch = 2131492901;

    public static final int com_fenvilix_core_ui_screen_activitysingletouch = 2131492902;

    public static final int com_fenvilix_core_ui_sensor_activityaccelerometersensor = 2131492903;

    public static final int com_fenvilix_core_ui_sensor_activitygyroscopesensor = 2131492904;

    public static final int com_fenvilix_core_ui_sensor_activitymagneticfieldsensor = 2131492905;

    public static final int com_fenvilix_core_ui_sensor_activityproximitysensor = 2131492906;

    public static final int com_fenvilix_core_ui_sensor_activitysensor = 2131492907;

    public static final int com_fenvilix_core_ui_tablettechcheckerhomeactivity = 2131492908;

    public static final int com_fenvilix_core_ui_vibrate_activityvibrate = 2131492909;

    public static final int com_fenvilix_core_ui_welcomewizardtabletheaderactivity = 2131492910;

    public static final int com_fenvilix_core_ui_wifi_activitywifi = 2131492911;

    public static final int com_fenvilix_coredatatransfer_datatransferactivity = 2131492912;

    public static final int com_fenvilix_coredatatransfer_datatransferclientactivity = 2131492913;

    public static final int com_fenvilix_coredatatransfer_datatransfercompleteactivity = 2131492914;

    public static final int com_fenvilix_coredatatransfer_datatransferhelpactivity = 2131492915;

    public static final int com_fenvilix_coredatatransfer_datatransferhomeactivity = 2131492916;

    public static final int com_fenvilix_coredatatransfer_datatransferserveractivity = 2131492917;

    public static final int com_fenvilix_coredatatransfer_datatransferstatsactivity = 2131492918;

    public static final int com_fenvilix_coredatatransfer_v2_providers_cloud_transport_googledrive_tasks_googleauthactivity = 2131492919;

    public static final int com_fenvilix_coredatatransfer_v2_providers_wifi_ui_qrcodeactivity = 2131492920;

    public static final int com_fenvilix_coredatatransfer_v2_providers_wifi_ui_qrreaderactivity = 2131492921;

    public static final int com_fenvilix_coredatatransfer_v2_sequencing_ui_waitactivity = 2131492922;

    public static final int com_fenvilix_coredatatransfer_v2_stats_ui_transferstatsactivity = 2131492923;

    public static final int com_fenvilix_coredatatransfer_v2_ui_common_categoryselectionactivity = 2131492924;

    public static final int com_fenvilix_coredatatransfer_v2_ui_common_transfercompleteactivity = 2131492925;

    public static final int com_fenvilix_coredatatransfer_v2_ui_ctxcloudactivity = 2131492926;

    public static final int com_fenvilix_coredatatransfer_v2_ui_ctxcontentactivity = 2131492927;

    public static final int com_fenvilix_coredatatransfer_v2__ui_common_devicepickeractivity = 2131492928;

    public static final int com_fenvilix_coredatatransfer_zxing_qrreaderactivity = 2131492929;

    public static final int com_fenvilix_corehub_controller_dashboard_ui_dashboardactivity = 2131492930;

    public static final int com_fenvilix_corehub_controller_webview_ui_webviewactivity = 2131492931;

    public static final int com_fenvilix_coremessagecenter_messagelistactivity = 2131492932;

    public static final int com_fenvilix_corestorelocator_ui_storelocatoractivity = 2131492933;

    public static final int com_fenvilix_coretradein_ui_questionsactivity = 2131492934;

    public static final int com_fenvilix_coretradein_ui_tradeinactivity = 2131492935;

    /**
     * Third run jumps from 2131492935 to 2131493233, so the 297 values in between are held by no
     * field of this class. Its 132 fields run without a gap through 2131493364. That count
     * includes the seven blank finals, each of which still slots into the sequence between its
     * neighbours.
     */
    public static final int hub__about_about = 2131493233;

    public static final int hub__about_bby_privacy = 2131493234;

    public static final int hub__about_california_privacy_rights = 2131493235;

    public static final int hub__about_eula = 2131493236;

    public static final int hub__about_legal = 2131493237;

    public static final int hub__about_number_copyright = 2131493238;

    public static final int hub__about_privacy = 2131493239;

    public static final int hub__about_system_info = 2131493240;

    public static final int hub__about_terms_service = 2131493241;

    public static final int hub__action_about = 2131493242;

    public static final int hub__action_example = 2131493243;

    public static final int hub__action_feedback = 2131493244;

    public static final int hub__action_legal = 2131493245;

    public static final int hub__action_settings = 2131493246;

    public static final int hub__advanced_lock_setting_clicked = 2131493247;

    public static final int hub__antitheft_card_clicked = 2131493248;

    public static final int hub__antitheft_card_portal_link = 2131493249;

    public static final int hub__app_identifier = 2131493250;

    /**
     * Blank final: it has no value here, so the compiler requires exactly one assignment in a
     * static initializer. That assignment, in the block below, gives it 2131493251, between
     * 2131493250 above and 2131493252 below. Because it is not a constant expression, another
     * class cannot use it as a switch case label or an annotation element, and reading it first
     * runs this class's static initialization.
     */
    public static final int hub__app_name;

    public static final int hub__autofit_card_clicked = 2131493252;

    public static final int hub__bby_advert_clicked = 2131493253;

    public static final int hub__cancel_btn_click = 2131493254;

    public static final int hub__card_device_icon_description = 2131493255;

    public static final int hub__card_expander_icon_description = 2131493256;

    public static final int hub__card_image = 2131493257;

    public static final int hub__card_subtitle = 2131493258;

    public static final int hub__card_title = 2131493259;

    public static final int hub__change_pin_test = 2131493260;

    public static final int hub__change_pin_text_summ = 2131493261;

    public static final int hub__configuration_updated = 2131493262;

    public static final int hub__contacts_lock_setting_clicked = 2131493263;

    /**
     * Also filled in at class initialization, with 2131493264, one above the preceding field and
     * one below the next. Unlike the inline constants, its value is read from this class at run
     * time rather than copied into callers when they compile. Changing it here therefore reaches
     * callers without recompiling them.
     */
    public static final int hub__crash_restart_message;

    public static final int hub__data_transfer_title = 2131493265;

    public static final int hub__device_health_card_clicked = 2131493266;

    public static final int hub__device_health_card_title = 2131493267;

    public static final int hub__device_settings_title = 2131493268;

    /**
     * Set to 2131493269 in the static block. Removing that assignment is a compile error, since a
     * blank static final must be definitely assigned, and assigning it a second time is rejected
     * as well.
     */
    public static final int hub__drawer_item_clicked;

    public static final int hub__dtx_card_clicked = 2131493270;

    public static final int hub__faq_appanalyzer_longpress_click = 2131493271;

    public static final int hub__faq_audio_longpress_click = 2131493272;

    public static final int hub__faq_battery_longpress_click = 2131493273;

    public static final int hub__faq_bluetooth_longpress_click = 2131493274;

    public static final int hub__faq_camera_longpress_click = 2131493275;

    public static final int hub__faq_gps_longpress_click = 2131493276;

    public static final int hub__faq_phone_longpress_click = 2131493277;

    public static final int hub__faq_sensors_longpress_click = 2131493278;

    public static final int hub__faq_touch_longpress_click = 2131493279;

    public static final int hub__faq_vibration_longpress_click = 2131493280;

    public static final int hub__faq_wifi_longpress_click = 2131493281;

    public static final int hub__feedback_email = 2131493282;

    public static final int hub__ga_tracking_id = 2131493283;

    public static final int hub__general_settings_title = 2131493284;

    public static final int hub__home_tab = 2131493285;

    public static final int hub__inactivity_lock_setting_clicked = 2131493286;

    public static final int hub__international_lock_setting_clicked = 2131493287;

    /**
     * Gets 2131493288 from the static block. A switch case label naming this field does not
     * compile, while the inline fields around it are allowed there.
     */
    public static final int hub__list_view_item_clicked;

    public static final int hub__login_button = 2131493289;

    public static final int hub__message_opened = 2131493290;

    public static final int hub__nav_drawer_about = 2131493291;

    public static final int hub__nav_drawer_help = 2131493292;

    /**
     * First of three consecutive blank finals. The block below sets them to 2131493293, 2131493294
     * and 2131493295, in the same order as they are declared here.
     */
    public static final int hub__nav_drawer_home;

    /**
     * Assigned 2131493294 at initialization, between the field above and the one below.
     */
    public static final int hub__navigation_drawer_close;

    /**
     * Last blank final in declaration order, set to 2131493295. The next field is an inline
     * constant again and resumes at 2131493296.
     */
    public static final int hub__navigation_drawer_open;

    public static final int hub__notification_icon_checkbox_pressed = 2131493296;

    public static final int hub__notification_settings_title = 2131493297;

    public static final int hub__notification_sound_option_clicked = 2131493298;

    public static final int hub__offline_lock_setting_checked = 2131493299;

    public static final int hub__overflow_item_clicked = 2131493300;

    public static final int hub__pin_code_setting_clicked = 2131493301;

    public static final int hub__register_app_card_clicked = 2131493302;

    public static final int hub__registration_button = 2131493303;

    public static final int hub__registration_skip_button = 2131493304;

    public static final int hub__roaming_lock_setting_checked = 2131493305;

    public static final int hub__security_question_setting_clicked = 2131493306;

    public static final int hub__settings_menu_item_clicked = 2131493307;

    public static final int hub__settings_panel = 2131493308;

    public static final int hub__sim_lock_setting_checked = 2131493309;

    public static final int hub__support_url = 2131493310;

    public static final int hub__tc_app_analyzer_main = 2131493311;

    public static final int hub__tc_app_analyzer_perm = 2131493312;

    public static final int hub__tc_app_analyzer_perm_detail = 2131493313;

    public static final int hub__tc_audio_headset_test = 2131493314;

    public static final int hub__tc_audio_headsetmic_test = 2131493315;

    public static final int hub__tc_audio_mic_test = 2131493316;

    public static final int hub__tc_audio_speaker_test = 2131493317;

    public static final int hub__tc_audio_test_faq = 2131493318;

    public static final int hub__tc_battery_test = 2131493319;

    public static final int hub__tc_battery_test_faq = 2131493320;

    public static final int hub__tc_bluetooth_test = 2131493321;

    public static final int hub__tc_bluetooth_test_faq = 2131493322;

    public static final int hub__tc_camera_back_test = 2131493323;

    public static final int hub__tc_camera_flash_test = 2131493324;

    public static final int hub__tc_camera_front_test = 2131493325;

    public static final int hub__tc_camera_tests_faq = 2131493326;

    public static final int hub__tc_dashboard = 2131493327;

    public static final int hub__tc_data_usage_test_faq = 2131493328;

    public static final int hub__tc_gps_test = 2131493329;

    public static final int hub__tc_gps_test_faq = 2131493330;

    public static final int hub__tc_main_faq = 2131493331;

    public static final int hub__tc_multitouch_test = 2131493332;

    public static final int hub__tc_sensor_accel_test = 2131493333;

    public static final int hub__tc_sensor_accel_test_faq = 2131493334;

    public static final int hub__tc_sensor_gyro_test = 2131493335;

    public static final int hub__tc_sensor_gyro_test_faq = 2131493336;

    public static final int hub__tc_sensor_magnetic_test = 2131493337;

    public static final int hub__tc_sensor_magnetic_test_faq = 2131493338;

    public static final int hub__tc_sensor_proximity_test = 2131493339;

    public static final int hub__tc_sensor_proximity_test_faq = 2131493340;

    public static final int hub__tc_singletouch_test = 2131493341;

    public static final int hub__tc_testresult_diagnosticinfo = 2131493342;

    public static final int hub__tc_touch_test_faq = 2131493343;

    public static final int hub__tc_vibrate_test = 2131493344;

    public static final int hub__tc_vibrate_test_faq = 2131493345;

    public static final int hub__tc_wifi_test = 2131493346;

    public static final int hub__tc_wifi_test_faq = 2131493347;

    public static final int hub__terms_and_conditions_button = 2131493348;

    public static final int hub__terms_of_use_url = 2131493349;

    public static final int hub__title_activity_analytics_base = 2131493350;

    public static final int hub__title_activity_message_center = 2131493351;

    public static final int hub__title_activity_store_locator = 2131493352;

    public static final int hub__title_section_2 = 2131493353;

    public static final int hub__title_section_3 = 2131493354;

    public static final int hub__tradein_checkout_button = 2131493355;

    public static final int hub__tradein_quote_accepted = 2131493356;

    public static final int hub__tradein_tsandcs = 2131493357;

    public static final int hub__transfer_stats_btn_click = 2131493358;

    public static final int hub__transfer_to_cloud_click = 2131493359;

    public static final int hub__transfer_to_device_click = 2131493360;

    public static final int hub__update_email_settings_clicked = 2131493361;

    public static final int hub__welcome_card_subtitle = 2131493362;

    public static final int hub__welcome_card_title = 2131493363;

    /**
     * Last field and highest value in the class, 2131493364. A new inline field placed after it
     * can take 2131493365 without matching any existing value.
     */
    public static final int hub__what_is_gsp_button = 2131493364;

    // Assigned at class initialization, so these are not compile-time constants
    static {
        // Each line assigns one of the seven blank finals declared above. Each value keeps the
        // third run contiguous. No field's value depends on another field, so these seven
        // assignments can appear in any order within the block.
        hub__app_name = 2131493251;
        hub__crash_restart_message = 2131493264;
        hub__drawer_item_clicked = 2131493269;
        hub__list_view_item_clicked = 2131493288;
        hub__nav_drawer_home = 2131493293;
        hub__navigation_drawer_close = 2131493294;
        hub__navigation_drawer_open = 2131493295;
    }
}
