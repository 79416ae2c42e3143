package com.galrotro.android.sdk.listing

import com.galrotro.android.rx.RequestHolder
import com.galrotro.api.model.markets.Market

/**
 * The markets settings (GET markets/settings), loaded on request and kept for later readers.
 */
interface MarketsController {
    fun getHolder(): RequestHolder<List<Market>>

    fun request()
}
