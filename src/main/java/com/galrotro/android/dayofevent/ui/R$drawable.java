/*
 * Maps each drawable name to a fixed int identifier, so code refers to a drawable through one of
 * these fields rather than by its name. The class has only public static final int fields with
 * literal initializers: no methods, no instance state and no required call order, and reading a
 * field has no side effect. Each initializer is a compile-time constant, so javac copies the
 * number into every class that reads the field. Callers keep the value they were compiled against
 * until they are rebuilt.
 */
package com.galrotro.android.dayofevent.ui;

/**
 * Nothing here needs an instance, so fields are read statically, as in R$drawable.sg_ic_check,
 * which gives 2131231871. The fields are public and static, so they can also be read by name
 * through reflection: R$drawable.class.getField("sg_ic_check").getInt(null) returns that same
 * 2131231871.
 */
public final class R$drawable {
    /**
     * Values rise in declaration order through most of the class, but not always by one. After
     * 2131230745 the next field holds 2131230747, so 2131230746 belongs to no field here. Code
     * must read the named field rather than derive an id by adding an offset to another one.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230742;
    public static final int abc_action_bar_item_background_material = 2131230743;
    public static final int abc_btn_borderless_material = 2131230744;
    public static final int abc_btn_check_material = 2131230745;
    /**
     * The _000 and _015 fields have neighbouring values, 2131230747 and 2131230748. They are still
     * two separate ids, and either one can be passed wherever an int is accepted.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230747;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230748;
    public static final int abc_btn_colored_material = 2131230749;
    public static final int abc_btn_default_mtrl_shape = 2131230750;
    public static final int abc_btn_radio_material = 2131230751;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230753;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230754;
    /**
     * These two fields are adjacent, 2131230755 and 2131230756. As elsewhere, that adjacency is a
     * property of the numbers shown here and not something the class promises.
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
     * This field, 2131230827, is the last of the opening run that goes up mostly by one. The next
     * field jumps ahead.
     */
    public static final int abc_vector_test = 2131230827;
    /**
     * The step from 2131230827 to 2131230851 is 24, so the 23 values from 2131230828 to 2131230850
     * belong to no field. A loop that counts up from one id to reach the next named drawable would
     * land on numbers this class never declares.
     */
    public static final int avd_hide_password = 2131230851;
    public static final int avd_show_password = 2131230852;
    /**
     * btn_retry (2131231068) and color_retry_button (2131231107) are both plain ints. Passing one
     * where the other was meant still compiles, and the mix-up would only appear as the wrong
     * drawable at run time.
     */
    public static final int btn_retry = 2131231068;
    public static final int color_retry_button = 2131231107;
    /**
     * This run of nineteen fields is consecutive, from 2131231134 to 2131231152. Here each value
     * equals the first plus its position, for example 2131231134 + 18 = 2131231152 on the last
     * one. Other groups in this class break that pattern, so no code should rely on it.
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
     * Six consecutive values, 2131231156 to 2131231161, follow a gap of three after 2131231152.
     * The ids 2131231153 to 2131231155 are assigned to no field here.
     */
    public static final int design_bottom_navigation_item_background = 2131231156;
    public static final int design_fab_background = 2131231157;
    public static final int design_ic_visibility = 2131231158;
    public static final int design_ic_visibility_off = 2131231159;
    public static final int design_password_eye = 2131231160;
    public static final int design_snackbar_background = 2131231161;
    /**
     * The jump from 2131231161 to 2131231536 is the widest gap in the class, 375. Values here are
     * spread over a range that no field fully covers.
     */
    public static final int googleg_disabled_color_18 = 2131231536;
    public static final int googleg_standard_color_18 = 2131231537;
    /**
     * These two fields sit next to each other, 2131231567 and 2131231568. Any code that refers to
     * them must use the names exactly as declared.
     */
    public static final int ic_error_network = 2131231567;
    public static final int ic_error_unkown = 2131231568;
    /**
     * The three fields ic_mtrl_chip_checked_black, ic_mtrl_chip_checked_circle and
     * ic_mtrl_chip_close_circle run from 2131231626 to 2131231628 without a gap.
     */
    public static final int ic_mtrl_chip_checked_black = 2131231626;
    public static final int ic_mtrl_chip_checked_circle = 2131231627;
    public static final int ic_mtrl_chip_close_circle = 2131231628;
    /**
     * This field stands alone between 2131231628 and 2131231727, with no neighbour within one of
     * its value 2131231718.
     */
    public static final int msv2_ic_error_black_48dp = 2131231718;
    public static final int mtrl_tabs_default_indicator = 2131231727;
    public static final int navigation_empty_icon = 2131231729;
    /**
     * Twelve consecutive ids, 2131231742 to 2131231753, share the notification prefix. The _normal
     * and _pressed fields are distinct from their base fields; for instance notification_bg is
     * 2131231743 and notification_bg_normal is 2131231747.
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
     * The sg_ prefix opens the largest group, from 2131231812 up to 2131231985. It has several
     * small gaps, such as 2131231841, 2131231847 and 2131231867, which belong to no field.
     */
    public static final int sg_bordered_user_background = 2131231812;
    public static final int sg_bottom_sheet_background = 2131231813;
    /**
     * Blue, green and orange each have five fields here, including _disabled and _no_selected. Red
     * and white have only the base, _background and _foreground fields. Code that picks a variant
     * by color must not expect a disabled or no_selected drawable for red or white.
     */
    public static final int sg_brand_button_blue = 2131231814;
    public static final int sg_brand_button_blue_background = 2131231815;
    public static final int sg_brand_button_blue_disabled = 2131231816;
    public static final int sg_brand_button_blue_foreground = 2131231817;
    public static final int sg_brand_button_blue_no_selected = 2131231818;
    /**
     * The clear button set has a _mask field in place of _background, unlike the colored sets
     * around it. Code that builds a name from a color and a suffix would find no
     * sg_brand_button_clear_background here.
     */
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
    /**
     * The white_no_outline trio (2131231838 to 2131231840) is separate from the plain white trio
     * just above it. Choosing the wrong one compiles and only shows as a different drawable.
     */
    public static final int sg_brand_button_white_no_outline = 2131231838;
    public static final int sg_brand_button_white_no_outline_background = 2131231839;
    public static final int sg_brand_button_white_no_outline_foreground = 2131231840;
    /**
     * Only three circle colors are declared: blue, green and red, at 2131231842 to 2131231844.
     * There is no orange or white circle to match the button sets above.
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
    public static final int sg_ic_add_event = 2131231857;
    public static final int sg_ic_add_white_24dp = 2131231858;
    /**
     * Small card icons are scattered through this part of the class by name order:
     * american_express at 2131231859, discover at 2131231882, mastercard at 2131231894 and visa at
     * 2131231932. Code that maps a card type to an icon has to list each field; it cannot step
     * through a range.
     */
    public static final int sg_ic_american_express_small = 2131231859;
    public static final int sg_ic_arrow_back_white_24dp = 2131231860;
    public static final int sg_ic_arrow_contracted = 2131231861;
    public static final int sg_ic_arrow_contracted_normal = 2131231862;
    public static final int sg_ic_arrow_contracted_pressed = 2131231863;
    public static final int sg_ic_arrow_drop_down_white_24dp = 2131231864;
    public static final int sg_ic_arrow_expand = 2131231865;
    public static final int sg_ic_bank = 2131231866;
    /**
     * The unknown-card icon comes in _large and _small forms, at 2131231868 and 2131231869. None
     * of the named card types has a _large field here.
     */
    public static final int sg_ic_card_unknown_large = 2131231868;
    public static final int sg_ic_card_unknown_small = 2131231869;
    public static final int sg_ic_chat_blue = 2131231870;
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
    public static final int sg_ic_directions = 2131231881;
    public static final int sg_ic_discover_small = 2131231882;
    public static final int sg_ic_email = 2131231883;
    public static final int sg_ic_empty_background = 2131231884;
    public static final int sg_ic_error_outline_white_24dp = 2131231885;
    public static final int sg_ic_error_outline_white_48dp = 2131231886;
    public static final int sg_ic_event = 2131231887;
    public static final int sg_ic_file_upload_white_24dp = 2131231888;
    public static final int sg_ic_history_white_24dp = 2131231890;
    public static final int sg_ic_info_outline_24dp = 2131231891;
    public static final int sg_ic_keyboard_arrow_down_24dp = 2131231892;
    public static final int sg_ic_mastercard_small = 2131231894;
    public static final int sg_ic_menu_share = 2131231895;
    public static final int sg_ic_more_vert_white_24dp = 2131231897;
    public static final int sg_ic_no_network = 2131231898;
    /**
     * Each pass kind, club, default and parking, has an icon and a matching _bg field with the
     * next id. For example sg_ic_passes_club is 2131231899 and sg_ic_passes_club_bg is 2131231900.
     */
    public static final int sg_ic_passes_club = 2131231899;
    public static final int sg_ic_passes_club_bg = 2131231900;
    public static final int sg_ic_passes_default = 2131231901;
    public static final int sg_ic_passes_default_bg = 2131231902;
    public static final int sg_ic_passes_parking = 2131231903;
    public static final int sg_ic_passes_parking_bg = 2131231904;
    public static final int sg_ic_pdf_blue = 2131231905;
    public static final int sg_ic_person_24dp = 2131231906;
    public static final int sg_ic_person_add_24dp = 2131231907;
    public static final int sg_ic_person_white_24dp = 2131231908;
    public static final int sg_ic_phone = 2131231909;
    public static final int sg_ic_print_24dp = 2131231911;
    public static final int sg_ic_prompt_close = 2131231912;
    public static final int sg_ic_retry = 2131231913;
    public static final int sg_ic_sell = 2131231914;
    public static final int sg_ic_sell_blue = 2131231915;
    public static final int sg_ic_send = 2131231916;
    public static final int sg_ic_send_blue = 2131231917;
    /**
     * These four sg_ic_sg_card_ fields, 2131231918 to 2131231921, are a second set of card-brand
     * icons. They are separate from the _small card fields, so switching from one set to the other
     * changes which drawable is shown.
     */
    public static final int sg_ic_sg_card_amex = 2131231918;
    public static final int sg_ic_sg_card_discover = 2131231919;
    public static final int sg_ic_sg_card_mastercard = 2131231920;
    public static final int sg_ic_sg_card_visa = 2131231921;
    public static final int sg_ic_sg_squircle_white = 2131231922;
    public static final int sg_ic_ticket_group = 2131231923;
    public static final int sg_ic_tickets_empty_state = 2131231926;
    /**
     * The heart center and outline fields are two ids, 2131231927 and 2131231928. Showing both
     * parts means using both fields.
     */
    public static final int sg_ic_tracking_heart_center = 2131231927;
    public static final int sg_ic_tracking_heart_outline = 2131231928;
    public static final int sg_ic_transfer_recipient = 2131231929;
    public static final int sg_ic_venmo = 2131231931;
    public static final int sg_ic_visa_small = 2131231932;
    public static final int sg_icon_dark_background = 2131231956;
    public static final int sg_indicator_circle_normal = 2131231957;
    public static final int sg_indicator_circle_selected = 2131231958;
    public static final int sg_list_header_background = 2131231959;
    public static final int sg_list_header_background_with_bottom_border = 2131231960;
    public static final int sg_nav_item_selector = 2131231963;
    public static final int sg_not_rounded_mask = 2131231964;
    public static final int sg_not_rounded_mask_inset = 2131231965;
    public static final int sg_order_status_status_dot = 2131231966;
    public static final int sg_rounded_background_content = 2131231967;
    public static final int sg_rounded_background_secondary = 2131231968;
    public static final int sg_rounded_brand_background_content = 2131231969;
    public static final int sg_rounded_brand_border = 2131231970;
    public static final int sg_rounded_darker_translucent = 2131231971;
    public static final int sg_rounded_mask_all_corners = 2131231972;
    public static final int sg_rounded_mask_bottom_corners = 2131231973;
    public static final int sg_rounded_mask_top_corners = 2131231974;
    public static final int sg_seat_bar_background = 2131231975;
    public static final int sg_seat_bar_background_ripple = 2131231976;
    public static final int sg_small = 2131231977;
    /**
     * The five spacer fields run from 2131231978 to 2131231982. Their values follow declaration
     * order (eight, four, one, sixteen, thirtytwo), not size order, so the number says nothing
     * about the spacing a spacer gives.
     */
    public static final int sg_spacer_eight_dp = 2131231978;
    public static final int sg_spacer_four_dp = 2131231979;
    public static final int sg_spacer_one_dp = 2131231980;
    public static final int sg_spacer_sixteen_dp = 2131231981;
    public static final int sg_spacer_thirtytwo_dp = 2131231982;
    public static final int sg_ticket_carousel_indicator_background = 2131231983;
    public static final int sg_top_left_bottom_left_eight_mask = 2131231984;
    public static final int sg_top_right_bottom_right_eight_mask = 2131231985;
    /**
     * The sge_ prefix opens the last named group before tooltip_frame_dark and
     * tooltip_frame_light, starting at 2131231997.
     */
    public static final int sge_event_tickets_pointer_featured_gradient = 2131231997;
    public static final int sge_ic_pdf = 2131232014;
    /**
     * sge_ic_email is declared after sge_ic_pdf but has the smaller value, 2131232001 against
     * 2131232014. Field order here therefore doesn't match value order. Anything that sorts or
     * searches these ids must compare the values, not rely on where a field is declared.
     */
    public static final int sge_ic_email = 2131232001;
    public static final int sge_ic_pending = 2131232015;
    public static final int sge_ic_sg_info_button = 2131232018;
    public static final int sge_ic_sg_paginator = 2131232021;
    public static final int sge_ic_ticket = 2131232023;
    public static final int sge_ic_ticket_negative = 2131232024;
    public static final int sge_ic_ticket_positive = 2131232025;
    /**
     * These last two fields hold the largest values in the class, 2131232112 and 2131232113.
     * Across all fields no two share a value, so each id names exactly one drawable here.
     */
    public static final int tooltip_frame_dark = 2131232112;
    public static final int tooltip_frame_light = 2131232113;
}
