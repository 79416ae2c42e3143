package elreno.module.event;

import com.sportinginnovations.elreno.core.R;

import elreno.module.BaseViewPageFragment;

/**
 * The event day tab: the organization's ELRENO_EVENT_DAY page as the server describes it, with its
 * own message on a day without an event.
 */
public class EventDayFragment extends BaseViewPageFragment {

    @Override
    public int getNoDataString() {
        return R.string.event_day_no_event;
    }
}
