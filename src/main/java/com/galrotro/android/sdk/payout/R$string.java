/*
 * Maps string resource names to int resource ids, one public static final constant per name, for
 * Android calls that take a string id, such as Resources.getString or TextView.setText. The class
 * holds no state and needs no set-up, so code reads the constants directly.
 */
package com.galrotro.android.sdk.payout;

public final class R$string {
	/**
	 * Each field is a compile-time constant, so javac copies its value into every class that reads
	 * it, and a changed value reaches those classes only once they are recompiled. Values rise in
	 * declaration order but with gaps: 2131820570 is followed by 2131820584. Never derive one id
	 * from another by arithmetic; refer to each by its name.
	 */
	public static final int abc_action_bar_home_description = 2131820544;
	public static final int abc_action_bar_up_description = 2131820545;
	public static final int abc_action_menu_overflow_description = 2131820546;
	public static final int abc_action_mode_done = 2131820547;
	public static final int abc_activity_chooser_view_see_all = 2131820548;
	public static final int abc_activitychooserview_choose_application = 2131820549;
	public static final int abc_capital_off = 2131820550;
	public static final int abc_capital_on = 2131820551;
	public static final int abc_menu_alt_shortcut_label = 2131820552;
	public static final int abc_menu_ctrl_shortcut_label = 2131820553;
	public static final int abc_menu_delete_shortcut_label = 2131820554;
	public static final int abc_menu_enter_shortcut_label = 2131820555;
	public static final int abc_menu_function_shortcut_label = 2131820556;
	public static final int abc_menu_meta_shortcut_label = 2131820557;
	public static final int abc_menu_shift_shortcut_label = 2131820558;
	public static final int abc_menu_space_shortcut_label = 2131820559;
	public static final int abc_menu_sym_shortcut_label = 2131820560;
	public static final int abc_prepend_shortcut_label = 2131820561;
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
	public static final int appbar_scrolling_view_behavior = 2131820590;
	public static final int bottom_sheet_behavior = 2131820594;
	public static final int character_counter_content_description = 2131820642;
	public static final int character_counter_pattern = 2131820644;
	/**
	 * This run happens to be contiguous, fifteen ids in a row from 2131820699 to 2131820713, but
	 * nothing in the class promises that. Lookups must still go by name.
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
	 * These are two separate error-title ids. Nothing here ties either one to a kind of failure,
	 * so the caller must pick the constant itself.
	 */
	public static final int error_title_network = 2131820780;
	public static final int error_title_unknown = 2131820781;
	public static final int fab_transformation_scrim_behavior = 2131820853;
	public static final int fab_transformation_sheet_behavior = 2131820854;
	public static final int hide_bottom_view_on_scroll_behavior = 2131821096;
	public static final int mtrl_chip_close_icon_content_description = 2131821217;
	public static final int password_toggle_content_description = 2131821336;
	public static final int path_password_eye = 2131821337;
	public static final int path_password_eye_mask_strike_through = 2131821338;
	public static final int path_password_eye_mask_visible = 2131821339;
	public static final int path_password_strike_through = 2131821340;
	/**
	 * The pcv__ names carry a double underscore, unlike the single one in
	 * pcv_cannot_edit_payment_method, so both prefixes must be written exactly as declared.
	 */
	public static final int pcv__content_description_credit_card_icon = 2131821341;
	public static final int pcv__hint_card_part = 2131821342;
	public static final int pcv__hint_credit_card = 2131821343;
	public static final int pcv__hint_expiration_month = 2131821344;
	public static final int pcv__hint_expiration_year = 2131821345;
	public static final int pcv__hint_postal = 2131821346;
	public static final int pcv__hint_postal_ca_variant = 2131821347;
	public static final int pcv__verification_name_cid = 2131821348;
	public static final int pcv__verification_name_cvc = 2131821349;
	public static final int pcv__verification_name_cvv = 2131821350;
	public static final int pcv_cannot_edit_payment_method = 2131821351;
	public static final int search_menu_title = 2131821483;
	public static final int sg_auth_title_log_in = 2131821517;
	public static final int sg_close = 2131821527;
	public static final int sg_date_set_time_tbd = 2131821531;
	public static final int sg_date_tbd = 2131821532;
	public static final int sg_date_tbd_time_set = 2131821533;
	public static final int sg_date_time_tbd = 2131821534;
	public static final int sg_day_set_time_tbd = 2131821535;
	public static final int sg_day_tbd = 2131821536;
	public static final int sg_day_tbd_time_set = 2131821537;
	public static final int sg_device_type_classification = 2131821539;
	/**
	 * sg_error_required_field and sge_error_required_field_verbose differ in prefix as well as
	 * suffix, and they are separate ids, so resolving one does not resolve the other.
	 */
	public static final int sg_error_required_field = 2131821559;
	public static final int sg_filters = 2131821563;
	public static final int sg_font_path_effra_bold = 2131821565;
	public static final int sg_font_path_effra_heavy = 2131821566;
	public static final int sg_font_path_effra_light = 2131821567;
	public static final int sg_font_path_effra_medium = 2131821568;
	public static final int sg_font_path_effra_regular = 2131821569;
	public static final int sg_font_path_style_display_1 = 2131821570;
	public static final int sg_font_path_style_display_2 = 2131821571;
	public static final int sg_font_path_style_display_4 = 2131821572;
	public static final int sg_listing_code_seat = 2131821589;
	public static final int sg_load_more = 2131821617;
	public static final int sg_marketplace_listing_status_closed = 2131821621;
	public static final int sg_marketplace_listing_status_open = 2131821622;
	public static final int sg_payout_status_issued = 2131821643;
	public static final int sg_payout_status_pending = 2131821644;
	public static final int sg_retry = 2131821649;
	public static final int sg_settings = 2131821650;
	/**
	 * If the strings behind these _fmt ids hold format specifiers, resolve them with getString(id,
	 * args). The one-argument form returns the pattern with its placeholders unfilled.
	 */
	public static final int sg_settings_name_first_and_last_fmt = 2131821651;
	public static final int sg_settings_name_first_fmt = 2131821652;
	public static final int sg_status_unknown = 2131821655;
	public static final int sg_tbd = 2131821662;
	public static final int sg_ticket_order_status_speculative_date_by = 2131821665;
	public static final int sg_ticket_order_status_speculative_date_by_tomorrow = 2131821666;
	public static final int sg_ticket_order_status_speculative_date_within = 2131821667;
	public static final int sg_time_tbd = 2131821675;
	public static final int sg_transfer_recipient_unknown = 2131821703;
	public static final int sg_view = 2131821710;
	public static final int sg_year_set_time_tbd = 2131821716;
	public static final int sg_year_tbd_time_set = 2131821717;
	/**
	 * These card-name ids are not contiguous, since no constant here has the value 2131821736.
	 * Stepping by one from sge_card_name_american_express therefore lands on no name in this
	 * class.
	 */
	public static final int sge_card_name_american_express = 2131821735;
	public static final int sge_card_name_discover = 2131821737;
	public static final int sge_card_name_mastercard = 2131821738;
	public static final int sge_card_name_unknown = 2131821739;
	public static final int sge_card_name_visa = 2131821740;
	public static final int sge_dot_separator_alone = 2131821753;
	public static final int sge_dot_separator_space_padded = 2131821754;
	/**
	 * sge_error_invalid_field and its _verbose form are adjacent ids, 2131821759 and 2131821760.
	 * Each is a separate constant, and the caller chooses which length of message to show.
	 */
	public static final int sge_error_invalid_field = 2131821759;
	public static final int sge_error_invalid_field_verbose = 2131821760;
	/**
	 * sge_error_payout_required (2131821783) and sge_error_select_one_payout (2131821792) are not
	 * neighbours, and other ids fall between them.
	 */
	public static final int sge_error_payout_required = 2131821783;
	public static final int sge_error_required_field_verbose = 2131821791;
	public static final int sge_error_select_one_payout = 2131821792;
	public static final int status_bar_notification_info_overflow = 2131822188;
	public static final int tap_to_retry = 2131822198;
	public static final int wallet_buy_button_place_holder = 2131822288;

	/**
	 * The constructor has an empty body, and an instance carries no fields, so creating one gives
	 * nothing beyond the static constants.
	 */
	public R$string() {
	}
}
