/*
 * Tests the send-tickets form. One test picks a suggested recipient and sends a priced transfer
 * that the test server records. The other checks the recipient and payout method errors that keep
 * the form open. Views are reached through the Kotlin synthetic properties of the transfer
 * fragment's layout.
 */
package com.galrotro.android.dayofevent.transfer

import android.graphics.PixelFormat
import android.view.KeyEvent
import android.view.View
import com.galrotro.android.dayofevent.WalletHost
import com.galrotro.android.dayofevent.ui.DayOfEventScreen
import com.galrotro.android.sdk.SdkTestEnv
import elreno.start.AppHost
import kotlinx.android.synthetic.main.sg_transfer_fragment.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TransferTest {

    private fun openSend(host: WalletHost) =
        host.open(DayOfEventScreen.Send(WalletHost.event, WalletHost.group, WalletHost.group.tickets)) as TransferFragment

    @Test
    fun sellsATicketToASuggestedUserForThePayoutMethod() {
        // Returns the test server to its seeded state before adding user 1's bank payout method.
        SdkTestEnv.server.reset()
        WalletHost.api(1, "POST", "payout_methods", """{"first_name": "Ana", "last_name": "Reyes", "funding": {"type": "bank"}}""")
        val host = WalletHost()
        // Shown and focused, as a device's window is (the suggestions' drop-down needs it).
        AppHost.showWindow(host.activity)
        val fragment = openSend(host)
        // The form covers the event screen it opens over.
        assertEquals(PixelFormat.OPAQUE, fragment.requireView().background?.opacity)

        // The suggestions for "Be", the top one taken with Enter.
        fragment.textSearch.requestFocus()
        // Typing two letters opens the suggestions drop-down; Enter then takes the top entry and
        // fills in the chosen user's name.
        fragment.textSearch.setText("Be")
        SdkTestEnv.idleUntil { fragment.textSearch.isPopupShowing }
        fragment.textSearch.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
        assertEquals("Ben Ortiz", fragment.textUser.text.toString())

        // The price is typed with a currency sign, yet the server records 20, so the form has to
        // read the amount past the sign.
        fragment.editPrice.setText("$20")
        host.idle()
        fragment.progressSendButton.performClick()
        SdkTestEnv.idleUntil { host.top() !is TransferFragment }

        val sent = WalletHost.api(1, "GET", "transactions")["transactions"].asJsonArray[0].asJsonObject["data"].asJsonObject
        // User 2 is the suggested recipient taken from the drop-down.
        assertEquals(2, sent["recipient"].asJsonObject["id"].asInt)
        assertEquals(20, sent["price_per_ticket"].asInt)
    }

    @Test
    fun refusesAnUnknownRecipientAndAPricedTransferWithoutPayoutMethod() {
        // Ben, who has no payout method.
        val host = WalletHost(2)
        val fragment = openSend(host)
        // Passing false turns off filtering, so no suggestion list opens and the text stays
        // unmatched.
        fragment.textSearch.setText("zz", false)
        fragment.progressSendButton.performClick()
        // A string that is neither an email address nor a phone number is refused.
        assertTrue(WalletHost.texts(fragment.errorRecipient).contains("Enter a valid email address or phone number."))

        // A valid email address passes, but a priced transfer needs a payout method this user
        // lacks.
        fragment.textSearch.setText("ana@example.com", false)
        fragment.editPrice.setText("$20")
        host.idle()
        fragment.progressSendButton.performClick()
        host.idle()
        assertTrue(WalletHost.texts(fragment.errorPayoutMethod).contains("A payout method is needed to be paid for tickets."))
        assertTrue(host.top() is TransferFragment)
    }
}
