package com.galrotro.android.dayofevent.ticketsale

import android.view.View
import com.galrotro.android.dayofevent.Doe2Host
import com.galrotro.android.dayofevent.R
import com.galrotro.android.dayofevent.ui.DayOfEventScreen
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TicketSaleTest {

    private fun openSell(host: Doe2Host) =
        host.open(DayOfEventScreen.Sell.Ticket(Doe2Host.event, Doe2Host.group, Doe2Host.group.tickets)) as TicketSaleFragment

    @Test
    fun opensWithTheTicketsAndTheSellersRecoupmentCard() {
        val host = Doe2Host(1)
        val fragment = openSell(host)
        host.idle(1500)
        val texts = Doe2Host.texts(fragment.requireView())
        assertTrue(texts.toString(), texts.containsAll(listOf("Section 104 · Row F", "1 ticket", "4242", "List 1 ticket")))
    }

    @Test
    fun refusesToListWithoutAPrice() {
        val host = Doe2Host(1)
        val fragment = openSell(host)
        host.idle(1500)
        fragment.requireView().findViewById<View>(R.id.progressSendButton).performClick()
        assertTrue(Doe2Host.texts(fragment.requireView()).contains("Enter a price."))
        assertTrue(host.top() is TicketSaleFragment)
    }
}
