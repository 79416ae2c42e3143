/*
 * Shows one sale in a history row. The info line pairs the payout's display status with the sale's
 * creation date, and the summary gives the sold quantity and the per-ticket price.
 */
package com.galrotro.android.sdk.ui.adapter.viewholder.history;

import android.content.res.Resources;
import android.view.View;

import com.galrotro.android.sdk.ui.R;
import com.galrotro.android.ui.utilities.MarketplaceUtils;
import com.galrotro.android.utilities.CurrencyUtil;
import com.galrotro.android.utilities.DateHelper;
import com.galrotro.api.model.AuthUser;
import com.galrotro.api.model.sales.Sale;

public class SdkViewHolderHistorySale extends SdkViewHolderHistory {

    public SdkViewHolderHistorySale(View itemView, AuthUser authUser) {
        super(itemView, authUser);
    }

    public void bindData(Sale sale) {
        final Resources resources = itemView.getResources();
        textInfo.setText(resources.getString(
                R.string.sge_ticket_history_status_info,
                MarketplaceUtils.getDisplayStatus(resources, sale.getPayout()),
                DateHelper.getDate(itemView.getContext(), sale.getCreatedAt().getTime(), true)
        ));

        // The quantity picks the plural form and is also the first format argument. The price is
        // the per-ticket price, formatted with the shared decimal currency format, not the sale
        // total.
        textSummary.setText(resources.getQuantityString(R.plurals.sge_ticket_history_summary_sale, sale.getQuantity(), sale.getQuantity(), CurrencyUtil.getInstance().getDecimalCurrencyFormat().format(sale.getPricePerTicket())));

        userAvatarView.setUser(picasso, authUser);
    }
}
