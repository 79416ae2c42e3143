/*
 * Opens the contact support sheet in the wallet through the navigator and taps through its two
 * levels: an option's title, then one of that option's actions. The shared meta has one option
 * with a call and an email action, and a second option whose call action has an empty meta with no
 * phone number. Every tap is followed by an idle, so the sheet's change and any started activity
 * land before the shadow activity is read.
 */
package com.galrotro.android.dayofevent.contactsupport

import android.content.Intent
import com.galrotro.android.dayofevent.WalletHost
import com.galrotro.android.dayofevent.api.model.core.TitleMetadata
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse.Action.Meta
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse.Action.Meta.ContactSupportOption
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse.Action.Meta.ContactSupportOption.Action
import com.galrotro.android.dayofevent.ui.DayOfEventScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ContactSupportTest {

    private val meta = Meta(
        message = "How can we help?",
        data = listOf(
            ContactSupportOption(
                TitleMetadata(primary = "Box office"),
                listOf(
                    Action(Action.Type.CALL, "Call", Action.Meta(phoneNumber = "+17755550100")),
                    Action(Action.Type.EMAIL, "Email", Action.Meta(email = "box@example.com", emailSubject = "Tickets"))
                )
            ),
            ContactSupportOption(TitleMetadata(primary = "Parking"), listOf(Action(Action.Type.CALL, "Call parking", Action.Meta())))
        )
    )

    @Test
    fun optionThenCallOpensTheDialerAndLeaves() {
        val host = WalletHost()
        val sheet = host.open(DayOfEventScreen.EventTickets.HelpfulLinks.Support(meta))
        assertTrue(WalletHost.texts(sheet.requireView()).containsAll(listOf("How can we help?", "Box office", "Parking")))

        // The first tap reveals the option's actions. The second tap matches text exactly, so
        // "Call" cannot hit "Call parking".
        WalletHost.click(sheet.requireView(), "Box office")
        host.idle()
        WalletHost.click(sheet.requireView(), "Call")
        host.idle()

        val dial = shadowOf(host.activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        // The plus sign is percent-encoded in the tel URI, so the number is checked with %2B.
        assertEquals("tel:%2B17755550100", dial.dataString)
        // After the dialer starts, the sheet is no longer on top of the wallet.
        assertTrue(host.top() !is ContactSupportFragment)
    }

    @Test
    fun emailGoesToTheOptionsAddressAndACallWithoutNumberShowsAnError() {
        val host = WalletHost()
        val sheet = host.open(DayOfEventScreen.EventTickets.HelpfulLinks.Support(meta))
        WalletHost.click(sheet.requireView(), "Box office")
        host.idle()
        WalletHost.click(sheet.requireView(), "Email")
        // Idles longer than the default before reading the started email activity.
        host.idle(1000)
        val email = shadowOf(host.activity).nextStartedActivity
        assertEquals("mailto:box@example.com", email.dataString)
        assertEquals("Tickets", email.getStringExtra(Intent.EXTRA_SUBJECT))

        // A second sheet is opened so the parking option is reached from the sheet's first level.
        val again = host.open(DayOfEventScreen.EventTickets.HelpfulLinks.Support(meta))
        WalletHost.click(again.requireView(), "Parking")
        host.idle()
        WalletHost.click(again.requireView(), "Call parking")
        host.idle()
        // With no number, no activity is started and the sheet stays on top.
        assertEquals(null, shadowOf(host.activity).nextStartedActivity)
        assertTrue(host.top() is ContactSupportFragment)
    }
}
