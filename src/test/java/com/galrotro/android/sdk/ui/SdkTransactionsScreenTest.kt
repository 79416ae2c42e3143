/*
 * Opens the transactions history two ways: from the Tickets tab's menu view, and after a listing
 * is made through the marketplace controller. Both run against a reset test server, and the tests
 * check what the list binds. Robolectric does not lay the RecyclerView out by itself, so the tests
 * measure and lay it out at a fixed width and a chosen height, then read the bound holders or
 * texts. A taller height binds more rows. The last test checks the section-and-row label on its
 * own.
 */
package com.galrotro.android.sdk.ui

import androidx.appcompat.app.AppCompatActivity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.galrotro.android.dayofevent.DoeTestHost
import com.galrotro.android.dayofevent.WalletHost
import com.galrotro.android.sdk.SdkTestEnv
import com.galrotro.android.sdk.SdkTestEnv.idleUntil
import com.galrotro.android.sdk.ui.activity.transaction.SdkTransactionsActivity
import com.galrotro.android.sdk.ui.adapter.viewholder.transactions.SdkViewHolderTransaction
import com.galrotro.android.sdk.ticket.util.TicketUtils
import com.galrotro.api.model.sales.MarketplaceListingRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.math.BigDecimal

/** The transactions history as the Tickets tab's menu view opens it: a page at a time, a row kind per type. */
@RunWith(RobolectricTestRunner::class)
class SdkTransactionsScreenTest {

    @Test
    fun menuItemOpensTheHistoryWhichLoadsTheNextPageAtItsEndAndShowsEachRowType() {
        SdkTestEnv.server.reset() // other tests' transactions aside
        SdkTestEnv.signIn(2)
        // The theme is set inside also, before setup creates the activity, and the wrapper layout
        // is inflated only afterwards.
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).also { it.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light) }.setup().get()
        // The Tickets tab's layout places the menu view over the wallet.
        host.setContentView(com.sportinginnovations.elreno.R.layout.galrotro_wrapper)
        // Exactly one menu view must be in the layout; clicking it only records the started
        // intent, which the test then starts itself.
        DoeTestHost.find<TransactionsMenuView>(host.window.decorView).single().performClick()
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(SdkTransactionsActivity::class.java.name, intent.component!!.className)

        val controller = Robolectric.buildActivity(SdkTransactionsActivity::class.java, intent).setup()
        val activity = controller.get()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_transactions)
        // Measures exactly 1080 px wide and the given height, then lays out so the list binds the
        // rows that fit. Holders of other kinds, such as the load-more row, are dropped.
        fun holders(height: Int): List<SdkViewHolderTransaction> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, height)
            return (0 until list.childCount).mapNotNull { list.getChildViewHolder(list.getChildAt(it)) as? SdkViewHolderTransaction }
        }
        idleUntil { holders(600).isNotEmpty() }
        // At 600 px only a few rows fit, but the adapter already holds a page: 10 items, or 11
        // while the row that loads the next page is present.
        assertTrue(list.adapter!!.itemCount in 10..11) // the first page, and a row that loads the next

        // At 40000 px the load row comes into view and fetches the next page; the test waits for
        // 12 transaction rows across 6 holder classes.
        idleUntil { holders(40000).size == 12 }
        assertEquals(12, holders(40000).size)
        assertEquals(6, holders(40000).map { it.javaClass }.distinct().size)
        // A listing's row reads its status (open), as the API's statuses are mapped.
        val texts = holders(40000).flatMap { WalletHost.texts(it.itemView) }
        assertTrue(texts.toString(), texts.contains("Open · Oct 15, 2026"))
        controller.pause().stop().destroy()
    }

    @Test
    fun aListingMadeInTheAppShowsItsPriceInTheHistory() {
        SdkTestEnv.server.reset()
        SdkTestEnv.galroTro.oAuthClient.logOut() // the history kept from another user's sign-in let go
        SdkTestEnv.signIn()
        // await blocks until the listing exists on the test server, so the history opened next
        // includes it.
        SdkTestEnv.await(SdkTestEnv.component.marketplaceController().createListing(
            MarketplaceListingRequest("301", 9001, 2, BigDecimal("55"), "selling-price", listOf("t1", "t2"), null, null)
        ))
        val controller = Robolectric.buildActivity(SdkTransactionsActivity::class.java).setup()
        val list = controller.get().findViewById<RecyclerView>(R.id.recycler_transactions)
        fun texts(): List<String> {
            // An 8000 px height lets every row of the short history bind, so its texts can be
            // read.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 8000)
            return WalletHost.texts(list)
        }
        // The listing's BigDecimal("55") price for 2 tickets reads as "$55.00 each".
        idleUntil { texts().contains("Listed 2 tickets at \$55.00 each") }
        assertTrue(texts().toString(), texts().contains("Listed 2 tickets at \$55.00 each"))
        controller.pause().stop().destroy()
    }

    @Test
    fun aTicketGroupWithARowButNoSectionShowsItsRow() {
        // An empty section with row "7" gives the row alone, "Row 7".
        assertEquals("Row 7", TicketUtils.getSectionRowText(RuntimeEnvironment.getApplication(), "", "7"))
    }
}
