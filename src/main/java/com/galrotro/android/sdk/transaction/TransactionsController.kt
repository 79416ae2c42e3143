/*
 * A Paginator that also exposes a TransactionsHolder through transactions(). Its companion object
 * is empty.
 */
package com.galrotro.android.sdk.transaction

import com.galrotro.android.contract.Paginator

public interface TransactionsController : Paginator {

    public fun transactions(): TransactionsHolder

    public companion object {
    }
}
