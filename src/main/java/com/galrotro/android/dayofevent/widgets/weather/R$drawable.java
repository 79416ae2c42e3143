/*
 * Maps drawable resource names to the int IDs that Android resource lookups, such as
 * Context.getDrawable, take as their argument. Every member is a public static final int set to a
 * literal, so each is a compile-time constant that javac copies into any class that reads it. A
 * changed value here reaches those classes only when they are recompiled. There are no methods, no
 * shared mutable state and no call order: a caller reads a field and passes the number on. The
 * values strictly rise down the listing, so no two fields share an ID.
 */
package com.galrotro.android.dayofevent.widgets.weather;

/**
 * Final, with only static members, so callers use the type name and no instance carries data. Code
 * that names a field is checked at compile time, so a removed or renamed field shows up as a build
 * error in every class that uses it.
 */
public final class R$drawable {
  /**
   * Each value follows the Android resource ID layout 0xPPTTEEEE: a package byte, a type byte and
   * a 16-bit entry index. Here 0x7f080016 splits into package 0x7f, type 0x08 and entry 0x0016,
   * which is 22. Every field in this class shares the 0x7f08 head, so only the low 16 bits tell
   * the entries apart.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080016;
  
  public static final int abc_action_bar_item_background_material = 0x7f080017;
  
  public static final int abc_btn_borderless_material = 0x7f080018;
  
  public static final int abc_btn_check_material = 0x7f080019;
  
  /**
   * The number 0x7f08001a is skipped between abc_btn_check_material and this field, so entries are
   * not contiguous. Code must not reach a neighbouring drawable by adding 1 to an ID.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08001b;
  
  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08001c;
  
  public static final int abc_btn_colored_material = 0x7f08001d;
  
  public static final int abc_btn_default_mtrl_shape = 0x7f08001e;
  
  public static final int abc_btn_radio_material = 0x7f08001f;
  
  /**
   * Another hole sits at 0x7f080020. The _000 and _015 suffixes here, like _00001 and _00012
   * below, are only part of the names; the IDs carry no frame count.
   */
  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080021;
  
  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080022;
  
  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080023;
  
  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080024;
  
  public static final int abc_cab_background_internal_bg = 0x7f080025;
  
  public static final int abc_cab_background_top_material = 0x7f080026;
  
  public static final int abc_cab_background_top_mtrl_alpha = 0x7f080027;
  
  public static final int abc_control_background_material = 0x7f080028;
  
  public static final int abc_dialog_material_background = 0x7f080029;
  
  public static final int abc_edit_text_material = 0x7f08002a;
  
  public static final int abc_ic_ab_back_material = 0x7f08002b;
  
  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08002c;
  
  public static final int abc_ic_clear_material = 0x7f08002d;
  
  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08002e;
  
  public static final int abc_ic_go_search_api_material = 0x7f08002f;
  
  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080030;
  
  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080031;
  
  public static final int abc_ic_menu_overflow_material = 0x7f080032;
  
  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080033;
  
  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080034;
  
  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080035;
  
  public static final int abc_ic_search_api_material = 0x7f080036;
  
  /**
   * The three star fields differ only in the 16dp, 36dp and 48dp in their names, and their IDs
   * 0x37, 0x38 and 0x39 carry no size. Picking a size means choosing the field, not computing from
   * a base ID.
   */
  public static final int abc_ic_star_black_16dp = 0x7f080037;
  
  public static final int abc_ic_star_black_36dp = 0x7f080038;
  
  public static final int abc_ic_star_black_48dp = 0x7f080039;
  
  public static final int abc_ic_star_half_black_16dp = 0x7f08003a;
  
  public static final int abc_ic_star_half_black_36dp = 0x7f08003b;
  
  public static final int abc_ic_star_half_black_48dp = 0x7f08003c;
  
  public static final int abc_ic_voice_search_api_material = 0x7f08003d;
  
  /**
   * Dark and light variants appear throughout this block as separate fields. A theme switch has to
   * select one constant or the other, since each is its own ID.
   */
  public static final int abc_item_background_holo_dark = 0x7f08003e;
  
  public static final int abc_item_background_holo_light = 0x7f08003f;
  
  public static final int abc_list_divider_material = 0x7f080040;
  
  public static final int abc_list_divider_mtrl_alpha = 0x7f080041;
  
  public static final int abc_list_focused_holo = 0x7f080042;
  
  public static final int abc_list_longpressed_holo = 0x7f080043;
  
  public static final int abc_list_pressed_holo_dark = 0x7f080044;
  
  public static final int abc_list_pressed_holo_light = 0x7f080045;
  
  public static final int abc_list_selector_background_transition_holo_dark = 0x7f080046;
  
  public static final int abc_list_selector_background_transition_holo_light = 0x7f080047;
  
  public static final int abc_list_selector_disabled_holo_dark = 0x7f080048;
  
  public static final int abc_list_selector_disabled_holo_light = 0x7f080049;
  
  public static final int abc_list_selector_holo_dark = 0x7f08004a;
  
  public static final int abc_list_selector_holo_light = 0x7f08004b;
  
  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f08004c;
  
  public static final int abc_popup_background_mtrl_mult = 0x7f08004d;
  
  public static final int abc_ratingbar_indicator_material = 0x7f08004e;
  
  public static final int abc_ratingbar_material = 0x7f08004f;
  
  public static final int abc_ratingbar_small_material = 0x7f080050;
  
  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f080051;
  
  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080052;
  
  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080053;
  
  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080054;
  
  public static final int abc_scrubber_track_mtrl_alpha = 0x7f080055;
  
  public static final int abc_seekbar_thumb_material = 0x7f080056;
  
  public static final int abc_seekbar_tick_mark_material = 0x7f080057;
  
  public static final int abc_seekbar_track_material = 0x7f080058;
  
  public static final int abc_spinner_mtrl_am_alpha = 0x7f080059;
  
  public static final int abc_spinner_textfield_background_material = 0x7f08005a;
  
  public static final int abc_switch_thumb_material = 0x7f08005b;
  
  public static final int abc_switch_track_mtrl_alpha = 0x7f08005c;
  
  public static final int abc_tab_indicator_material = 0x7f08005d;
  
  public static final int abc_tab_indicator_mtrl_alpha = 0x7f08005e;
  
  public static final int abc_text_cursor_material = 0x7f08005f;
  
  public static final int abc_text_select_handle_left_mtrl_dark = 0x7f080060;
  
  public static final int abc_text_select_handle_left_mtrl_light = 0x7f080061;
  
  public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f080062;
  
  public static final int abc_text_select_handle_middle_mtrl_light = 0x7f080063;
  
  public static final int abc_text_select_handle_right_mtrl_dark = 0x7f080064;
  
  public static final int abc_text_select_handle_right_mtrl_light = 0x7f080065;
  
  public static final int abc_textfield_activated_mtrl_alpha = 0x7f080066;
  
  public static final int abc_textfield_default_mtrl_alpha = 0x7f080067;
  
  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080068;
  
  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080069;
  
  public static final int abc_textfield_search_material = 0x7f08006a;
  
  /**
   * After this field the values jump from 0x7f08006b to 0x7f080083, the largest gap next to the
   * abc_ run. A range test from abc_ab_share_pack_mtrl_alpha to abc_vector_test would also admit
   * numbers that no field here declares.
   */
  public static final int abc_vector_test = 0x7f08006b;
  
  /**
   * The show and hide drawables sit at 0x83 and 0x84. Code that toggles between them must swap the
   * two constants itself, since nothing in this class links them.
   */
  public static final int avd_hide_password = 0x7f080083;
  
  public static final int avd_show_password = 0x7f080084;
  
  /**
   * Only the names tie btn_retry and color_retry_button together. Their IDs, 0x15c and 0x183, are
   * 39 entries apart, and either can be used without the other.
   */
  public static final int btn_retry = 0x7f08015c;
  
  public static final int color_retry_button = 0x7f080183;
  
  public static final int common_full_open_on_phone = 0x7f08019e;
  
  /**
   * The sign-in fields form a grid: icon or text, dark or light, then focused, normal or
   * normal_background, plus one disabled field for each of icon and text. That gives 9 fields per
   * kind and 18 in all, running from 0x19f to 0x1b0 without holes.
   */
  public static final int common_google_signin_btn_icon_dark = 0x7f08019f;
  
  public static final int common_google_signin_btn_icon_dark_focused = 0x7f0801a0;
  
  public static final int common_google_signin_btn_icon_dark_normal = 0x7f0801a1;
  
  public static final int common_google_signin_btn_icon_dark_normal_background = 0x7f0801a2;
  
  public static final int common_google_signin_btn_icon_disabled = 0x7f0801a3;
  
  public static final int common_google_signin_btn_icon_light = 0x7f0801a4;
  
  public static final int common_google_signin_btn_icon_light_focused = 0x7f0801a5;
  
  public static final int common_google_signin_btn_icon_light_normal = 0x7f0801a6;
  
  public static final int common_google_signin_btn_icon_light_normal_background = 0x7f0801a7;
  
  public static final int common_google_signin_btn_text_dark = 0x7f0801a8;
  
  public static final int common_google_signin_btn_text_dark_focused = 0x7f0801a9;
  
  public static final int common_google_signin_btn_text_dark_normal = 0x7f0801aa;
  
  public static final int common_google_signin_btn_text_dark_normal_background = 0x7f0801ab;
  
  public static final int common_google_signin_btn_text_disabled = 0x7f0801ac;
  
  public static final int common_google_signin_btn_text_light = 0x7f0801ad;
  
  public static final int common_google_signin_btn_text_light_focused = 0x7f0801ae;
  
  public static final int common_google_signin_btn_text_light_normal = 0x7f0801af;
  
  public static final int common_google_signin_btn_text_light_normal_background = 0x7f0801b0;
  
  /**
   * The six design_ fields run from 0x1b4 to 0x1b9 with no holes. The three numbers between them
   * and the sign-in block, 0x1b1 to 0x1b3, are not declared here.
   */
  public static final int design_bottom_navigation_item_background = 0x7f0801b4;
  
  public static final int design_fab_background = 0x7f0801b5;
  
  public static final int design_ic_visibility = 0x7f0801b6;
  
  public static final int design_ic_visibility_off = 0x7f0801b7;
  
  public static final int design_password_eye = 0x7f0801b8;
  
  public static final int design_snackbar_background = 0x7f0801b9;
  
  public static final int googleg_disabled_color_18 = 0x7f080330;
  
  public static final int googleg_standard_color_18 = 0x7f080331;
  
  /**
   * The name ic_error_unkown is used exactly as spelled here. A reference with any other spelling
   * names no field, and the build fails.
   */
  public static final int ic_error_network = 0x7f08034f;
  
  public static final int ic_error_unkown = 0x7f080350;
  
  public static final int ic_mtrl_chip_checked_black = 0x7f08038a;
  
  public static final int ic_mtrl_chip_checked_circle = 0x7f08038b;
  
  public static final int ic_mtrl_chip_close_circle = 0x7f08038c;
  
  public static final int msv2_ic_error_black_48dp = 0x7f0803e6;
  
  public static final int mtrl_tabs_default_indicator = 0x7f0803ef;
  
  public static final int navigation_empty_icon = 0x7f0803f1;
  
  /**
   * The notification_ and notify_ fields occupy twelve contiguous entries, 0x3fe through 0x409.
   * The normal, low and pressed variants are each their own ID.
   */
  public static final int notification_action_background = 0x7f0803fe;
  
  public static final int notification_bg = 0x7f0803ff;
  
  public static final int notification_bg_low = 0x7f080400;
  
  public static final int notification_bg_low_normal = 0x7f080401;
  
  public static final int notification_bg_low_pressed = 0x7f080402;
  
  public static final int notification_bg_normal = 0x7f080403;
  
  public static final int notification_bg_normal_pressed = 0x7f080404;
  
  public static final int notification_icon_background = 0x7f080405;
  
  public static final int notification_template_icon_bg = 0x7f080406;
  
  public static final int notification_template_icon_low_bg = 0x7f080407;
  
  public static final int notification_tile_bg = 0x7f080408;
  
  public static final int notify_panel_notification_icon_bg = 0x7f080409;
  
  public static final int sg_bordered_user_background = 0x7f080444;
  
  public static final int sg_bottom_sheet_background = 0x7f080445;
  
  /**
   * Blue, green and orange each have five fields: the base name plus _background, _disabled,
   * _foreground and _no_selected. Red has only the base, _background and _foreground. White has
   * those three plus a _no_outline trio. Code that picks a drawable by colour and state cannot
   * assume a _disabled or _no_selected field exists for red or white.
   */
  public static final int sg_brand_button_blue = 0x7f080446;
  
  public static final int sg_brand_button_blue_background = 0x7f080447;
  
  public static final int sg_brand_button_blue_disabled = 0x7f080448;
  
  public static final int sg_brand_button_blue_foreground = 0x7f080449;
  
  public static final int sg_brand_button_blue_no_selected = 0x7f08044a;
  
  public static final int sg_brand_button_clear = 0x7f08044b;
  
  public static final int sg_brand_button_clear_foreground = 0x7f08044c;
  
  public static final int sg_brand_button_clear_mask = 0x7f08044d;
  
  public static final int sg_brand_button_green = 0x7f08044e;
  
  public static final int sg_brand_button_green_background = 0x7f08044f;
  
  public static final int sg_brand_button_green_disabled = 0x7f080450;
  
  public static final int sg_brand_button_green_foreground = 0x7f080451;
  
  public static final int sg_brand_button_green_no_selected = 0x7f080452;
  
  public static final int sg_brand_button_orange = 0x7f080453;
  
  public static final int sg_brand_button_orange_background = 0x7f080454;
  
  public static final int sg_brand_button_orange_disabled = 0x7f080455;
  
  public static final int sg_brand_button_orange_foreground = 0x7f080456;
  
  public static final int sg_brand_button_orange_no_selected = 0x7f080457;
  
  public static final int sg_brand_button_red = 0x7f080458;
  
  public static final int sg_brand_button_red_background = 0x7f080459;
  
  public static final int sg_brand_button_red_foreground = 0x7f08045a;
  
  public static final int sg_brand_button_white = 0x7f08045b;
  
  public static final int sg_brand_button_white_background = 0x7f08045c;
  
  public static final int sg_brand_button_white_foreground = 0x7f08045d;
  
  public static final int sg_brand_button_white_no_outline = 0x7f08045e;
  
  public static final int sg_brand_button_white_no_outline_background = 0x7f08045f;
  
  public static final int sg_brand_button_white_no_outline_foreground = 0x7f080460;
  
  /**
   * The three circle colours, 0x462 to 0x464, follow a hole at 0x461 that no field here uses.
   */
  public static final int sg_circle_blue = 0x7f080462;
  
  public static final int sg_circle_green = 0x7f080463;
  
  public static final int sg_circle_red = 0x7f080464;
  
  public static final int sg_copied_ic_sg_filters_large = 0x7f080465;
  
  public static final int sg_default_user_background = 0x7f080466;
  
  public static final int sg_divider_horizontal = 0x7f080468;
  
  public static final int sg_edit_text_activated_mtrl_alpha = 0x7f080469;
  
  public static final int sg_edit_text_background = 0x7f08046a;
  
  public static final int sg_edit_text_default_mtrl_alpha = 0x7f08046b;
  
  public static final int sg_eight_dp_radius_mask = 0x7f08046c;
  
  public static final int sg_empty_background = 0x7f08046d;
  
  public static final int sg_empty_background_pattern = 0x7f08046e;
  
  public static final int sg_error_card_background = 0x7f08046f;
  
  public static final int sg_ic_add_circle_outline_black_24dp = 0x7f080470;
  
  public static final int sg_ic_add_event = 0x7f080471;
  
  public static final int sg_ic_add_white_24dp = 0x7f080472;
  
  /**
   * Card brand icons come in two sets. The small ones are named sg_ic_<brand>_small, and the
   * sg_ic_sg_card_<brand> set runs from 0x4ae to 0x4b1. The brand word differs between the sets,
   * american_express against amex. Mapping a brand to both sets therefore needs its own table
   * rather than strings built from one name.
   */
  public static final int sg_ic_american_express_small = 0x7f080473;
  
  public static final int sg_ic_arrow_back_white_24dp = 0x7f080474;
  
  /**
   * The arrow_contracted base and its _normal and _pressed fields are three separate IDs, 0x475 to
   * 0x477. sg_ic_arrow_expand at 0x479 has no such pair, and 0x478 belongs to an unrelated arrow.
   */
  public static final int sg_ic_arrow_contracted = 0x7f080475;
  
  public static final int sg_ic_arrow_contracted_normal = 0x7f080476;
  
  public static final int sg_ic_arrow_contracted_pressed = 0x7f080477;
  
  public static final int sg_ic_arrow_drop_down_white_24dp = 0x7f080478;
  
  public static final int sg_ic_arrow_expand = 0x7f080479;
  
  public static final int sg_ic_bank = 0x7f08047a;
  
  public static final int sg_ic_card_unknown_large = 0x7f08047c;
  
  public static final int sg_ic_card_unknown_small = 0x7f08047d;
  
  public static final int sg_ic_chat_blue = 0x7f08047e;
  
  public static final int sg_ic_check = 0x7f08047f;
  
  public static final int sg_ic_check_circle_white_24dp = 0x7f080480;
  
  public static final int sg_ic_check_white_24dp = 0x7f080481;
  
  public static final int sg_ic_circle_white = 0x7f080482;
  
  public static final int sg_ic_close_24dp = 0x7f080483;
  
  public static final int sg_ic_close_white = 0x7f080484;
  
  public static final int sg_ic_close_white_24dp = 0x7f080485;
  
  public static final int sg_ic_content_copy_black_24 = 0x7f080486;
  
  public static final int sg_ic_content_copy_white_24 = 0x7f080487;
  
  public static final int sg_ic_credit_card_24dp = 0x7f080488;
  
  public static final int sg_ic_directions = 0x7f080489;
  
  public static final int sg_ic_discover_small = 0x7f08048a;
  
  public static final int sg_ic_email = 0x7f08048b;
  
  public static final int sg_ic_empty_background = 0x7f08048c;
  
  public static final int sg_ic_error_outline_white_24dp = 0x7f08048d;
  
  public static final int sg_ic_error_outline_white_48dp = 0x7f08048e;
  
  public static final int sg_ic_event = 0x7f08048f;
  
  public static final int sg_ic_file_upload_white_24dp = 0x7f080490;
  
  public static final int sg_ic_history_white_24dp = 0x7f080492;
  
  public static final int sg_ic_info_outline_24dp = 0x7f080493;
  
  public static final int sg_ic_keyboard_arrow_down_24dp = 0x7f080494;
  
  public static final int sg_ic_mastercard_small = 0x7f080496;
  
  public static final int sg_ic_menu_share = 0x7f080497;
  
  public static final int sg_ic_more_vert_white_24dp = 0x7f080499;
  
  public static final int sg_ic_no_network = 0x7f08049a;
  
  /**
   * Each passes kind here (club, default and parking) has an icon and a _bg field, and together
   * they fill 0x49b through 0x4a0. In this listing each _bg ID is its icon ID plus one, for
   * example 0x49b and 0x49c for club. Naming both fields keeps callers correct whatever numbers
   * the entries get.
   */
  public static final int sg_ic_passes_club = 0x7f08049b;
  
  public static final int sg_ic_passes_club_bg = 0x7f08049c;
  
  public static final int sg_ic_passes_default = 0x7f08049d;
  
  public static final int sg_ic_passes_default_bg = 0x7f08049e;
  
  public static final int sg_ic_passes_parking = 0x7f08049f;
  
  public static final int sg_ic_passes_parking_bg = 0x7f0804a0;
  
  public static final int sg_ic_pdf_blue = 0x7f0804a1;
  
  public static final int sg_ic_person_24dp = 0x7f0804a2;
  
  public static final int sg_ic_person_add_24dp = 0x7f0804a3;
  
  public static final int sg_ic_person_white_24dp = 0x7f0804a4;
  
  public static final int sg_ic_phone = 0x7f0804a5;
  
  public static final int sg_ic_print_24dp = 0x7f0804a7;
  
  public static final int sg_ic_prompt_close = 0x7f0804a8;
  
  public static final int sg_ic_retry = 0x7f0804a9;
  
  public static final int sg_ic_sell = 0x7f0804aa;
  
  public static final int sg_ic_sell_blue = 0x7f0804ab;
  
  public static final int sg_ic_send = 0x7f0804ac;
  
  public static final int sg_ic_send_blue = 0x7f0804ad;
  
  public static final int sg_ic_sg_card_amex = 0x7f0804ae;
  
  public static final int sg_ic_sg_card_discover = 0x7f0804af;
  
  public static final int sg_ic_sg_card_mastercard = 0x7f0804b0;
  
  public static final int sg_ic_sg_card_visa = 0x7f0804b1;
  
  public static final int sg_ic_sg_squircle_white = 0x7f0804b2;
  
  /**
   * The numbers 0x4b4 and 0x4b5 are not declared between sg_ic_ticket_group and
   * sg_ic_tickets_empty_state.
   */
  public static final int sg_ic_ticket_group = 0x7f0804b3;
  
  public static final int sg_ic_tickets_empty_state = 0x7f0804b6;
  
  public static final int sg_ic_tracking_heart_center = 0x7f0804b7;
  
  public static final int sg_ic_tracking_heart_outline = 0x7f0804b8;
  
  public static final int sg_ic_transfer_recipient = 0x7f0804b9;
  
  public static final int sg_ic_venmo = 0x7f0804bb;
  
  public static final int sg_ic_visa_small = 0x7f0804bc;
  
  /**
   * The large weather set has eleven fields from 0x4be to 0x4c8, one for each condition in the
   * names: clear day, clear night, cloudy, fog, partly cloudy day, partly cloudy night, rain,
   * sleet, snow, thunderstorm and wind. The small set below lists the same eleven conditions in
   * the same order.
   */
  public static final int sg_ic_weather_large_clear_day = 0x7f0804be;
  
  public static final int sg_ic_weather_large_clear_night = 0x7f0804bf;
  
  public static final int sg_ic_weather_large_cloudy = 0x7f0804c0;
  
  public static final int sg_ic_weather_large_fog = 0x7f0804c1;
  
  public static final int sg_ic_weather_large_partly_cloudy_day = 0x7f0804c2;
  
  public static final int sg_ic_weather_large_partly_cloudy_night = 0x7f0804c3;
  
  public static final int sg_ic_weather_large_rain = 0x7f0804c4;
  
  public static final int sg_ic_weather_large_sleet = 0x7f0804c5;
  
  public static final int sg_ic_weather_large_snow = 0x7f0804c6;
  
  public static final int sg_ic_weather_large_thunderstorm = 0x7f0804c7;
  
  public static final int sg_ic_weather_large_wind = 0x7f0804c8;
  
  /**
   * In the small set each ID is its large twin plus 11. For example, sg_ic_weather_large_clear_day
   * is 0x7f0804be and sg_ic_weather_small_clear_day is 0x7f0804c9, and 0x4c9 minus 0x4be is 0xb,
   * which is 11. A condition-to-icon mapping should still name each field rather than add 11,
   * because that spacing comes from the listing and not from any rule in this class.
   */
  public static final int sg_ic_weather_small_clear_day = 0x7f0804c9;
  
  public static final int sg_ic_weather_small_clear_night = 0x7f0804ca;
  
  public static final int sg_ic_weather_small_cloudy = 0x7f0804cb;
  
  public static final int sg_ic_weather_small_fog = 0x7f0804cc;
  
  public static final int sg_ic_weather_small_partly_cloudy_day = 0x7f0804cd;
  
  public static final int sg_ic_weather_small_partly_cloudy_night = 0x7f0804ce;
  
  public static final int sg_ic_weather_small_rain = 0x7f0804cf;
  
  public static final int sg_ic_weather_small_sleet = 0x7f0804d0;
  
  public static final int sg_ic_weather_small_snow = 0x7f0804d1;
  
  public static final int sg_ic_weather_small_thunderstorm = 0x7f0804d2;
  
  public static final int sg_ic_weather_small_wind = 0x7f0804d3;
  
  public static final int sg_icon_dark_background = 0x7f0804d4;
  
  public static final int sg_indicator_circle_normal = 0x7f0804d5;
  
  public static final int sg_indicator_circle_selected = 0x7f0804d6;
  
  public static final int sg_list_header_background = 0x7f0804d7;
  
  public static final int sg_list_header_background_with_bottom_border = 0x7f0804d8;
  
  /**
   * The numbers 0x4d9 and 0x4da are not declared just before sg_nav_item_selector.
   */
  public static final int sg_nav_item_selector = 0x7f0804db;
  
  public static final int sg_not_rounded_mask = 0x7f0804dc;
  
  public static final int sg_not_rounded_mask_inset = 0x7f0804dd;
  
  public static final int sg_order_status_status_dot = 0x7f0804de;
  
  public static final int sg_rounded_background_content = 0x7f0804df;
  
  public static final int sg_rounded_background_secondary = 0x7f0804e0;
  
  public static final int sg_rounded_brand_background_content = 0x7f0804e1;
  
  public static final int sg_rounded_brand_border = 0x7f0804e2;
  
  public static final int sg_rounded_darker_translucent = 0x7f0804e3;
  
  /**
   * The rounded masks for all, bottom and top corners are three IDs, 0x4e4 to 0x4e6. The two eight
   * masks further down, at 0x4f0 and 0x4f1, are separate entries.
   */
  public static final int sg_rounded_mask_all_corners = 0x7f0804e4;
  
  public static final int sg_rounded_mask_bottom_corners = 0x7f0804e5;
  
  public static final int sg_rounded_mask_top_corners = 0x7f0804e6;
  
  public static final int sg_seat_bar_background = 0x7f0804e7;
  
  public static final int sg_seat_bar_background_ripple = 0x7f0804e8;
  
  public static final int sg_small = 0x7f0804e9;
  
  /**
   * The five spacer fields are named for one, four, eight, sixteen and thirty-two dp, but their
   * IDs run in a different order, with eight first at 0x4ea and thirty-two last at 0x4ee. ID order
   * therefore does not follow size order.
   */
  public static final int sg_spacer_eight_dp = 0x7f0804ea;
  
  public static final int sg_spacer_four_dp = 0x7f0804eb;
  
  public static final int sg_spacer_one_dp = 0x7f0804ec;
  
  public static final int sg_spacer_sixteen_dp = 0x7f0804ed;
  
  public static final int sg_spacer_thirtytwo_dp = 0x7f0804ee;
  
  public static final int sg_ticket_carousel_indicator_background = 0x7f0804ef;
  
  public static final int sg_top_left_bottom_left_eight_mask = 0x7f0804f0;
  
  public static final int sg_top_right_bottom_right_eight_mask = 0x7f0804f1;
  
  /**
   * The sge_ run begins at 0x4fd, after a hole of eleven numbers from 0x4f2 to 0x4fc. It also
   * skips entries inside itself, for example 0x4fe to 0x500 and 0x502 to 0x50d.
   */
  public static final int sge_event_tickets_pointer_featured_gradient = 0x7f0804fd;
  
  public static final int sge_ic_email = 0x7f080501;
  
  public static final int sge_ic_pdf = 0x7f08050e;
  
  public static final int sge_ic_pending = 0x7f08050f;
  
  public static final int sge_ic_sg_info_button = 0x7f080512;
  
  public static final int sge_ic_sg_paginator = 0x7f080515;
  
  /**
   * The plain, negative and positive ticket fields are contiguous at 0x517 to 0x519. As elsewhere,
   * each state is a separate constant.
   */
  public static final int sge_ic_ticket = 0x7f080517;
  
  public static final int sge_ic_ticket_negative = 0x7f080518;
  
  public static final int sge_ic_ticket_positive = 0x7f080519;
  
  /**
   * The two tooltip frames hold the highest IDs in this class, 0x570 and 0x571, with dark and
   * light as separate constants.
   */
  public static final int tooltip_frame_dark = 0x7f080570;
  
  public static final int tooltip_frame_light = 0x7f080571;
}
