package com.galrotro.android.dayofevent.mytickets

import androidx.recyclerview.widget.RecyclerView
import com.galrotro.android.dayofevent.DoeTestHost
import com.galrotro.android.dayofevent.DoeTestHost.awaitText
import com.galrotro.android.dayofevent.DoeTestHost.texts
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The My Tickets feed in the wallet, against the API stand-in's feed of user 1 (its transfers, the
 * dismissable ingestion and prompt are left to MyTicketsFeedActionsTest).
 */
@RunWith(RobolectricTestRunner::class)
class MyTicketsFeedTest {

    @Test
    fun feedShowsEachKindOfItemItKnowsAndPagesOn() {
        val wallet = DoeTestHost.wallet()
        val feed = { DoeTestHost.top(wallet)?.view }

        for (text in listOf("Reno 1868 FC vs. Sacramento", "Upcoming", "Clear bag policy", "season.pdf", "Turn on notifications")) {
            awaitText(feed, text)
        }
        // An item of a kind the app does not know is left out.
        assertFalse(texts(feed()).any { it.contains("Man of the match?") })

        // The upcoming events' second page follows as the end of the list shows.
        val recycler = feed()!!.findViewById<RecyclerView>(R.id.recycler)
        DoeTestHost.settle(feed) { recycler.scrollToPosition(recycler.adapter!!.itemCount - 1); texts(feed()).any { it.contains("Tulsa") } }
        awaitText(feed, "Reno 1868 FC vs. Tulsa")
    }
}
