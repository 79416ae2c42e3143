/*
 * Sign-in data of an account: its list of usernames and a secret.
 */
package com.sportinginnovations.elreno.fan360.account;

import java.util.List;

public class User {

    public List<Username> usernames;
    public String secret;
}
