/*
 * Whether an email address has been verified yet.
 */
package com.sportinginnovations.elreno.fan360.enums;

public enum EmailStatusTypeCode {
    UNVERIFIED, VERIFIED
}
