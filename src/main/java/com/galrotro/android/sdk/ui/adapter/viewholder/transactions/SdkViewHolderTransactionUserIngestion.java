package com.galrotro.android.sdk.ui.adapter.viewholder.transactions;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.galrotro.android.sdk.ui.R;
import com.galrotro.android.sdk.ui.adapter.viewholder.history.SdkViewHolderHistoryUserIngestion;
import com.galrotro.api.model.AuthUser;
import com.galrotro.api.model.markets.Market;
import com.galrotro.api.model.tickets.TicketGroup;
import com.galrotro.api.model.tickets.ingestions.TicketIngestion;
import com.galrotro.api.model.transactions.Transaction;
import com.galrotro.api.model.transactions.TransactionUserIngestion;
import com.galrotro.java.util.Lists;

import java.util.List;

/**
 * Row for tickets a user has ingested. The constructor builds a user-ingestion history holder on
 * the same row view. Binding counts tickets across all ingested groups, shows the first group in
 * the shared ticket-group section, and passes the ingestion and the count to the history holder.
 */
public class SdkViewHolderTransactionUserIngestion extends SdkViewHolderTransaction {

    private final SdkViewHolderHistoryUserIngestion sdkViewHolderHistoryUserIngestion;

    public SdkViewHolderTransactionUserIngestion(ViewGroup parent, AuthUser authUser) {
        super(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.sge_sdk_view_transaction_user_ingestion, parent, false));
        sdkViewHolderHistoryUserIngestion =
                new SdkViewHolderHistoryUserIngestion(itemView, authUser);
    }

    @Override
    public void bindData(Transaction transaction, List<Market> markets) {
        TicketIngestion ticketIngestion = ((TransactionUserIngestion) transaction).data;

        int ticketCount = 0;

        // A null or empty group list gives a count of 0 and hides the section.
        if (!Lists.isNullOrEmpty(ticketIngestion.ticketGroups)) {
            for (TicketGroup ticketGroup : ticketIngestion.ticketGroups) {
                // Groups whose ticket list is null or empty add nothing. For example, groups
                // holding 2 tickets, null, and 3 tickets give a count of 5.
                if (!Lists.isNullOrEmpty(ticketGroup.tickets)) {
                    ticketCount += ticketGroup.tickets.size();
                }
            }

            // Only the first group is displayed, with its own event, even when the count covers
            // several groups.
            final TicketGroup ticketGroup = ticketIngestion.ticketGroups.get(0);
            bindTicketGroup(ticketGroup, ticketGroup.event);
        } else {
            bindTicketGroup(null, null);
        }

        // The count is passed after the loop, so it covers every group, not just the one shown.
        sdkViewHolderHistoryUserIngestion.bindData(ticketIngestion, ticketCount);
    }
}
