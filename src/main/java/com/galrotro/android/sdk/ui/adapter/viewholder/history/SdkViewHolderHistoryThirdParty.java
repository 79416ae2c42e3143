/*
 * Shows a third-party fulfillment in a history row. bindData resolves the market's display name
 * and sums ticket quantities across the ticket groups to build the summary. For an EXCEPTION
 * status, it then replaces that summary with the status error message. The info line combines the
 * display status with the creation date.
 */
package com.galrotro.android.sdk.ui.adapter.viewholder.history;

import android.content.res.Resources;
import android.view.View;

import com.galrotro.android.sdk.ticket.util.TicketUtils;
import com.galrotro.android.sdk.ui.R;
import com.galrotro.android.utilities.DateHelper;
import com.galrotro.api.model.AuthUser;
import com.galrotro.api.model.markets.Market;
import com.galrotro.api.model.tickets.ThirdPartyFulfillment;
import com.galrotro.api.model.tickets.ThirdPartyStatusType;
import com.galrotro.api.model.tickets.TicketGroup;
import com.galrotro.java.util.Lists;

import java.util.List;

public class SdkViewHolderHistoryThirdParty extends SdkViewHolderHistory {

    public SdkViewHolderHistoryThirdParty(View itemView, AuthUser authUser) {
        super(itemView, authUser);
    }

    public void bindData(ThirdPartyFulfillment thirdPartyFulfillment, List<Market> markets) {
        final Resources resources = itemView.getResources();

        // Start from the raw market name so an unknown market still shows something. A
        // case-insensitive match replaces it, and with several matches the last one wins.
        String marketName = thirdPartyFulfillment.market.name;
        for (Market market : markets) {
            if (market.name.equalsIgnoreCase(thirdPartyFulfillment.market.name)) {
                marketName = market.displayName;
            }
        }

        int totalTickets = 0;
        // A null or empty group list leaves the total at zero. For example, groups of 2 and 3
        // tickets give 5, which picks the plural form and fills in the count.
        if (!Lists.isNullOrEmpty(thirdPartyFulfillment.ticketGroups)) {
            for (TicketGroup ticketGroup : thirdPartyFulfillment.ticketGroups) {
                totalTickets = totalTickets + ticketGroup.totalQuantity;
            }
        }

        // Zero tickets uses a separate non-plural string that names only the market.
        if (totalTickets > 0) {
            textSummary.setText(resources.getQuantityString(
                    R.plurals.sge_ticket_history_summary_third_party,
                    totalTickets,
                    totalTickets,
                    marketName
            ));
        } else {
            textSummary.setText(resources.getString(
                    R.string.sge_ticket_history_summary_third_party_empty,
                    marketName
            ));
        }

        String status = TicketUtils.getDisplayStatus(resources, thirdPartyFulfillment);
        // This check comes after the summary is set so the error message overrides it. status must
        // be non-null here.
        if (ThirdPartyStatusType.EXCEPTION == thirdPartyFulfillment.status.type) {
            textSummary.setText(thirdPartyFulfillment.status.errorMessage);
        }

        textInfo.setText(resources.getString(R.string.sge_ticket_history_status_info, status, DateHelper.getDate(itemView.getContext(),
                thirdPartyFulfillment.createdAt.getTime(), true)));
        userAvatarView.setUser(picasso, authUser);
    }
}
