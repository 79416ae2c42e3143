/*
 * Names the service that issued an account connection token.
 */
package com.sportinginnovations.elreno.fan360.enums;

public enum AccountConnectionTokenProviderTypeCode {
    FACEBOOK, TWITTER, GOOGLE, GALROTRO
}
