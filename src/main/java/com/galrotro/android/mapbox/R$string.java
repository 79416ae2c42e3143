/*
 * Maps string resource names to the integer IDs the Android resource system assigns them. Code
 * passes an ID such as R$string.app_name to Resources.getString or Context.getString to get the
 * text for the current locale. Entries from several sources sit side by side and are grouped only
 * by name prefix, such as abc_, common_ and mapbox_, with the rest listed in alphabetical order.
 */
package com.galrotro.android.mapbox;

public final class R$string {
  /**
   * Every field is a static final int with a constant initializer, so the compiler copies the
   * value into each class that reads it and it can serve as a switch case label; changing a value
   * means recompiling every class that uses it.
   */
  public static final int abc_action_bar_home_description = 2131820544;
  public static final int abc_action_bar_up_description = 2131820545;
  public static final int abc_action_menu_overflow_description = 2131820546;
  public static final int abc_action_mode_done = 2131820547;
  public static final int abc_activity_chooser_view_see_all = 2131820548;
  public static final int abc_activitychooserview_choose_application = 2131820549;
  public static final int abc_capital_off = 2131820550;
  public static final int abc_capital_on = 2131820551;
  public static final int abc_search_hint = 2131820562;
  public static final int abc_searchview_description_clear = 2131820563;
  public static final int abc_searchview_description_query = 2131820564;
  public static final int abc_searchview_description_search = 2131820565;
  public static final int abc_searchview_description_submit = 2131820566;
  public static final int abc_searchview_description_voice = 2131820567;
  public static final int abc_shareactionprovider_share_with = 2131820568;
  public static final int abc_shareactionprovider_share_with_application = 2131820569;
  public static final int abc_toolbar_collapse_description = 2131820570;
  public static final int app_name = 2131820584;
  /**
   * The common_google_play_services_ entries hold the button, title and body text for the install,
   * update and enable prompts, as their name suffixes show.
   */
  public static final int common_google_play_services_enable_button = 2131820699;
  public static final int common_google_play_services_enable_text = 2131820700;
  public static final int common_google_play_services_enable_title = 2131820701;
  public static final int common_google_play_services_install_button = 2131820702;
  public static final int common_google_play_services_install_text = 2131820703;
  public static final int common_google_play_services_install_title = 2131820704;
  public static final int common_google_play_services_notification_channel_name = 2131820705;
  public static final int common_google_play_services_notification_ticker = 2131820706;
  public static final int common_google_play_services_unknown_issue = 2131820707;
  public static final int common_google_play_services_unsupported_text = 2131820708;
  public static final int common_google_play_services_update_button = 2131820709;
  public static final int common_google_play_services_update_text = 2131820710;
  public static final int common_google_play_services_update_title = 2131820711;
  public static final int common_google_play_services_updating_text = 2131820712;
  public static final int common_google_play_services_wear_update_text = 2131820713;
  public static final int common_open_on_phone = 2131820714;
  public static final int common_signin_button_text = 2131820715;
  public static final int common_signin_button_text_long = 2131820716;
  /**
   * The mapbox_ entries hold the map view's user-facing text: attribution and telemetry dialog
   * strings, accessibility content descriptions, and labels for the built-in map styles.
   */
  public static final int mapbox_attributionErrorNoBrowser = 2131821165;
  public static final int mapbox_attributionTelemetryMessage = 2131821166;
  public static final int mapbox_attributionTelemetryNegative = 2131821167;
  public static final int mapbox_attributionTelemetryNeutral = 2131821168;
  public static final int mapbox_attributionTelemetryPositive = 2131821169;
  public static final int mapbox_attributionTelemetryTitle = 2131821170;
  public static final int mapbox_attributionsDialogTitle = 2131821171;
  public static final int mapbox_attributionsIconContentDescription = 2131821172;
  public static final int mapbox_compassContentDescription = 2131821173;
  public static final int mapbox_mapActionDescription = 2131821174;
  public static final int mapbox_myLocationViewContentDescription = 2131821175;
  public static final int mapbox_offline_error_region_definition_invalid = 2131821176;
  public static final int mapbox_style_dark = 2131821177;
  public static final int mapbox_style_light = 2131821178;
  public static final int mapbox_style_mapbox_streets = 2131821179;
  public static final int mapbox_style_outdoors = 2131821180;
  public static final int mapbox_style_satellite = 2131821181;
  public static final int mapbox_style_satellite_streets = 2131821182;
  public static final int mapbox_style_traffic_day = 2131821183;
  public static final int mapbox_style_traffic_night = 2131821184;
  public static final int mapbox_telemetryImproveMap = 2131821185;
  public static final int mapbox_telemetryLink = 2131821186;
  public static final int mapbox_telemetrySettings = 2131821187;
  /**
   * Every value in the list is distinct and the values rise in the order listed, so each ID
   * identifies exactly one entry.
   */
  public static final int search_menu_title = 2131821483;
  public static final int sg_mapbox_access_token = 2131821620;
  public static final int status_bar_notification_info_overflow = 2131822188;
  public static final int wallet_buy_button_place_holder = 2131822288;
}
