/*
 * The login-button lists for the login page and for the sign-up page; cloneable through
 * CloneableObject.
 */
package com.sportinginnovations.elreno.fan360.config;

import com.sportinginnovations.elreno.fan360.domain.CloneableObject;
import java.util.List;

public class LoginConfig extends CloneableObject {

    public List<LoginButtonList> loginPage;
    public List<LoginButtonList> signupPage;

    public static final Creator<LoginConfig> CREATOR = creator(LoginConfig.class);
}
