/*
 * Drives the full-screen ticket views inside one wallet host. Tapping a barcode opens the
 * carousel, a group the event does not hold closes it, screenshot tickets open a pager of cached
 * images or an error view, and the screenshot presenter keeps the tickets' order. Each test opens
 * an event through DoeTestHost and reads the top fragment through the screen lambda, which is
 * evaluated again on every call and so always sees the current top view. settle and awaitText
 * drive the host until a condition holds or a text appears.
 */
package com.galrotro.android.dayofevent.ticketscarousel

import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.galrotro.android.dayofevent.DoeTestHost
import com.galrotro.android.dayofevent.DoeTestHost.awaitText
import com.galrotro.android.dayofevent.DoeTestHost.settle
import com.galrotro.android.dayofevent.DoeTestHost.texts
import com.galrotro.android.dayofevent.eventtickets.EventTicketsFragment
import com.galrotro.android.dayofevent.eventtickets.view.EventTicketsBarcodeRectangleView
import com.galrotro.android.dayofevent.eventtickets.api.EventTicket
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup
import com.galrotro.android.dayofevent.repository.eventtickets.screenshot.ScreenshotImageCache
import com.galrotro.android.dayofevent.ticketscreenshot.TicketScreenshotFragment
import com.galrotro.android.dayofevent.ticketscreenshot.mvp.TicketScreenshotPresenterImpl
import com.galrotro.android.dayofevent.ticketscreenshot.mvp.TicketScreenshotView
import com.galrotro.android.dayofevent.ticketscreenshot.mvp.TicketScreenshotViewModel
import com.galrotro.android.dayofevent.ui.DayOfEventScreen
import com.galrotro.android.dayofevent.ui.view.shared.TicketsSellSendBarView
import com.galrotro.android.sdk.SdkTestEnv
import com.meetme.android.multistateview.MultiStateView
import io.reactivex.Observable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers
import java.util.concurrent.TimeUnit

/** The full-screen tickets: the barcode carousel, its notes, and ticket screenshots. */
@RunWith(RobolectricTestRunner::class)
class TicketsCarouselTest {

    /**
     * JUnit builds a new instance for each test, so every test gets its own wallet and navigation
     * state.
     */
    private val wallet = DoeTestHost.wallet()
    /**
     * Gives null while no fragment is on top, so callers have to allow for a missing view.
     */
    private val screen = { DoeTestHost.top(wallet)?.view }

    @Test
    fun aBarcodeOpensTheCarouselOfTheGroupsTicketsOnABrightScreen() {
        DoeTestHost.openEvent(wallet, "9001", "Sacramento")
        // Waits until the event screen has laid out at least one barcode view.
        settle(screen) { DoeTestHost.find<EventTicketsBarcodeRectangleView>(screen()).isNotEmpty() }
        // The event's schedule asks for a bright screen now.
        assertEquals(1f, wallet.requireActivity().window.attributes.screenBrightness)
        // Clicking the first barcode opens the carousel for that barcode's group.
        DoeTestHost.find<EventTicketsBarcodeRectangleView>(screen()).first().performClick()
        settle(screen) { DoeTestHost.top(wallet) is TicketsCarouselFragment }

        awaitText(screen, "9001 3011")
        assertTrue(texts(screen()).any { it.contains("Reno 1868 FC vs. Sacramento") })
        // The group has two tickets, so the carousel's list holds two items.
        assertEquals(2, screen()!!.findViewById<RecyclerView>(R.id.recyclerTickets).adapter!!.itemCount)

        // The Sell and Send bar's white words and icons lie on the brand's colour, not on a white card.
        val bar = screen()!!.findViewById<TicketsSellSendBarView>(R.id.viewSellSendBar)
        // cardBackgroundColor is a ColorStateList; its default colour must equal the brand colour
        // resource.
        assertEquals(ContextCompat.getColor(bar.context, R.color.sg_brand_main_primary), bar.cardBackgroundColor.defaultColor)
        // The group's notes, through their button's image.
        assertNotNull(screen()!!.findViewById<ImageView>(R.id.imageInfo).drawable)
        // Tapping the info image opens a dialog with the group's notes, which include the gate
        // text.
        screen()!!.findViewById<View>(R.id.imageInfo).performClick()
        settle(screen) { ShadowDialog.getLatestDialog() != null }
        awaitText({ ShadowDialog.getLatestDialog().window!!.decorView }, "Gate B")
    }

    @Test
    fun aGroupTheEventDoesNotHoldClosesTheCarousel() {
        DoeTestHost.openEvent(wallet, "9001", "Sacramento")
        // Navigates straight to a carousel for group 999, which event 9001 does not hold.
        wallet.navigator.navigate(DayOfEventScreen.EventTickets.Carousel(DayOfEventScreen.EventTickets.Carousel.Data("9001", "999", null)))
        // The carousel appears first, then removes itself, leaving the event's tickets screen on
        // top.
        settle(screen) { DoeTestHost.top(wallet) is TicketsCarouselFragment }
        settle(screen) { DoeTestHost.top(wallet) !is TicketsCarouselFragment }
        assertTrue(DoeTestHost.top(wallet) is EventTicketsFragment)
    }

    @Test
    fun screenshotTicketsShowTheirImagesAndAMissingImageShowsTheError() {
        DoeTestHost.openEvent(wallet, "9003", "Reno 1868 FC vs. Oakland")
        // The label is read from resources, so the lookup follows the string's current wording.
        val label = wallet.getString(R.string.sge_ticket_screenshot_text)
        awaitText(screen, label)
        // Without a brightness window the screen keeps the system's brightness.
        assertEquals(WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE, wallet.requireActivity().window.attributes.screenBrightness)
        // Index 1 picks the second shown label, seat 2's.
        tapIcon(1, label)
        val pager = { screen()?.findViewById<ViewPager>(R.id.pager) }
        // The safe calls give 0 while the pager or its adapter is missing.
        settle(screen) { (pager()?.adapter?.count ?: 0) > 0 }
        assertEquals(2, pager()!!.adapter!!.count)
        // Seat 2's icon opens on seat 2's image.
        val urls = ReflectionHelpers.getField<List<Uri>>(pager()!!.adapter, "urls")
        assertEquals("ticket-3022.png", urls[pager()!!.currentItem].lastPathSegment)
        // Both pages show their cached image (no placeholder is set, so only a loaded image gives a drawable).
        val images = { DoeTestHost.find<ImageView>(pager()).filter { it.id == R.id.screenshot } }
        settle(screen) { images().size == 2 && images().all { it.drawable != null } }
        assertEquals(listOf(true, true), images().map { it.drawable != null })

        // Pops back to the event screen before opening the last group's screenshots.
        wallet.childFragmentManager.popBackStackImmediate()
        // -1 picks the last label on screen, whose screenshot is expected to fail to load.
        tapIcon(-1, label)
        val state = { screen()?.findViewById<MultiStateView>(R.id.multiStateView)?.contentState }
        settle(screen) { state() == 3 }
        assertEquals(3, state())
        // Its retry text is readable on the black screen.
        val retry = DoeTestHost.find<TextView>(screen()).single { it.isShown && it.text == "Tap to retry" }
        // calculateContrast returns a ratio between 1 and 21; the retry text needs at least 4.5
        // against the screen's background, which must be a ColorDrawable for the cast to succeed.
        assertTrue(ColorUtils.calculateContrast(retry.currentTextColor, (screen()!!.background as ColorDrawable).color) >= 4.5)
    }

    @Test
    fun screenshotsKeepTheTicketsOrderWhicheverImageLoadsFirst() {
        // No image is fetched: the cache below only turns each url into a uri.
        val tickets = listOf("3021", "3022").map { EventTicket(id = it, image = EventTicket.Image("http://127.0.0.1/ticket-$it.png")) }
        val cache = SdkTestEnv.component.eventTicketsImageCache()
        // The first ticket's image takes longer to load than the second's.
        val slowFirst = object : ScreenshotImageCache by cache {
            // Delegates everything else to the real cache, but answers each ticket with its own
            // url and delays the first by 300 ms, so it arrives after the second.
            override fun screenshotUriForTicket(ticketGroup: EventTicketGroup, ticket: EventTicket) =
                Observable.just(Uri.parse(ticket.image!!.url)).delay(if (ticket == tickets[0]) 300L else 0L, TimeUnit.MILLISECONDS)
        }
        val shown = mutableListOf<TicketScreenshotViewModel.Content>()
        // Built by hand with the component's scheduler factories and the slowed cache, without a
        // fragment.
        val presenter = TicketScreenshotPresenterImpl(wallet.navigator, slowFirst, SdkTestEnv.component.rxSchedulerFactory(), SdkTestEnv.component.rxSchedulerFactory2())
        presenter.setData(1, EventTicketGroup(id = "302", eventId = "9003", quantity = "2", tickets = tickets))
        // A view that only records the content it receives; the other state calls are ignored.
        presenter.bind(object : TicketScreenshotView {
            override fun showScreenshots(viewModel: TicketScreenshotViewModel.Content) { shown += viewModel }
            override fun showErrorState() = Unit
            override fun showLoadingState() = Unit
            override fun showNavigationViews() = Unit
            override fun hideNavigationViews() = Unit
        })
        settle(screen) { shown.isNotEmpty() }
        // Unbinding before the assertion stops any later update from reaching the list.
        presenter.unbind()
        // Exactly one content update, whose urls follow the tickets' order rather than the order
        // the delayed answers arrived in.
        assertEquals(tickets.map { Uri.parse(it.image!!.url) }, shown.single().urls)
    }

    /** Taps the ticket icon at [index] (-1: the last), which opens its group's screenshots. */
    private fun tapIcon(index: Int, label: String) {
        // Only labels that are shown count, so hidden copies do not shift the index.
        val icons = DoeTestHost.find<TextView>(screen()).filter { it.isShown && it.text == label }
        var view: View = icons[if (index < 0) icons.size - 1 else index]
        // The label itself may not take clicks, so the loop climbs to the nearest parent with a
        // click listener; it fails if it leaves the view tree first.
        while (!view.hasOnClickListeners()) view = view.parent as View
        view.performClick()
        settle(screen) { DoeTestHost.top(wallet) is TicketScreenshotFragment }
    }
}
