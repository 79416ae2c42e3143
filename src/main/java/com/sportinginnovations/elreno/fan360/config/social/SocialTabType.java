/*
 * The kinds of social tab; Twitter is the only one.
 */
package com.sportinginnovations.elreno.fan360.config.social;

public enum SocialTabType {
    TWITTER
}
