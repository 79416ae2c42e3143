/*
 * Reports focus on a payment form field to a PaymentMethodsAnalytics callback, along with the
 * field type, the recoupment flag and a token. attachToField builds one instance and registers it
 * on the EditText as both the focus listener and a text watcher. The shared base class receives
 * those events and decides when onFieldFocused runs.
 */
package com.galrotro.android.sdk.ui.utilities.analytics.payments;

import android.widget.EditText;

import com.galrotro.android.sdk.payment.PaymentFieldType;
import com.galrotro.android.sdk.payment.PaymentMethodsAnalytics;
import com.galrotro.android.sdk.ui.utilities.analytics.AnalyticsFieldChangedListener;

import rx.Single;

public class AnalyticsFieldChangedListenerPaymentMethods extends AnalyticsFieldChangedListener<PaymentFieldType> {
    private final PaymentMethodsAnalytics callback;
    private final Boolean recoupmentEligible;
    private final String token;

    public static void attachToField(EditText editText, PaymentMethodsAnalytics callback, PaymentFieldType fieldType,
                                     Boolean checkoutWillRecoup, String token) {
        AnalyticsFieldChangedListenerPaymentMethods instance = new AnalyticsFieldChangedListenerPaymentMethods(
                callback, Single.just(fieldType), checkoutWillRecoup, token);
        // setOnFocusChangeListener replaces any focus listener already on the field, while
        // addTextChangedListener adds to the existing watchers, so attaching twice leaves one
        // focus listener but two watchers.
        editText.setOnFocusChangeListener(instance);
        editText.addTextChangedListener(instance);
    }

    private AnalyticsFieldChangedListenerPaymentMethods(PaymentMethodsAnalytics callback, Single<PaymentFieldType> fieldType,
                                                        Boolean recoupmentEligible, String token) {
        super(fieldType);
        this.callback = callback;
        this.recoupmentEligible = recoupmentEligible;
        this.token = token;
    }

    @Override
    protected void onFieldFocused(PaymentFieldType fieldType) {
        // A null callback turns focus reporting into a no-op instead of a crash;
        // recoupmentEligible is a boxed Boolean and is forwarded as is, null included.
        if (callback != null) {
            callback.onFieldFocused(fieldType, recoupmentEligible, token);
        }
    }
}
