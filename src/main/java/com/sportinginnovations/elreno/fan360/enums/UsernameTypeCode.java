/*
 * What a username is: an email address or a phone number.
 */
package com.sportinginnovations.elreno.fan360.enums;

public enum UsernameTypeCode {
    EMAIL, PHONE
}
