/*
 * Shows one marketplace listing in a history row. The summary gives the listed quantity and the
 * per-ticket price, the info line gives the listing's display status and creation date, and the
 * avatar shows the signed-in user.
 */
package com.galrotro.android.sdk.ui.adapter.viewholder.history;

import android.content.res.Resources;
import android.view.View;

import com.galrotro.android.sdk.ui.R;
import com.galrotro.android.ui.utilities.MarketplaceUtils;
import com.galrotro.android.utilities.CurrencyUtil;
import com.galrotro.android.utilities.DateHelper;
import com.galrotro.api.model.AuthUser;
import com.galrotro.api.model.sales.MarketplaceListing;

public class SdkViewHolderHistoryListing extends SdkViewHolderHistory {

    public SdkViewHolderHistoryListing(View itemView, AuthUser authUser) {
        super(itemView, authUser);
    }

    public void bindData(MarketplaceListing marketplaceListing) {
        // The listing's pricing strategy supplies the per-ticket price, not a total for all
        // tickets, and the shared decimal currency format renders it.
        final String priceFormatted = CurrencyUtil.getInstance()
                                                  .getDecimalCurrencyFormat().format(marketplaceListing.getPricingStrategy().pricePerTicket);

        final Resources resources = itemView.getResources();

        textInfo.setText(resources.getString(R.string.sge_ticket_history_status_info,
                MarketplaceUtils.getDisplayStatus(resources, marketplaceListing),
                DateHelper.getDate(itemView.getContext(), marketplaceListing.getCreatedAt().getTime(), true)));

        // The quantity is passed twice: once to pick the plural form and once as the first format
        // argument, which the price follows.
        textSummary.setText(resources.getQuantityString(R.plurals.sge_ticket_history_summary_listing, marketplaceListing.getQuantity(), marketplaceListing.getQuantity(), priceFormatted));

        userAvatarView.setUser(picasso, authUser);
    }
}
