package com.galrotro.android.dayofevent.mytickets

import androidx.recyclerview.widget.RecyclerView
import com.galrotro.android.dayofevent.DoeTestHost
import com.galrotro.android.dayofevent.DoeTestHost.awaitText
import com.galrotro.android.dayofevent.DoeTestHost.texts
import com.galrotro.android.sdk.SdkTestEnv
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
    fun feedShowsEachKindOfItemAndPagesOn() {
        val wallet = DoeTestHost.wallet()
        val feed = { DoeTestHost.top(wallet)?.view }

        for (text in listOf("Reno 1868 FC vs. Sacramento", "Upcoming", "Clear bag policy", "season.pdf", "Turn on notifications")) {
            awaitText(feed, text)
        }
        assertFalse(texts(feed()).any { it.contains("Tulsa") })

        // The upcoming events' second page comes as the list is scrolled to its end.
        feed()!!.findViewById<RecyclerView>(R.id.recycler).scrollToPosition(20)
        awaitText(feed, "Reno 1868 FC vs. Tulsa")
    }

    @Test
    fun signedOutFeedShowsNoTicketsUntilSignedIn() {
        val wallet = DoeTestHost.wallet(signedIn = false)
        val feed = { DoeTestHost.top(wallet)?.view }
        DoeTestHost.settle(feed)
        assertFalse(texts(feed()).toString(), texts(feed()).any { it.contains("Sacramento") })
        SdkTestEnv.signIn()
        (DoeTestHost.top(wallet) as MyTicketsBuzzfeedFragment).presenter.reload()
        awaitText(feed, "Reno 1868 FC vs. Sacramento")
    }
}
