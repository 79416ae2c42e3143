/*
 * Sponsor branding with colours kept as strings. The getters parse them on each call with
 * Color.parseColor, which throws IllegalArgumentException for an unknown colour.
 */
package com.sportinginnovations.elreno.fan360.ccast;

import android.graphics.Color;

public class CCastSponsor {

    public CCastAsset brandImage;
    public String message;
    public String mainColor;
    public String textColor;

    public int getSponsorMainColorInt() {
        return Color.parseColor(mainColor);
    }

    public int getSponsorTextColorInt() {
        return Color.parseColor(textColor);
    }
}
