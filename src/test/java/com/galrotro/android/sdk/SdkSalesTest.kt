package com.galrotro.android.sdk

import com.galrotro.android.sdk.SdkTestEnv.await
import com.galrotro.android.sdk.SdkTestEnv.component
import com.galrotro.api.model.sales.MarketplaceListingRequest
import com.galrotro.api.model.sales.MarketplaceListingStatus
import com.galrotro.api.model.transactions.TransactionPurchase
import com.galrotro.api.model.transactions.TransactionSale
import com.galrotro.api.model.transactions.TransactionUserIngestion
import com.galrotro.api.model.transfers.TransferRequest
import com.galrotro.api.model.transfers.TransferType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.math.BigDecimal

@RunWith(RobolectricTestRunner::class)
class SdkSalesTest {

    @Test
    fun transactionsPageInEachRowType() {
        SdkTestEnv.signIn()
        val controller = component.transactionsController()
        controller.loadMore()
        // Takes the first non-empty emission after loadMore, which skips any empty content emitted
        // before the page arrives.
        val rows = await(controller.transactions().content.filter { it.isNotEmpty() })

        // A single page must contain at least one row of each of the three types.
        assertTrue(rows.any { it is TransactionPurchase } && rows.any { it is TransactionSale } && rows.any { it is TransactionUserIngestion })
    }

    @Test
    fun marketsSettingsAreLoadedOnRequest() {
        SdkTestEnv.signIn()
        val markets = component.marketsController()
        // request() starts the load, and the holder's result is what the test waits on.
        markets.request()
        assertEquals(listOf("galrotro", "partner"), await(markets.getHolder().result).map { it.name })
    }

    @Test
    fun listingIsPricedCreatedAndClosedButNotForMoreTicketsThanTheGroupHas() {
        SdkTestEnv.signIn()
        val marketplace = component.marketplaceController()
        // Prelisting group "301" with 2 tickets at 50 returns the most the group can list, which
        // is 4.
        val prelist = await(marketplace.prelistInfo("301", 2, BigDecimal("50"), null))
        assertEquals(4, prelist.maxQuantity)

        // Each listing uses the same group, price, price mode and tickets "t1" and "t2". Only the
        // quantity varies.
        fun listing(quantity: Int) = MarketplaceListingRequest("301", 9001, quantity, BigDecimal("50"), "per_ticket", listOf("t1", "t2"), null, null)
        // Quantity 9 exceeds the maximum of 4, so creation fails.
        assertTrue(runCatching { await(marketplace.createListing(listing(9))) }.isFailure)
        val created = await(marketplace.createListing(listing(2)))
        assertEquals(MarketplaceListingStatus.OPEN, created.status)
        // Closing by the id of the created listing returns it as CLOSED.
        assertEquals(MarketplaceListingStatus.CLOSED, await(marketplace.closeListing(created.id!!)).status)
    }

    @Test
    fun transferIsSentToARecipientOnly() {
        SdkTestEnv.signIn()
        val transfers = component.transfersController()
        // Every recipient field is null, so the send fails.
        assertTrue(runCatching { await(transfers.send(TransferRequest(null, null, null, listOf("t3"), 1, null))) }.isFailure)

        // With an email as the recipient, the transfer is sent and starts as PENDING.
        val sent = await(transfers.send(TransferRequest(null, "ben@example.com", null, listOf("t3"), 1, null)))
        assertEquals(TransferType.PENDING, sent.status!!.type)
    }
}
