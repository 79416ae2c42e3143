/*
 * Callback contract for recording payout UI events, such as screens being shown, fields gaining
 * focus and bank saves, along with the outcome of payout method and payout info edits. Edit
 * callbacks carry the listing id and PayoutEditType, and error callbacks also carry a message
 * string.
 */
package com.galrotro.android.sdk.payout;

public interface PayoutMethodAnalytics {
    void onFieldFocused(PayoutMethodFieldType fieldType);

    void onScreenShown();

    void onPayoutInfoShow();

    void onPayoutBankSave();

    void onPayoutSelectShow();

    void onPayoutMethodChangeAlert();

    void onPayoutSelectScreen();

    void onPayoutMethodLoaded(PayoutEditType editType);

    void onPayoutMethodEditSuccess(long listingId,
                                   PayoutMethodType payoutMethodType,
                                   PayoutEditType editType);

    /**
     * Argument order differs from onPayoutMethodEditSuccess because listingId comes third here, so
     * code that calls both must order them separately.
     */
    void onPayoutMethodEditError(PayoutMethodType payoutMethodType,
                                 PayoutEditType editType,
                                 long listingId,
                                 String errorMessage);

    void onPayoutInfoEditSuccess(long listingId, PayoutEditType editType);
    void onPayoutInfoEditError(PayoutEditType editType, long listingId, String errorMessage);
}
