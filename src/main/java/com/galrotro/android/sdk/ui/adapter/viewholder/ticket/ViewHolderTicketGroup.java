/*
 * Shows one ticket group inside a list row and decides whether the image-print option is offered
 * for it. The constructor looks up the group layout and the ticket info view in the row, injects
 * dependencies, and disables the row view. Binding passes the group, its event and its owned
 * quantity to the info view. It then turns printing on only when some owned ticket meets the rule
 * below.
 */
package com.galrotro.android.sdk.ui.adapter.viewholder.ticket;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.galrotro.android.sdk.ui.R;
import com.galrotro.android.sdk.ui.dagger.SdkUiComponentManager;
import com.galrotro.android.sdk.ui.view.ticket.SdkTicketInfoView;
import com.galrotro.android.ui.adapter.viewholders.ViewHolderData;
import com.galrotro.api.model.tickets.DisplayMethod;
import com.galrotro.api.model.tickets.Ticket;
import com.galrotro.api.model.tickets.TicketGroup;
import com.sebchlan.picassocompat.PicassoCompat;

import java.util.List;

import javax.inject.Inject;

public class ViewHolderTicketGroup extends ViewHolderData<TicketGroup> {

    public ViewGroup layoutTicketGroup;
    public SdkTicketInfoView viewTicketInfo;

    @Inject protected PicassoCompat picasso;

    public ViewHolderTicketGroup(View view) {
        super(view);
        // The views must be looked up before anything reads layoutTicketGroup or viewTicketInfo,
        // and callers such as SdkViewHolderTransaction read them right after construction.
        initialize();
        view.setEnabled(false);
    }

    private void initialize() {
        layoutTicketGroup = itemView.findViewById(R.id.layout_ticket_group);
        viewTicketInfo = itemView.findViewById(R.id.view_ticket_info);

        SdkUiComponentManager.getSdkUiComponent().inject(this);
    }

    @Override
    protected void onBindData(TicketGroup ticketGroup) {

        viewTicketInfo.bindData(ticketGroup, ticketGroup.event, ticketGroup.ownershipQuantity);
        // Printing is switched off first so that a true value from an earlier bind does not carry
        // over when the same view is bound again; an early return below leaves it off.
        viewTicketInfo.setImagePrintEnabled(false);

        List<Ticket> ticketList = ticketGroup.tickets;
        if (ticketList == null) return;

        // Printing is offered if any owned ticket has no barcode URL and the group isn't mobile-only
        boolean isImagePrintEnabled = false;
        // Tickets not owned are skipped. For example, with tickets [not owned, owned with a
        // barcode URL, owned without one] and a group that is not MOBILE_ONLY, the second ticket
        // continues and the third enables printing. A MOBILE_ONLY group makes every owned ticket
        // continue, so printing stays off.
        for (Ticket ticket : ticketList) {
            if (ticket.isOwner) {
                if ((ticket.barcode != null && !TextUtils.isEmpty(ticket.barcode.url))
                        || ticketGroup.displayMethod == DisplayMethod.MOBILE_ONLY) {
                    continue;
                }
                isImagePrintEnabled = true;
                break;
            }
        }

        if (isImagePrintEnabled) {
            viewTicketInfo.setImagePrintEnabled(true);
        }
    }

}
