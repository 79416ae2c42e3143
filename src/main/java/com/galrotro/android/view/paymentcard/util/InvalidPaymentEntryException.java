package com.galrotro.android.view.paymentcard.util;

/** A card input holds something that is not valid for it. */
public class InvalidPaymentEntryException extends Exception {
    public final PaymentEntryField field;

    public InvalidPaymentEntryException(PaymentEntryField field) {
        super("Invalid " + field);
        this.field = field;
    }
}
