/*
 * Paginated adapter for the transactions list that overrides the Internal hooks of
 * PaginatedAdapter. setData replaces the transactions and stores the markets and the signed-in
 * user. Each transaction's type maps to an int view type, which selects the view holder subclass
 * to build. Binding hands the holder its transaction and the market list.
 */
package com.galrotro.android.sdk.ui.adapter.transaction;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.galrotro.android.sdk.ui.adapter.viewholder.transactions.SdkViewHolderTransaction;
import com.galrotro.android.sdk.ui.adapter.viewholder.transactions.SdkViewHolderTransactionDefault;
import com.galrotro.android.sdk.ui.adapter.viewholder.transactions.SdkViewHolderTransactionListing;
import com.galrotro.android.sdk.ui.adapter.viewholder.transactions.SdkViewHolderTransactionPurchase;
import com.galrotro.android.sdk.ui.adapter.viewholder.transactions.SdkViewHolderTransactionSale;
import com.galrotro.android.sdk.ui.adapter.viewholder.transactions.SdkViewHolderTransactionThirdParty;
import com.galrotro.android.sdk.ui.adapter.viewholder.transactions.SdkViewHolderTransactionTransfer;
import com.galrotro.android.sdk.ui.adapter.viewholder.transactions.SdkViewHolderTransactionUserIngestion;
import com.galrotro.android.ui.adapter.PaginatedAdapter;
import com.galrotro.api.model.AuthUser;
import com.galrotro.api.model.markets.Market;
import com.galrotro.api.model.transactions.Transaction;
import com.galrotro.api.model.transactions.TransactionType;

import java.util.ArrayList;
import java.util.List;

public class SdkTransactionsAdapter extends PaginatedAdapter {

    /**
     * setData copies into this list, so later changes to the caller's list do not reach the
     * adapter until setData is called again.
     */
    private List<Transaction> transactions = new ArrayList<>();
    private List<Market> markets;
    private AuthUser authUser;

    public void setData(final List<Market> markets, final AuthUser authUser, final List<Transaction> transactions) {
        // markets and authUser are kept by reference and replaced on each call.
        this.markets = markets;
        this.authUser = authUser;
        this.transactions.clear();
        this.transactions.addAll(transactions);
        // The whole list is redrawn, because the new data may share no rows with the old.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCountInternal() {
        return transactions.size();
    }

    // View types: 3 default, 4 purchase, 5 transfer, 6 sale, 7 listing, 8 user ingestion, 9 third party
    @Override
    public int getItemViewTypeInternal(final int position) {
        // A null type gets the default view type 3.
        final Transaction transaction = transactions.get(position);
        final TransactionType type = transaction.type;
        if (type == null) {
            return 3;
        }
        // Enum values not handled below fall through to the default 3 after the switch.
        switch (type) {
            case PURCHASE:
                return 4;
            case TRANSFER:
                return 5;
            case SALE:
                return 6;
            case LISTING:
                return 7;
            case USER_INGESTION:
                return 8;
            case THIRD_PARTY_FULFILLMENT:
                return 9;
        }

        return 3;
    }

    @Override
    public SdkViewHolderTransaction onCreateViewHolderInternal(final ViewGroup parent, final int viewType) {
        switch (viewType) {
            case 4:
                return new SdkViewHolderTransactionPurchase(parent, authUser);
            case 5:
                return new SdkViewHolderTransactionTransfer(parent, authUser);
            case 9:
                return new SdkViewHolderTransactionThirdParty(parent, authUser);
            case 8:
                return new SdkViewHolderTransactionUserIngestion(parent, authUser);
            case 7:
                return new SdkViewHolderTransactionListing(parent, authUser);
            case 6:
                return new SdkViewHolderTransactionSale(parent, authUser);
            // Type 3, and any view type not listed, gets the default holder, which takes no user.
            case 3:
            default:
                return new SdkViewHolderTransactionDefault(parent);
        }
    }

    /**
     * The cast holds because every holder built by onCreateViewHolderInternal is a
     * SdkViewHolderTransaction. markets is null only before the first setData, and then the list
     * is empty, so nothing is bound.
     */
    @Override
    public void onBindViewHolderInternal(final RecyclerView.ViewHolder holder, final int position) {
        ((SdkViewHolderTransaction) holder).bindData(transactions.get(position), markets);
    }
}
