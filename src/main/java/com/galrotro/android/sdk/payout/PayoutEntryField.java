/*
 * Lists the payout entry inputs that an InvalidPayoutEntryException can point to through its field
 * member.
 */
package com.galrotro.android.sdk.payout;

public enum PayoutEntryField {
    ADDRESS1,
    ADDRESS2,
    CITY,
    STATE,
    POSTAL_CODE,
    DATE_OF_BIRTH,
    PHONE,
    EMAIL,
    FIRST_NAME,
    LAST_NAME,
    BANK_ROUTING,
    BANK_ACCOUNT,
    VENMO_EMAIL,
    VENMO_PHONE,
    GENERAL
}
