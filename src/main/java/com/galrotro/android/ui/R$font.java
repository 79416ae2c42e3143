/*
 * Maps font resource names to fixed int ids for calls that take a font id, for example
 * ResourcesCompat.getFont(context, R$font.sg_roboto_regular), which returns a Typeface. As with
 * the drawable ids, every field is a static final int constant that javac inlines into each class
 * reading it, so there is no state and no call order.
 */
package com.galrotro.android.ui;

import androidx.annotation.FontRes;

/**
 * The 53 ids here run without gaps from 2131296256 to 2131296308, one per field in listed order.
 * No code shown ties a font to its position, so callers should read the named field rather than
 * add an index to a base.
 */
public final class R$font {
  @FontRes public static final int sg_family_body_1 = 2131296256;

  @FontRes public static final int sg_family_body_2 = 2131296257;

  @FontRes public static final int sg_family_body_3 = 2131296258;

  @FontRes public static final int sg_family_button_1 = 2131296259;

  @FontRes public static final int sg_family_button_2 = 2131296260;

  @FontRes public static final int sg_family_button_3 = 2131296261;

  @FontRes public static final int sg_family_button_4 = 2131296262;

  @FontRes public static final int sg_family_caption = 2131296263;

  @FontRes public static final int sg_family_display_1 = 2131296264;

  @FontRes public static final int sg_family_display_2 = 2131296265;

  @FontRes public static final int sg_family_gilroy_bold = 2131296266;

  @FontRes public static final int sg_family_gilroy_extra_bold = 2131296267;

  @FontRes public static final int sg_family_gilroy_semi_bold = 2131296268;

  @FontRes public static final int sg_family_headline_1 = 2131296269;

  @FontRes public static final int sg_family_headline_2 = 2131296270;

  @FontRes public static final int sg_family_headline_3 = 2131296271;

  @FontRes public static final int sg_family_headline_4 = 2131296272;

  @FontRes public static final int sg_family_label = 2131296273;

  @FontRes public static final int sg_family_nav_title_1 = 2131296274;

  @FontRes public static final int sg_family_nav_title_2 = 2131296275;

  @FontRes public static final int sg_family_nav_title_3 = 2131296276;

  @FontRes public static final int sg_family_new_selected = 2131296277;

  @FontRes public static final int sg_family_numbers_1 = 2131296278;

  @FontRes public static final int sg_family_numbers_2 = 2131296279;

  @FontRes public static final int sg_family_numbers_3 = 2131296280;

  /**
   * The sg_family_roboto_ fields, 2131296281 to 2131296287, are distinct from the sg_roboto_
   * fields, 2131296302 to 2131296308. The same weight name maps to two different ids.
   */
  @FontRes public static final int sg_family_roboto_black = 2131296281;

  @FontRes public static final int sg_family_roboto_bold = 2131296282;

  @FontRes public static final int sg_family_roboto_italic = 2131296283;

  @FontRes public static final int sg_family_roboto_light = 2131296284;

  @FontRes public static final int sg_family_roboto_medium = 2131296285;

  @FontRes public static final int sg_family_roboto_regular = 2131296286;

  @FontRes public static final int sg_family_roboto_thin = 2131296287;

  @FontRes public static final int sg_family_selected_1 = 2131296288;

  @FontRes public static final int sg_family_selected_2 = 2131296289;

  @FontRes public static final int sg_family_selected_3 = 2131296290;

  @FontRes public static final int sg_family_subdisplay_1 = 2131296291;

  @FontRes public static final int sg_family_subdisplay_2 = 2131296292;

  @FontRes public static final int sg_family_tab_title_1 = 2131296293;

  @FontRes public static final int sg_family_tab_title_2 = 2131296294;

  @FontRes public static final int sg_family_title = 2131296295;

  @FontRes public static final int sg_gilroy_bold = 2131296296;

  @FontRes public static final int sg_gilroy_bold_italic = 2131296297;

  @FontRes public static final int sg_gilroy_extra_bold = 2131296298;

  @FontRes public static final int sg_gilroy_extra_bold_italic = 2131296299;

  @FontRes public static final int sg_gilroy_semi_bold = 2131296300;

  @FontRes public static final int sg_gilroy_semi_bold_italic = 2131296301;

  @FontRes public static final int sg_roboto_black = 2131296302;

  @FontRes public static final int sg_roboto_bold = 2131296303;

  @FontRes public static final int sg_roboto_italic = 2131296304;

  @FontRes public static final int sg_roboto_light = 2131296305;

  @FontRes public static final int sg_roboto_medium = 2131296306;

  @FontRes public static final int sg_roboto_regular = 2131296307;

  /**
   * sg_roboto_thin at 2131296308 is the last and largest font id.
   */
  @FontRes public static final int sg_roboto_thin = 2131296308;
}
