package com.galrotro.android.sdk.payout;

/**
 * The payout form's fields, as reported to analytics.
 */
public enum PayoutMethodFieldType {
    ROUTING_NUMBER,
    ACCOUNT_NUMBER,
    FIRST_NAME,
    LAST_NAME,
    EMAIL,
    DATE_OF_BIRTH,
    ADDRESS1,
    ADDRESS2,
    CITY,
    STATE,
    POSTAL_CODE,
    COUNTRY
}
