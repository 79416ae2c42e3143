/*
 * Exercises the ticket sale form end to end under Robolectric. Each test opens a sale screen in a
 * WalletHost, fills in the price and presses send, then reads back what the test server recorded
 * through WalletHost.api. The server is reset before every test, so each test starts from the same
 * seeded records, and the user id given to WalletHost and to the api picks whose data is used.
 * idleUntil does the waiting: it advances the main looper in small steps until the screen shows
 * the expected text or the sale fragment leaves the top of the stack.
 */
package com.galrotro.android.dayofevent.ticketsale

import android.graphics.PixelFormat
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galrotro.android.dayofevent.DoeTestHost
import com.galrotro.android.dayofevent.WalletHost
import com.galrotro.android.dayofevent.R
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketListings
import com.galrotro.android.dayofevent.eventtickets.api.ListingTransferData
import com.galrotro.android.dayofevent.ui.DayOfEventScreen
import com.galrotro.android.sdk.SdkTestEnv
import com.galrotro.android.ui.widgets.BrandAppBarLayout
import com.galrotro.api.model.tickets.Marketplace
import com.galrotro.api.model.tickets.MarketplaceId
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class TicketSaleTest {

    /**
     * Returns the test server to its seeded records, so a payout method or listing added by one
     * test does not carry into the next.
     */
    @Before
    fun seededRecords() = SdkTestEnv.server.reset()

    /** Runs the main looper, its clock with it, until the condition holds (or 15 seconds pass). */
    private fun idleUntil(condition: () -> Boolean) {
        // The 15-second limit is wall-clock time while each pass moves the looper's clock by 20
        // ms, so the simulated clock can run well ahead of real time; the short sleep gives
        // background work time to post its results to the looper.
        val end = System.currentTimeMillis() + 15_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(5)
        }
    }

    /**
     * Gives user 1 a bank payout method on the server; tests that expect a listing to succeed call
     * this before opening the form.
     */
    private fun addPayoutMethod() = WalletHost.api(1, "POST", "payout_methods", """{"first_name": "Ana", "last_name": "Reyes", "bank_account_number": "000123456789"}""")

    /** Opens the sale screen and waits for its prelist info (the line items) to show. */
    private fun openSell(host: WalletHost, screen: DayOfEventScreen = DayOfEventScreen.Sell.Ticket(WalletHost.event, WalletHost.group, WalletHost.group.tickets)): View {
        // The view exists as soon as the fragment opens, but the prelist info arrives later, hence
        // the wait for its text.
        val view = (host.open(screen) as TicketSaleFragment).requireView()
        idleUntil { WalletHost.texts(view).contains("You receive") }
        return view
    }

    /**
     * Idling 1.5 s after setting the price lets the form react to the new price before the send
     * button is pressed.
     */
    private fun list(host: WalletHost, view: View, price: String) {
        view.findViewById<EditText>(R.id.editPrice).setText(price)
        host.idle(1500)
        view.findViewById<View>(R.id.progressSendButton).performClick()
    }

    /**
     * The tests treat index 0 as the newest transaction, the one the last action created.
     */
    private fun lastTransaction() = WalletHost.api(1, "GET", "transactions")["transactions"].asJsonArray[0].asJsonObject

    @Test
    fun listsTheTicketsWithThePayoutMethodButNotAboveTheGroupsMaximumPrice() {
        addPayoutMethod()
        val host = WalletHost(1)
        val view = openSell(host)
        // The form shows the seat line, the ticket count and the payout method rows.
        assertTrue(WalletHost.texts(view).containsAll(listOf("Section 104 · Row F", "1 ticket", "Bank account", "4242")))
        // The form covers the event screen it opens over.
        assertEquals(PixelFormat.OPAQUE, view.background?.opacity)

        // 500 is above the group's $120.00 maximum, so the form shows the range error and stays
        // open.
        list(host, view, "500")
        idleUntil { WalletHost.texts(view).contains("The price per ticket must be more than \$0 and at most \$120.00") }
        assertTrue(host.top() is TicketSaleFragment)

        // 35 lies within the range, so the listing is sent and the form closes.
        list(host, view, "35")
        idleUntil { host.top() !is TicketSaleFragment }
        // The stored listing carries the price per ticket, the group's single ticket and the
        // marketplace it was listed on.
        val listing = lastTransaction()["data"].asJsonObject
        assertEquals("listing", lastTransaction()["type"].asString)
        assertEquals(35, listing["price_per_ticket"].asInt)
        assertEquals(1, listing["quantity"].asInt)
        assertEquals("galrotro_marketplace", listing["user_marketplace_ids"].asJsonArray[0].asString)
    }

    @Test
    fun refusesToListWithoutAPriceOrAPayoutMethod() {
        // No payout method is added for user 1 in this test.
        val host = WalletHost(1)
        val view = openSell(host)
        // The recommended price fills the empty field, and its own prelist info follows.
        host.idle(1500)
        // An empty price field is refused before anything is sent.
        list(host, view, "")
        idleUntil { WalletHost.texts(view).contains("Enter a price.") }
        assertTrue(WalletHost.texts(view).toString(), WalletHost.texts(view).contains("Enter a price."))

        // A valid price still fails for lack of a payout method, so the form stays open.
        list(host, view, "30")
        idleUntil { WalletHost.texts(view).contains("A payout method is needed to be paid for tickets.") }
        assertTrue(host.top() is TicketSaleFragment)
        // The newest transaction is still the seeded purchase, so no listing was created.
        assertEquals("purchase", lastTransaction()["type"].asString)
    }

    @Test
    fun theSellerFeeRowOfAUserWithoutACardAsksForOne() {
        // User 2 has no card, so the fee row asks for one instead of naming a method.
        val view = openSell(WalletHost(2))
        assertEquals("Add a card for fees", view.findViewById<TextView>(R.id.textRecoupmentMethod).text.toString())
    }

    @Test
    fun aListingsPriceIsChangedThenTheListingIsClosed() {
        addPayoutMethod()
        val host = WalletHost(1)
        // A listing built locally with two tickets on the marketplace the form lists on; the edit
        // screen sends its price change for listing L-9.
        val listing = EventTicketListings.Listing(
            id = "L-9", ticketGroupId = "301", quantity = 2, ticketMeta = WalletHost.group.ticketMeta,
            currentUserMarketplaces = listOf(Marketplace(MarketplaceId.GALROTRO, "Fan marketplace", "Fan", null))
        )
        val edit = DayOfEventScreen.Sell.Listing(WalletHost.event, "301", listing)
        // Sends a new price of 45 through the edit screen; the form closes once the change is
        // accepted.
        list(host, openSell(host, edit), "45")
        idleUntil { host.top() !is TicketSaleFragment }

        // Opening the same edit screen again and choosing the delist menu item closes the listing.
        val view = openSell(host, edit)
        view.findViewById<BrandAppBarLayout>(R.id.layoutAppBar).toolbar.menu.performIdentifierAction(R.id.menu_delist, 0)
        idleUntil { host.top() !is TicketSaleFragment }

        // Asking the server directly: a price change on the closed listing is refused, and closing
        // it again returns the listing still at 45, the price the form set.
        val closed = WalletHost.api(1, "PUT", "listings/L-9/pricing_strategy", """{"pricing_strategy": {"price_per_ticket": 50}}""")
        assertEquals("The listing is closed", closed["errors"].asJsonArray[0].asJsonObject["message"].asString)
        assertEquals(45, WalletHost.api(1, "PUT", "listings/L-9/close", "{}")["listing"].asJsonObject["price_per_ticket"].asInt)
    }

    @Test
    fun aListingShowsItsPartnerCodesAndIsAddedToTheNextMarketplace() {
        // Creates a listing of ticket 3021 for event 9003 directly on the server and keeps its id
        // for the partner code check.
        val id = WalletHost.api(1, "POST", "listings", """{"ticket_group_id": "302", "event_id": 9003, "quantity": 1, "price_per_ticket": 30,
            "ticket_ids": ["3021"], "user_marketplace_ids": ["galrotro_marketplace"]}""")["listing"].asJsonObject["id"].asString
        val wallet = DoeTestHost.wallet()
        val screen = { DoeTestHost.top(wallet)?.view }
        DoeTestHost.openEvent(wallet, "9003", "Reno 1868 FC vs. Oakland")
        DoeTestHost.awaitText(screen, "List on more sites")
        DoeTestHost.clickText(screen(), "List on more sites")
        // Drives the event screen until the marketplace dialog is shown.
        DoeTestHost.settle(screen) { ShadowDialog.getLatestDialog() != null }
        val marketplaces = ShadowDialog.getLatestDialog()
        DoeTestHost.awaitText({ marketplaces.window!!.decorView }, "List on Open marketplace")

        // The other-partners row opens a second dialog whose codes are built from the listing id
        // and the ticket id.
        marketplaces.findViewById<View>(R.id.otherPartners).performClick()
        DoeTestHost.settle(screen) { ShadowDialog.getLatestDialog() != marketplaces }
        DoeTestHost.awaitText({ ShadowDialog.getLatestDialog().window!!.decorView }, "P-$id-3021")
        ShadowDialog.getLatestDialog().dismiss()

        // Listing on the offered marketplace closes the dialog, and the event screen then offers
        // Delist for the listing.
        marketplaces.findViewById<View>(R.id.listTickets).performClick()
        DoeTestHost.awaitText(screen, "Delist")
    }

    @Test
    fun listsTheTicketsWhenThePrelistInfoHasNoPriceRecommendation() {
        addPayoutMethod()
        val host = WalletHost(1)
        // The fragment is kept here so the test can change its state directly.
        val fragment = host.open(DayOfEventScreen.Sell.Ticket(WalletHost.event, WalletHost.group, WalletHost.group.tickets)) as TicketSaleFragment
        val view = fragment.requireView()
        idleUntil { WalletHost.texts(view).contains("You receive") }
        view.findViewById<EditText>(R.id.editPrice).setText("35")
        host.idle(1500)
        // A prelist answer may come without a price recommendation.
        fragment.fragmentState.preListInfo = fragment.fragmentState.preListInfo!!.copy(priceRecommendation = null)

        // An error that reaches the main thread's handler ends the app on a device.
        val crashes = mutableListOf<Throwable>()
        // While sending, the main thread's handler is swapped for one that only collects errors,
        // so an error thrown on the looper is recorded for the assertion below; the finally block
        // restores the original handler even if the wait fails.
        val main = Thread.currentThread()
        val handler = main.uncaughtExceptionHandler
        main.uncaughtExceptionHandler = Thread.UncaughtExceptionHandler { _, e -> crashes.add(e) }
        try {
            view.findViewById<View>(R.id.progressSendButton).performClick()
            idleUntil { host.top() !is TicketSaleFragment }
            // A final idle lets any callback still queued run while the collecting handler is in
            // place.
            host.idle()
        } finally {
            main.uncaughtExceptionHandler = handler
        }
        // Comparing with an empty list prints any collected error in the failure message.
        assertEquals(emptyList<Throwable>(), crashes)
        assertTrue(host.top() !is TicketSaleFragment)
        assertEquals(35, lastTransaction()["data"].asJsonObject["price_per_ticket"].asInt)
    }

    @Test
    fun aListingWithoutAListActionHasNoPartnerCodes() {
        val host = WalletHost(1)
        val listing = EventTicketListings.Listing(
            id = "L-9", ticketGroupId = "301", quantity = 2, ticketMeta = WalletHost.group.ticketMeta,
            actions = listOf(ListingTransferData.Action(type = ListingTransferData.Action.Type.EDIT, text = "Edit"))
        )
        // The sheet is built and filled directly, without opening a screen.
        val sheet = TicketSalePartnerCodesBottomSheetDialog(host.activity)
        sheet.setData(listing)
        // The listing's only action is Edit, so the sheet sets no adapter on its code list.
        assertNull(sheet.findViewById<RecyclerView>(R.id.partnerCodesList)!!.adapter)
    }
}
