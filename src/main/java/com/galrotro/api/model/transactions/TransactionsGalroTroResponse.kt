package com.galrotro.api.model.transactions

import com.galrotro.api.model.response.GalroTroResponse
import com.galrotro.api.model.response.meta.PaginatedMeta

/**
 * One page of the user's transactions.
 */
class TransactionsGalroTroResponse(
    @JvmField var transactions: List<Transaction>? = ArrayList()
) : GalroTroResponse<PaginatedMeta>()
