/*
 * The sign-in providers that a login button can stand for.
 */
package com.sportinginnovations.elreno.fan360.config;

public enum LoginButtonTypeCode {
    FACEBOOK, TWITTER, EMAIL, GOOGLE, GALROTRO
}
