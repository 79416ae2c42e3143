/*
 * Fallback transaction row that inflates the default layout and binds nothing. It passes false to
 * the base constructor, so no ticket-group holder exists and bindTicketGroup must not be called.
 */
package com.galrotro.android.sdk.ui.adapter.viewholder.transactions;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.galrotro.android.sdk.ui.R;
import com.galrotro.api.model.markets.Market;
import com.galrotro.api.model.transactions.Transaction;

import java.util.List;

public class SdkViewHolderTransactionDefault extends SdkViewHolderTransaction {

    public SdkViewHolderTransactionDefault(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.sge_sdk_view_transaction_default, parent, false),
                false);
    }

    @Override
    public void bindData(Transaction transaction, List<Market> markets) {
        // no op
    }
}
