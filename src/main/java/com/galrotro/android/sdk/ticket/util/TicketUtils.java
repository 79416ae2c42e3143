/*
 * Static helpers that turn ticket-related model objects into user-facing text from Android string
 * resources. Three getDisplayStatus overloads map the status type of a third-party fulfillment, a
 * transfer and a ticket ingestion to a label. Each overload falls back to a shared unknown-status
 * string when the type is null or unhandled. The getSectionRowText pair formats section and row,
 * and the TicketGroup overload delegates to the String overload and substitutes a caller-given
 * fallback for general-admission groups.
 */
package com.galrotro.android.sdk.ticket.util;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import com.galrotro.android.sdk.ticket.R;
import com.galrotro.api.model.tickets.ThirdPartyFulfillment;
import com.galrotro.api.model.tickets.ThirdPartyStatusType;
import com.galrotro.api.model.tickets.TicketGroup;
import com.galrotro.api.model.tickets.ingestions.TicketIngestion;
import com.galrotro.api.model.tickets.ingestions.TicketIngestionStatusType;
import com.galrotro.api.model.transfers.Transfer;
import com.galrotro.api.model.transfers.TransferType;

public final class TicketUtils {

    public static String getDisplayStatus(Resources resources, ThirdPartyFulfillment fulfillment) {
        // Reads fulfillment.status.type directly, so fulfillment and its status must be non-null;
        // only the type itself may be null.
        ThirdPartyStatusType type = fulfillment.status.type;
        if (type != null) {
            switch (type) {
                case PENDING:
                    return resources.getString(R.string.sge_third_party_status_pending);
                case CONFIRMED:
                    return resources.getString(R.string.sge_third_party_status_confirmed);
                case REJECTED:
                    return resources.getString(R.string.sge_third_party_status_rejected);
                case FULFILLED:
                    return resources.getString(R.string.sge_third_party_status_fulfilled);
                case EXCEPTION:
                    return resources.getString(R.string.sge_third_party_status_exception);
                case UNSUPPORTED:
                    return resources.getString(R.string.sge_third_party_status_unsupported);
            }
        }

        // Reached when type is null or is an enum constant without a case above.
        return resources.getString(R.string.sge_status_unknown);
    }

    public static String getDisplayStatus(Resources resources, Transfer transfer) {
        TransferType type = transfer.status.type;
        if (type != null) {
            switch (type) {
                case PENDING:
                    return resources.getString(R.string.sge_transfer_status_pending);
                case ACCEPTED:
                    return resources.getString(R.string.sge_transfer_status_accepted);
                case DECLINED:
                    return resources.getString(R.string.sge_transfer_status_declined);
                case CANCELED:
                    return resources.getString(R.string.sge_transfer_status_canceled);
            }
        }

        return resources.getString(R.string.sge_status_unknown);
    }

    public static String getDisplayStatus(Resources resources, TicketIngestion ingestion) {
        TicketIngestionStatusType type = ingestion.status.type;
        if (type != null) {
            switch (type) {
                // Several ingestion states share one label: PENDING, PROCESSING and PURGATORY all
                // show as processing, and FAILED and CONDEMNED both show as failed.
                case PENDING:
                case PROCESSING:
                case PURGATORY:
                    return resources.getString(R.string.sge_user_ingestion_status_processing);
                case FAILED:
                case CONDEMNED:
                    return resources.getString(R.string.sge_user_ingestion_status_failed);
                case SUCCESS:
                    return resources.getString(R.string.sge_user_ingestion_status_success);
            }
        }

        return resources.getString(R.string.sge_status_unknown);
    }

    public static String getSectionRowText(Context context, TicketGroup group, String fallback) {
        String displaySectionRow = getSectionRowText(context, group.section, group.row);
        // The fallback is used only when the formatted text is empty and the group is general
        // admission; a group that is not general admission and has no section or row returns the
        // empty string.
        if (TextUtils.isEmpty(displaySectionRow) && group.isGeneralAdmission) {
            displaySectionRow = fallback;
        }

        return displaySectionRow;
    }

    /**
     * Chooses the format by which parts are present: section "A" with row "5" uses the section-row
     * string, section alone uses the section string, and row alone uses the row string.
     */
    public static String getSectionRowText(Context context, String section, String row) {
        if (!TextUtils.isEmpty(section)) {
            if (!TextUtils.isEmpty(row)) {
                return context.getString(R.string.sge_ticket_info_section_row, section, row);
            } else {
                return context.getString(R.string.sge_ticket_info_section, section);
            }
        } else if (!TextUtils.isEmpty(row)) {
            return context.getString(R.string.sge_ticket_info_row, row);
        }
        // Section and row both null or empty yield an empty string, never null.
        return "";
    }
}
