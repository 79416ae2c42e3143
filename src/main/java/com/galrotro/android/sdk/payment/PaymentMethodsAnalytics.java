/*
 * Declares callbacks for payment-method screen events: screen shown, edit success or error,
 * recoupment warning and choice, and field focus. Boxed Boolean parameters accept null; the
 * primitive boolean in onRecoupmentSelected does not.
 */
package com.galrotro.android.sdk.payment;

public interface PaymentMethodsAnalytics {
    void onScreenShown();

    void onScreenShown(AddEditMode mode, String from, Boolean isFirstPaymentMethod);

    void onUserPaymentEditSuccess(AddEditMode mode, Boolean isFirstPaymentMethod, String from);
    void onUserPaymentEditError(AddEditMode mode, long paymentCardId, String errorType, Boolean isFirstPaymentMethod, String from);

    void onRecoupmentWarningShowed();

    void onRecoupmentSelected(boolean recoupEnabled, String from);

    void onFieldFocused(PaymentFieldType fieldType, Boolean isFormValid, String from);
}
