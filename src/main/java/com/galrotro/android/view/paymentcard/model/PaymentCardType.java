package com.galrotro.android.view.paymentcard.model;

import android.text.TextUtils;

import com.galrotro.android.view.paymentcard.R;

import java.util.regex.Pattern;

/**
 * Enum describing some basic credit card types and how to match their patterns based on numeric prefix.
 */
@SuppressWarnings("WeakerAccess")
public enum PaymentCardType {

    /**
     * The strong pattern accepts 13 or 16 digits, but the weak pattern needs two digits, so "4"
     * alone matches no type yet.
     */
    VISA(
        Pattern.compile("^4[0-9]{12}(?:[0-9]{3})?$"),
        Pattern.compile("^4[0-9]"),
        new int[] { 13, 16 },
        PaymentCard.SPACE_INDICES_OTHER,
        3, R.string.pcv__verification_name_cvv
    ),

    MASTERCARD(
        Pattern.compile("^5[1-5][0-9]{14}$"),
        Pattern.compile("^5[1-5]"),
        new int[] { 16 },
        PaymentCard.SPACE_INDICES_OTHER,
        3, R.string.pcv__verification_name_cvc
    ),

    AMERICAN_EXPRESS(
        Pattern.compile("^3[47][0-9]{13}$"),
        Pattern.compile("^3[47]"),
        new int[] { 15 },
        PaymentCard.SPACE_INDICES_AMERICAN_EXPRESS,
        4, R.string.pcv__verification_name_cid
    ),

    /**
     * The weak pattern needs four digits, such as "6011" or "65xx", before this type can be told
     * apart.
     */
    DISCOVER(
        Pattern.compile("^6(?:011|5[0-9]{2})[0-9]{12}$"),
        Pattern.compile("^6(?:011|5[0-9]{2})"),
        new int[] { 16 },
        PaymentCard.SPACE_INDICES_OTHER,
        3, R.string.pcv__verification_name_cid
    );

    /** Pattern matching full card numbers of this type. */
    public final Pattern strongPattern;

    /** Pattern matching partial card numbers and prefixes of this type. */
    public final Pattern weakPattern;

    /**
     * These lengths must agree with what strongPattern accepts.
     */
    public final int[] acceptableLengths;

    /** Indices where separating spaces should be placed. */
    public final int[] orderedSpaceIndices;

    /** The length of the verification code (e.g. CVC) */
    public final int verificationLength;

    /** The name of the verification code */
    public final int verificationNameResource;

    PaymentCardType(Pattern strongPattern, Pattern weakPattern, int[] acceptableLengths, int[] orderedSpaceIndices, int verificationLength, int verificationNameResource) {
        this.strongPattern = strongPattern;
        this.weakPattern = weakPattern;
        this.acceptableLengths = acceptableLengths;
        this.orderedSpaceIndices = orderedSpaceIndices;
        this.verificationLength = verificationLength;
        this.verificationNameResource = verificationNameResource;
    }

    /**
     * lookingAt anchors at the start but ignores any trailing characters, so every prefix of a
     * full number can match; number must not be null.
     */
    public boolean canBeOf(String number) {
        return weakPattern.matcher(number).lookingAt();
    }

    /** Returns a card type if it is unambiguous, null if not. */
    public static PaymentCardType getBasicCardType(String number) {
        if (TextUtils.isEmpty(number)) {
            return null;
        }

        PaymentCardType cardType = null;
        int matches = 0;

        // The order of values() does not matter, because a type is only returned when exactly one
        // matches.
        for (PaymentCardType t : PaymentCardType.values()) {
            if (t.canBeOf(number)) {
                matches++;
                cardType = t;
            }
        }

        // Zero matches and several overlapping matches both return null.
        if (matches == 1) {
            return cardType;
        } else {
            return null;
        }
    }
}
