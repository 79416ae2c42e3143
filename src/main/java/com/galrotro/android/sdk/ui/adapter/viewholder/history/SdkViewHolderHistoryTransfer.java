/*
 * Shows a ticket transfer in a history row. The wording and the avatar depend on whether the
 * signed-in user is the sender, and the info line shows the display status with the status date.
 */
package com.galrotro.android.sdk.ui.adapter.viewholder.history;

import android.content.res.Resources;
import android.view.View;

import com.galrotro.android.sdk.ticket.util.TicketUtils;
import com.galrotro.android.sdk.ui.R;
import com.galrotro.android.utilities.DateHelper;
import com.galrotro.android.utilities.UserUtils;
import com.galrotro.api.model.AuthUser;
import com.galrotro.api.model.transfers.Transfer;

public class SdkViewHolderHistoryTransfer extends SdkViewHolderHistory {

    public SdkViewHolderHistoryTransfer(View itemView, AuthUser authUser) {
        super(itemView, authUser);
    }

    public void bindData(Transfer transfer) {
        final Resources resources = itemView.getResources();

        final String summary;
        // The transfer is outgoing when the sender's id equals the signed-in user's id: the
        // summary names the recipient and the avatar shows the signed-in user. Otherwise the
        // summary names the sender, and the sender's avatar is shown instead.
        if (transfer.sender.id == authUser.id) {
            final String recipeintName = UserUtils.getDisplayName(transfer.recipient, itemView.getResources());
            summary = resources.getQuantityString(R.plurals.sge_transfer_summary_outgoing, transfer.quantity, transfer.quantity, recipeintName);
            userAvatarView.setUser(picasso, authUser);
        } else {
            final String senderName = UserUtils.getDisplayName(transfer.sender, itemView.getResources());
            // Here the format arguments are the sender name and then the quantity, the reverse of
            // the outgoing case, so the incoming plural string must expect them in that order.
            summary = resources.getQuantityString(R.plurals.sge_transfer_summary_incoming, transfer.quantity, senderName, transfer.quantity);
            userAvatarView.setUser(picasso, transfer.sender);
        }
        textSummary.setText(summary);

        // The date is the transfer's status date, unlike the listing and sale rows, which use
        // creation dates.
        textInfo.setText(resources.getString(
                R.string.sge_ticket_history_status_info,
                TicketUtils.getDisplayStatus(resources, transfer),
                DateHelper.getDate(itemView.getContext(), transfer.status.statusDateUtc.getTime(), true)
        ));
    }

}
