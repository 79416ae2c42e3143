/*
 * The kinds of route that a navigable descriptor can take.
 */
package com.sportinginnovations.elreno.fan360.config.viewDescriptor;

public enum NavigationType {
    INTERNAL_URL, EXTERNAL_URL, EXTERNAL_DEEP_LINK, EMAIL_URL, PHONE_URL, SMS_URL, APP_DRIVEN
}
