package com.galrotro.android.sdk.ui.adapter.viewholder.transactions;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.galrotro.android.sdk.ui.R;
import com.galrotro.android.sdk.ui.adapter.viewholder.history.SdkViewHolderHistoryThirdParty;
import com.galrotro.api.model.AuthUser;
import com.galrotro.api.model.markets.Market;
import com.galrotro.api.model.tickets.TicketGroup;
import com.galrotro.api.model.transactions.Transaction;
import com.galrotro.api.model.transactions.TransactionThirdParty;
import com.galrotro.java.util.Lists;

import java.util.List;

/**
 * Row for a third-party transaction. The constructor builds a third-party history holder on the
 * same row view. Binding passes the transaction data and markets to that holder, then shows at
 * most one ticket group in the shared section.
 */
public class SdkViewHolderTransactionThirdParty extends SdkViewHolderTransaction {

    private final SdkViewHolderHistoryThirdParty sdkViewHolderHistoryThirdParty;

    public SdkViewHolderTransactionThirdParty(ViewGroup parent, AuthUser authUser) {
        super(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.sge_sdk_view_transaction_third_party, parent, false));
        sdkViewHolderHistoryThirdParty = new SdkViewHolderHistoryThirdParty(itemView, authUser);
    }

    @Override
    public void bindData(Transaction transaction, List<Market> markets) {
        TransactionThirdParty thirdParty = (TransactionThirdParty) transaction;
        sdkViewHolderHistoryThirdParty.bindData(thirdParty.data, markets);
        // A null or empty group list hides the section. Otherwise only the first group is shown,
        // with its own event, so a list of three groups shows group 0 alone. If that group's event
        // is null, the section is hidden as well.
        if (Lists.isNullOrEmpty(thirdParty.data.ticketGroups)) {
            bindTicketGroup(null, null);
        } else {
            TicketGroup ticketGroup = thirdParty.data.ticketGroups.get(0);
            bindTicketGroup(ticketGroup, ticketGroup.event);
        }
    }
}
