package com.galrotro.android.view.paymentcard.util;

/** The inputs of a PaymentCardView. */
public enum PaymentEntryField {
    CARD_NUMBER,
    EXPIRATION_DATE,
    VERIFICATION_CODE
}
