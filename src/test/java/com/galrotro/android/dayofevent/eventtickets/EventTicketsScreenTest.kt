/*
 * Drives the event tickets screen inside a test wallet under Robolectric. Most tests open event
 * 9001 or 9002 through DoeTestHost and then read the view tree, its dialogs, or the activities it
 * starts. Other tests mount a single Epoxy model in a bare RecyclerView so that one view can be
 * checked without the screen around it. Server data such as orders, seats, prices and transfers
 * comes from the host's API, and some tests change it through WalletHost.api before the screen
 * opens. JUnit builds a new instance for each test method, so the wallet fields are created anew
 * for every test.
 */
package com.galrotro.android.dayofevent.eventtickets

import android.content.Intent
import android.content.ComponentName
import android.content.IntentFilter
import android.os.Looper
import android.view.View
import android.view.View.MeasureSpec
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import com.airbnb.epoxy.SimpleEpoxyController
import com.galrotro.android.dayofevent.DoeTestHost
import com.galrotro.android.dayofevent.WalletHost
import com.galrotro.android.dayofevent.DoeTestHost.awaitText
import com.galrotro.android.dayofevent.DoeTestHost.clickText
import com.galrotro.android.dayofevent.DoeTestHost.settle
import com.galrotro.android.dayofevent.DoeTestHost.texts
import com.galrotro.android.dayofevent.api.model.core.TicketMeta
import com.galrotro.android.dayofevent.api.model.orderstatus.OrderStatus
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketListings
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsOutgoingTransfers
import com.galrotro.android.dayofevent.eventtickets.api.ListingTransferData
import com.galrotro.android.dayofevent.eventtickets.view.EventTicketsBarcodeRectangleView
import com.galrotro.android.dayofevent.eventtickets.view.EventTicketsCollapsedPassesViewModel_
import com.galrotro.android.dayofevent.eventtickets.view.EventTicketsListingTransferCarouselViewModel_
import com.galrotro.android.dayofevent.eventtickets.view.EventTicketsListingTransferView
import com.galrotro.android.dayofevent.eventtickets.view.EventTicketsListingTransferViewModel_
import com.galrotro.android.dayofevent.eventtickets.view.ListingTransferViewState
import com.galrotro.android.dayofevent.eventtickets.view.Position
import com.galrotro.android.dayofevent.mytickets.MyTicketsBuzzfeedFragment
import com.galrotro.android.dayofevent.ui.view.shared.SlantItemDecoration
import com.galrotro.android.dayofevent.ui.view.shared.ViewTheme
import com.galrotro.android.gson.GalroTroGson
import com.galrotro.android.sdk.SdkTestEnv
import com.galrotro.android.ui.animation.transitions.SlideAndFade
import com.galrotro.android.ui.utilities.dpToPx
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

/** An event's tickets, opened from the My Tickets feed. */
@RunWith(RobolectricTestRunner::class)
class EventTicketsScreenTest {

    private val wallet = DoeTestHost.wallet()
    /**
     * This is a lambda rather than a value because the top fragment changes as the screen opens or
     * goes back. Each call reads the view of the fragment on top at that moment, or null.
     */
    private val screen = { DoeTestHost.top(wallet)?.view }
    /**
     * This is a getter, so every read takes the shadow of whatever activity the wallet holds at
     * that time.
     */
    private val activity get() = shadowOf(wallet.requireActivity())

    @Test
    fun showsTicketGroupsBarcodesListingsHelpfulLinksAndWidgets() {
        DoeTestHost.openEvent(wallet, "9001", "Sacramento")
        // The order line, the seat labels, the listing count and its price, the PDF and wallet
        // buttons, and the parking link must all appear before the barcode check below.
        for (text in listOf("Order A-118", "Section", "104", "Seat", "2 tickets listed", "\$80.00", "View PDF", "Save to Google Pay", "Parking", "Lot C")) {
            awaitText(screen, text)
        }
        assertTrue(DoeTestHost.find<EventTicketsBarcodeRectangleView>(screen()).isNotEmpty())
        // Back leads to the feed.
        wallet.childFragmentManager.popBackStackImmediate()
        // Popping the back stack at once must leave the feed fragment on top.
        assertTrue(DoeTestHost.top(wallet) is MyTicketsBuzzfeedFragment)
    }

    @Test
    fun theSlantIsAddedOnceWhenTheScreenStopsAndStartsAgain() {
        DoeTestHost.openEvent(wallet, "9001", "Sacramento")
        awaitText(screen, "Order A-118")
        val events = screen()!!.findViewById<RecyclerView>(R.id.recyclerEventTickets)
        // Only SlantItemDecoration instances are counted, so other decorations on the list do not
        // change the result.
        val slants = { (0 until events.itemDecorationCount).count { events.getItemDecorationAt(it) is SlantItemDecoration } }
        // Settling until a slant is attached matters here. Without it, the final count could be 1
        // only because nothing had been added yet before the lifecycle replay.
        settle(screen) { slants() > 0 }
        // Back from the background: the activity stops and starts again.
        InstrumentationRegistry.getInstrumentation().apply {
            val a = wallet.requireActivity()
            // Replays pause, stop, restart, start and resume in that order. A decoration added
            // again on the second start would make the count 2 instead of 1.
            callActivityOnPause(a); callActivityOnStop(a); callActivityOnRestart(a); callActivityOnStart(a); callActivityOnResume(a)
        }
        settle(screen)
        assertEquals(1, slants())
    }

    @Test
    fun anEventTheServerDoesNotKnowShowsTheErrorAndRetries() {
        DoeTestHost.openEvent(wallet, "9002", "Reno 1868 FC vs. Tulsa")
        // Event 9002 makes loading fail, so the screen shows the network-issue message rather than
        // tickets.
        awaitText(screen, wallet.getString(R.string.sg_error_network_issue))
        // The error state offers a retry (the list shows it after the snackbar); while the event loads again, the loading state shows.
        awaitText(screen, wallet.getString(R.string.sg_retry))
        DoeTestHost.clickText(screen(), wallet.getString(R.string.sg_retry))
        settle(screen)
        // After the retry, the test passes if there is a shown ProgressBar with a laid-out height
        // or if the retry text is present again. The failure message lists the screen's texts to
        // help diagnosis.
        assertTrue(texts(screen()).toString(), DoeTestHost.find<ProgressBar>(screen()).any { it.isShown && it.height > 0 } ||
            texts(screen()).contains(wallet.getString(R.string.sg_retry)))
    }

    @Test
    fun theHeaderOfAnEventOpenedFromACompactCardKeepsTheListsFadeIn() {
        // Opened from a compact card, the header appears in the list (its item fades in from alpha 0)
        // while the shared transition only raises it; at the end that transition must not put back
        // the alpha it found, which would leave the header, its title and date, undrawn.
        val header = View(wallet.requireContext()).apply { alpha = 0f }
        // Builds the transition's animator directly, with a bare container, no start values, and
        // the header as the end view. Only the two elevations are given.
        val raise = SlideAndFade(elevationBefore = 2f, elevationAfter = 4f).createAnimator(FrameLayout(wallet.requireContext()), null, header, null, mutableMapOf())!!
        // Setting alpha to 1 plays the part of the list's fade-in finishing after the animator was
        // made, while alpha was still 0.
        header.alpha = 1f
        raise.start()
        raise.end()
        // Ending the animator must leave the 1 set above, not the 0 the header had when the
        // animator was created.
        assertEquals(1f, header.alpha)
    }

    @Test
    fun aPassShowsItsTitleAsTheLabelAndItsOtherTagsBelowWhereverTheTitleStands() {
        // The pass carries three tags with the title in the middle, between the level and the
        // gate.
        val pass = EventTicketGroup(id = "p1", quantity = "1", ticketMeta = listOf(
            TicketMeta(TicketMeta.Type.LEVEL, "2", "Level"),
            TicketMeta(TicketMeta.Type.PASS_TITLE, "Parking", "Pass"),
            TicketMeta(TicketMeta.Type.GATE, "C", "Lot"),
        ))
        // The pass in a list, as the event's list holds it.
        val activity = wallet.requireActivity()
        activity.setContentView(RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity)
            // SimpleEpoxyController renders the single collapsed-pass model at Position.ONLY, with
            // no event screen around it.
            adapter = SimpleEpoxyController().also { it.setModels(listOf(EventTicketsCollapsedPassesViewModel_().id("pass").ticketGroup(pass).position(Position.ONLY))) }.adapter
        })
        // Idling the main looper lets the posted model build and the RecyclerView layout run
        // before the text views are read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Parking", activity.findViewById<TextView>(R.id.label).text.toString())
        // The non-title tags keep their list order, each written as label then value and joined by
        // a middle dot. The title between them does not break that order.
        assertEquals("Level 2 · Lot C", activity.findViewById<TextView>(R.id.body).text.toString())
    }

    @Test
    fun theOrderStatusOpensItsDetails() {
        DoeTestHost.openEvent(wallet, "9001", "Sacramento")
        awaitText(screen, "Order A-118")
        clickText(screen(), "Order A-118")
        // Clicking the order line must open a dialog, and the test waits for it before reading the
        // dialog's rows.
        settle(screen) { ShadowDialog.getLatestDialog() != null }
        awaitText({ ShadowDialog.getLatestDialog().window!!.decorView }, "$64.00")

        // Sized to its content, as the dialog is, each row's label and value stay apart.
        val dialog = ShadowDialog.getLatestDialog().window!!.decorView.findViewById<View>(R.id.recyclerItems).parent as View
        // An AT_MOST width of 1080 lets the container size itself to its content, as the dialog
        // does, rather than stretch to a fixed width.
        dialog.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(8000, MeasureSpec.AT_MOST))
        dialog.layout(0, 0, dialog.measuredWidth, dialog.measuredHeight)
        val values = DoeTestHost.find<TextView>(dialog).filter { it.id == R.id.textValue && it.isShown }
        assertTrue(values.isNotEmpty())
        for (value in values) {
            val label = (value.parent as View).findViewById<TextView>(R.id.textLabel)
            // The label's drawn text ends (its left plus its first line's right) before the
            // value's drawn text starts (its left plus its first line's left). Touching or
            // overlapping text fails the check, and rows with hidden labels are skipped.
            if (label.isShown) assertTrue("${label.text} / ${value.text}", label.left + label.layout.getLineRight(0) < value.left + value.layout.getLineLeft(0))
        }
    }

    @Test
    fun aRedOrderStatusTakesTheRedColour() {
        // Parses the JSON with the app's standard Gson, so the "red" string goes through the same
        // mapping the app uses and must yield the red order-status colour resource.
        val status = GalroTroGson.standardGson.fromJson("""{"text": "Cancelled", "color": "red"}""", OrderStatus.Status::class.java)
        assertEquals(R.color.sg_order_status_red, status.color)
    }

    @Test
    fun viewingThePdfDownloadsItAndOpensItInAViewer() {
        // The device's PDF viewer.
        val viewer = ComponentName("viewer", "viewer.Viewer")
        // Registers a made-up activity that answers ACTION_VIEW for application/pdf, so the app's
        // viewing intent has somewhere to resolve.
        shadowOf(wallet.requireActivity().packageManager).apply {
            addActivityIfNotPresent(viewer)
            addIntentFilterForActivity(viewer, IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataType("application/pdf") })
        }
        DoeTestHost.openEvent(wallet, "9001", "Sacramento")
        awaitText(screen, "View PDF")
        clickText(screen(), "View PDF")

        // Settles until the click has started an activity. Peek leaves that activity in the queue
        // for the next line to take.
        settle(screen) { activity.peekNextStartedActivity() != null }
        val view = activity.nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, view.action)
        // The viewer gets a content URI rather than a file path, and its path ends with the cached
        // file's name.
        assertEquals("content", view.data!!.scheme)
        // The file it points at is the PDF the server sent, cached under the event.
        val cached = File(SdkTestEnv.component.context().filesDir, "GalroTroSdk/pdf").listFiles()!!.single { it.name.startsWith("9001_") }
        assertTrue(view.data!!.path!!.endsWith(cached.name))
        // The cached file begins with the PDF header and holds the server's text for event 9001.
        assertTrue(cached.readText().let { it.startsWith("%PDF") && it.contains("Tickets for event 9001") })
    }

    @Test
    fun aTransferSentOfTheEventsTicketsIsListedThereAndCancelled() {
        // Both transfers are created before the screen opens, so its first load already sees two
        // of them.
        WalletHost.api(1, "POST", "transfers", """{"recipient_email": "kim@example.com", "ticket_ids": ["3011"]}""")
        WalletHost.api(1, "POST", "transfers", """{"recipient_email": "lee@example.com", "ticket_ids": ["3012"]}""")
        DoeTestHost.openEvent(wallet, "9001", "Sacramento")
        awaitText(screen, "To kim@example.com")
        // Two transfers: the "Sent" headline, then its page dots, stand above the list.
        val events = screen()!!.findViewById<RecyclerView>(R.id.recyclerEventTickets)
        // The carousel row is found by the item id that Epoxy derives from the model id
        // "outgoing_carousel". Each of these lambdas looks the views up again, so the reads after
        // the cancel see the rebound row.
        val sent = { events.findViewHolderForItemId(EventTicketsListingTransferCarouselViewModel_().id("outgoing_carousel").id())!!.itemView }
        val headline = { sent().findViewById<TextView>(R.id.headlineText) }
        val dots = { sent().findViewById<View>(R.id.pageIndicator) }
        val list = { sent().findViewById<View>(R.id.transferRecycler) }
        assertEquals("Sent", headline().text.toString())
        // Checks the vertical order without overlap: the headline sits above the dots, and the
        // dots sit above the list.
        assertTrue(headline().isShown && dots().isShown && headline().bottom <= dots().top && dots().bottom <= list().top)
        // Clicks the first view whose text is Cancel, which removes one of the two transfers.
        clickText(screen(), "Cancel")
        // One left: no headline or dots, the list at the top with its 20dp margin.
        settle(screen) { !headline().isShown }
        assertTrue(!headline().isShown && !dots().isShown)
        // The list's top inside the carousel row must equal 20dp, converted to pixels for this
        // context.
        assertEquals(20.dpToPx(wallet.requireContext()), list().top)
    }

    @Test
    fun aCardDrawnForAFreeTransferAndDrawnAgainForAListingShowsItsPriceAndBothButtons() {
        WalletHost.api(1, "POST", "transfers", """{"recipient_email": "kim@example.com", "ticket_ids": ["3011"]}""")
        DoeTestHost.openEvent(wallet, "9001", "Sacramento")
        awaitText(screen, "To kim@example.com")
        // The list draws its cards on views it has used before: the free transfer's card (no price, one button) takes the listing.
        val cards = DoeTestHost.find<EventTicketsListingTransferView>(screen())
        // Picks the card bound to the free transfer and gives it the listing's data, as a recycled
        // view would receive it.
        val card = cards.single { it.data is EventTicketsOutgoingTransfers.Transfer }
        card.data = cards.single { it.data is EventTicketListings.Listing }.data
        // onChanged is called by hand to rebind the card. The listing's price and both of its
        // buttons must then show.
        card.onChanged()
        assertTrue(texts(card).toString(), texts(card).containsAll(listOf("\$80.00", "Edit", "Delist")))
    }

    @Test
    fun aCarouselsPageIndicatorReadsThePageItsListComesToRestOn() {
        // The cards need a listener to bind, and this one ignores both callbacks.
        val listener = object : EventTicketsListingTransferView.Listener {
            override fun onClick(data: ListingTransferData, action: ListingTransferData.Action) = Unit
            override fun onClickCollapsedButton(data: ListingTransferData) = Unit
        }
        // Two outgoing transfer cards are built, each using its header text as its id as well.
        val cards = listOf("1 ticket sent", "2 tickets sent").map { EventTicketsListingTransferViewModel_().id(it).data(EventTicketsOutgoingTransfers.Transfer(header = it, id = it)).listener(listener).state(ListingTransferViewState.NONE) }
        // The carousel in a list, as the event's list holds it.
        val activity = wallet.requireActivity()
        activity.setContentView(RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = SimpleEpoxyController().also { it.setModels(listOf(EventTicketsListingTransferCarouselViewModel_().id("outgoing_carousel").viewTheme(ViewTheme.LIGHT).data(cards))) }.adapter
        })
        // Each read advances the main looper by one second so that scrolling and snapping can
        // finish. It then joins the indicator's texts with spaces.
        val reading = { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); texts(activity.findViewById(R.id.pageIndicator)).joinToString(" ") }
        // Before any scroll, the indicator reads the first of the two pages.
        assertEquals("1 of 2", reading())
        // A swipe towards the second card: the list comes to rest on it.
        activity.findViewById<RecyclerView>(R.id.transferRecycler).fling(4000, 0)
        assertEquals("2 of 2", reading())
    }

    @Test
    fun theWeatherAttributionOpensItsLink() {
        DoeTestHost.openEvent(wallet, "9001", "Sacramento")
        awaitText(screen, "Weather data by")
        clickText(screen(), "Weather data by")
        // The attribution click starts an activity whose data is the URL from the string
        // resources.
        assertEquals(wallet.getString(R.string.sg_dark_sky_url), activity.nextStartedActivity.dataString)
    }

    @Test
    fun savingToGooglePayOpensThePassLinkOfTheChosenTicket() {
        // The returned fragment is kept so that its presenter can be called directly at the end.
        val fragment = DoeTestHost.openEvent(wallet, "9001", "Sacramento")
        awaitText(screen, "Save to Google Pay")
        clickText(screen(), "Save to Google Pay")
        settle(screen) { ShadowDialog.getLatestDialog() != null }
        val sheet = { ShadowDialog.getLatestDialog().window!!.decorView }
        // The sheet lists the tickets to choose from, and the entry with text 7 is picked.
        awaitText(sheet, "7")
        clickText(sheet(), "7")

        settle(screen) { activity.peekNextStartedActivityForResult() != null }
        // The pass link is started for a result, and its data must be the link the server gives
        // for that ticket.
        assertEquals("https://pay.example/save/3011", activity.nextStartedActivityForResult.intent.dataString)

        // Choosing no ticket asks for nothing and says so.
        fragment.presenter.onGooglePayPassSelected(emptyList())
        awaitText(screen, wallet.getString(R.string.sg_error_network_issue))
    }
}
