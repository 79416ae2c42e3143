/*
 * Forwards focus on a payout method form field to a PayoutMethodAnalytics callback, tagged with
 * the field's type. attachToField registers a single instance as both the focus listener and a
 * text watcher of the EditText. The shared base class decides when onFieldFocused fires.
 */
package com.galrotro.android.sdk.ui.utilities.analytics.payouts;

import android.widget.EditText;

import com.galrotro.android.sdk.payout.PayoutMethodAnalytics;
import com.galrotro.android.sdk.payout.PayoutMethodFieldType;
import com.galrotro.android.sdk.ui.utilities.analytics.AnalyticsFieldChangedListener;

import rx.Single;

public class AnalyticsFieldChangedListenerPayoutMethod extends AnalyticsFieldChangedListener<PayoutMethodFieldType> {
    private final PayoutMethodAnalytics callback;

    public static void attachToField(EditText editText, PayoutMethodAnalytics callback, PayoutMethodFieldType fieldType) {
        AnalyticsFieldChangedListenerPayoutMethod instance =
                new AnalyticsFieldChangedListenerPayoutMethod(callback, Single.just(fieldType));
        // This replaces any earlier focus listener on the field; text watchers accumulate instead.
        editText.setOnFocusChangeListener(instance);
        editText.addTextChangedListener(instance);
    }

    private AnalyticsFieldChangedListenerPayoutMethod(PayoutMethodAnalytics callback, Single<PayoutMethodFieldType> fieldType) {
        super(fieldType);
        this.callback = callback;
    }

    @Override
    protected void onFieldFocused(PayoutMethodFieldType fieldType) {
        // With no callback the event is simply dropped.
        if (callback != null) {
            callback.onFieldFocused(fieldType);
        }
    }
}
