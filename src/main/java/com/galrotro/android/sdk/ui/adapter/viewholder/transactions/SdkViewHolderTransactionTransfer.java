/*
 * Row for a ticket transfer. The constructor builds a history-transfer holder on the same row
 * view. Binding casts the transaction to TransactionTransfer, passes the transfer to that holder,
 * and shows the transfer's ticket group with the transfer's event.
 */
package com.galrotro.android.sdk.ui.adapter.viewholder.transactions;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.galrotro.android.sdk.ui.R;
import com.galrotro.android.sdk.ui.adapter.viewholder.history.SdkViewHolderHistoryTransfer;
import com.galrotro.api.model.AuthUser;
import com.galrotro.api.model.markets.Market;
import com.galrotro.api.model.transactions.Transaction;
import com.galrotro.api.model.transactions.TransactionTransfer;
import com.galrotro.api.model.transfers.Transfer;

import java.util.List;

public class SdkViewHolderTransactionTransfer extends SdkViewHolderTransaction {

    private final SdkViewHolderHistoryTransfer sdkViewHolderHistoryTransfer;

    public SdkViewHolderTransactionTransfer(ViewGroup parent, AuthUser authUser) {
        super(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.sge_sdk_view_transaction_transfer, parent, false));
        sdkViewHolderHistoryTransfer = new SdkViewHolderHistoryTransfer(itemView, authUser);
    }

    @Override
    public void bindData(Transaction transaction, List<Market> markets) {
        Transfer transfer = ((TransactionTransfer) transaction).data;
        sdkViewHolderHistoryTransfer.bindData(transfer);
        // The event comes from the transfer rather than the group, and bindTicketGroup writes it
        // into the group; if either is null, the section is hidden.
        bindTicketGroup(transfer.ticketGroup, transfer.event);
    }
}
