/*
 * Drives the My Tickets feed in a test wallet. Transfers are created or cancelled through
 * WalletHost.api, and refusals are checked through the SDK's API client; then the feed's
 * incoming-transfer, ingestion and prompt views are clicked and the feed's texts are checked. The
 * server is reset when each test instance is built, before the wallet, so every test starts from
 * the seeded transfers 77 and 78 and the seeded ingestions and prompts. Views are looked up again
 * after each change through lambdas and helpers, because the top fragment and its item views
 * change as the feed reloads or navigates.
 */
package com.galrotro.android.dayofevent.mytickets

import android.view.View
import android.widget.ImageView
import com.galrotro.android.dayofevent.DoeTestHost
import com.galrotro.android.dayofevent.WalletHost
import com.galrotro.android.dayofevent.DoeTestHost.awaitGone
import com.galrotro.android.dayofevent.DoeTestHost.awaitText
import com.galrotro.android.dayofevent.DoeTestHost.find
import com.galrotro.android.dayofevent.DoeTestHost.texts
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedIngestionView
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedPromptNormalView
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedTransferIncomingNormalView
import com.galrotro.android.dayofevent.transfer.accept.TransferAcceptFragment
import com.galrotro.android.gson.HttpErrorException
import com.galrotro.android.sdk.SdkTestEnv
import com.galrotro.api.model.error.ApiErrorsResponseApiError
import com.galrotro.api.model.error.ErrorCode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** What the user does with the feed's items: transfers, ingestions, prompts. */
@RunWith(RobolectricTestRunner::class)
class MyTicketsFeedActionsTest {

    /**
     * The result of reset is discarded. let only makes sure the reset runs before the wallet is
     * built.
     */
    private val wallet = SdkTestEnv.server.reset().let { DoeTestHost.wallet() } // the seeded transfers, untouched by other tests
    private val feed = { DoeTestHost.top(wallet)?.view }

    /**
     * Returns null when no incoming-transfer view carries the id, which lets the tests wait for a
     * transfer to appear or to leave.
     */
    private fun transfer(id: String) = find<MyTicketsBuzzfeedTransferIncomingNormalView>(feed()).firstOrNull { it.data.data.transferId == id }

    private fun string(id: Int) = wallet.getString(id)

    @Test
    fun acceptingATransferTakesItOffTheFeedAndDecliningACanceledOneFails() {
        awaitText(feed, "Ben Ortiz sent you 2 tickets")
        // The sender (Ben) cancels a transfer before it is declined here (first, so that its
        // snackbar does not queue behind the accepted one's).
        assertEquals("canceled", WalletHost.api(2, "PUT", "transfers/78/cancel", "{}")["transfer"].asJsonObject["status"].asJsonObject["type"].asString)
        transfer("78")!!.findViewById<View>(R.id.buttonDecline).performClick()
        awaitText(feed, string(R.string.sg_transfer_decline_failure))

        transfer("77")!!.findViewById<View>(R.id.buttonAccept).performClick()
        // After the accept, the transfer's headline text must leave the feed.
        awaitGone(feed, "Ben Ortiz sent you 2 tickets")
    }

    @Test
    fun theFeedIsTheUsersOwnAndOnlyATransfersPartiesSettleIt() {
        // Ben, who sent Ana these transfers, is offered only his own: Cy Park's, and his events.
        val ben = DoeTestHost.wallet(userId = 2)
        val bensFeed = { DoeTestHost.top(ben)?.view }
        awaitText(bensFeed, "Cy Park sent you 2 tickets")
        awaitText(bensFeed, "Reno 1868 FC vs. Sacramento")
        assertFalse(texts(bensFeed()).toString(), texts(bensFeed()).any { it.contains("Ben Ortiz") })

        // Refused by the app's API client: Ben accepting or declining a transfer he sent, Ana cancelling one she was sent.
        val api = SdkTestEnv.component.coreGalroTroApi()
        // Runs the call off the main thread and keeps the error it throws. It then walks the cause
        // chain to the first HttpErrorException and reads the single error code from its body. A
        // call that succeeds gives a null error, an empty chain, and a throw from first().
        fun refusal(call: () -> rx.Single<*>) = SdkTestEnv.offMain { runCatching { call().toBlocking().value() }.exceptionOrNull() }
            .let { generateSequence(it) { e -> e.cause }.filterIsInstance<HttpErrorException>().first() }
            .getBodyAs(ApiErrorsResponseApiError::class.java).getErrors().single().getErrorCode()
        // The first two refusals run before the sign-in as user 1 below, for the transfer's
        // sender.
        assertEquals(ErrorCode.TRANSFER_ACCEPT_TRANSFER_RECIPIENT_MISMATCH, refusal { api.acceptTransfer("77", "s1gn77", null) })
        assertEquals(ErrorCode.TRANSFERS_RECIPIENT_MISMATCH_ERROR, refusal { api.transferSaleAction("transfers/77/decline") })
        SdkTestEnv.signIn(1)
        // For the recipient, cancelling is refused as not found rather than as a recipient
        // mismatch.
        assertEquals(ErrorCode.TRANSFERS_TRANSFER_NOT_FOUND_ERROR, refusal { api.transferSaleAction("transfers/77/cancel") })
    }

    @Test
    fun aPricedTransferIsPaidOnItsOwnScreenWithTheDefaultCard() {
        // User 2 sends ticket 3011 to user 1 with a price per ticket, so accepting leads to a
        // payment screen instead of accepting at once.
        val sent = WalletHost.api(2, "POST", "transfers", """{"recipient_id": 1, "ticket_ids": ["3011"], "price_per_ticket": 20}""")
        val id = sent["transfer"].asJsonObject["id"].asString
        (DoeTestHost.top(wallet) as MyTicketsBuzzfeedFragment).presenter.reload()
        DoeTestHost.settle(feed) { transfer(id) != null }
        transfer(id)!!.findViewById<View>(R.id.buttonAccept).performClick()
        DoeTestHost.settle(feed) { DoeTestHost.top(wallet) is TransferAcceptFragment }
        // The accept screen must show the default card's text before the payment is sent.
        awaitText(feed, "4242")

        // The send button pays. The test then waits to return to the feed, where this transfer no
        // longer appears.
        feed()!!.findViewById<View>(R.id.progressSendButton).performClick()
        DoeTestHost.settle(feed) { DoeTestHost.top(wallet) is MyTicketsBuzzfeedFragment && transfer(id) == null }
        assertNull(transfer(id))
    }

    @Test
    fun aFreeTransferSentToTheUserShowsOnceBesideTheSeededOnesAndIsAccepted() {
        val id = WalletHost.api(2, "POST", "transfers", """{"recipient_id": 1, "ticket_ids": ["3011"]}""")["transfer"].asJsonObject["id"].asString
        (DoeTestHost.top(wallet) as MyTicketsBuzzfeedFragment).presenter.reload()
        DoeTestHost.settle(feed) { transfer(id) != null }
        // The new transfer comes before the seeded 77 and 78, and each id appears exactly once.
        assertEquals(listOf(id, "77", "78"), find<MyTicketsBuzzfeedTransferIncomingNormalView>(feed()).map { it.data.data.transferId })

        transfer(id)!!.findViewById<View>(R.id.buttonAccept).performClick()
        DoeTestHost.settle(feed) { transfer(id) == null }
        // Reads user 2's first transaction in the returned array, whose status must now be
        // accepted.
        val sent = WalletHost.api(2, "GET", "transactions")["transactions"].asJsonArray[0].asJsonObject["data"].asJsonObject
        assertEquals("accepted", sent["status"].asJsonObject["type"].asString)
    }

    @Test
    fun anIngestionIsDismissedOnlyWhenItOffersTo() {
        awaitText(feed, "tickets.pdf")
        val ingestions = find<MyTicketsBuzzfeedIngestionView>(feed())
        val failed = ingestions.first { it.data.id == "5" }
        // Ingestion 6 keeps its dismiss button hidden, while ingestion 5 offers one.
        assertFalse(ingestions.first { it.data.id == "6" }.findViewById<View>(R.id.imageDismiss).isShown)

        // The dismiss button shows (its art).
        assertNotNull(failed.findViewById<ImageView>(R.id.imageDismiss).drawable)
        failed.findViewById<View>(R.id.imageDismiss).performClick()
        // After the dismiss, the failed ingestion's file name leaves the feed while the other
        // ingestion stays.
        awaitGone(feed, "tickets.pdf")
        awaitText(feed, "season.pdf")
        // The stand-in leaves it out of the feed from now on.
        (DoeTestHost.top(wallet) as MyTicketsBuzzfeedFragment).presenter.reload()
        DoeTestHost.settle(feed)
        awaitText(feed, "season.pdf")
        assertFalse(texts(feed()).contains("tickets.pdf"))
    }

    @Test
    fun acceptingAPromptOpensItsLinkAndDismissingOneRemovesIt() {
        awaitText(feed, "Turn on notifications")
        val prompts = find<MyTicketsBuzzfeedPromptNormalView>(feed())
        // A prompt with no affirmative action ignores a tap.
        prompts.first { it.data.id == "45" }.performClick()
        DoeTestHost.settle(feed)
        assertNull(shadowOf(wallet.requireActivity()).nextStartedActivity)

        prompts.first { it.data.id == "44" }.performClick()
        DoeTestHost.settle(feed) { shadowOf(wallet.requireActivity()).peekNextStartedActivity() != null }
        // Prompt 44's affirmative action opens its link, and the prompt then leaves the feed.
        assertEquals("elreno://settings", shadowOf(wallet.requireActivity()).nextStartedActivity.dataString)
        awaitGone(feed, "Turn on notifications")

        assertNotNull(prompts.first { it.data.id == "45" }.findViewById<ImageView>(R.id.imageClose).drawable)
        // Prompt 45's close icon has a drawable, and tapping it removes the prompt's text from the
        // feed.
        prompts.first { it.data.id == "45" }.findViewById<View>(R.id.imageClose).performClick()
        awaitGone(feed, "Add your tickets to your calendar")
    }
}
