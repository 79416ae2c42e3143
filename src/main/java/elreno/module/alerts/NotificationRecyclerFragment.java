package elreno.module.alerts;

import com.sportinginnovations.elreno.core.R;

import elreno.module.BaseViewPageFragment;

/**
 * The notifications tab: the user's messages, polls and surveys as the server lists them on the
 * NOTIFICATIONS page (one communication row each), with its own message when there are none.
 */
public class NotificationRecyclerFragment extends BaseViewPageFragment {

    @Override
    public int getNoDataString() {
        return R.string.notifications_none;
    }
}
