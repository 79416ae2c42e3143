/*
 * Holds the states that PayoutMethodController publishes: Loading at first, then Success (which
 * may have no method), Error with its cause, or None.
 */
package com.galrotro.android.dayofevent.transfer

import com.galrotro.api.model.sales.PayoutMethod

sealed class PayoutMethodState {
    data class Success(val payoutMethod: PayoutMethod? = null) : PayoutMethodState()
    data class Error(val throwable: Throwable) : PayoutMethodState()
    object Loading : PayoutMethodState()
    object None : PayoutMethodState()
}
