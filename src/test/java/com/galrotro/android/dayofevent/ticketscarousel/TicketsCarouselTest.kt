package com.galrotro.android.dayofevent.ticketscarousel

import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.galrotro.android.dayofevent.DoeTestHost
import com.galrotro.android.dayofevent.DoeTestHost.awaitText
import com.galrotro.android.dayofevent.DoeTestHost.settle
import com.galrotro.android.dayofevent.DoeTestHost.texts
import com.galrotro.android.dayofevent.eventtickets.EventTicketsFragment
import com.galrotro.android.dayofevent.eventtickets.view.EventTicketsBarcodeRectangleView
import com.galrotro.android.dayofevent.ticketscreenshot.TicketScreenshotFragment
import com.galrotro.android.dayofevent.ui.DayOfEventScreen
import com.meetme.android.multistateview.MultiStateView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The full-screen tickets: the barcode carousel, its notes, and ticket screenshots. */
@RunWith(RobolectricTestRunner::class)
class TicketsCarouselTest {

    private val wallet = DoeTestHost.wallet()
    private val screen = { DoeTestHost.top(wallet)?.view }

    @Test
    fun aBarcodeOpensTheCarouselOfTheGroupsTicketsOnABrightScreen() {
        DoeTestHost.openEvent(wallet, "9001", "Sacramento")
        settle(screen) { DoeTestHost.find<EventTicketsBarcodeRectangleView>(screen()).isNotEmpty() }
        // The event's schedule asks for a bright screen now.
        assertEquals(1f, wallet.requireActivity().window.attributes.screenBrightness)
        DoeTestHost.find<EventTicketsBarcodeRectangleView>(screen()).first().performClick()
        settle(screen) { DoeTestHost.top(wallet) is TicketsCarouselFragment }

        awaitText(screen, "9001 3011")
        assertTrue(texts(screen()).any { it.contains("Reno 1868 FC vs. Sacramento") })
        assertEquals(2, screen()!!.findViewById<RecyclerView>(R.id.recyclerTickets).adapter!!.itemCount)

        // The group's notes.
        screen()!!.findViewById<View>(R.id.imageInfo).performClick()
        settle(screen) { ShadowDialog.getLatestDialog() != null }
        awaitText({ ShadowDialog.getLatestDialog().window!!.decorView }, "Gate B")
    }

    @Test
    fun aGroupTheEventDoesNotHoldClosesTheCarousel() {
        DoeTestHost.openEvent(wallet, "9001", "Sacramento")
        wallet.navigator.navigate(DayOfEventScreen.EventTickets.Carousel(DayOfEventScreen.EventTickets.Carousel.Data("9001", "999", null)))
        settle(screen) { DoeTestHost.top(wallet) is TicketsCarouselFragment }
        settle(screen) { DoeTestHost.top(wallet) !is TicketsCarouselFragment }
        assertTrue(DoeTestHost.top(wallet) is EventTicketsFragment)
    }

    @Test
    fun screenshotTicketsShowTheirImagesAndAMissingImageShowsTheError() {
        DoeTestHost.openEvent(wallet, "9003", "Reno 1868 FC vs. Oakland")
        val label = wallet.getString(R.string.sge_ticket_screenshot_text)
        awaitText(screen, label)
        // Without a brightness window the screen keeps the system's brightness.
        assertEquals(WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE, wallet.requireActivity().window.attributes.screenBrightness)
        tapIcon(0, label)
        val pager = { screen()?.findViewById<ViewPager>(R.id.pager) }
        settle(screen) { (pager()?.adapter?.count ?: 0) > 0 }
        assertEquals(2, pager()!!.adapter!!.count)
        // Both pages show their cached image (no placeholder is set, so only a loaded image gives a drawable).
        val images = { DoeTestHost.find<ImageView>(pager()).filter { it.id == R.id.screenshot } }
        settle(screen) { images().size == 2 && images().all { it.drawable != null } }
        assertEquals(listOf(true, true), images().map { it.drawable != null })

        wallet.childFragmentManager.popBackStackImmediate()
        tapIcon(-1, label)
        val state = { screen()?.findViewById<MultiStateView>(R.id.multiStateView)?.contentState }
        settle(screen) { state() == 3 }
        assertEquals(3, state())
    }

    /** Taps the ticket icon at [index] (-1: the last), which opens its group's screenshots. */
    private fun tapIcon(index: Int, label: String) {
        val icons = DoeTestHost.find<TextView>(screen()).filter { it.isShown && it.text == label }
        var view: View = icons[if (index < 0) icons.size - 1 else index]
        while (!view.hasOnClickListeners()) view = view.parent as View
        view.performClick()
        settle(screen) { DoeTestHost.top(wallet) is TicketScreenshotFragment }
    }
}
