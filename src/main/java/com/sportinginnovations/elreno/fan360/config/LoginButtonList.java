/*
 * A header with its text colour and the login buttons listed under it.
 */
package com.sportinginnovations.elreno.fan360.config;

import java.util.List;

public class LoginButtonList {

    public String header;
    public String headerTextColor;
    public List<ElrenoLoginButton> buttons;
}
