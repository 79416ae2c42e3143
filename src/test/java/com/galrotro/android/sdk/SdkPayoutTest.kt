package com.galrotro.android.sdk

import com.galrotro.android.sdk.SdkTestEnv.await
import com.galrotro.android.sdk.SdkTestEnv.component
import com.galrotro.android.sdk.SdkTestEnv.offMain
import com.galrotro.android.sdk.SdkTestEnv.server
import com.galrotro.android.sdk.payout.PayoutMethodRequestBuilder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class SdkPayoutTest {

    @Test
    fun phoneIsVerifiedOnlyWithTheCodeSentToIt() {
        SdkTestEnv.signIn()
        val users = component.userClient()
        val phone = "+17755550123"
        offMain { users.updatePhoneNumber(phone) }
        // The !! fails the test if no code was recorded for this number.
        val sent = server.sentPhoneCodes[phone]!!

        // The wrong code can never equal the sent one: it is "111111" when the sent code is
        // "000000", and "000000" otherwise.
        val wrong = runCatching { offMain { users.verifyUserPhone(phone, if (sent == "000000") "111111" else "000000") } }
        assertTrue(wrong.isFailure)
        offMain { users.verifyUserPhone(phone, sent) }
        // The user is read back through the auth controller to confirm the verified number was
        // stored on it.
        assertEquals(phone, await(component.authController().authUser().toObservable()).phoneNumber)
    }

    @Test
    fun payoutBankAccountIsVaultedAndSavedButABadRoutingNumberIsRefused() {
        SdkTestEnv.signIn()
        val store = component.rxPayoutMethodsStore()
        fun request(routing: String) = PayoutMethodRequestBuilder()
            .bankRoutingNumber(routing)
            .bankAccountNumber("000123456789")
            .firstName("Ana").lastName("Reyes").email("ana@example.com").phone("+17755550123")
            .dateOfBirth(Date(0)).address1("1 Main St").address2("").city("Reno").state("NV").postalCode("89501")
            .build()

        // A request with routing number "123456789" is refused. The same request with "011000015"
        // is accepted.
        assertTrue(runCatching { await(store.addPayoutMethod(request("123456789"))) }.isFailure)
        val saved = await(store.addPayoutMethod(request("011000015")))
        assertNotNull(saved)
        // payoutMethod() returns the saved method, identified here by its first name.
        assertEquals("Ana", await(store.payoutMethod()).firstName)
    }

    @Test
    fun payoutRequestIsBuiltWithoutTheOptionalSecondAddressLine() {
        // address2 is never set here, and build() must still succeed.
        val request = PayoutMethodRequestBuilder()
            .bankRoutingNumber("011000015")
            .bankAccountNumber("000123456789")
            .firstName("Ana").lastName("Reyes").email("ana@example.com").phone("+17755550123")
            .dateOfBirth(Date(0)).address1("1 Main St").city("Reno").state("NV").postalCode("89501")
            .build()

        assertEquals("1 Main St", request.address1)
    }
}
