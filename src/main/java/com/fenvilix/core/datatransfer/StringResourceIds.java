/*
 * Gives names to fixed int values, one public static final int field per name, each holding a
 * literal. Most fields carry their value at the declaration, which makes them constant variables
 * that javac copies into every class that reads them. The rest are declared blank and receive
 * their value exactly once in the static block at the bottom. Reading a blank-declared field
 * initializes this class first, which runs that whole block, whereas reading an inline constant
 * never loads the class. Names are listed in sorted order, and values mostly climb by one down
 * that list.
 */
package com.fenvilix.core.datatransfer;

/**
 * Marked final, so no subclass can add to or shadow these names. With no methods and only static
 * fields, callers read them as StringResourceIds.name or through a static import.
 */
public final class StringResourceIds {
    /**
     * A field with a literal initializer, like this one, is a compile-time constant, so any other
     * class that reads it stores the literal in its own bytecode. Changing the number here has no
     * effect on such a class until that class is recompiled too. Reading the field also does not
     * trigger initialization of StringResourceIds. Constants of this kind are legal as switch case
     * labels and as annotation element values.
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
     * Names sort in character-code order, which puts an underscore ahead of any letter. That is
     * why back_button_label follows every abc_ entry, and why com_fenvilix_ sorts ahead of
     * common__: the fourth character is an underscore in one and m in the other. Entries are kept
     * in that order so neighbours stay easy to find.
     */
    public static final int back_button_label = 2131492877;
    /**
     * Within this run, core_ui_ names come before coredatatransfer_ names because an underscore
     * after core sorts before d. The value continues one past the previous entry: 2131492877 for
     * back_button_label, then 2131492878 here.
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
    /**
     * The coredatatransfer_ entries, from here to the last one before corehub_, together hold
     * every value from 2131492912 to 2131492929. Their values do not follow the same order as
     * their names, as the v2__ entry below shows.
     */
    public static final int com_fenvilix_coredatatransfer_datatransferactivity = 2131492912;
    public static final int com_fenvilix_coredatatransfer_datatransferclientactivity = 2131492913;
    public static final int com_fenvilix_coredatatransfer_datatransfercompleteactivity = 2131492914;
    public static final int com_fenvilix_coredatatransfer_datatransferhelpactivity = 2131492915;
    public static final int com_fenvilix_coredatatransfer_datatransferhomeactivity = 2131492916;
    public static final int com_fenvilix_coredatatransfer_datatransferserveractivity = 2131492917;
    public static final int com_fenvilix_coredatatransfer_datatransferstatsactivity = 2131492918;
    /**
     * The double underscore after v2 sorts this name ahead of the v2_providers_ names. Its value,
     * 2131492928, nevertheless sits between the ctxcontentactivity entry's 2131492927 and the
     * following entry's 2131492929. Position and value in this file are independent, so neither
     * can be inferred from the other.
     */
    public static final int com_fenvilix_coredatatransfer_v2__ui_common_devicepickeractivity = 2131492928;
    /**
     * The v2_providers_, v2_sequencing_, v2_stats_ and v2_ui_ names climb from 2131492919 to
     * 2131492927 in name order. This continues from the statsactivity entry's 2131492918.
     */
    public static final int com_fenvilix_coredatatransfer_v2_providers_cloud_transport_googledrive_tasks_googleauthactivity = 2131492919;
    public static final int com_fenvilix_coredatatransfer_v2_providers_wifi_ui_qrcodeactivity = 2131492920;
    public static final int com_fenvilix_coredatatransfer_v2_providers_wifi_ui_qrreaderactivity = 2131492921;
    public static final int com_fenvilix_coredatatransfer_v2_sequencing_ui_waitactivity = 2131492922;
    public static final int com_fenvilix_coredatatransfer_v2_stats_ui_transferstatsactivity = 2131492923;
    public static final int com_fenvilix_coredatatransfer_v2_ui_common_categoryselectionactivity = 2131492924;
    public static final int com_fenvilix_coredatatransfer_v2_ui_common_transfercompleteactivity = 2131492925;
    public static final int com_fenvilix_coredatatransfer_v2_ui_ctxcloudactivity = 2131492926;
    public static final int com_fenvilix_coredatatransfer_v2_ui_ctxcontentactivity = 2131492927;
    /**
     * This entry takes 2131492929, one past the out-of-place v2__ value 2131492928, so the
     * coredatatransfer_ range closes without a gap.
     */
    public static final int com_fenvilix_coredatatransfer_zxing_qrreaderactivity = 2131492929;
    /**
     * The corehub_, coremessagecenter_, corestorelocator_ and coretradein_ entries take 2131492930
     * through 2131492935, in the same order as their names.
     */
    public static final int com_fenvilix_corehub_controller_dashboard_ui_dashboardactivity = 2131492930;
    public static final int com_fenvilix_corehub_controller_webview_ui_webviewactivity = 2131492931;
    public static final int com_fenvilix_coremessagecenter_messagelistactivity = 2131492932;
    public static final int com_fenvilix_corestorelocator_ui_storelocatoractivity = 2131492933;
    public static final int com_fenvilix_coretradein_ui_questionsactivity = 2131492934;
    public static final int com_fenvilix_coretradein_ui_tradeinactivity = 2131492935;
    /**
     * The common__ block (double underscore) starts here at 2131492937, two above the previous
     * entry's 2131492935. As a result, 2131492936 is not held by any field in this class.
     */
    public static final int common__access_key_id_for_server = 2131492937;
    public static final int common__accessories_label = 2131492938;
    public static final int common__accessories_url = 2131492939;
    public static final int common__account_label = 2131492940;
    public static final int common__account_url = 2131492941;
    /**
     * Numbered suffixes sort as text, so error_10 through error_15 come before error_4 through
     * error_9. Their values follow that text order, which gives error_4 the value 2131492948,
     * higher than error_15's 2131492947.
     */
    public static final int common__activation_server_error_10 = 2131492942;
    public static final int common__activation_server_error_11 = 2131492943;
    public static final int common__activation_server_error_12 = 2131492944;
    public static final int common__activation_server_error_13 = 2131492945;
    public static final int common__activation_server_error_14 = 2131492946;
    public static final int common__activation_server_error_15 = 2131492947;
    public static final int common__activation_server_error_4 = 2131492948;
    public static final int common__activation_server_error_5 = 2131492949;
    public static final int common__activation_server_error_6 = 2131492950;
    public static final int common__activation_server_error_7 = 2131492951;
    public static final int common__activation_server_error_8 = 2131492952;
    public static final int common__activation_server_error_9 = 2131492953;
    public static final int common__admin_explanation = 2131492954;
    public static final int common__admin_priviledges_allowed = 2131492955;
    public static final int common__admin_priviledges_disallowed = 2131492956;
    public static final int common__agree_terms_and_conditions = 2131492957;
    public static final int common__alert_dialog_two_buttons_title = 2131492958;
    public static final int common__attempt_network_location = 2131492959;
    public static final int common__bby_shared_secret = 2131492960;
    public static final int common__brand_id = 2131492961;
    public static final int common__browse_label = 2131492962;
    public static final int common__browser_url = 2131492963;
    public static final int common__build_version = 2131492964;
    public static final int common__cancel = 2131492965;
    public static final int common__client_ack_action = 2131492966;
    public static final int common__client_id_intro_text = 2131492967;
    public static final int common__create_device_action = 2131492968;
    public static final int common__create_update_user_action = 2131492969;
    public static final int common__current_device_location = 2131492970;
    public static final int common__cust_account_service_path = 2131492971;
    public static final int common__device_type = 2131492972;
    /**
     * Declared without a value, this is a blank final, and the compiler requires exactly one
     * assignment to it in a static initializer. The static block assigns it 2131492973, the number
     * between its neighbours' 2131492972 and 2131492974. Because it is not a constant variable, it
     * cannot serve as a switch case label, and every read is a runtime field access.
     */
    public static final int common__dt_dialog_sms_provider_msg;
    public static final int common__dt_qrcode_tip = 2131492974;
    public static final int common__dt_qrreader_err;
    public static final int common__dt_qrreader_hint = 2131492976;
    public static final int common__email_invalid = 2131492977;
    public static final int common__enter_alternate_number = 2131492978;
    public static final int common__enter_email = 2131492979;
    public static final int common__enter_password = 2131492980;
    public static final int common__enter_pin_code_title = 2131492981;
    public static final int common__enter_planid = 2131492982;
    public static final int common__error_expired_client_id = 2131492983;
    public static final int common__error_invalid_client_id = 2131492984;
    public static final int common__error_other = 2131492985;
    public static final int common__etag_version = 2131492986;
    public static final int common__eula_text = 2131492987;
    public static final int common__failed_to_connect_error_generic = 2131492988;
    public static final int common__failed_to_get_gps_try_again = 2131492989;
    public static final int common__foreground_siren_service_started = 2131492990;
    public static final int common__forgotten_pin_text = 2131492991;
    public static final int common__get_config = 2131492992;
    public static final int common__get_config_action = 2131492993;
    public static final int common__get_config_failed = 2131492994;
    public static final int common__gps_in_progress = 2131492995;
    public static final int common__header_lockedandfound = 2131492996;
    public static final int common__hello_world = 2131492997;
    public static final int common__help_label = 2131492998;
    public static final int common__i_agree_to_tsandcs = 2131492999;
    public static final int common__imei = 2131493000;
    public static final int common__imsi = 2131493001;
    public static final int common__incoming_call_report_found = 2131493002;
    public static final int common__incoming_call_title = 2131493003;
    public static final int common__invalid_key_type_error_crouton = 2131493004;
    public static final int common__key_action = 2131493005;
    public static final int common__local_service_label = 2131493006;
    public static final int common__location_agreed = 2131493007;
    public static final int common__location_not_enabled = 2131493008;
    public static final int common__location_not_possible_only_cell = 2131493009;
    public static final int common__lockednfound_name = 2131493010;
    public static final int common__lockscreen_emergency_call_button = 2131493011;
    public static final int common__lockscreen_report_found_button = 2131493012;
    public static final int common__lockscreen_unlock_button = 2131493013;
    public static final int common__marketing_url = 2131493014;
    public static final int common__mc_reset_description = 2131493015;
    public static final int common__menu_items_url = 2131493016;
    public static final int common__message_read_ack = 2131493017;
    public static final int common__must_agree_terms_and_conditions = 2131493018;
    public static final int common__must_enter_authcode = 2131493019;
    public static final int common__must_enter_email = 2131493020;
    public static final int common__must_enter_password = 2131493021;
    public static final int common__next = 2131493022;
    /**
     * common__no and common__ok are both blank finals, given 2131493023 and 2131493024 in the
     * static block. The inline values on either side, 2131493022 and 2131493025, therefore leave
     * no hole in the sequence.
     */
    public static final int common__no;
    public static final int common__ok;
    public static final int common__os = 2131493025;
    public static final int common__path_eula = 2131493026;
    public static final int common__path_privacy_policy = 2131493027;
    public static final int common__path_terms_of_use = 2131493028;
    public static final int common__pin_incorrect = 2131493029;
    public static final int common__pin_not_match = 2131493030;
    public static final int common__pin_size_error = 2131493031;
    public static final int common__pin_unlock_submit_button = 2131493032;
    public static final int common__playservice_needs_update = 2131493033;
    public static final int common__preferences_success_save_crouton = 2131493034;
    public static final int common__privacy_policy_text = 2131493035;
    public static final int common__private_key_for_server = 2131493036;
    public static final int common__proceed = 2131493037;
    public static final int common__reg_dialog_message = 2131493038;
    public static final int common__reg_dialog_negative_btn = 2131493039;
    public static final int common__reg_dialog_positive_btn = 2131493040;
    public static final int common__reg_dialog_title = 2131493041;
    public static final int common__reg_to = 2131493042;
    public static final int common__register = 2131493043;
    public static final int common__registering_login_details = 2131493044;
    public static final int common__registration_error_4 = 2131493045;
    public static final int common__registration_error_unknown = 2131493046;
    public static final int common__registration_sub_title = 2131493047;
    public static final int common__remote_preferences_failed_save_crouton = 2131493048;
    public static final int common__save = 2131493049;
    public static final int common__screen_locked = 2131493050;
    public static final int common__screen_locked_subtext = 2131493051;
    public static final int common__server_url = 2131493052;
    public static final int common__set_config_action = 2131493053;
    public static final int common__settings = 2131493054;
    public static final int common__settings_main_activity_title = 2131493055;
    public static final int common__show_map_location = 2131493056;
    public static final int common__skip = 2131493057;
    public static final int common__store_label = 2131493058;
    public static final int common__store_url = 2131493059;
    public static final int common__str_about_terms = 2131493060;
    public static final int common__str_cancel = 2131493061;
    public static final int common__str_geek_squad = 2131493062;
    public static final int common__superhero_by_yougetitback = 2131493063;
    public static final int common__support_url = 2131493064;
    public static final int common__t_and_cs_and_permissions = 2131493065;
    public static final int common__tag = 2131493066;
    public static final int common__temporary_lock_subtext = 2131493067;
    public static final int common__temporary_lock_title = 2131493068;
    public static final int common__terms_of_use_text = 2131493069;
    public static final int common__test_boot = 2131493070;
    public static final int common__title_activity_main = 2131493071;
    public static final int common__title_activity_play_services_failure = 2131493072;
    public static final int common__title_activity_settings_compat = 2131493073;
    public static final int common__track_label = 2131493074;
    public static final int common__track_url = 2131493075;
    public static final int common__transfer_content_txt = 2131493076;
    public static final int common__transfer_stats_upload_path = 2131493077;
    /**
     * This entry breaks the run. Its value, 2131493376, is higher than the last entry's
     * 2131493375. Meanwhile, common__upgrade below takes 2131493078, straight after
     * common__transfer_stats_upload_path's 2131493077.
     */
    public static final int common__unauthorized = 2131493376;
    public static final int common__upgrade = 2131493078;
    public static final int common__upsell_auth_explanation = 2131493079;
    public static final int common__upsell_auth_hint = 2131493080;
    public static final int common__upsell_cancel = 2131493081;
    public static final int common__upsell_close = 2131493082;
    public static final int common__upsell_empty = 2131493083;
    public static final int common__upsell_explanation = 2131493084;
    public static final int common__upsell_fail = 2131493085;
    public static final int common__upsell_info = 2131493086;
    public static final int common__upsell_submit = 2131493087;
    public static final int common__v2_service_path = 2131493088;
    public static final int common__ver = 2131493089;
    public static final int common__version = 2131493090;
    public static final int common__version_number = 2131493091;
    /**
     * Assigned 2131493092 in the static block, which fills the slot between common__version_number
     * (2131493091) and common__ygib_ack (2131493093).
     */
    public static final int common__yes;
    public static final int common__ygib_ack = 2131493093;
    public static final int common__ygib_activation_number = 2131493094;
    public static final int common__ygib_message_centre = 2131493095;
    /**
     * Names starting common_ with a single underscore sort after every common__ name, because an
     * underscore sorts before the letter g. Their 25 values run from 2131493096 to 2131493120 with
     * no gap.
     */
    public static final int common_google_play_services_enable_button = 2131493096;
    public static final int common_google_play_services_enable_text = 2131493097;
    public static final int common_google_play_services_enable_title = 2131493098;
    public static final int common_google_play_services_error_notification_requested_by_msg = 2131493099;
    public static final int common_google_play_services_install_button = 2131493100;
    public static final int common_google_play_services_install_text_phone = 2131493101;
    public static final int common_google_play_services_install_text_tablet = 2131493102;
    public static final int common_google_play_services_install_title = 2131493103;
    public static final int common_google_play_services_invalid_account_text = 2131493104;
    public static final int common_google_play_services_invalid_account_title = 2131493105;
    public static final int common_google_play_services_needs_enabling_title = 2131493106;
    public static final int common_google_play_services_network_error_text = 2131493107;
    public static final int common_google_play_services_network_error_title = 2131493108;
    public static final int common_google_play_services_notification_needs_installation_title = 2131493109;
    public static final int common_google_play_services_notification_needs_update_title = 2131493110;
    public static final int common_google_play_services_notification_ticker = 2131493111;
    public static final int common_google_play_services_unknown_issue = 2131493112;
    public static final int common_google_play_services_unsupported_date_text = 2131493113;
    public static final int common_google_play_services_unsupported_text = 2131493114;
    public static final int common_google_play_services_unsupported_title = 2131493115;
    public static final int common_google_play_services_update_button = 2131493116;
    public static final int common_google_play_services_update_text = 2131493117;
    public static final int common_google_play_services_update_title = 2131493118;
    public static final int common_signin_button_text = 2131493119;
    public static final int common_signin_button_text_long = 2131493120;
    /**
     * The ctx__ block begins at 2131493121 and mixes inline constants with blank finals. Every
     * ctx__ name still holds the next number in name order, whichever way it is initialized.
     */
    public static final int ctx__backup_cloud_btn = 2131493121;
    public static final int ctx__checkboxes_txt = 2131493122;
    public static final int ctx__cloud_backup_txt = 2131493123;
    /**
     * Declared blank and given 2131493124 at class initialization; ctx__cloud_card_subtitle and
     * ctx__cloud_card_title below are handled the same way. ctx__cloud_card_button, between them,
     * is inline at 2131493125.
     */
    public static final int ctx__cloud_card_activate;
    public static final int ctx__cloud_card_button = 2131493125;
    public static final int ctx__cloud_card_subtitle;
    public static final int ctx__cloud_card_title;
    public static final int ctx__cloud_transfer_step_one = 2131493128;
    public static final int ctx__cloud_transfer_step_three = 2131493129;
    public static final int ctx__cloud_transfer_step_two = 2131493130;
    public static final int ctx__connection_lost_txt = 2131493131;
    public static final int ctx__content_desc_complete_img = 2131493132;
    public static final int ctx__ctx_calculating = 2131493133;
    /**
     * These four result names are all blank finals, assigned 2131493134 through 2131493137 in name
     * order. Code comparing an int against them must use if-else tests or a lookup rather than
     * switch case labels, because they are not constant expressions.
     */
    public static final int ctx__ctx_result_cancelled_string;
    public static final int ctx__ctx_result_failure_string;
    public static final int ctx__ctx_result_formatted_string;
    public static final int ctx__ctx_result_string;
    public static final int ctx__device_card_button = 2131493138;
    public static final int ctx__disable_find_my_iphone;
    public static final int ctx__dt_change_sms_provider_back_dialog_btn;
    public static final int ctx__dt_client_waiting_for_another_device;
    public static final int ctx__dt_closing_session;
    public static final int ctx__dt_complete_text = 2131493143;
    public static final int ctx__dt_connection_error_msg;
    public static final int ctx__dt_connection_error_title;
    public static final int ctx__dt_content_type_contacts;
    public static final int ctx__dt_content_type_images;
    public static final int ctx__dt_content_type_sms;
    public static final int ctx__dt_content_type_videos;
    public static final int ctx__dt_creating_session = 2131493150;
    public static final int ctx__dt_device_picker_instructions = 2131493151;
    public static final int ctx__dt_devicepicker_title = 2131493152;
    public static final int ctx__dt_dialog_confirm_to_exit;
    public static final int ctx__dt_dialog_failtoconnect_msg;
    public static final int ctx__dt_dialog_go_to_settings;
    public static final int ctx__dt_dialog_no_sms;
    public static final int ctx__dt_dialog_nodata;
    public static final int ctx__dt_error_occurred;
    /**
     * An inline constant, 2131493159, sits between two blank finals: ctx__dt_error_occurred
     * (2131493158) and ctx__dt_go_to_default_sms_app (2131493160). Turning either kind into the
     * other changes only whether readers inline the value, not the value itself.
     */
    public static final int ctx__dt_file_detail_2_format = 2131493159;
    public static final int ctx__dt_go_to_default_sms_app;
    public static final int ctx__dt_help_topic_title = 2131493161;
    public static final int ctx__dt_home_get_started = 2131493162;
    public static final int ctx__dt_instructions_1 = 2131493163;
    public static final int ctx__dt_instructions_2 = 2131493164;
    public static final int ctx__dt_instructions_3 = 2131493165;
    public static final int ctx__dt_invalid_network_msg;
    public static final int ctx__dt_invalid_network_title;
    public static final int ctx__dt_min_version;
    public static final int ctx__dt_new_phone_btn_text = 2131493169;
    public static final int ctx__dt_no_data_selected;
    public static final int ctx__dt_of;
    public static final int ctx__dt_old_phone_btn_text = 2131493172;
    public static final int ctx__dt_overview_format = 2131493173;
    public static final int ctx__dt_pair_device;
    public static final int ctx__dt_remove_app_as_default_messaging;
    public static final int ctx__dt_scanning_for_files_to_restore;
    public static final int ctx__dt_sending_data;
    /**
     * The 23 ctx__dt_stats_ names are all blank finals, holding 2131493178 through 2131493200. The
     * static block assigns them in the same name order.
     */
    public static final int ctx__dt_stats_bad_contacts_title;
    public static final int ctx__dt_stats_bad_images_title;
    public static final int ctx__dt_stats_bad_sms_title;
    public static final int ctx__dt_stats_bad_videos_title;
    public static final int ctx__dt_stats_contact_num_title;
    public static final int ctx__dt_stats_date;
    public static final int ctx__dt_stats_receive_image_num_title;
    public static final int ctx__dt_stats_receive_sms_num_title;
    public static final int ctx__dt_stats_receive_video_num_title;
    public static final int ctx__dt_stats_received_total_size_title;
    public static final int ctx__dt_stats_sent_total_size_title;
    public static final int ctx__dt_stats_size_contacts_title;
    public static final int ctx__dt_stats_size_images_title;
    public static final int ctx__dt_stats_size_sms_title;
    public static final int ctx__dt_stats_size_videos_title;
    public static final int ctx__dt_stats_skipped_contact_title;
    public static final int ctx__dt_stats_skipped_image_title;
    public static final int ctx__dt_stats_skipped_sms_title;
    public static final int ctx__dt_stats_skipped_video_title;
    public static final int ctx__dt_stats_source_device_title;
    public static final int ctx__dt_stats_target_device_title;
    public static final int ctx__dt_stats_transfer_duration_title;
    public static final int ctx__dt_stats_transfer_speed_title;
    public static final int ctx__dt_switch_later_dialog_btn;
    public static final int ctx__dt_tab_title;
    /**
     * One of the few inline constants in this stretch, 2131493203. It is flanked by
     * ctx__dt_tab_title (2131493202) and ctx__dt_turn_on_wifi_msg (2131493204), both set in the
     * static block.
     */
    public static final int ctx__dt_transfer_complete = 2131493203;
    public static final int ctx__dt_turn_on_wifi_msg;
    public static final int ctx__dt_turn_on_wifi_title;
    public static final int ctx__dt_version;
    public static final int ctx__dt_version_error_title;
    public static final int ctx__dt_waiting_for_scan_to_complete;
    public static final int ctx__dt_waiting_for_user_selection;
    public static final int ctx__dtx_card_activate;
    public static final int ctx__dtx_card_subtitle;
    public static final int ctx__dtx_card_title;
    /**
     * After the three blank ctx__dtx_card_ names (2131493210 to 2131493212), inline numbering
     * resumes here at 2131493213. content sorts after card because o follows a.
     */
    public static final int ctx__dtx_content_card_subtitle = 2131493213;
    public static final int ctx__dtx_successful_transfer = 2131493214;
    public static final int ctx__dtx_view_transfer_details = 2131493215;
    public static final int ctx__estimated_time;
    public static final int ctx__google_drive_authorising;
    public static final int ctx__google_drive_sync;
    public static final int ctx__local_version_too_small;
    public static final int ctx__pls_wait_txt = 2131493220;
    public static final int ctx__reconnecting_txt = 2131493221;
    public static final int ctx__remote_version_too_small;
    public static final int ctx__restore_cloud_btn = 2131493223;
    public static final int ctx__save_data_txt = 2131493224;
    public static final int ctx__saving_data_txt = 2131493225;
    public static final int ctx__total_estimated_time;
    public static final int ctx__version_cannot_be_read;
    public static final int ctx__voice_please_select;
    public static final int ctx__voice_transfer_complete;
    /**
     * The last ctx__ entry, at 2131493230. The blank device_type after it takes 2131493231 in the
     * static block.
     */
    public static final int ctx__zero_percent = 2131493230;
    /**
     * This is a separate field from common__device_type, which is the inline constant 2131492972.
     * This one is a blank final set to 2131493231, so reading it initializes the class, while
     * reading the other does not.
     */
    public static final int device_type;
    /**
     * The hub__ block starts at 2131493233, two above device_type's 2131493231, so 2131493232 is
     * held by no field in this class.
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
    public static final int hub__app_name = 2131493251;
    public static final int hub__autofit_card_clicked = 2131493252;
    public static final int hub__bby_advert_clicked = 2131493253;
    /**
     * One of three hub__ blank finals, along with hub__dtx_card_clicked and
     * hub__transfer_stats_btn_click. It receives 2131493254 in the static block, between its
     * neighbours' 2131493253 and 2131493255.
     */
    public static final int hub__cancel_btn_click;
    public static final int hub__card_device_icon_description = 2131493255;
    public static final int hub__card_expander_icon_description = 2131493256;
    public static final int hub__card_image = 2131493257;
    public static final int hub__card_subtitle = 2131493258;
    public static final int hub__card_title = 2131493259;
    public static final int hub__change_pin_test = 2131493260;
    public static final int hub__change_pin_text_summ = 2131493261;
    public static final int hub__configuration_updated = 2131493262;
    public static final int hub__contacts_lock_setting_clicked = 2131493263;
    public static final int hub__crash_restart_message = 2131493264;
    public static final int hub__data_transfer_title = 2131493265;
    public static final int hub__device_health_card_clicked = 2131493266;
    public static final int hub__device_health_card_title = 2131493267;
    public static final int hub__device_settings_title = 2131493268;
    public static final int hub__drawer_item_clicked = 2131493269;
    public static final int hub__dtx_card_clicked;
    /**
     * The eleven hub__faq_ entries run from 2131493271 to 2131493281 in name order. They follow
     * the blank hub__dtx_card_clicked at 2131493270.
     */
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
    public static final int hub__list_view_item_clicked = 2131493288;
    public static final int hub__login_button = 2131493289;
    public static final int hub__message_opened = 2131493290;
    public static final int hub__nav_drawer_about = 2131493291;
    public static final int hub__nav_drawer_help = 2131493292;
    public static final int hub__nav_drawer_home = 2131493293;
    public static final int hub__navigation_drawer_close = 2131493294;
    public static final int hub__navigation_drawer_open = 2131493295;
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
    /**
     * The hub__tc_ entries, from hub__tc_app_analyzer_main to hub__tc_wifi_test_faq, hold 37
     * consecutive values starting at 2131493311.
     */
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
    /**
     * A blank final set to 2131493358 by the final statement of the static block. The
     * hub__transfer_to_ entries after it resume inline at 2131493359.
     */
    public static final int hub__transfer_stats_btn_click;
    public static final int hub__transfer_to_cloud_click = 2131493359;
    public static final int hub__transfer_to_device_click = 2131493360;
    public static final int hub__update_email_settings_clicked = 2131493361;
    public static final int hub__welcome_card_subtitle = 2131493362;
    public static final int hub__welcome_card_title = 2131493363;
    public static final int hub__what_is_gsp_button = 2131493364;
    /**
     * The remaining names sort after hub__ and run inline from 2131493365 to 2131493368, up to the
     * jump at skip_button_label.
     */
    public static final int next_button_label = 2131493365;
    public static final int notices_close = 2131493366;
    public static final int notices_default_style = 2131493367;
    public static final int notices_title = 2131493368;
    /**
     * Jumps to 2131493374 from notices_title's 2131493368, so 2131493369 through 2131493373 are
     * held by no field in this class.
     */
    public static final int skip_button_label = 2131493374;
    /**
     * The last entry in name order, at 2131493375. Only common__unauthorized, at 2131493376, has a
     * higher value.
     */
    public static final int wallet_buy_button_place_holder = 2131493375;

    // These ids are set at class initialization instead of being compile-time constants
    static {
        // Each statement here must target a different blank final, each exactly once. Leaving one
        // out fails compilation with an uninitialized-variable error, and a second assignment to
        // the same field is rejected as well. The statements follow the declaration order of the
        // blank fields. Because every right-hand side is a literal, reordering them would not
        // change any value.
        common__dt_dialog_sms_provider_msg = 2131492973;
        common__dt_qrreader_err = 2131492975;
        common__no = 2131493023;
        common__ok = 2131493024;
        common__yes = 2131493092;
        ctx__cloud_card_activate = 2131493124;
        ctx__cloud_card_subtitle = 2131493126;
        ctx__cloud_card_title = 2131493127;
        ctx__ctx_result_cancelled_string = 2131493134;
        ctx__ctx_result_failure_string = 2131493135;
        ctx__ctx_result_formatted_string = 2131493136;
        ctx__ctx_result_string = 2131493137;
        ctx__disable_find_my_iphone = 2131493139;
        ctx__dt_change_sms_provider_back_dialog_btn = 2131493140;
        ctx__dt_client_waiting_for_another_device = 2131493141;
        ctx__dt_closing_session = 2131493142;
        ctx__dt_connection_error_msg = 2131493144;
        ctx__dt_connection_error_title = 2131493145;
        ctx__dt_content_type_contacts = 2131493146;
        ctx__dt_content_type_images = 2131493147;
        ctx__dt_content_type_sms = 2131493148;
        ctx__dt_content_type_videos = 2131493149;
        // The values jump from 2131493149 on the previous statement to 2131493153 here. The
        // numbers in between, 2131493150 to 2131493152, belong to the inline
        // ctx__dt_creating_session, ctx__dt_device_picker_instructions and
        // ctx__dt_devicepicker_title.
        ctx__dt_dialog_confirm_to_exit = 2131493153;
        ctx__dt_dialog_failtoconnect_msg = 2131493154;
        ctx__dt_dialog_go_to_settings = 2131493155;
        ctx__dt_dialog_no_sms = 2131493156;
        ctx__dt_dialog_nodata = 2131493157;
        ctx__dt_error_occurred = 2131493158;
        ctx__dt_go_to_default_sms_app = 2131493160;
        ctx__dt_invalid_network_msg = 2131493166;
        ctx__dt_invalid_network_title = 2131493167;
        ctx__dt_min_version = 2131493168;
        ctx__dt_no_data_selected = 2131493170;
        ctx__dt_of = 2131493171;
        ctx__dt_pair_device = 2131493174;
        ctx__dt_remove_app_as_default_messaging = 2131493175;
        ctx__dt_scanning_for_files_to_restore = 2131493176;
        ctx__dt_sending_data = 2131493177;
        ctx__dt_stats_bad_contacts_title = 2131493178;
        ctx__dt_stats_bad_images_title = 2131493179;
        ctx__dt_stats_bad_sms_title = 2131493180;
        ctx__dt_stats_bad_videos_title = 2131493181;
        ctx__dt_stats_contact_num_title = 2131493182;
        ctx__dt_stats_date = 2131493183;
        ctx__dt_stats_receive_image_num_title = 2131493184;
        ctx__dt_stats_receive_sms_num_title = 2131493185;
        ctx__dt_stats_receive_video_num_title = 2131493186;
        ctx__dt_stats_received_total_size_title = 2131493187;
        ctx__dt_stats_sent_total_size_title = 2131493188;
        ctx__dt_stats_size_contacts_title = 2131493189;
        ctx__dt_stats_size_images_title = 2131493190;
        ctx__dt_stats_size_sms_title = 2131493191;
        ctx__dt_stats_size_videos_title = 2131493192;
        ctx__dt_stats_skipped_contact_title = 2131493193;
        ctx__dt_stats_skipped_image_title = 2131493194;
        ctx__dt_stats_skipped_sms_title = 2131493195;
        ctx__dt_stats_skipped_video_title = 2131493196;
        ctx__dt_stats_source_device_title = 2131493197;
        ctx__dt_stats_target_device_title = 2131493198;
        ctx__dt_stats_transfer_duration_title = 2131493199;
        ctx__dt_stats_transfer_speed_title = 2131493200;
        ctx__dt_switch_later_dialog_btn = 2131493201;
        ctx__dt_tab_title = 2131493202;
        ctx__dt_turn_on_wifi_msg = 2131493204;
        ctx__dt_turn_on_wifi_title = 2131493205;
        ctx__dt_version = 2131493206;
        ctx__dt_version_error_title = 2131493207;
        ctx__dt_waiting_for_scan_to_complete = 2131493208;
        ctx__dt_waiting_for_user_selection = 2131493209;
        ctx__dtx_card_activate = 2131493210;
        ctx__dtx_card_subtitle = 2131493211;
        ctx__dtx_card_title = 2131493212;
        ctx__estimated_time = 2131493216;
        ctx__google_drive_authorising = 2131493217;
        ctx__google_drive_sync = 2131493218;
        ctx__local_version_too_small = 2131493219;
        ctx__remote_version_too_small = 2131493222;
        ctx__total_estimated_time = 2131493226;
        ctx__version_cannot_be_read = 2131493227;
        ctx__voice_please_select = 2131493228;
        ctx__voice_transfer_complete = 2131493229;
        // device_type is the only name assigned here without a prefix group. It sits between the
        // ctx__ statements and the three hub__ ones, matching its place in the declarations.
        device_type = 2131493231;
        // The last three statements set the hub__ blank finals to 2131493254, 2131493270 and
        // 2131493358. Being final, none of the fields set in this block can be reassigned once it
        // finishes.
        hub__cancel_btn_click = 2131493254;
        hub__dtx_card_clicked = 2131493270;
        hub__transfer_stats_btn_click = 2131493358;
    }
}
