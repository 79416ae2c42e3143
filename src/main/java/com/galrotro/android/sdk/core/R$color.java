/*
 * Declares int IDs for color resources, the handles that Android resource lookups take in place of
 * literal colors. Each one is a public static final compile-time constant, so the compiler copies
 * its value into every class that reads it, and a value edited here reaches those classes only
 * when they are recompiled. Values rise with the alphabetical order of the names, with gaps
 * between groups.
 */
package com.galrotro.android.sdk.core;

public final class R$color {
    /**
     * Four browser-action colors, for background, divider, text and title, in consecutive IDs.
     */
    public static final int browser_actions_bg_grey = 0x7f06002b;
    public static final int browser_actions_divider_color = 0x7f06002c;
    public static final int browser_actions_text_color = 0x7f06002d;
    public static final int browser_actions_title_color = 0x7f06002e;
    /**
     * Google sign-in button text colors come as a dark set and a light set, each a base entry plus
     * default, disabled, focused and pressed variants, followed by a single tint.
     */
    public static final int common_google_signin_btn_text_dark = 0x7f060055;
    public static final int common_google_signin_btn_text_dark_default = 0x7f060056;
    public static final int common_google_signin_btn_text_dark_disabled = 0x7f060057;
    public static final int common_google_signin_btn_text_dark_focused = 0x7f060058;
    public static final int common_google_signin_btn_text_dark_pressed = 0x7f060059;
    public static final int common_google_signin_btn_text_light = 0x7f06005a;
    public static final int common_google_signin_btn_text_light_default = 0x7f06005b;
    public static final int common_google_signin_btn_text_light_disabled = 0x7f06005c;
    public static final int common_google_signin_btn_text_light_focused = 0x7f06005d;
    public static final int common_google_signin_btn_text_light_pressed = 0x7f06005e;
    public static final int common_google_signin_btn_tint = 0x7f06005f;
    public static final int notification_action_color_filter = 0x7f060148;
    public static final int notification_icon_bg_color = 0x7f060149;
    public static final int notification_material_background_media_default_color = 0x7f06014a;
    public static final int primary_text_default_material_dark = 0x7f060152;
    public static final int ripple_material_light = 0x7f060159;
    public static final int secondary_text_default_material_dark = 0x7f06015c;
    public static final int secondary_text_default_material_light = 0x7f06015d;
    /**
     * Three order-status colors share a prefix and consecutive IDs, running from green to red.
     */
    public static final int sg_order_status_green = 0x7f0601d7;
    public static final int sg_order_status_orange = 0x7f0601d8;
    public static final int sg_order_status_red = 0x7f0601d9;

    public static final int sge_sg_blue = 0x7f0601f9;

    /**
     * Wallet
     */
    public static final int wallet_bright_foreground_disabled_holo_light = 0x7f060217;
    /**
     * Several wallet colors come in holo dark and light variants in neighbouring IDs, though some
     * roles have only one of the two.
     */
    public static final int wallet_bright_foreground_holo_dark = 0x7f060218;
    public static final int wallet_bright_foreground_holo_light = 0x7f060219;
    public static final int wallet_dim_foreground_disabled_holo_dark = 0x7f06021a;
    public static final int wallet_dim_foreground_holo_dark = 0x7f06021b;
    public static final int wallet_highlighted_text_holo_dark = 0x7f06021c;
    public static final int wallet_highlighted_text_holo_light = 0x7f06021d;
    public static final int wallet_hint_foreground_holo_dark = 0x7f06021e;
    public static final int wallet_hint_foreground_holo_light = 0x7f06021f;
    public static final int wallet_holo_blue_light = 0x7f060220;
    public static final int wallet_link_text_light = 0x7f060221;
    public static final int wallet_primary_text_holo_light = 0x7f060222;
    public static final int wallet_secondary_text_holo_dark = 0x7f060223;
}
