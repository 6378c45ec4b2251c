/*
 * Maps each name to a fixed int identifier, held as public static final fields of one final class
 * that has no methods and no instance state. Most fields get a literal initializer and form runs
 * in which each value is one more than the field above it. Four fields are blank finals that get
 * their values in the static block at the end. Callers read a field by name and pass the int on,
 * since nothing here looks values up or checks them. No two fields share a value, but the order of
 * the values does not always follow the order of the names.
 */
package com.fenvilix.core.registration;

/**
 * Only static fields are declared, so a caller never needs an instance; with no explicit
 * constructor the language still supplies a public no-argument one, but an instance carries no
 * state. Because the class is final it cannot be subclassed, so no subclass can shadow a field
 * name with a different value.
 */
public final class RegistrationResourceIds {

  /**
   * Fields with a literal initializer are constant variables, so any class that uses them gets the
   * value copied into its own compiled code at its compile time. If one of these numbers changes,
   * every class that uses it must be recompiled or it keeps the old value. The first run starts
   * here at 2131492864 and climbs by one per field, with no gaps, through 2131492935 on the last
   * com_ field. That is 72 fields for 72 values.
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
   * Sorts between the abc_ fields and the com_ fields by name, and its value 2131492877 continues
   * the run directly after 2131492876 above. Placement by name and placement by value agree here.
   */
  public static final int back_button_label = 2131492877;
  /**
   * The com_ fields have long dotted-path names flattened with underscores. Their values go from
   * 2131492878 here to 2131492935 on the last com_ field, still one step apart. A change to any
   * name here leaves the number unchanged, and callers that use the old name will fail to compile.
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
  /**
   * The longest name in the class still holds a single int, 2131492919, one above the field before
   * it. Name length has no effect on the value or on how callers read it.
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
   * Uses the name exactly as declared, double underscore included. Its value 2131492928 falls in
   * sequence after 2131492927, even though by character order the double underscore would sort
   * this name elsewhere in a strict listing.
   */
  public static final int com_fenvilix_coredatatransfer_v2__ui_common_devicepickeractivity = 2131492928;
  public static final int com_fenvilix_coredatatransfer_zxing_qrreaderactivity = 2131492929;
  public static final int com_fenvilix_corehub_controller_dashboard_ui_dashboardactivity = 2131492930;
  public static final int com_fenvilix_corehub_controller_webview_ui_webviewactivity = 2131492931;
  public static final int com_fenvilix_coremessagecenter_messagelistactivity = 2131492932;
  public static final int com_fenvilix_corestorelocator_ui_storelocatoractivity = 2131492933;
  public static final int com_fenvilix_coretradein_ui_questionsactivity = 2131492934;
  public static final int com_fenvilix_coretradein_ui_tradeinactivity = 2131492935;
  /**
   * Blank final, so the value comes from the static block, where it is set to 2131492985. In the
   * run around it, a field here would be expected at 2131492936, but no field in the class holds
   * 2131492936. Because the class must finish initializing before another class can read this
   * field, outside readers always see 2131492985 and never the default zero.
   */
  public static final int common__error_other;
  /**
   * The literal run resumes at 2131492937, one step after the unused 2131492936, and continues one
   * by one through 2131492966 on common__client_ack_action. That is 30 fields for 30 values.
   */
  public static final int common__access_key_id_for_server = 2131492937;
  public static final int common__accessories_label = 2131492938;
  public static final int common__accessories_url = 2131492939;
  public static final int common__account_label = 2131492940;
  public static final int common__account_url = 2131492941;
  /**
   * The activation_server_error fields sort by name as text, so _10 through _15 come before _4
   * through _9. Their values follow that text order: _10 is 2131492942 and _4 is 2131492948. A
   * lookup that builds the name from a number cannot assume that a larger suffix means a larger
   * value.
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
  /**
   * Value 2131492968 is two above common__client_ack_action at 2131492966, and no field in the
   * class holds 2131492967. The run then goes on one by one through 2131492984 on
   * common__error_invalid_client_id, giving 17 fields for 17 values.
   */
  public static final int common__create_device_action = 2131492968;
  public static final int common__create_update_user_action = 2131492969;
  public static final int common__current_device_location = 2131492970;
  public static final int common__cust_account_service_path = 2131492971;
  public static final int common__device_type = 2131492972;
  public static final int common__dt_dialog_sms_provider_msg = 2131492973;
  public static final int common__dt_qrcode_tip = 2131492974;
  public static final int common__dt_qrreader_err = 2131492975;
  public static final int common__dt_qrreader_hint = 2131492976;
  public static final int common__email_invalid = 2131492977;
  public static final int common__enter_alternate_number = 2131492978;
  public static final int common__enter_email = 2131492979;
  public static final int common__enter_password = 2131492980;
  public static final int common__enter_pin_code_title = 2131492981;
  public static final int common__enter_planid = 2131492982;
  public static final int common__error_expired_client_id = 2131492983;
  public static final int common__error_invalid_client_id = 2131492984;
  /**
   * Jumps from 2131492984 on the line above to 2131492986. The skipped 2131492985 is the value
   * that the static block gives common__error_other, so the class still has no duplicate.
   */
  public static final int common__etag_version = 2131492986;
  public static final int common__eula_text = 2131492987;
  public static final int common__failed_to_connect_error_generic = 2131492988;
  public static final int common__failed_to_get_gps_try_again = 2131492989;
  public static final int common__foreground_siren_service_started = 2131492990;
  public static final int common__forgotten_pin_text = 2131492991;
  public static final int common__get_config = 2131492992;
  public static final int common__get_config_action = 2131492993;
  /**
   * Blank final set to 2131492994 in the static block. That value fits exactly between 2131492993
   * above and 2131492995 below, so only how the field is set differs from its neighbours, not
   * where its value falls. This field is distinct from quick_reg__get_config_failed, which holds
   * 2131493378.
   */
  public static final int common__get_config_failed;
  /**
   * The run resumes at 2131492995 and continues one by one through 2131493077 on
   * common__transfer_stats_upload_path. That is 83 fields for 83 values with no gaps.
   */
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
  public static final int common__no = 2131493023;
  public static final int common__ok = 2131493024;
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
  /**
   * The only numbered registration_error field is _4, at 2131493045, next to a separate _unknown
   * field at 2131493046. Code that builds names from other numbers will find no matching field
   * here.
   */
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
   * Its value 2131493376 sits outside the run that surrounds it. The field above holds 2131493077
   * and the one below holds 2131493078, so the run stays unbroken without it. 2131493376 is one
   * above wallet_buy_button_place_holder, the last literal in name order.
   */
  public static final int common__unauthorized = 2131493376;
  /**
   * Picks up at 2131493078, directly after common__transfer_stats_upload_path, and runs one by one
   * through 2131493092 on common__yes. The run continues to 2131493120 at the end of the
   * common_google_play_services fields.
   */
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
  public static final int common__yes = 2131493092;
  public static final int common__ygib_ack = 2131493093;
  public static final int common__ygib_activation_number = 2131493094;
  public static final int common__ygib_message_centre = 2131493095;
  /**
   * These names have one underscore after common, the ones above have two. Because '_' comes
   * before 'g' in character order, common__ names sort first, which explains why this group
   * follows them. The values continue from 2131493095 on common__ygib_message_centre with
   * 2131493096 here.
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
  /**
   * The two signin fields, 2131493119 and 2131493120, end the first long stretch of values. The
   * next field jumps 113 steps to 2131493233.
   */
  public static final int common_signin_button_text = 2131493119;
  public static final int common_signin_button_text_long = 2131493120;
  /**
   * The hub__ fields start at 2131493233. No field in the class holds any value from 2131493121
   * through 2131493232, which is 112 values. From here the values again rise by one per field,
   * through 2131493364 on hub__what_is_gsp_button. That is 132 fields for 132 values.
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
  public static final int hub__crash_restart_message = 2131493264;
  public static final int hub__data_transfer_title = 2131493265;
  public static final int hub__device_health_card_clicked = 2131493266;
  public static final int hub__device_health_card_title = 2131493267;
  public static final int hub__device_settings_title = 2131493268;
  public static final int hub__drawer_item_clicked = 2131493269;
  public static final int hub__dtx_card_clicked = 2131493270;
  /**
   * The faq_*_longpress_click fields take eleven consecutive values, 2131493271 through
   * 2131493281, in name order. Adding a new one in this sequence would collide with
   * hub__feedback_email at 2131493282 unless later values are moved.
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
   * The tc_ fields run from 2131493311 to 2131493347 in name order. A test field and its _faq
   * partner, such as hub__tc_battery_test and hub__tc_battery_test_faq, always sit one value apart
   * here: 2131493319 and 2131493320.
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
  public static final int hub__transfer_stats_btn_click = 2131493358;
  public static final int hub__transfer_to_cloud_click = 2131493359;
  public static final int hub__transfer_to_device_click = 2131493360;
  public static final int hub__update_email_settings_clicked = 2131493361;
  public static final int hub__welcome_card_subtitle = 2131493362;
  public static final int hub__welcome_card_title = 2131493363;
  public static final int hub__what_is_gsp_button = 2131493364;
  /**
   * Continues straight after hub__what_is_gsp_button: next_button_label is 2131493365, and the
   * three notices_ fields take 2131493366 through 2131493368.
   */
  public static final int next_button_label = 2131493365;
  public static final int notices_close = 2131493366;
  public static final int notices_default_style = 2131493367;
  public static final int notices_title = 2131493368;
  /**
   * In name order this is the first quick_reg__ field, but its value 2131493377 is above every
   * other quick_reg__ value except 2131493378 and 2131493379. Sorted by value, the quick_reg__
   * group reads 369, 370, 371, 372, 373, 377, 378, 379 in the last three digits. Any code that
   * steps through values expecting name order gets a different sequence.
   */
  public static final int quick_reg__client_id_intro_text = 2131493377;
  /**
   * Values 2131493369 and 2131493370 here and on the next line pick up one step after
   * notices_title at 2131493368.
   */
  public static final int quick_reg__client_id_submit_text = 2131493369;
  public static final int quick_reg__client_id_text_label = 2131493370;
  /**
   * Blank final, set to 2131493371 in the static block. Together with the next field it fills the
   * values between quick_reg__client_id_text_label at 2131493370 and
   * quick_reg__str_clientid_heading at 2131493373.
   */
  public static final int quick_reg__dt_empty_auth_code_msg;
  public static final int quick_reg__dt_validating_wait_msg;
  /**
   * Holds 2131493378, unrelated to common__get_config_failed at 2131492994 despite the similar
   * name. The next field takes 2131493379, the highest value in the class.
   */
  public static final int quick_reg__get_config_failed = 2131493378;
  public static final int quick_reg__i_agree_to_tsandcs = 2131493379;
  public static final int quick_reg__str_clientid_heading = 2131493373;
  /**
   * skip_button_label at 2131493374 and wallet_buy_button_place_holder at 2131493375 end the
   * regular run. The four values above them, 2131493376 through 2131493379, go to
   * common__unauthorized and three quick_reg__ fields declared elsewhere in the list.
   */
  public static final int skip_button_label = 2131493374;
  public static final int wallet_buy_button_place_holder = 2131493375;

  // Assigned at class initialization, so these are not compile-time constants.
  static {
    // Since these four are not constant expressions, they cannot be used as case labels in a
    // switch or as annotation element values. Callers read them at run time, so a change here
    // takes effect without recompiling callers, unlike the literal fields. The language also
    // requires each blank final to be assigned exactly once in this block, or the class does not
    // compile.
    common__error_other = 2131492985;
    // 2131492994 falls between common__get_config_action at 2131492993 and common__gps_in_progress
    // at 2131492995.
    common__get_config_failed = 2131492994;
    // 2131493371 and 2131493372 on the next line are consecutive. They follow
    // quick_reg__client_id_text_label at 2131493370 and come before
    // quick_reg__str_clientid_heading at 2131493373.
    quick_reg__dt_empty_auth_code_msg = 2131493371;
    quick_reg__dt_validating_wait_msg = 2131493372;
  }
}
