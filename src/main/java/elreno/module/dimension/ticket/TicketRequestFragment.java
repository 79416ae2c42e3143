/*
 * Builds a TicketRequest from the form and its arguments. newInstance stores the event and event
 * group ids as arguments and parseArguments reads them back. onCreateView binds the two fields.
 * getTicketRequest then validates and assembles the request, so it needs the view to exist.
 */
package elreno.module.dimension.ticket;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.sportinginnovations.elreno.core.R;
import com.sportinginnovations.elreno.fan360.communications.TicketRequest;

import elreno.module.BaseModuleFragment;
import elreno.module.main.ElrenoLogger;

/**
 * The ticket request form for one event or one season (event group): how many tickets, and
 * comments.
 */
public class TicketRequestFragment extends BaseModuleFragment {

    /**
     * Keys shared by newInstance and parseArguments; both must use the same keys for the ids to
     * come back.
     */
    private static final String ARG_EVENT_GROUP_ID = "eventGroupId";
    private static final String ARG_EVENT_ID = "eventId";

    private String mEventGroupId;
    private String mEventId;
    private EditText mQuantity;
    private EditText mComments;

    public static TicketRequestFragment newInstance(String eventGroupId, String eventId) {
        TicketRequestFragment fragment = new TicketRequestFragment();
        Bundle arguments = new Bundle();
        arguments.putString(ARG_EVENT_GROUP_ID, eventGroupId);
        arguments.putString(ARG_EVENT_ID, eventId);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void parseArguments(Bundle arguments) {
        super.parseArguments(arguments);
        // With no arguments both ids stay null, and getTicketRequest then reports that no event is
        // named.
        if (arguments != null) {
            mEventGroupId = arguments.getString(ARG_EVENT_GROUP_ID);
            mEventId = arguments.getString(ARG_EVENT_ID);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ticket_request_fragment, container, false);
        mQuantity = view.findViewById(R.id.ticketRequestQuantity);
        mComments = view.findViewById(R.id.ticketRequestComments);
        return view;
    }

    /**
     * The request the form describes, or null (with the reason shown) when it names no event or
     * season, or no number of tickets above zero.
     */
    public TicketRequest getTicketRequest() {
        // Either id is enough: a request may name an event, a season, or both.
        if (TextUtils.isEmpty(mEventId) && TextUtils.isEmpty(mEventGroupId)) {
            ElrenoLogger.showPrettyError(getActivity(), R.string.ticket_request_no_event);
            return null;
        }
        int quantity;
        try {
            // Input such as " 3 " parses to 3 after trimming. Anything that does not parse, such
            // as "abc" or an empty field, becomes 0 and fails the check below.
            quantity = Integer.parseInt(mQuantity.getText().toString().trim());
        } catch (NumberFormatException e) {
            quantity = 0;
        }
        // Zero and negative numbers are refused, and the error is shown on the quantity field
        // itself.
        if (quantity <= 0) {
            mQuantity.setError(getString(R.string.ticket_request_quantity_error));
            return null;
        }
        TicketRequest request = new TicketRequest();
        request.eventId = mEventId;
        request.eventGroupId = mEventGroupId;
        request.quantity = quantity;
        request.comments = mComments.getText().toString().trim();
        return request;
    }
}
