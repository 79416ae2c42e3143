/*
 * Checked exception naming the payout entry field at fault; its constructor always sets the type
 * to REQUIRED_FIELD.
 */
package com.galrotro.android.sdk.payout;

public class InvalidPayoutEntryException extends Exception {
    public final PayoutEntryField field;
    public final PayoutEntryErrorType type;

    public InvalidPayoutEntryException(PayoutEntryField field) {
        super();
        this.field = field;
        this.type = PayoutEntryErrorType.REQUIRED_FIELD;
    }
}
