package com.galrotro.android.sdk

import android.widget.EditText
import android.widget.TextView
import com.galrotro.android.sdk.SdkTestEnv.await
import com.galrotro.android.sdk.SdkTestEnv.component
import com.galrotro.android.sdk.payment.model.Card
import com.galrotro.android.sdk.payment.utilities.SpreedlyUtils
import com.galrotro.android.sdk.payment.vault.PaymentVaultException
import com.galrotro.android.sdk.ui.activity.verification.SdkVerificationCodeReentryActivity
import com.galrotro.android.sdk.ui.utilities.SdkIntentFactory
import com.galrotro.android.view.paymentcard.ui.PaymentCardView
import com.galrotro.android.view.paymentcard.util.InvalidPaymentEntryException
import com.galrotro.android.view.paymentcard.util.MissingPaymentEntryException
import com.galrotro.android.view.paymentcard.util.PaymentEntryField
import com.galrotro.api.model.checkout.PaymentMethodCardType
import com.galrotro.api.model.error.ApiErrorParameter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class SdkPaymentsTest {

    /**
     * Builds a complete card. The expiry year is two years after the current year, so the card is
     * never expired when the test runs.
     */
    private fun card(number: String) = Card().apply {
        firstName = "Ana"; lastName = "Reyes"; address1 = "1 Main St"; city = "Reno"; state = "NV"
        postalCode = "89501"; country = "US"; cardNumber = number; cardType = PaymentMethodCardType.VISA
        expirationMonth = "12"; expirationYear = (Calendar.getInstance().get(Calendar.YEAR) + 2).toString()
        verification = "123"
    }

    @Test
    fun paymentMethodsAreVaultedListedMadeDefaultUpgradedAndDeleted() {
        SdkTestEnv.signIn()
        val store = component.rxPaymentMethodsStore()
        // The count is taken first instead of assuming an empty list, because the component and
        // server are shared by the SDK tests of the sandbox.
        val before = await(store.list()).size

        // The number is accepted with spaces, and the stored method reports its last four digits,
        // "1111".
        val added = await(store.addPaymentMethod(card("4111 1111 1111 1111"))).paymentMethod!!
        assertEquals("1111", added.lastFourDigits)
        await(store.setDefaultPaymentMethod(added))
        // Finds the added method by token among everything listed and checks its default flag.
        assertTrue(await(store.list()).single { it.token == added.token }.isDefault)
        await(store.upgradeToRecoupment(added))

        // Deleting restores the original count, so the test leaves the shared store as it found
        // it.
        await(store.delete(added))
        assertEquals(before, await(store.list()).size)
    }

    @Test
    fun vaultRefusesACardThatFailsTheChecksumWithAFieldError() {
        SdkTestEnv.signIn()
        // await rethrows the cause of an ExecutionException, and runCatching keeps that error for
        // inspection.
        val error = runCatching { await(component.rxPaymentMethodsStore().addPaymentMethod(card("4111111111111112"))) }
            .exceptionOrNull()
        // The cause chain is walked from the top error down to the first PaymentVaultException.
        // first() throws if there is none.
        val vaultError = generateSequence(error) { it.cause }.filterIsInstance<PaymentVaultException>().first()
        // The vault's raw response is converted to ApiErrors, and exactly one must name the card
        // number parameter.
        val apiErrors = SpreedlyUtils.convertSpreedlyErrorsToApiErrors(vaultError.spreedlyResponse)
        assertEquals(ApiErrorParameter.PAYMENT_CARD_NUMBER, apiErrors.single().getParameter())
    }

    @Test
    fun cardEntryNamesTheMissingOrInvalidInput() {
        val view = PaymentCardView(RuntimeEnvironment.getApplication())
        // Assumes the card view's children are exactly EditTexts, in the order number, expiry,
        // verification code. The cast fails otherwise.
        val inputs = (0 until view.childCount).map { view.getChildAt(it) as EditText }
        // Reading paymentCard validates the inputs and throws on the first bad field. The result
        // is null when the card is valid.
        fun failure() = runCatching { view.paymentCard }.exceptionOrNull()

        // With every input empty, the card number is the field reported, as missing.
        assertEquals(PaymentEntryField.CARD_NUMBER, (failure() as MissingPaymentEntryException).field)
        inputs[0].setText("4111 1111 1111 1112")
        assertEquals(PaymentEntryField.CARD_NUMBER, (failure() as InvalidPaymentEntryException).field)
        inputs[0].setText("4111 1111 1111 1111")
        // The number is now valid, so the check moves on to "01/20", an expiry already in the
        // past.
        inputs[1].setText("01/20")
        assertEquals(PaymentEntryField.EXPIRATION_DATE, (failure() as InvalidPaymentEntryException).field)
        inputs[1].setText("12/99")
        // A two-digit verification code is reported as invalid.
        inputs[2].setText("12")
        assertEquals(PaymentEntryField.VERIFICATION_CODE, (failure() as InvalidPaymentEntryException).field)
        inputs[2].setText("123")
        // The two-digit year in "12/99" is read as 2099.
        assertEquals(2099, view.paymentCard.expirationYear)
    }

    @Test
    fun verificationCodeReentryAsksAgainForABlankCodeAndReturnsTheCode() {
        // The screen is built for an American Express card ending in "0005". The error asserted
        // below mentions "CID".
        val intent = SdkIntentFactory.getVerifyCardIntent(RuntimeEnvironment.getApplication(), PaymentMethodCardType.AMERICAN_EXPRESS, "0005", null)
        val controller = Robolectric.buildActivity(SdkVerificationCodeReentryActivity::class.java, intent)
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
        val activity = controller.setup().get()
        val purchase = activity.findViewById<TextView>(com.galrotro.android.sdk.ui.R.id.purchase_button)

        purchase.performClick()
        SdkTestEnv.idleUntil { true }
        // With a blank code, the purchase click keeps the screen open and shows an error instead
        // of finishing.
        assertFalse(activity.isFinishing)
        assertTrue(activity.findViewById<TextView>(com.galrotro.android.sdk.ui.R.id.error_text).text.contains("CID"))

        activity.findViewById<EditText>(com.galrotro.android.sdk.ui.R.id.verification_code).setText("1234")
        purchase.performClick()
        // With a code entered, the click puts that code into the result intent under this extra
        // key.
        assertEquals("1234", shadowOf(activity).resultIntent.getStringExtra("com.galrotro.android.extraKeys.VERIFICATION_CODE"))
    }
}
