/*
 * A login button for one provider type; it counts as valid only when type is set.
 */
package com.sportinginnovations.elreno.fan360.config;

public class ElrenoLoginButton {

    public LoginButtonTypeCode type;
    public String name;
    public String textColor;
    public String backgroundColor;

    public boolean hasValidData() {
        return type != null;
    }
}
