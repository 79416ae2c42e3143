/*
 * Holds the terms text as one string.
 */
package com.sportinginnovations.elreno.fan360.config;

public class TermsConfig {

    public String terms;
}
