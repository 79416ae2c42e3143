/*
 * Holds one int constant per named font so other code can refer to a font by integer key; there
 * are no methods or instance state. Most fields are compile-time constants that the Java compiler
 * copies into the classes that read them, while three are assigned in the static block and read at
 * run time. Together the values cover 2131296256 to 2131296308 with each value used exactly once.
 */
package com.galrotro.android.dayofevent.ticketscarousel;

public final class R$font {
    /**
     * The entries from here to sg_family_numbers_3 run without a break, from 2131296256 to
     * 2131296280.
     */
    public static final int sg_family_body_1 = 2131296256;
    public static final int sg_family_body_2 = 2131296257;
    public static final int sg_family_body_3 = 2131296258;
    public static final int sg_family_button_1 = 2131296259;
    public static final int sg_family_button_2 = 2131296260;
    public static final int sg_family_button_3 = 2131296261;
    public static final int sg_family_button_4 = 2131296262;
    public static final int sg_family_caption = 2131296263;
    public static final int sg_family_display_1 = 2131296264;
    public static final int sg_family_display_2 = 2131296265;
    public static final int sg_family_gilroy_bold = 2131296266;
    public static final int sg_family_gilroy_extra_bold = 2131296267;
    public static final int sg_family_gilroy_semi_bold = 2131296268;
    public static final int sg_family_headline_1 = 2131296269;
    public static final int sg_family_headline_2 = 2131296270;
    public static final int sg_family_headline_3 = 2131296271;
    public static final int sg_family_headline_4 = 2131296272;
    public static final int sg_family_label = 2131296273;
    public static final int sg_family_nav_title_1 = 2131296274;
    public static final int sg_family_nav_title_2 = 2131296275;
    public static final int sg_family_nav_title_3 = 2131296276;
    public static final int sg_family_new_selected = 2131296277;
    public static final int sg_family_numbers_1 = 2131296278;
    public static final int sg_family_numbers_2 = 2131296279;
    public static final int sg_family_numbers_3 = 2131296280;
    /**
     * Jumps from 2131296280 to 2131296283; 2131296281 and 2131296282 go to the blank finals
     * sg_family_roboto_black and sg_family_roboto_bold below.
     */
    public static final int sg_family_roboto_italic = 2131296283;
    public static final int sg_family_roboto_light = 2131296284;
    /**
     * Skips 2131296285, which sg_family_roboto_medium takes in the static block.
     */
    public static final int sg_family_roboto_regular = 2131296286;
    public static final int sg_family_roboto_thin = 2131296287;
    public static final int sg_family_selected_1 = 2131296288;
    public static final int sg_family_selected_2 = 2131296289;
    public static final int sg_family_selected_3 = 2131296290;
    public static final int sg_family_subdisplay_1 = 2131296291;
    public static final int sg_family_subdisplay_2 = 2131296292;
    public static final int sg_family_tab_title_1 = 2131296293;
    public static final int sg_family_tab_title_2 = 2131296294;
    public static final int sg_family_title = 2131296295;
    public static final int sg_gilroy_bold = 2131296296;
    public static final int sg_gilroy_bold_italic = 2131296297;
    public static final int sg_gilroy_extra_bold = 2131296298;
    public static final int sg_gilroy_extra_bold_italic = 2131296299;
    public static final int sg_gilroy_semi_bold = 2131296300;
    public static final int sg_gilroy_semi_bold_italic = 2131296301;
    public static final int sg_roboto_black = 2131296302;
    public static final int sg_roboto_bold = 2131296303;
    public static final int sg_roboto_italic = 2131296304;
    public static final int sg_roboto_light = 2131296305;
    public static final int sg_roboto_medium = 2131296306;
    public static final int sg_roboto_regular = 2131296307;
    public static final int sg_roboto_thin = 2131296308;
    /**
     * These three are blank finals, so other classes do not inline them and cannot use them as
     * switch case labels.
     */
    public static final int sg_family_roboto_black;
    public static final int sg_family_roboto_bold;
    public static final int sg_family_roboto_medium;

    static {
        // Fills the three values left free in the declared run (2131296281, 2131296282 and
        // 2131296285), so the class covers 2131296256 to 2131296308 with no gap and no duplicate.
        sg_family_roboto_black = 2131296281;
        sg_family_roboto_bold = 2131296282;
        sg_family_roboto_medium = 2131296285;
    }
}
