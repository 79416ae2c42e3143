package elreno.module.favorites;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Runs its action on each "orgsUpdated" broadcast ({@link RelatedOrgSearchActivity#ORGS_UPDATED_FILTER}),
 * sent when the fan follows or unfollows a team.
 */
public class RelatedOrgsUpdatedReceiver extends BroadcastReceiver {

    private final Runnable mOnOrgsUpdated;

    public RelatedOrgsUpdatedReceiver(Runnable onOrgsUpdated) {
        mOnOrgsUpdated = onOrgsUpdated;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        mOnOrgsUpdated.run();
    }
}
