/*
 * Holds named int constants that identify drawable resources, so code elsewhere can pass a
 * symbolic name instead of a raw number wherever a drawable id is expected. The class has no
 * methods and no instance state; each member is a public static final int whose value is set here
 * and never changes. The constants are declared in alphabetical order of name, and their values
 * rise strictly from top to bottom with gaps between some of them. Callers only read these values.
 * Nothing here validates them, and nothing maps a value back to a name.
 */
package com.galrotro.android.view.paymentcard;

/**
 * Every field is a constant expression of primitive type, so the Java compiler copies each value
 * into the classes that use it. If a value here changes, already compiled callers keep the old
 * number until they are rebuilt. Because they are constant expressions, these fields can also
 * serve as case labels in a switch over an int. Each value appears once, so no two case labels
 * built from this class can collide.
 */
public final class R$drawable {
    /**
     * The abc_ group starts here at 2131230742 and runs to abc_vector_test at 2131230827. It holds
     * 84 constants in a span of 86 values, so some numbers inside the span have no constant in
     * this class.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230742;
    public static final int abc_action_bar_item_background_material = 2131230743;
    public static final int abc_btn_borderless_material = 2131230744;
    public static final int abc_btn_check_material = 2131230745;
    /**
     * This shows one such gap. abc_btn_check_material is 2131230745 and this constant is
     * 2131230747, so 2131230746 is not declared here. Adding 1 to a known id does not reliably
     * produce another id from this class.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230747;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230748;
    public static final int abc_btn_colored_material = 2131230749;
    public static final int abc_btn_default_mtrl_shape = 2131230750;
    public static final int abc_btn_radio_material = 2131230751;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230753;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230754;
    /**
     * The digit suffixes 00001 and 00012 differ by 11, but the values 2131230755 and 2131230756
     * differ by 1. A number inside a name tells nothing about the value.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230755;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230756;
    public static final int abc_cab_background_internal_bg = 2131230757;
    public static final int abc_cab_background_top_material = 2131230758;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230759;
    public static final int abc_control_background_material = 2131230760;
    public static final int abc_dialog_material_background = 2131230761;
    public static final int abc_edit_text_material = 2131230762;
    public static final int abc_ic_ab_back_material = 2131230763;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230764;
    public static final int abc_ic_clear_material = 2131230765;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230766;
    public static final int abc_ic_go_search_api_material = 2131230767;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230768;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230769;
    public static final int abc_ic_menu_overflow_material = 2131230770;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230771;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230772;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230773;
    public static final int abc_ic_search_api_material = 2131230774;
    public static final int abc_ic_star_black_16dp = 2131230775;
    public static final int abc_ic_star_black_36dp = 2131230776;
    public static final int abc_ic_star_black_48dp = 2131230777;
    public static final int abc_ic_star_half_black_16dp = 2131230778;
    public static final int abc_ic_star_half_black_36dp = 2131230779;
    public static final int abc_ic_star_half_black_48dp = 2131230780;
    public static final int abc_ic_voice_search_api_material = 2131230781;
    public static final int abc_item_background_holo_dark = 2131230782;
    public static final int abc_item_background_holo_light = 2131230783;
    public static final int abc_list_divider_material = 2131230784;
    public static final int abc_list_divider_mtrl_alpha = 2131230785;
    public static final int abc_list_focused_holo = 2131230786;
    public static final int abc_list_longpressed_holo = 2131230787;
    public static final int abc_list_pressed_holo_dark = 2131230788;
    public static final int abc_list_pressed_holo_light = 2131230789;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230790;
    public static final int abc_list_selector_background_transition_holo_light = 2131230791;
    public static final int abc_list_selector_disabled_holo_dark = 2131230792;
    public static final int abc_list_selector_disabled_holo_light = 2131230793;
    public static final int abc_list_selector_holo_dark = 2131230794;
    public static final int abc_list_selector_holo_light = 2131230795;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230796;
    public static final int abc_popup_background_mtrl_mult = 2131230797;
    public static final int abc_ratingbar_indicator_material = 2131230798;
    public static final int abc_ratingbar_material = 2131230799;
    public static final int abc_ratingbar_small_material = 2131230800;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230801;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230802;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230803;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230804;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230805;
    public static final int abc_seekbar_thumb_material = 2131230806;
    public static final int abc_seekbar_tick_mark_material = 2131230807;
    public static final int abc_seekbar_track_material = 2131230808;
    public static final int abc_spinner_mtrl_am_alpha = 2131230809;
    public static final int abc_spinner_textfield_background_material = 2131230810;
    public static final int abc_switch_thumb_material = 2131230811;
    public static final int abc_switch_track_mtrl_alpha = 2131230812;
    public static final int abc_tab_indicator_material = 2131230813;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230814;
    public static final int abc_text_cursor_material = 2131230815;
    public static final int abc_text_select_handle_left_mtrl_dark = 2131230816;
    public static final int abc_text_select_handle_left_mtrl_light = 2131230817;
    public static final int abc_text_select_handle_middle_mtrl_dark = 2131230818;
    public static final int abc_text_select_handle_middle_mtrl_light = 2131230819;
    public static final int abc_text_select_handle_right_mtrl_dark = 2131230820;
    public static final int abc_text_select_handle_right_mtrl_light = 2131230821;
    public static final int abc_textfield_activated_mtrl_alpha = 2131230822;
    public static final int abc_textfield_default_mtrl_alpha = 2131230823;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230824;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230825;
    public static final int abc_textfield_search_material = 2131230826;
    /**
     * This is the last abc_ constant. The next value, avd_hide_password at 2131230851, is 24
     * higher, so the alphabetical neighbours of a name are not numeric neighbours.
     */
    public static final int abc_vector_test = 2131230827;
    /**
     * This pair is adjacent: 2131230851 and 2131230852. Code that selects one of the two should
     * still name the constant rather than add or subtract 1, because adjacency here follows only
     * from the current values.
     */
    public static final int avd_hide_password = 2131230851;
    public static final int avd_show_password = 2131230852;
    /**
     * btn_retry is 2131231068 and color_retry_button is 2131231107, 39 apart. Related names do not
     * imply related values.
     */
    public static final int btn_retry = 2131231068;
    public static final int color_retry_button = 2131231107;
    /**
     * The common_ group is fully contiguous. It has 19 constants from 2131231134 through
     * 2131231152, with no gap inside it.
     */
    public static final int common_full_open_on_phone = 2131231134;
    public static final int common_google_signin_btn_icon_dark = 2131231135;
    public static final int common_google_signin_btn_icon_dark_focused = 2131231136;
    public static final int common_google_signin_btn_icon_dark_normal = 2131231137;
    public static final int common_google_signin_btn_icon_dark_normal_background = 2131231138;
    public static final int common_google_signin_btn_icon_disabled = 2131231139;
    public static final int common_google_signin_btn_icon_light = 2131231140;
    public static final int common_google_signin_btn_icon_light_focused = 2131231141;
    public static final int common_google_signin_btn_icon_light_normal = 2131231142;
    public static final int common_google_signin_btn_icon_light_normal_background = 2131231143;
    public static final int common_google_signin_btn_text_dark = 2131231144;
    public static final int common_google_signin_btn_text_dark_focused = 2131231145;
    public static final int common_google_signin_btn_text_dark_normal = 2131231146;
    public static final int common_google_signin_btn_text_dark_normal_background = 2131231147;
    public static final int common_google_signin_btn_text_disabled = 2131231148;
    public static final int common_google_signin_btn_text_light = 2131231149;
    public static final int common_google_signin_btn_text_light_focused = 2131231150;
    public static final int common_google_signin_btn_text_light_normal = 2131231151;
    public static final int common_google_signin_btn_text_light_normal_background = 2131231152;
    /**
     * The design_ group is also contiguous: six constants from 2131231156 to 2131231161. The
     * previous value, 2131231152, is 4 lower.
     */
    public static final int design_bottom_navigation_item_background = 2131231156;
    public static final int design_fab_background = 2131231157;
    public static final int design_ic_visibility = 2131231158;
    public static final int design_ic_visibility_off = 2131231159;
    public static final int design_password_eye = 2131231160;
    public static final int design_snackbar_background = 2131231161;
    /**
     * These two googleg_ constants, 2131231536 and 2131231537, follow a jump of 375 from
     * design_snackbar_background, the largest gap in the class.
     */
    public static final int googleg_disabled_color_18 = 2131231536;
    public static final int googleg_standard_color_18 = 2131231537;
    public static final int ic_error_network = 2131231567;
    /**
     * The name ic_error_unkown is spelled this way in the code. Any reference has to use this
     * exact spelling, or it will not compile.
     */
    public static final int ic_error_unkown = 2131231568;
    /**
     * The ic_mtrl_chip_ constants are contiguous: 2131231626 to 2131231628.
     */
    public static final int ic_mtrl_chip_checked_black = 2131231626;
    public static final int ic_mtrl_chip_checked_circle = 2131231627;
    public static final int ic_mtrl_chip_close_circle = 2131231628;
    /**
     * mtrl_tabs_default_indicator is 2131231727 and navigation_empty_icon is 2131231729, so
     * 2131231728 has no constant here.
     */
    public static final int mtrl_tabs_default_indicator = 2131231727;
    public static final int navigation_empty_icon = 2131231729;
    /**
     * The notification_ constants and notify_panel_notification_icon_bg form one contiguous run of
     * 12 values, from 2131231742 to 2131231753. They sort together because notify_ comes after
     * notification_ alphabetically.
     */
    public static final int notification_action_background = 2131231742;
    public static final int notification_bg = 2131231743;
    public static final int notification_bg_low = 2131231744;
    public static final int notification_bg_low_normal = 2131231745;
    public static final int notification_bg_low_pressed = 2131231746;
    public static final int notification_bg_normal = 2131231747;
    public static final int notification_bg_normal_pressed = 2131231748;
    public static final int notification_icon_background = 2131231749;
    public static final int notification_template_icon_bg = 2131231750;
    public static final int notification_template_icon_low_bg = 2131231751;
    public static final int notification_tile_bg = 2131231752;
    public static final int notify_panel_notification_icon_bg = 2131231753;
    /**
     * The pcv__ names use a double underscore and run from 2131231763 to 2131231768. The next
     * constant, pcv_popup_gray_rounded_background, has a single underscore and takes 2131231769.
     * Mixing up the two prefixes refers to a different constant or to none at all.
     */
    public static final int pcv__ic_card_american_express_small = 2131231763;
    public static final int pcv__ic_card_discover_small = 2131231764;
    /**
     * The error and unknown card icons sit inside the same contiguous pcv__ run as the brand
     * icons, at 2131231765 and 2131231767. Their position says nothing about what they are used
     * for.
     */
    public static final int pcv__ic_card_error_small = 2131231765;
    public static final int pcv__ic_card_mastercard_small = 2131231766;
    public static final int pcv__ic_card_unknown_small = 2131231767;
    public static final int pcv__ic_card_visa_small = 2131231768;
    public static final int pcv_popup_gray_rounded_background = 2131231769;
    /**
     * The sg_ group is the longest block. It starts here at 2131231812 and ends with
     * sg_spacer_thirtytwo_dp at 2131231982, with several gaps along the way.
     */
    public static final int sg_bordered_user_background = 2131231812;
    public static final int sg_bottom_sheet_background = 2131231813;
    public static final int sg_brand_button_blue = 2131231814;
    public static final int sg_brand_button_blue_background = 2131231815;
    public static final int sg_brand_button_blue_disabled = 2131231816;
    public static final int sg_brand_button_blue_foreground = 2131231817;
    public static final int sg_brand_button_blue_no_selected = 2131231818;
    public static final int sg_brand_button_clear = 2131231819;
    public static final int sg_brand_button_clear_foreground = 2131231820;
    public static final int sg_brand_button_clear_mask = 2131231821;
    public static final int sg_brand_button_green = 2131231822;
    public static final int sg_brand_button_green_background = 2131231823;
    public static final int sg_brand_button_green_disabled = 2131231824;
    public static final int sg_brand_button_green_foreground = 2131231825;
    public static final int sg_brand_button_green_no_selected = 2131231826;
    public static final int sg_brand_button_orange = 2131231827;
    public static final int sg_brand_button_orange_background = 2131231828;
    public static final int sg_brand_button_orange_disabled = 2131231829;
    public static final int sg_brand_button_orange_foreground = 2131231830;
    public static final int sg_brand_button_orange_no_selected = 2131231831;
    public static final int sg_brand_button_red = 2131231832;
    public static final int sg_brand_button_red_background = 2131231833;
    public static final int sg_brand_button_red_foreground = 2131231834;
    public static final int sg_brand_button_white = 2131231835;
    public static final int sg_brand_button_white_background = 2131231836;
    public static final int sg_brand_button_white_foreground = 2131231837;
    public static final int sg_brand_button_white_no_outline = 2131231838;
    public static final int sg_brand_button_white_no_outline_background = 2131231839;
    public static final int sg_brand_button_white_no_outline_foreground = 2131231840;
    /**
     * Here the sg_ run breaks. sg_brand_button_white_no_outline_foreground is 2131231840 and this
     * constant is 2131231842, so 2131231841 is skipped.
     */
    public static final int sg_circle_blue = 2131231842;
    public static final int sg_circle_green = 2131231843;
    public static final int sg_circle_red = 2131231844;
    public static final int sg_copied_ic_sg_filters_large = 2131231845;
    public static final int sg_default_user_background = 2131231846;
    public static final int sg_divider_horizontal = 2131231848;
    public static final int sg_edit_text_activated_mtrl_alpha = 2131231849;
    public static final int sg_edit_text_background = 2131231850;
    public static final int sg_edit_text_default_mtrl_alpha = 2131231851;
    public static final int sg_eight_dp_radius_mask = 2131231852;
    public static final int sg_empty_background = 2131231853;
    public static final int sg_empty_background_pattern = 2131231854;
    public static final int sg_error_card_background = 2131231855;
    public static final int sg_ic_add_circle_outline_black_24dp = 2131231856;
    public static final int sg_ic_add_white_24dp = 2131231858;
    /**
     * This sg_ icon and pcv__ic_card_american_express_small, at 2131231763, have different values.
     * Swapping one constant for the other changes which drawable the id refers to, even though the
     * names look alike.
     */
    public static final int sg_ic_american_express_small = 2131231859;
    public static final int sg_ic_arrow_back_white_24dp = 2131231860;
    public static final int sg_ic_arrow_contracted = 2131231861;
    public static final int sg_ic_arrow_contracted_normal = 2131231862;
    public static final int sg_ic_arrow_contracted_pressed = 2131231863;
    public static final int sg_ic_arrow_drop_down_white_24dp = 2131231864;
    public static final int sg_ic_arrow_expand = 2131231865;
    /**
     * The large and small unknown-card icons are adjacent, at 2131231868 and 2131231869.
     * sg_ic_arrow_expand, at 2131231865, sits two values below this pair.
     */
    public static final int sg_ic_card_unknown_large = 2131231868;
    public static final int sg_ic_card_unknown_small = 2131231869;
    public static final int sg_ic_check = 2131231871;
    public static final int sg_ic_check_circle_white_24dp = 2131231872;
    public static final int sg_ic_check_white_24dp = 2131231873;
    public static final int sg_ic_circle_white = 2131231874;
    public static final int sg_ic_close_24dp = 2131231875;
    public static final int sg_ic_close_white = 2131231876;
    public static final int sg_ic_close_white_24dp = 2131231877;
    public static final int sg_ic_content_copy_black_24 = 2131231878;
    public static final int sg_ic_content_copy_white_24 = 2131231879;
    public static final int sg_ic_credit_card_24dp = 2131231880;
    public static final int sg_ic_discover_small = 2131231882;
    public static final int sg_ic_empty_background = 2131231884;
    public static final int sg_ic_error_outline_white_24dp = 2131231885;
    public static final int sg_ic_error_outline_white_48dp = 2131231886;
    public static final int sg_ic_file_upload_white_24dp = 2131231888;
    public static final int sg_ic_history_white_24dp = 2131231890;
    public static final int sg_ic_info_outline_24dp = 2131231891;
    public static final int sg_ic_keyboard_arrow_down_24dp = 2131231892;
    public static final int sg_ic_mastercard_small = 2131231894;
    public static final int sg_ic_menu_share = 2131231895;
    public static final int sg_ic_more_vert_white_24dp = 2131231897;
    public static final int sg_ic_person_24dp = 2131231906;
    public static final int sg_ic_person_add_24dp = 2131231907;
    public static final int sg_ic_person_white_24dp = 2131231908;
    public static final int sg_ic_prompt_close = 2131231912;
    public static final int sg_ic_retry = 2131231913;
    /**
     * The four sg_ic_sg_card_ constants are contiguous, from 2131231918 to 2131231921.
     * sg_ic_sg_squircle_white follows at 2131231922.
     */
    public static final int sg_ic_sg_card_amex = 2131231918;
    public static final int sg_ic_sg_card_discover = 2131231919;
    public static final int sg_ic_sg_card_mastercard = 2131231920;
    public static final int sg_ic_sg_card_visa = 2131231921;
    public static final int sg_ic_sg_squircle_white = 2131231922;
    public static final int sg_ic_tracking_heart_center = 2131231927;
    public static final int sg_ic_tracking_heart_outline = 2131231928;
    public static final int sg_ic_transfer_recipient = 2131231929;
    /**
     * sg_ic_visa_small is 2131231932. After it comes a jump of 24 to sg_icon_dark_background at
     * 2131231956.
     */
    public static final int sg_ic_visa_small = 2131231932;
    public static final int sg_icon_dark_background = 2131231956;
    public static final int sg_indicator_circle_normal = 2131231957;
    public static final int sg_indicator_circle_selected = 2131231958;
    public static final int sg_list_header_background = 2131231959;
    public static final int sg_list_header_background_with_bottom_border = 2131231960;
    /**
     * sg_nav_item_selector is 2131231963. The following rounded-background constants start at
     * 2131231967, so three values in between have no constant here.
     */
    public static final int sg_nav_item_selector = 2131231963;
    public static final int sg_rounded_background_content = 2131231967;
    public static final int sg_rounded_background_secondary = 2131231968;
    public static final int sg_rounded_darker_translucent = 2131231971;
    public static final int sg_seat_bar_background = 2131231975;
    public static final int sg_seat_bar_background_ripple = 2131231976;
    public static final int sg_small = 2131231977;
    /**
     * The spacer constants are contiguous, from 2131231978 to 2131231982. Their names follow
     * alphabetical order, not size order: eight, four, one, sixteen, thirtytwo.
     */
    public static final int sg_spacer_eight_dp = 2131231978;
    public static final int sg_spacer_four_dp = 2131231979;
    public static final int sg_spacer_one_dp = 2131231980;
    public static final int sg_spacer_sixteen_dp = 2131231981;
    public static final int sg_spacer_thirtytwo_dp = 2131231982;
    /**
     * The tooltip pair holds the two highest values, 2131232112 and 2131232113. Every value in the
     * class stays below Integer.MAX_VALUE (2147483647), so each fits in an int as a positive
     * number.
     */
    public static final int tooltip_frame_dark = 2131232112;
    public static final int tooltip_frame_light = 2131232113;
}
