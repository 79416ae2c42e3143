/*
 * Tests the paid-transfer accept screen against a wallet host. User 2 creates a transfer through
 * the host's API, and the transfer's id and signature go into an incoming-transfer feed item that
 * opens the accept fragment. Each test clicks the send button and then checks one outcome. The
 * screen either leaves the top with the transaction reading "accepted", starts code re-entry for a
 * card that needs it and pays once the code returns, or, for a user with no payment method, asks
 * for one and offers to add it.
 */
package com.galrotro.android.dayofevent.transfer.accept

import android.app.Activity
import android.content.Intent
import com.galrotro.android.dayofevent.DoeTestHost
import com.galrotro.android.dayofevent.WalletHost
import com.galrotro.android.dayofevent.R
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentTransferIncoming
import com.galrotro.android.dayofevent.ui.DayOfEventScreen
import com.galrotro.android.sdk.ui.activity.verification.SdkVerificationCodeReentryActivity
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TransferAcceptTest {

    /** Ben sends [recipient] one ticket at $20, and the feed item for it as the feed would bring it. */
    private fun incomingTransfer(recipient: Int): MyTicketsBuzzfeedContentTransferIncoming {
        // The transfer is created as user 2 for the given recipient, so the id and signature the
        // feed item carries belong to a transfer the API knows.
        val transfer = WalletHost.api(2, "POST", "transfers", """{"recipient_id": $recipient, "ticket_ids": ["t1"], "price_per_ticket": 20}""")["transfer"].asJsonObject
        return Gson().fromJson(
            """{"id": "in-1", "type": "transfer_incoming", "data_type": "transfer", "data": {
                "display_info": {"title": {"primary": "Ben sent you a ticket"}}, "event": {"event_id": "9001"},
                "transfer_id": "${transfer["id"].asString}", "signature": "${transfer["signature"].asString}", "sender": "Ben",
                "payment": {"price_per_ticket": {"value": 20, "currency_code": "USD"}, "total": {"value": 20, "currency_code": "USD"}, "quantity": "1"}}}""",
            MyTicketsBuzzfeedContentTransferIncoming::class.java
        )
    }

    /** The payment screen of a transfer Ben sent the user, as the feed's Accept opens it. */
    private fun openAccept(user: Int): Pair<WalletHost, TransferAcceptFragment> {
        val host = WalletHost(user)
        // open returns a general screen type, and the cast fails the test if PaidTransferAccept
        // opens anything other than TransferAcceptFragment.
        val fragment = host.open(DayOfEventScreen.MyTickets.PaidTransferAccept(incomingTransfer(user))) as TransferAcceptFragment
        // Lets the fragment's loading settle before the tests read its views, for example the
        // default card's digits.
        host.idle(1500)
        return host to fragment
    }

    @Test
    fun paysForATransferWithTheDefaultCard() {
        val (host, fragment) = openAccept(1)
        // The full list of texts is the failure message, so a failing run shows what the screen
        // did display.
        assertTrue(WalletHost.texts(fragment.requireView()).toString(), WalletHost.texts(fragment.requireView()).any { it.contains("4242") })

        fragment.requireView().findViewById<android.view.View>(R.id.progressSendButton).performClick()
        host.idle(3000)

        // Success shows as the screen leaving the top. The status is then read through user 2's
        // transactions, user 2 being the sender.
        assertFalse(host.top() is TransferAcceptFragment)
        val status = WalletHost.api(2, "GET", "transactions")["transactions"].asJsonArray.toString()
        assertTrue(status, status.contains("accepted"))
    }

    @Test
    fun aCardWhoseCodeIsNeededAgainIsRefusedUntilItIsEnteredThenPays() {
        val (host, fragment) = openAccept(1)
        // Ana's Mastercard 5454, whose code the card vault no longer keeps: the accept asks for it.
        fragment.requireView().findViewById<android.view.View>(R.id.layoutPaymentHeader).performClick()
        host.idle()
        DoeTestHost.clickText(fragment.requireView(), "5454")
        fragment.requireView().findViewById<android.view.View>(R.id.progressSendButton).performClick()
        host.idle(3000)
        // nextStartedActivity takes the started intent from the queue, and the same intent is
        // handed back with the result below.
        val verify = shadowOf(host.activity).nextStartedActivity
        assertEquals(SdkVerificationCodeReentryActivity::class.java.name, verify?.component?.className)
        assertEquals("5454", verify.getStringExtra(".extras.PaymentMethodLastFourDigits"))
        // The screen stays on top while the code is asked for, so the accept can carry on when the
        // result comes back.
        assertTrue(host.top() is TransferAcceptFragment)

        // The code entered again is vaulted, and the accept goes through with it.
        shadowOf(host.activity).receiveResult(verify, Activity.RESULT_OK, Intent().putExtra("com.galrotro.android.extraKeys.VERIFICATION_CODE", "123"))
        host.idle(3000)
        assertFalse(host.top() is TransferAcceptFragment)
        assertTrue(WalletHost.api(2, "GET", "transactions")["transactions"].asJsonArray.toString().contains("accepted"))
    }

    @Test
    fun withoutPaymentMethodAsksForOneAndOpensAddPayment() {
        // User 2 here is both sender and recipient, and the test expects that user to have no
        // payment method on file.
        val (host, fragment) = openAccept(2)

        fragment.requireView().findViewById<android.view.View>(R.id.progressSendButton).performClick()
        // The prompt is checked straight after the click with no idle, and the screen is still on
        // top.
        assertTrue(WalletHost.texts(fragment.requireView()).contains("Choose a payment method."))
        assertTrue(host.top() is TransferAcceptFragment)

        fragment.requireView().findViewById<android.view.View>(R.id.buttonAddPaymentMethod).performClick()
        val started = shadowOf(host.activity).nextStartedActivity
        assertEquals("com.galrotro.android.sdk.ui.activity.payment.SdkPaymentMethodsActivity", started?.component?.className)
    }
}
