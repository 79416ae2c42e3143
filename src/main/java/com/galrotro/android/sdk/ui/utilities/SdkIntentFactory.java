/*
 * Builds the Intents that open the SDK's payment method, payout method, card verification and
 * transaction screens, plus a contacts picker for email addresses. Each static method creates a
 * new Intent and attaches its arguments as extras under fixed string keys. The receiving
 * activities must read them back with exactly these keys and types.
 */
package com.galrotro.android.sdk.ui.utilities;

import android.content.Context;
import android.content.Intent;
import android.provider.ContactsContract;

import com.galrotro.android.sdk.ui.activity.payment.SdkPaymentMethodsActivity;
import com.galrotro.android.sdk.ui.activity.payout.SdkPayoutMethodActivity;
import com.galrotro.android.sdk.ui.activity.transaction.SdkTransactionsActivity;
import com.galrotro.android.sdk.ui.activity.verification.SdkVerificationCodeReentryActivity;
import com.galrotro.android.sdk.ui.fragment.payment.SdkPaymentMethodsListFragment;
import com.galrotro.api.model.checkout.PaymentMethodCardType;
import com.galrotro.api.model.sales.ListingPayoutMethodStatus;

@SuppressWarnings("WeakerAccess")
public class SdkIntentFactory {

    /**
     * Stores selectionMode under the payment-selection key; renaming that key string means
     * changing every place that reads it.
     */
    public static Intent getPaymentMethodsIntent(Context context, SdkPaymentMethodsListFragment.SelectionMode selectionMode) {
        Intent i = new Intent(context, SdkPaymentMethodsActivity.class);
        i.putExtra("com.galrotro.android.extraKeys.PAYMENT_SELECTION_MODE", selectionMode);
        return i;
    }

    public static Intent getPayoutMethodIntent(Context context,
                                               boolean requireVerifiedPhone,
                                               ListingPayoutMethodStatus payoutMethodStatus) {
        Intent i = new Intent(context, SdkPayoutMethodActivity.class);
        i.putExtra("com.galrotro.android.extraKeys.REQUIRE_VERIFIED_PHONE", requireVerifiedPhone);
        i.putExtra("com.galrotro.android.extraKeys.PAYOUT_METHOD_STATUS", payoutMethodStatus);
        return i;
    }

    /**
     * ACTION_PICK on the email data URI lets the user choose one email entry from the contacts
     * provider; the caller starts it for a result and gets back the chosen row's URI.
     */
    public static Intent getEmailContactQueryIntent() {
        return new Intent(
                Intent.ACTION_PICK,
                ContactsContract.CommonDataKinds.Email.CONTENT_URI
        );
    }

    public static Intent getVerifyCardIntent(Context context,
                                             PaymentMethodCardType cardType,
                                             String lastFourDigits,
                                             String verificationError) {
        Intent verifyCardIntent = new Intent(context, SdkVerificationCodeReentryActivity.class);
        // The card type travels as its enum ordinal, not the enum itself, so the reader must map
        // the int back through the enum's values; reordering PaymentMethodCardType changes which
        // type a given int names, and a null cardType throws here.
        verifyCardIntent.putExtra(".extras.PaymentMethodCardType", cardType.ordinal());
        verifyCardIntent.putExtra(".extras.PaymentMethodLastFourDigits", lastFourDigits);
        verifyCardIntent.putExtra("com.galrotro.android.extraKeys.VERIFICATION_ERROR", verificationError);
        return verifyCardIntent;
    }

    /**
     * Needs no extras; the target activity is the only thing this Intent names.
     */
    public static Intent getTransactionsIntent(Context context) {
        return new Intent(context, SdkTransactionsActivity.class);
    }
}
