package com.galrotro.android.sdk.api.impl

import com.galrotro.android.sdk.GalroTro
import com.galrotro.android.sdk.auth.OAuthClient
import com.galrotro.android.sdk.payment.PaymentClient
import com.galrotro.android.sdk.payout.PayoutClient
import com.galrotro.android.sdk.sale.SaleClient
import com.galrotro.android.sdk.ticket.TicketClient
import com.galrotro.android.sdk.transaction.TransactionsClient
import com.galrotro.android.sdk.transfer.TransferClient
import com.galrotro.android.sdk.user.UserClient

/**
 * Bundles the SDK clients behind GalroTro. Only oAuthClient is exposed as an interface property;
 * the other clients are held as private constructor properties.
 */
internal class GalroTroImpl constructor (
    override val oAuthClient: OAuthClient,
    private val userClient: UserClient,
    private val ticketClient: TicketClient,
    private val transferClient: TransferClient,
    private val saleClient: SaleClient,
    private val paymentClient: PaymentClient,
    private val payoutClient: PayoutClient,
    private val transactionsClient: TransactionsClient
) : GalroTro
