/*
 * Signals an empty card input: field says which, and the message reads e.g. "Missing CARD_NUMBER".
 */
package com.galrotro.android.view.paymentcard.util;

/** A card input is empty. */
public class MissingPaymentEntryException extends Exception {
    public final PaymentEntryField field;

    public MissingPaymentEntryException(PaymentEntryField field) {
        super("Missing " + field);
        this.field = field;
    }
}
