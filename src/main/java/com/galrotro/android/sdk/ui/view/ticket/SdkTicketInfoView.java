/*
 * Builds a vertical ticket summary card by inflating a layout into itself and caching its child
 * views, then fills them from an event, a ticket group and a quantity. Every constructor ends in
 * initialize, so the public view fields are set only once construction has run, and bindData and
 * the two visibility setters rely on them. Callers bind data and may then hide the quantity or the
 * print icon independently.
 */
package com.galrotro.android.sdk.ui.view.ticket;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.galrotro.android.sdk.ticket.util.TicketUtils;
import com.galrotro.android.sdk.ui.R;
import com.galrotro.android.ui.view.PrettyBreakTextView;
import com.galrotro.android.utilities.DateHelper;
import com.galrotro.api.model.event.Event;
import com.galrotro.api.model.tickets.TicketGroup;

public class SdkTicketInfoView extends LinearLayoutCompat {

    /**
     * Child views found in the inflated layout; public so callers can reach them directly after
     * construction.
     */
    public TextView textTitle;
    public TextView textSetting;
    public TextView textTicketQuantity;
    public ImageView imageTicketIndicator;
    public PrettyBreakTextView textTicketInfo;
    public ImageView imagePrint;

    public SdkTicketInfoView(Context context) {
        super(context);
        initialize(null, -1);
    }

    public SdkTicketInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(attrs, -1);
    }

    public SdkTicketInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(attrs, defStyleAttr);
    }

    public void initialize(AttributeSet attrs, int defStyle) {

        // Orientation is set before inflating so the layout's children stack top to bottom.
        setOrientation(LinearLayoutCompat.VERTICAL);

        // Inflating with this view as root attaches the layout's children directly under it, which
        // is what the findViewById calls below search.
        ViewGroup.inflate(getContext(), R.layout.sge_sdk_view_ticket_info, this);

        textTitle = findViewById(R.id.text_title);
        textSetting = findViewById(R.id.text_setting);
        textTicketQuantity = findViewById(R.id.text_ticket_quantity);
        imageTicketIndicator = findViewById(R.id.image_ticket_indicator);
        textTicketInfo = findViewById(R.id.text_ticket_info);
        imagePrint = findViewById(R.id.image_print);

        // The ticket info view gets the line-breaker string resource as its target before any text
        // is bound.
        textTicketInfo.setTarget(getResources().getString(R.string.sge_ticket_info_line_breaker));
    }

    public void bindData(TicketGroup ticketGroup, Event event, int quantity) {
        textTitle.setText(event.getShortTitle());

        String dateTimeText = DateHelper.getEventDayDateTime(getContext(), event);

        // The setting line fills a format string with the day/date/time text and the venue name,
        // in that argument order.
        textSetting.setText(getResources().getString(R.string.sge_ticket_setting, dateTimeText, event.getVenue().getName()));
        textTicketQuantity.setText(String.valueOf(quantity));
        // Electronic groups get the in-app icon; every other group gets the out-of-app icon.
        imageTicketIndicator.setImageResource(ticketGroup.isElectronic ? R.drawable.sge_ic_in_app_ticket : R.drawable.sge_ic_out_app_ticket);

        // The section/row text is built from the ticket group, with the general admission string
        // passed along for it to use.
        String sectionRowText = TicketUtils.getSectionRowText(
                getContext(),
                ticketGroup,
                getContext().getString(R.string.sge_ticket_info_general_admission)
        );

        textTicketInfo.setText(sectionRowText);
    }

    public void setImagePrintEnabled(boolean enabled) {
        // GONE rather than INVISIBLE, so a hidden print icon takes no space in the layout.
        imagePrint.setVisibility(enabled ? VISIBLE : GONE);
    }

    public void setQuantityEnabled(boolean enabled) {
        // Same GONE rule as the print icon, applied to the quantity text.
        textTicketQuantity.setVisibility(enabled ? VISIBLE : GONE);
    }
}
