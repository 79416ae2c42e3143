/*
 * Runs the transfer-sell controller against the host's API. A transfer created through the API is
 * cancelled twice through its cancel action, and the listener must record one success followed by
 * one error for the same id. The controller is built from the SDK singleton component's
 * dependencies, as the event screen's module builds it. Calling host.idle after each cancel lets
 * that request and its callback finish before the next call starts, which fixes the order of the
 * recorded results.
 */
package com.galrotro.android.dayofevent.eventtickets.transfersell

import com.galrotro.android.dayofevent.WalletHost
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsOutgoingTransfers
import com.galrotro.android.dayofevent.eventtickets.api.ListingTransferData
import com.galrotro.android.dayofevent.eventtickets.api.ListingTransferData.Action
import com.galrotro.android.sdk.ui.component.GalroTroSdkSingletonComponent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TransferSellCancelTest {

    @Test
    fun cancelsAnOutgoingTransferOnceAndReportsTheSecondTryAsAnError() {
        val host = WalletHost(1)
        // The created transfer's id is used both as the Transfer's id and inside the cancel path
        // below.
        val sent = WalletHost.api(1, "POST", "transfers", """{"recipient_email": "kim@example.com", "ticket_ids": ["t2"]}""")["transfer"].asJsonObject
        val id = sent["id"].asString
        // The event screen's outgoing transfer with its cancel action, as the API describes it.
        val transfer = EventTicketsOutgoingTransfers.Transfer(
            id = id,
            actions = listOf(Action(Action.Type.CANCEL, "Cancel", Action.Meta(_path = "transfers/$id/cancel")))
        )
        val component = GalroTroSdkSingletonComponent.component
        // As the event screen's module builds it.
        val controller = EventTicketsTransferSellControllerImpl(
            component.coreGalroTroApi(), component.rxSchedulerFactory(), component.logger(),
            component.dayOfEventCompatAuthLoginController(), component.transferCancelAnalytics()
        )
        val results = mutableListOf<String>()
        val listener = object : EventTicketsTransferSellController.Listener {
            override fun onCancelSuccess(data: ListingTransferData, type: Action.Type) { results += "cancelled ${data.id}" }
            override fun onCancelError(data: ListingTransferData, type: Action.Type) { results += "error ${data.id}" }
        }

        controller.cancel(transfer, Action.Type.CANCEL, listener)
        host.idle(1500)
        controller.cancel(transfer, Action.Type.CANCEL, listener)
        host.idle(1500)

        // The second cancel of an already cancelled transfer must reach onCancelError, and it must
        // come after the success.
        assertEquals(listOf("cancelled $id", "error $id"), results)
    }
}
