/*
 * Kinds of payout method: Venmo by phone, Venmo by email, or bank.
 */
package com.galrotro.android.sdk.payout;

public enum PayoutMethodType {
    VENMO_PHONE,
    VENMO_EMAIL,
    BANK
}
