package com.galrotro.android.sdk.payout;

/**
 * Why a payout entry was rejected.
 */
public enum PayoutEntryErrorType {
    REQUIRED_FIELD,
    INVALID_FIELD,
    NO_BANK_OR_VENMO,
    SELECT_ONE
}
