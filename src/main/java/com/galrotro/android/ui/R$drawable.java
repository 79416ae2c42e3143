/*
 * Maps drawable resource names to fixed int ids that callers pass wherever the platform expects a
 * drawable id, for example ContextCompat.getDrawable(context, R$drawable.sg_ic_check). The class
 * holds only public static final int fields, so it has no state to set up and no call order to
 * respect. Each field is a compile-time constant that javac copies into every class that reads it.
 * The values rise strictly in the order the fields are listed, so no two names here share an id.
 */
package com.galrotro.android.ui;

import androidx.annotation.DrawableRes;

/**
 * The class is final, so it cannot be subclassed. It declares no constructor, so Java supplies an
 * implicit public one, but no field needs an instance because every member is static. The dollar
 * sign is an ordinary identifier character here, so callers must write R$drawable exactly as
 * spelled to reach these ids.
 */
public final class R$drawable {
  @DrawableRes public static final int abc_ab_share_pack_mtrl_alpha = 2131230742;

  @DrawableRes public static final int abc_action_bar_item_background_material = 2131230743;

  @DrawableRes public static final int abc_btn_borderless_material = 2131230744;

  @DrawableRes public static final int abc_btn_check_material = 2131230745;

  /**
   * The ids are not contiguous. abc_btn_check_material is 2131230745 while this field is
   * 2131230747, so 2131230745 + 1 = 2131230746 matches no field in this class. Code must never
   * derive one id by adding an offset to another; it must read the named field.
   */
  @DrawableRes public static final int abc_btn_check_to_on_mtrl_000 = 2131230747;

  @DrawableRes public static final int abc_btn_check_to_on_mtrl_015 = 2131230748;

  @DrawableRes public static final int abc_btn_colored_material = 2131230749;

  @DrawableRes public static final int abc_btn_default_mtrl_shape = 2131230750;

  @DrawableRes public static final int abc_btn_radio_material = 2131230751;

  @DrawableRes public static final int abc_btn_radio_to_on_mtrl_000 = 2131230753;

  @DrawableRes public static final int abc_btn_radio_to_on_mtrl_015 = 2131230754;

  /**
   * The numeric endings in names do not track the values. The fields ending 00001 and 00012 hold
   * the consecutive ids 2131230755 and 2131230756, so a suffix cannot be turned into an id
   * arithmetically.
   */
  @DrawableRes public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230755;

  @DrawableRes public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230756;

  @DrawableRes public static final int abc_cab_background_internal_bg = 2131230757;

  @DrawableRes public static final int abc_cab_background_top_material = 2131230758;

  @DrawableRes public static final int abc_cab_background_top_mtrl_alpha = 2131230759;

  @DrawableRes public static final int abc_control_background_material = 2131230760;

  @DrawableRes public static final int abc_dialog_material_background = 2131230761;

  @DrawableRes public static final int abc_edit_text_material = 2131230762;

  /**
   * Every field is a constant expression, so these ids may appear as case labels in a switch over
   * an int, which a computed or non-final value could not. A duplicate case label cannot arise
   * from this class because no two fields share a value.
   */
  @DrawableRes public static final int abc_ic_ab_back_material = 2131230763;

  @DrawableRes public static final int abc_ic_arrow_drop_right_black_24dp = 2131230764;

  @DrawableRes public static final int abc_ic_clear_material = 2131230765;

  @DrawableRes public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230766;

  @DrawableRes public static final int abc_ic_go_search_api_material = 2131230767;

  @DrawableRes public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230768;

  @DrawableRes public static final int abc_ic_menu_cut_mtrl_alpha = 2131230769;

  @DrawableRes public static final int abc_ic_menu_overflow_material = 2131230770;

  @DrawableRes public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230771;

  @DrawableRes public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230772;

  @DrawableRes public static final int abc_ic_menu_share_mtrl_alpha = 2131230773;

  @DrawableRes public static final int abc_ic_search_api_material = 2131230774;

  /**
   * The three sizes of the same icon name are separate fields with consecutive ids 2131230775,
   * 2131230776 and 2131230777. Code that picks a size at run time has to branch to the matching
   * field rather than compute one.
   */
  @DrawableRes public static final int abc_ic_star_black_16dp = 2131230775;

  @DrawableRes public static final int abc_ic_star_black_36dp = 2131230776;

  @DrawableRes public static final int abc_ic_star_black_48dp = 2131230777;

  @DrawableRes public static final int abc_ic_star_half_black_16dp = 2131230778;

  @DrawableRes public static final int abc_ic_star_half_black_36dp = 2131230779;

  @DrawableRes public static final int abc_ic_star_half_black_48dp = 2131230780;

  @DrawableRes public static final int abc_ic_voice_search_api_material = 2131230781;

  @DrawableRes public static final int abc_item_background_holo_dark = 2131230782;

  @DrawableRes public static final int abc_item_background_holo_light = 2131230783;

  @DrawableRes public static final int abc_list_divider_material = 2131230784;

  @DrawableRes public static final int abc_list_divider_mtrl_alpha = 2131230785;

  @DrawableRes public static final int abc_list_focused_holo = 2131230786;

  @DrawableRes public static final int abc_list_longpressed_holo = 2131230787;

  @DrawableRes public static final int abc_list_pressed_holo_dark = 2131230788;

  @DrawableRes public static final int abc_list_pressed_holo_light = 2131230789;

  /**
   * These two names differ only in their dark or light ending and map to adjacent ids 2131230790
   * and 2131230791. Swapping them compiles without complaint, because both are plain ints carrying
   * the same annotation.
   */
  @DrawableRes public static final int abc_list_selector_background_transition_holo_dark = 2131230790;

  @DrawableRes public static final int abc_list_selector_background_transition_holo_light = 2131230791;

  @DrawableRes public static final int abc_list_selector_disabled_holo_dark = 2131230792;

  @DrawableRes public static final int abc_list_selector_disabled_holo_light = 2131230793;

  @DrawableRes public static final int abc_list_selector_holo_dark = 2131230794;

  @DrawableRes public static final int abc_list_selector_holo_light = 2131230795;

  @DrawableRes public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230796;

  @DrawableRes public static final int abc_popup_background_mtrl_mult = 2131230797;

  @DrawableRes public static final int abc_ratingbar_indicator_material = 2131230798;

  @DrawableRes public static final int abc_ratingbar_material = 2131230799;

  @DrawableRes public static final int abc_ratingbar_small_material = 2131230800;

  @DrawableRes public static final int abc_scrubber_control_off_mtrl_alpha = 2131230801;

  @DrawableRes public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230802;

  @DrawableRes public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230803;

  @DrawableRes public static final int abc_scrubber_primary_mtrl_alpha = 2131230804;

  @DrawableRes public static final int abc_scrubber_track_mtrl_alpha = 2131230805;

  @DrawableRes public static final int abc_seekbar_thumb_material = 2131230806;

  @DrawableRes public static final int abc_seekbar_tick_mark_material = 2131230807;

  @DrawableRes public static final int abc_seekbar_track_material = 2131230808;

  @DrawableRes public static final int abc_spinner_mtrl_am_alpha = 2131230809;

  @DrawableRes public static final int abc_spinner_textfield_background_material = 2131230810;

  @DrawableRes public static final int abc_switch_thumb_material = 2131230811;

  @DrawableRes public static final int abc_switch_track_mtrl_alpha = 2131230812;

  @DrawableRes public static final int abc_tab_indicator_material = 2131230813;

  @DrawableRes public static final int abc_tab_indicator_mtrl_alpha = 2131230814;

  @DrawableRes public static final int abc_text_cursor_material = 2131230815;

  @DrawableRes public static final int abc_text_select_handle_left_mtrl_dark = 2131230816;

  @DrawableRes public static final int abc_text_select_handle_left_mtrl_light = 2131230817;

  @DrawableRes public static final int abc_text_select_handle_middle_mtrl_dark = 2131230818;

  @DrawableRes public static final int abc_text_select_handle_middle_mtrl_light = 2131230819;

  @DrawableRes public static final int abc_text_select_handle_right_mtrl_dark = 2131230820;

  @DrawableRes public static final int abc_text_select_handle_right_mtrl_light = 2131230821;

  @DrawableRes public static final int abc_textfield_activated_mtrl_alpha = 2131230822;

  @DrawableRes public static final int abc_textfield_default_mtrl_alpha = 2131230823;

  @DrawableRes public static final int abc_textfield_search_activated_mtrl_alpha = 2131230824;

  @DrawableRes public static final int abc_textfield_search_default_mtrl_alpha = 2131230825;

  @DrawableRes public static final int abc_textfield_search_material = 2131230826;

  @DrawableRes public static final int abc_vector_test = 2131230827;

  /**
   * abc_vector_test is 2131230827 and this field is 2131230851, a gap of 24, so even neighbours in
   * the listing can be far apart numerically.
   */
  @DrawableRes public static final int avd_hide_password = 2131230851;

  @DrawableRes public static final int avd_show_password = 2131230852;

  /**
   * Changing any value here without recompiling every class that reads it leaves those classes
   * holding the old number, because javac inlines static final int constants at each use. A stale
   * id then resolves to whichever drawable now owns that number, or fails lookup with
   * Resources.NotFoundException.
   */
  @DrawableRes public static final int btn_retry = 2131231068;

  @DrawableRes public static final int color_retry_button = 2131231107;

  @DrawableRes public static final int common_full_open_on_phone = 2131231134;

  /**
   * The focused, normal and normal_background variants each have their own id; for example,
   * icon_dark is 2131231135 and icon_dark_focused is 2131231136. Code that chooses among states
   * must name each variant separately.
   */
  @DrawableRes public static final int common_google_signin_btn_icon_dark = 2131231135;

  @DrawableRes public static final int common_google_signin_btn_icon_dark_focused = 2131231136;

  @DrawableRes public static final int common_google_signin_btn_icon_dark_normal = 2131231137;

  @DrawableRes public static final int common_google_signin_btn_icon_dark_normal_background = 2131231138;

  @DrawableRes public static final int common_google_signin_btn_icon_disabled = 2131231139;

  @DrawableRes public static final int common_google_signin_btn_icon_light = 2131231140;

  @DrawableRes public static final int common_google_signin_btn_icon_light_focused = 2131231141;

  @DrawableRes public static final int common_google_signin_btn_icon_light_normal = 2131231142;

  @DrawableRes public static final int common_google_signin_btn_icon_light_normal_background = 2131231143;

  @DrawableRes public static final int common_google_signin_btn_text_dark = 2131231144;

  @DrawableRes public static final int common_google_signin_btn_text_dark_focused = 2131231145;

  @DrawableRes public static final int common_google_signin_btn_text_dark_normal = 2131231146;

  @DrawableRes public static final int common_google_signin_btn_text_dark_normal_background = 2131231147;

  @DrawableRes public static final int common_google_signin_btn_text_disabled = 2131231148;

  @DrawableRes public static final int common_google_signin_btn_text_light = 2131231149;

  @DrawableRes public static final int common_google_signin_btn_text_light_focused = 2131231150;

  @DrawableRes public static final int common_google_signin_btn_text_light_normal = 2131231151;

  @DrawableRes public static final int common_google_signin_btn_text_light_normal_background = 2131231152;

  @DrawableRes public static final int design_bottom_navigation_item_background = 2131231156;

  @DrawableRes public static final int design_fab_background = 2131231157;

  @DrawableRes public static final int design_ic_visibility = 2131231158;

  @DrawableRes public static final int design_ic_visibility_off = 2131231159;

  @DrawableRes public static final int design_password_eye = 2131231160;

  @DrawableRes public static final int design_snackbar_background = 2131231161;

  /**
   * The two fields here differ only in disabled versus standard and hold the consecutive ids
   * 2131231536 and 2131231537.
   */
  @DrawableRes public static final int googleg_disabled_color_18 = 2131231536;

  @DrawableRes public static final int googleg_standard_color_18 = 2131231537;

  /**
   * Field names are used exactly as spelled. Renaming one turns every reference into a compile
   * error at its use site rather than a wrong id at run time.
   */
  @DrawableRes public static final int ic_error_network = 2131231567;

  @DrawableRes public static final int ic_error_unkown = 2131231568;

  /**
   * The three ic_mtrl_chip_ fields run from 2131231626 to 2131231628, while
   * mtrl_tabs_default_indicator below jumps to 2131231727.
   */
  @DrawableRes public static final int ic_mtrl_chip_checked_black = 2131231626;

  @DrawableRes public static final int ic_mtrl_chip_checked_circle = 2131231627;

  @DrawableRes public static final int ic_mtrl_chip_close_circle = 2131231628;

  @DrawableRes public static final int mtrl_tabs_default_indicator = 2131231727;

  @DrawableRes public static final int navigation_empty_icon = 2131231729;

  /**
   * This run of twelve notification_ and notify_ fields happens to be gap-free, from 2131231742 to
   * 2131231753. Most of the file is not, so the run does not justify index arithmetic.
   */
  @DrawableRes public static final int notification_action_background = 2131231742;

  @DrawableRes public static final int notification_bg = 2131231743;

  @DrawableRes public static final int notification_bg_low = 2131231744;

  @DrawableRes public static final int notification_bg_low_normal = 2131231745;

  @DrawableRes public static final int notification_bg_low_pressed = 2131231746;

  @DrawableRes public static final int notification_bg_normal = 2131231747;

  @DrawableRes public static final int notification_bg_normal_pressed = 2131231748;

  @DrawableRes public static final int notification_icon_background = 2131231749;

  @DrawableRes public static final int notification_template_icon_bg = 2131231750;

  @DrawableRes public static final int notification_template_icon_low_bg = 2131231751;

  @DrawableRes public static final int notification_tile_bg = 2131231752;

  @DrawableRes public static final int notify_panel_notification_icon_bg = 2131231753;

  /**
   * The sg_ prefixed fields begin here at 2131231812 and continue through sg_spacer_thirtytwo_dp
   * at 2131231982.
   */
  @DrawableRes public static final int sg_bordered_user_background = 2131231812;

  @DrawableRes public static final int sg_bottom_sheet_background = 2131231813;

  /**
   * The blue, green and orange sets each name five fields: the base plus _background, _disabled,
   * _foreground and _no_selected. For blue these are 2131231814 through 2131231818.
   */
  @DrawableRes public static final int sg_brand_button_blue = 2131231814;

  @DrawableRes public static final int sg_brand_button_blue_background = 2131231815;

  @DrawableRes public static final int sg_brand_button_blue_disabled = 2131231816;

  @DrawableRes public static final int sg_brand_button_blue_foreground = 2131231817;

  @DrawableRes public static final int sg_brand_button_blue_no_selected = 2131231818;

  @DrawableRes public static final int sg_brand_button_clear = 2131231819;

  @DrawableRes public static final int sg_brand_button_clear_foreground = 2131231820;

  @DrawableRes public static final int sg_brand_button_clear_mask = 2131231821;

  @DrawableRes public static final int sg_brand_button_green = 2131231822;

  @DrawableRes public static final int sg_brand_button_green_background = 2131231823;

  @DrawableRes public static final int sg_brand_button_green_disabled = 2131231824;

  @DrawableRes public static final int sg_brand_button_green_foreground = 2131231825;

  @DrawableRes public static final int sg_brand_button_green_no_selected = 2131231826;

  @DrawableRes public static final int sg_brand_button_orange = 2131231827;

  @DrawableRes public static final int sg_brand_button_orange_background = 2131231828;

  @DrawableRes public static final int sg_brand_button_orange_disabled = 2131231829;

  @DrawableRes public static final int sg_brand_button_orange_foreground = 2131231830;

  @DrawableRes public static final int sg_brand_button_orange_no_selected = 2131231831;

  /**
   * The red and white sets have no _disabled or _no_selected field. Code that builds a name such
   * as color + "_disabled" and looks it up with Resources.getIdentifier would get 0 for red or
   * white, because that lookup returns 0 when no resource matches.
   */
  @DrawableRes public static final int sg_brand_button_red = 2131231832;

  @DrawableRes public static final int sg_brand_button_red_background = 2131231833;

  @DrawableRes public static final int sg_brand_button_red_foreground = 2131231834;

  @DrawableRes public static final int sg_brand_button_white = 2131231835;

  @DrawableRes public static final int sg_brand_button_white_background = 2131231836;

  @DrawableRes public static final int sg_brand_button_white_foreground = 2131231837;

  /**
   * The white_no_outline variant has its own base, _background and _foreground ids, 2131231838 to
   * 2131231840. They are separate from the plain white set at 2131231835 to 2131231837.
   */
  @DrawableRes public static final int sg_brand_button_white_no_outline = 2131231838;

  @DrawableRes public static final int sg_brand_button_white_no_outline_background = 2131231839;

  @DrawableRes public static final int sg_brand_button_white_no_outline_foreground = 2131231840;

  /**
   * Only blue, green and red circle fields exist, at 2131231842 to 2131231844. There is no orange
   * or white counterpart to the button sets above.
   */
  @DrawableRes public static final int sg_circle_blue = 2131231842;

  @DrawableRes public static final int sg_circle_green = 2131231843;

  @DrawableRes public static final int sg_circle_red = 2131231844;

  @DrawableRes public static final int sg_copied_ic_sg_filters_large = 2131231845;

  @DrawableRes public static final int sg_default_user_background = 2131231846;

  @DrawableRes public static final int sg_divider_horizontal = 2131231848;

  @DrawableRes public static final int sg_edit_text_activated_mtrl_alpha = 2131231849;

  @DrawableRes public static final int sg_edit_text_background = 2131231850;

  @DrawableRes public static final int sg_edit_text_default_mtrl_alpha = 2131231851;

  @DrawableRes public static final int sg_eight_dp_radius_mask = 2131231852;

  /**
   * sg_empty_background and sg_ic_empty_background are distinct fields, 2131231853 and 2131231884.
   * Both are drawable ids, so lint will not catch one being used for the other.
   */
  @DrawableRes public static final int sg_empty_background = 2131231853;

  @DrawableRes public static final int sg_empty_background_pattern = 2131231854;

  @DrawableRes public static final int sg_error_card_background = 2131231855;

  @DrawableRes public static final int sg_ic_add_circle_outline_black_24dp = 2131231856;

  @DrawableRes public static final int sg_ic_add_white_24dp = 2131231858;

  @DrawableRes public static final int sg_ic_american_express_small = 2131231859;

  @DrawableRes public static final int sg_ic_arrow_back_white_24dp = 2131231860;

  @DrawableRes public static final int sg_ic_arrow_contracted = 2131231861;

  @DrawableRes public static final int sg_ic_arrow_contracted_normal = 2131231862;

  @DrawableRes public static final int sg_ic_arrow_contracted_pressed = 2131231863;

  @DrawableRes public static final int sg_ic_arrow_drop_down_white_24dp = 2131231864;

  @DrawableRes public static final int sg_ic_arrow_expand = 2131231865;

  /**
   * The large and small variants are separate fields, 2131231868 and 2131231869. Selecting a size
   * means choosing the field.
   */
  @DrawableRes public static final int sg_ic_card_unknown_large = 2131231868;

  @DrawableRes public static final int sg_ic_card_unknown_small = 2131231869;

  @DrawableRes public static final int sg_ic_check = 2131231871;

  @DrawableRes public static final int sg_ic_check_circle_white_24dp = 2131231872;

  @DrawableRes public static final int sg_ic_check_white_24dp = 2131231873;

  @DrawableRes public static final int sg_ic_circle_white = 2131231874;

  /**
   * Three close icons exist as separate ids, 2131231875, 2131231876 and 2131231877. Each reference
   * has to name the one it wants.
   */
  @DrawableRes public static final int sg_ic_close_24dp = 2131231875;

  @DrawableRes public static final int sg_ic_close_white = 2131231876;

  @DrawableRes public static final int sg_ic_close_white_24dp = 2131231877;

  @DrawableRes public static final int sg_ic_content_copy_black_24 = 2131231878;

  @DrawableRes public static final int sg_ic_content_copy_white_24 = 2131231879;

  @DrawableRes public static final int sg_ic_credit_card_24dp = 2131231880;

  @DrawableRes public static final int sg_ic_discover_small = 2131231882;

  @DrawableRes public static final int sg_ic_empty_background = 2131231884;

  @DrawableRes public static final int sg_ic_error_outline_white_24dp = 2131231885;

  @DrawableRes public static final int sg_ic_error_outline_white_48dp = 2131231886;

  @DrawableRes public static final int sg_ic_file_upload_white_24dp = 2131231888;

  @DrawableRes public static final int sg_ic_history_white_24dp = 2131231890;

  @DrawableRes public static final int sg_ic_info_outline_24dp = 2131231891;

  @DrawableRes public static final int sg_ic_keyboard_arrow_down_24dp = 2131231892;

  @DrawableRes public static final int sg_ic_mastercard_small = 2131231894;

  @DrawableRes public static final int sg_ic_menu_share = 2131231895;

  @DrawableRes public static final int sg_ic_more_vert_white_24dp = 2131231897;

  @DrawableRes public static final int sg_ic_person_24dp = 2131231906;

  @DrawableRes public static final int sg_ic_person_add_24dp = 2131231907;

  @DrawableRes public static final int sg_ic_person_white_24dp = 2131231908;

  @DrawableRes public static final int sg_ic_prompt_close = 2131231912;

  @DrawableRes public static final int sg_ic_retry = 2131231913;

  @DrawableRes public static final int sg_ic_sg_card_amex = 2131231918;

  @DrawableRes public static final int sg_ic_sg_card_discover = 2131231919;

  @DrawableRes public static final int sg_ic_sg_card_mastercard = 2131231920;

  @DrawableRes public static final int sg_ic_sg_card_visa = 2131231921;

  @DrawableRes public static final int sg_ic_sg_squircle_white = 2131231922;

  /**
   * The center and outline fields are adjacent ids, 2131231927 and 2131231928. Code that layers
   * them must reference both.
   */
  @DrawableRes public static final int sg_ic_tracking_heart_center = 2131231927;

  @DrawableRes public static final int sg_ic_tracking_heart_outline = 2131231928;

  @DrawableRes public static final int sg_ic_transfer_recipient = 2131231929;

  @DrawableRes public static final int sg_ic_visa_small = 2131231932;

  /**
   * This field is 2131231956, right after sg_ic_visa_small at 2131231932, another gap that rules
   * out offset arithmetic.
   */
  @DrawableRes public static final int sg_icon_dark_background = 2131231956;

  @DrawableRes public static final int sg_indicator_circle_normal = 2131231957;

  @DrawableRes public static final int sg_indicator_circle_selected = 2131231958;

  @DrawableRes public static final int sg_list_header_background = 2131231959;

  @DrawableRes public static final int sg_list_header_background_with_bottom_border = 2131231960;

  @DrawableRes public static final int sg_nav_item_selector = 2131231963;

  @DrawableRes public static final int sg_rounded_background_content = 2131231967;

  @DrawableRes public static final int sg_rounded_background_secondary = 2131231968;

  @DrawableRes public static final int sg_rounded_darker_translucent = 2131231971;

  @DrawableRes public static final int sg_seat_bar_background = 2131231975;

  @DrawableRes public static final int sg_seat_bar_background_ripple = 2131231976;

  @DrawableRes public static final int sg_small = 2131231977;

  /**
   * The spacer fields are ordered by name, not by size. Eight is 2131231978, four 2131231979, one
   * 2131231980, sixteen 2131231981 and thirtytwo 2131231982, so sorting these ids does not sort
   * the spacings.
   */
  @DrawableRes public static final int sg_spacer_eight_dp = 2131231978;

  @DrawableRes public static final int sg_spacer_four_dp = 2131231979;

  @DrawableRes public static final int sg_spacer_one_dp = 2131231980;

  @DrawableRes public static final int sg_spacer_sixteen_dp = 2131231981;

  @DrawableRes public static final int sg_spacer_thirtytwo_dp = 2131231982;

  /**
   * The two tooltip ids, 2131232112 and 2131232113, are the largest in this class. Both stay below
   * the first font id, 2131296256, so no drawable id here equals any font id in R$font.
   */
  @DrawableRes public static final int tooltip_frame_dark = 2131232112;

  @DrawableRes public static final int tooltip_frame_light = 2131232113;
}
