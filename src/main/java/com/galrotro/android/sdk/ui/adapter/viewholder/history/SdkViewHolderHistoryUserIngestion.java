/*
 * Shows a ticket ingestion in a history row. When the status type is set, the info line shows the
 * display status and creation date, and the summary shows fixed text for each known status.
 * Without a status type, the info line is hidden and the summary shows the PDF file name.
 */
package com.galrotro.android.sdk.ui.adapter.viewholder.history;

import android.content.res.Resources;
import android.view.View;

import com.galrotro.android.sdk.ticket.util.TicketUtils;
import com.galrotro.android.sdk.ui.R;
import com.galrotro.android.utilities.DateHelper;
import com.galrotro.api.model.AuthUser;
import com.galrotro.api.model.tickets.ingestions.TicketIngestion;

public class SdkViewHolderHistoryUserIngestion extends SdkViewHolderHistory {

    public SdkViewHolderHistoryUserIngestion(View itemView, AuthUser authUser) {
        super(itemView, authUser);
    }

    /**
     * The caller supplies totalTickets, and it only affects the SUCCESS status.
     */
    public void bindData(TicketIngestion ticketIngestion, int totalTickets) {
        final Resources res = itemView.getResources();

        if (ticketIngestion.status.type != null) {
            textInfo.setText(res.getString(R.string.sge_ticket_history_status_info,
                    TicketUtils.getDisplayStatus(res, ticketIngestion),
                    DateHelper.getDate(itemView.getContext(), ticketIngestion.createdAt.getTime(), true)));
            // Visibility is restored here because a recycled holder may have hidden the info line
            // while showing an ingestion that had no status type.
            textInfo.setVisibility(View.VISIBLE);

            switch (ticketIngestion.status.type) {
                case PROCESSING:
                    textSummary.setText(res.getString(R.string.sge_ticket_history_summary_user_ingestion_processing));
                    break;
                case FAILED:
                    textSummary.setText(res.getString(R.string.sge_ticket_history_summary_user_ingestion_failed));
                    break;
                case PURGATORY:
                    textSummary.setText(res.getString(R.string.sge_ticket_history_summary_user_ingestion_purgatory));
                    break;
                case CONDEMNED:
                    textSummary.setText(res.getString(R.string.sge_ticket_history_summary_user_ingestion_condemned));
                    break;
                case SUCCESS:
                    // A positive count uses the plural form with the number; for example, 2 gives
                    // the two-ticket wording. Zero or a negative count falls back to the plain
                    // success text.
                    if (totalTickets > 0) {
                        textSummary.setText(res.getQuantityString(R.plurals.sge_ticket_history_summary_user_ingestion_success, totalTickets, totalTickets));
                    } else {
                        textSummary.setText(res.getString(R.string.sge_ticket_history_summary_user_ingestion_success));
                    }
                    break;
                default:
                    // do nothing.
            }
        } else {
            // The PDF file name stands in for the summary, and the info line is hidden because
            // there is no status to show.
            textInfo.setVisibility(View.GONE);
            textSummary.setText(ticketIngestion.pdfFilename);
        }

        userAvatarView.setUser(picasso, authUser);
    }
}
