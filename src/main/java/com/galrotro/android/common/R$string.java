/*
 * Gives each string resource name a fixed int identifier. Every field is a static final int set
 * from a literal, so the compiler copies its value into each class that reads it. A changed value
 * therefore takes effect only in callers that are recompiled.
 */
package com.galrotro.android.common;

/**
 * Has only static members, so nothing needs an instance of it.
 */
public final class R$string
{
    /**
     * The sg_year_, sg_date_ and sg_day_ names come in variants that differ in which part is set
     * and which is tbd.
     */
    public static final int sg_year_set_time_tbd = 2131821716;

    public static final int sg_year_tbd_time_set = 2131821717;

    /**
     * The common_ identifiers run without gaps, each one above the previous, from 2131820699 here
     * to 2131820716 for common_signin_button_text_long.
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
     * Unlike the common_ run, these sg_ values skip 2131821538 between sg_day_tbd_time_set and
     * sg_device_type_classification.
     */
    public static final int sg_date_set_time_tbd = 2131821531;

    public static final int sg_date_tbd = 2131821532;

    public static final int sg_date_tbd_time_set = 2131821533;

    public static final int sg_date_time_tbd = 2131821534;

    public static final int sg_day_set_time_tbd = 2131821535;

    public static final int sg_day_tbd = 2131821536;

    public static final int sg_day_tbd_time_set = 2131821537;

    public static final int sg_device_type_classification = 2131821539;

    public static final int sg_settings_name_first_and_last_fmt = 2131821651;

    public static final int sg_settings_name_first_fmt = 2131821652;

    public static final int sg_tbd = 2131821662;

    public static final int sg_time_tbd = 2131821675;

    public static final int sg_transfer_recipient_unknown = 2131821703;

    public static final int status_bar_notification_info_overflow = 2131822188;

    public static final int wallet_buy_button_place_holder = 2131822288;
}
