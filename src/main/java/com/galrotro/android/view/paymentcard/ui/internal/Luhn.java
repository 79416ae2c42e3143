package com.galrotro.android.view.paymentcard.ui.internal;

import com.galrotro.android.view.paymentcard.util.Utils;

/** Utility to verify a credit card number  using Luhn's algorithm. */
@SuppressWarnings("WeakerAccess")
public final class Luhn {

    /**
     * Empty input counts as valid. A doubled digit of 10 or more loses 9, e.g. 7 becomes 14, then
     * 5.
     */
    public static boolean check(String input) {
        if (Utils.isEmpty(input)) {
            return true;
        }

        // Reversed so index 0 is the rightmost check digit and the odd indices are the doubled
        // ones.
        String digitString = new StringBuilder(input).reverse().toString();

        int sum = 0;

        for (int i = 0; i < digitString.length(); i++) {
            int digit = Character.digit(digitString.charAt(i), 10);

            if (i % 2 == 0) {
                // even digit
                sum += digit;
            } else {
                // uneven digit - luhn twist
                sum += (digit * 2 >= 10) ? (digit * 2) - 9 : digit * 2;
            }
        }

        return (sum % 10 == 0);
    }
}
