/*
 * Typed holder through which the transaction paginator publishes the combined list of Transaction
 * results.
 */
package com.galrotro.android.sdk.transaction;

import com.galrotro.android.rx.paginator.RxGalroTroPaginator;
import com.galrotro.api.model.transactions.Transaction;

import java.util.List;

public class TransactionsHolder extends RxGalroTroPaginator.PaginatedHolder<List<Transaction>> {}
