/*
 * Supplies a PayoutMethodAnalytics implementation in which every callback has an empty body, so
 * passing it to SdkPayoutsModule records no events.
 */
package com.galrotro.android.sdk.payout.utilities

import com.galrotro.android.sdk.payout.PayoutEditType
import com.galrotro.android.sdk.payout.PayoutMethodAnalytics
import com.galrotro.android.sdk.payout.PayoutMethodFieldType
import com.galrotro.android.sdk.payout.PayoutMethodType

/**
 * Lets you shut down all analytics if you'd simply like to do nothing.
 */
object NopPayoutMethodAnalytics : PayoutMethodAnalytics {

    /**
     * As a singleton object it holds no state, so one instance can be shared by every caller.
     */
    override fun onScreenShown() {}

    /**
     * Nullable arguments are accepted and ignored, so callers may pass null edit types or error
     * messages without any effect.
     */
    override fun onPayoutInfoEditSuccess(
        id: Long,
        add: PayoutEditType?
    ) {
    }

    override fun onPayoutInfoEditError(
        add: PayoutEditType?,
        errorCode: Long,
        errorMessage: String?
    ) {
    }

    override fun onPayoutMethodEditSuccess(
        payoutMethodId: Long,
        payoutMethodType: PayoutMethodType?,
        add: PayoutEditType?
    ) {
    }

    override fun onPayoutMethodEditError(
        payoutMethodType: PayoutMethodType?,
        add: PayoutEditType?,
        errorCode: Long,
        errorMessage: String?
    ) {
    }

    override fun onFieldFocused(fieldType: PayoutMethodFieldType?) {}

    override fun onPayoutInfoShow() {}

    override fun onPayoutSelectScreen() {}

    override fun onPayoutSelectShow() {}

    override fun onPayoutBankSave() {}

    override fun onPayoutMethodChangeAlert() {}

    override fun onPayoutMethodLoaded(type: PayoutEditType?) {}
}
