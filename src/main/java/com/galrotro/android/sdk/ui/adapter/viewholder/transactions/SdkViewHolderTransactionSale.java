/*
 * Row for a sale transaction. The constructor builds a history-sale holder on the same row view.
 * Binding casts the transaction to TransactionSale, passes the sale to that holder, and then shows
 * the sale's ticket group with its event.
 */
package com.galrotro.android.sdk.ui.adapter.viewholder.transactions;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.galrotro.android.sdk.ui.R;
import com.galrotro.android.sdk.ui.adapter.viewholder.history.SdkViewHolderHistorySale;
import com.galrotro.api.model.AuthUser;
import com.galrotro.api.model.markets.Market;
import com.galrotro.api.model.sales.Sale;
import com.galrotro.api.model.transactions.Transaction;
import com.galrotro.api.model.transactions.TransactionSale;

import java.util.List;

public class SdkViewHolderTransactionSale extends SdkViewHolderTransaction {

    private final SdkViewHolderHistorySale sdkViewHolderHistorySale;

    public SdkViewHolderTransactionSale(ViewGroup parent, AuthUser authUser) {
        super(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.sge_sdk_view_transaction_sale, parent, false));
        sdkViewHolderHistorySale = new SdkViewHolderHistorySale(itemView, authUser);
    }

    @Override
    public void bindData(Transaction transaction, List<Market> markets) {
        Sale sale = ((TransactionSale) transaction).data;
        sdkViewHolderHistorySale.bindData(sale);
        // The section is hidden when the sale has no ticket group or no event; the markets list is
        // not used by this row.
        bindTicketGroup(sale.getTicketGroup(), sale.getEvent());
    }
}
