package com.galrotro.android.view.paymentcard.model;

/** Top-level class containing core data regarding various credit card types. */
@SuppressWarnings("WeakerAccess")
public class PaymentCard {

    // American Express cards generally have a smaller, 15 digit card number than most others, which tend to be 16.
    // Because of this, the separator pattern is different.
    public static final int[] SPACE_INDICES_AMERICAN_EXPRESS = { 4, 10 };
    /**
     * Offsets where a space goes: 16 digits with {4, 8, 12} group as 4-4-4-4, and 15 American
     * Express digits with {4, 10} group as 4-6-5.
     */
    public static final int[] SPACE_INDICES_OTHER = { 4, 8, 12 };
}
