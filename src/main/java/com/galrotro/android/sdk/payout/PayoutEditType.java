package com.galrotro.android.sdk.payout;

/**
 * Whether a payout method is being added or an existing one updated.
 */
public enum PayoutEditType {
    ADD,
    UPDATE
}
