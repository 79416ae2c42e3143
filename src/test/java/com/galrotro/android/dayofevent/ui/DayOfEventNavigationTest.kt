/*
 * Checks that the wallet's day-of-event navigator sends each screen to the right fragment, dialog
 * or activity, and that screens the host doesn't support change nothing. The opened helper
 * navigates, runs pending fragment transactions, and reports in a fixed order. It gives a started
 * activity's class or action first, else the last dialog fragment, else the top fragment. It also
 * removes that dialog or pops the back stack, so each call in the loop starts from the same wallet
 * state. Event and ticket-group data come from the JSON fixture file, read under key "9001".
 */
package com.galrotro.android.dayofevent.ui

import android.net.Uri
import androidx.fragment.app.DialogFragment
import com.galrotro.android.dayofevent.DoeTestHost
import com.galrotro.android.dayofevent.contactsupport.ContactSupportFragment
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse
import com.galrotro.android.dayofevent.ticketscarousel.TicketsCarouselFragment
import com.galrotro.android.dayofevent.ticketscreenshot.TicketScreenshotFragment
import com.galrotro.android.dayofevent.transfer.TransferFragment
import com.galrotro.android.gson.GalroTroGson
import com.galrotro.android.sdk.oauth.GalroTroOAuthReceiverActivity
import com.galrotro.android.sdk.ui.activity.payment.SdkPaymentMethodsActivity
import com.galrotro.android.sdk.ui.activity.payout.SdkPayoutMethodActivity
import com.galrotro.android.sdk.ui.activity.transaction.SdkTransactionsActivity
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Each day-of-event screen, as the wallet's navigator opens it through the SDK's routers. */
@RunWith(RobolectricTestRunner::class)
class DayOfEventNavigationTest {

    private val wallet = DoeTestHost.wallet()
    /**
     * This is a getter, so the shadow is taken from the wallet's current activity on each use.
     */
    private val activity get() = shadowOf(wallet.requireActivity())

    private val event: EventTicketsResponse = GalroTroGson.standardGson.fromJson(
        JsonParser.parseString(File("stubs/apiserver/data/event_tickets.json").readText()).asJsonObject.get("9001"),
        EventTicketsResponse::class.java
    )
    /**
     * The first ticket group of the fixture event. The !! calls fail the test at construction if
     * the file has no groups.
     */
    private val group = event.ticketGroups!!.data!!.first()

    /**
     * What navigating to a screen did: the screen on top of the wallet, or the activity it started
     * (the screen is taken off again before it is drawn).
     */
    private fun opened(screen: DayOfEventScreen): String? {
        // Clears any starts left by earlier screens, so only this navigation's activity can be
        // reported.
        activity.clearNextStartedActivities()
        wallet.navigator.navigate(screen)
        // Runs commits that are still pending, so the fragment checks below see the navigation's
        // result.
        wallet.childFragmentManager.executePendingTransactions()
        // An activity start takes precedence over any fragment. An explicit intent reports its
        // component class, and an implicit one reports its action.
        activity.nextStartedActivity?.let { return it.component?.className ?: it.action }
        val dialog = wallet.childFragmentManager.fragments.lastOrNull { it is DialogFragment }
        if (dialog != null) {
            // commitNow removes the dialog at once, so it cannot be picked up again for the next
            // screen.
            wallet.childFragmentManager.beginTransaction().remove(dialog).commitNow()
            return dialog.javaClass.name
        }
        val top = DoeTestHost.top(wallet)
        wallet.childFragmentManager.popBackStackImmediate()
        return top?.javaClass?.name
    }

    @Test
    fun everyScreenOpensItsFragmentOrActivity() {
        // The additional-notes fragment is named by string, since the test does not reference that
        // class.
        val expected = mapOf(
            DayOfEventScreen.MyTickets.Auth to GalroTroOAuthReceiverActivity::class.java.name,
            DayOfEventScreen.MyTickets.Transactions to SdkTransactionsActivity::class.java.name,
            DayOfEventScreen.EventTickets.Ticket.Screenshot(group.tickets[0], group) to TicketScreenshotFragment::class.java.name,
            DayOfEventScreen.EventTickets.HelpfulLinks.Support(EventTicketsResponse.Action.Meta(message = "Help")) to ContactSupportFragment::class.java.name,
            DayOfEventScreen.EventTickets.AdditionalNotes("9001", group) to "com.galrotro.android.dayofevent.eventtickets.EventTicketsAdditionalInfoFragment",
            DayOfEventScreen.EventTickets.Carousel(DayOfEventScreen.EventTickets.Carousel.Data("9001", group.id, null)) to TicketsCarouselFragment::class.java.name,
            DayOfEventScreen.Send(event, group, group.tickets) to TransferFragment::class.java.name,
            DayOfEventScreen.TicketSale.SelectPaymentMethod(DayOfEventNavigator.Tag.Sale) to SdkPaymentMethodsActivity::class.java.name,
            DayOfEventScreen.Transfer.EditPayoutMethod(DayOfEventNavigator.Tag.Transfer) to SdkPayoutMethodActivity::class.java.name,
        )
        for ((screen, shown) in expected) {
            // screen.toString() is the message, naming which screen opened the wrong thing.
            assertEquals(screen.toString(), shown, opened(screen))
        }
    }

    @Test
    fun screensTheHostDoesNotOfferOpenNothing() {
        // The top fragment before navigation: every unsupported screen must leave this same
        // fragment on top.
        val before = DoeTestHost.top(wallet)
        // The SDK's router has no discovery, ticket adding or barcode scanning; support needs its options.
        for (screen in listOf(
            DayOfEventScreen.RootDiscovery, DayOfEventScreen.MyTickets.AddTickets, DayOfEventScreen.BarcodeIngestion,
            DayOfEventScreen.EventTickets.HelpfulLinks.Support(null)
        )) {
            wallet.navigator.navigate(screen)
            wallet.childFragmentManager.executePendingTransactions()
            // A null next start means this navigation started no activity.
            assertEquals(screen.toString(), null, activity.nextStartedActivity)
            assertEquals(screen.toString(), before, DoeTestHost.top(wallet))
        }
        // A PDF opens only where a viewer is installed.
        wallet.navigator.navigate(DayOfEventScreen.EventTickets.Ticket.Pdf(Uri.parse("content://x/1.pdf")))
        // No viewer is registered on the test device for this content URI, so nothing is started.
        assertEquals(null, activity.nextStartedActivity)
    }
}
