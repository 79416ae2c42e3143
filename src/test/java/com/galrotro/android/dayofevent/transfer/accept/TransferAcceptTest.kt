package com.galrotro.android.dayofevent.transfer.accept

import com.galrotro.android.dayofevent.Doe2Host
import com.galrotro.android.dayofevent.R
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentTransferIncoming
import com.galrotro.android.dayofevent.ui.DayOfEventScreen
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
        val transfer = Doe2Host.api(2, "POST", "transfers", """{"recipient_id": $recipient, "ticket_ids": ["t1"], "price_per_ticket": 20}""")["transfer"].asJsonObject
        return Gson().fromJson(
            """{"id": "in-1", "type": "transfer_incoming", "data_type": "transfer", "data": {
                "display_info": {"title": {"primary": "Ben sent you a ticket"}}, "event": {"event_id": "9001"},
                "transfer_id": "${transfer["id"].asString}", "signature": "${transfer["signature"].asString}", "sender": "Ben",
                "payment": {"price_per_ticket": {"value": 20, "currency_code": "USD"}, "total": {"value": 20, "currency_code": "USD"}, "quantity": "1"}}}""",
            MyTicketsBuzzfeedContentTransferIncoming::class.java
        )
    }

    @Test
    fun paysForATransferWithTheDefaultCard() {
        val host = Doe2Host(1)
        val incoming = incomingTransfer(1)
        val fragment = host.open(DayOfEventScreen.MyTickets.PaidTransferAccept(incoming)) as TransferAcceptFragment
        host.idle(1500)
        assertTrue(Doe2Host.texts(fragment.requireView()).toString(), Doe2Host.texts(fragment.requireView()).any { it.contains("4242") })

        fragment.requireView().findViewById<android.view.View>(R.id.progressSendButton).performClick()
        host.idle(3000)

        assertFalse(host.top() is TransferAcceptFragment)
        val status = Doe2Host.api(2, "GET", "transactions")["transactions"].asJsonArray.toString()
        assertTrue(status, status.contains("accepted"))
    }

    @Test
    fun withoutPaymentMethodAsksForOneAndOpensAddPayment() {
        val host = Doe2Host(2)
        val fragment = host.open(DayOfEventScreen.MyTickets.PaidTransferAccept(incomingTransfer(2))) as TransferAcceptFragment
        host.idle(1500)

        fragment.requireView().findViewById<android.view.View>(R.id.progressSendButton).performClick()
        assertTrue(Doe2Host.texts(fragment.requireView()).contains("Choose a payment method."))
        assertTrue(host.top() is TransferAcceptFragment)

        fragment.requireView().findViewById<android.view.View>(R.id.buttonAddPaymentMethod).performClick()
        val started = shadowOf(host.activity).nextStartedActivity
        assertEquals("com.galrotro.android.sdk.ui.activity.payment.SdkPaymentMethodsActivity", started?.component?.className)
    }
}
