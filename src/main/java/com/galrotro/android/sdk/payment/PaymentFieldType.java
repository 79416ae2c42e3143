/*
 * Enumerates eleven form field kinds, which PaymentMethodsAnalytics.onFieldFocused takes to tag
 * the field that gained focus.
 */
package com.galrotro.android.sdk.payment;

public enum PaymentFieldType {
    BILL_CITY,
    BILL_COUNTRY,
    BILL_FIRST,
    BILL_LAST,
    BILL_STATE,
    BILL_STREET_1,
    BILL_STREET_2,
    BILL_ZIP,
    CARD_CVV,
    CARD_EXP_MONTH,
    CARD_NUMBER
}
