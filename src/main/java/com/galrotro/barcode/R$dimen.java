/*
 * Holds named int constants for dimension entries and nothing else, grouped by name prefix into
 * compat_, notification_, sg_ barcode and QR code, and subtitle_ families.
 */
package com.galrotro.barcode;

/**
 * Every field is static final with a constant initializer, so Java copies the values into any
 * class that reads them, and callers must be recompiled before a changed value takes effect.
 */
public final class R$dimen {
  /**
   * The compat_ entries take consecutive values, 2131165335 through 2131165341, one per name in
   * the order listed.
   */
  public static final int compat_button_inset_horizontal_material = 2131165335;

  public static final int compat_button_inset_vertical_material = 2131165336;

  public static final int compat_button_padding_horizontal_material = 2131165337;

  public static final int compat_button_padding_vertical_material = 2131165338;

  public static final int compat_control_corner_material = 2131165339;

  public static final int compat_notification_large_icon_max_height = 2131165340;

  public static final int compat_notification_large_icon_max_width = 2131165341;

  /**
   * The notification_ entries run consecutively from 2131165664 to 2131165678.
   */
  public static final int notification_action_icon_size = 2131165664;

  public static final int notification_action_text_size = 2131165665;

  public static final int notification_big_circle_margin = 2131165666;

  public static final int notification_content_margin_start = 2131165667;

  public static final int notification_large_icon_height = 2131165668;

  public static final int notification_large_icon_width = 2131165669;

  public static final int notification_main_column_padding_top = 2131165670;

  public static final int notification_media_narrow_margin = 2131165671;

  public static final int notification_right_icon_size = 2131165672;

  public static final int notification_right_side_padding_top = 2131165673;

  public static final int notification_small_icon_background_padding = 2131165674;

  public static final int notification_small_icon_size_as_large = 2131165675;

  public static final int notification_subtext_size = 2131165676;

  public static final int notification_top_pad = 2131165677;

  public static final int notification_top_pad_large_text = 2131165678;

  /**
   * The sg_ entries come in pairs, one name ending in _dp and one in _mm, and each pair holds two
   * consecutive values.
   */
  public static final int sg_barcode_rectangle_height_dp = 2131165708;

  public static final int sg_barcode_rectangle_height_mm = 2131165709;

  public static final int sg_qr_code_height_dp = 2131165771;

  public static final int sg_qr_code_height_mm = 2131165772;

  /**
   * The four subtitle_ entries take 2131165849 through 2131165852.
   */
  public static final int subtitle_corner_radius = 2131165849;

  public static final int subtitle_outline_width = 2131165850;

  public static final int subtitle_shadow_offset = 2131165851;

  public static final int subtitle_shadow_radius = 2131165852;
}
