/*
 * Shows one row per connected account that has a token provider, labelled with the provider type's
 * name. Tapping a row opens a confirmation dialog, and confirming asks AccountManager to remove
 * the connection of that type. The screen listens to AccountManager only between onResume and
 * onPause. After each successful profile update it redraws the list from the returned account, and
 * after a failed one it shows an error.
 */
package elreno.module.profile;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.sportinginnovations.elreno.core.R;
import com.sportinginnovations.elreno.fan360.account.Account;
import com.sportinginnovations.elreno.fan360.account.AccountConnection;
import com.sportinginnovations.elreno.fan360.enums.AccountConnectionTokenProviderTypeCode;

import elreno.manager.AccountManager;
import elreno.manager.ProfileUpdateType;
import elreno.module.ModuleActivity;
import elreno.module.main.ElrenoLogger;

/**
 * Lists the social accounts connected to the account; a tap offers to remove one.
 */
public class ConnectedAccountsActivity extends ModuleActivity implements OnProfileUpdatedListener {

    @Override
    public int getContentResourceID() {
        return R.layout.activity_connected_accounts_profile;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The listener is registered before the list is drawn, so an update that finishes
        // meanwhile is still heard. onPause removes it so that a paused screen is not redrawn.
        AccountManager.getInstance(this).addListener(this);
        showConnections(AccountManager.getInstance(this).getAccount());
    }

    @Override
    public void onPause() {
        super.onPause();
        AccountManager.getInstance(this).removeListener(this);
    }

    private void showConnections(Account account) {
        LinearLayout list = findViewById(R.id.connectedAccountsList);
        // The list is cleared first because each update redraws it completely; a null account
        // leaves it empty.
        list.removeAllViews();
        if (account == null) {
            return;
        }
        for (AccountConnection connection : account.connections) {
            // A connection without a token provider has no type to show or remove, so it gets no
            // row.
            if (connection.tokenProvider == null) {
                continue;
            }
            // The type is captured per row so that each dialog removes the type of the row that
            // was tapped.
            final AccountConnectionTokenProviderTypeCode type = connection.tokenProvider.key;
            TextView row = (TextView) getLayoutInflater().inflate(android.R.layout.simple_list_item_1, list, false);
            row.setText(type.name());
            row.setOnClickListener(v -> new AlertDialog.Builder(this)
                    .setMessage(type.name())
                    .setNegativeButton(R.string.dialog_negative_cancel, null)
                    .setPositiveButton(R.string.dialog_positive_remove,
                            (dialog, which) -> AccountManager.getInstance(this).removeConnectionByType(type))
                    .show());
            list.addView(row);
        }
    }

    @Override
    public void onProfileUpdateSucceeded(Account updated) {
        showConnections(updated);
    }

    @Override
    public void onProfileUpdateFailed(ProfileUpdateType type, Throwable error) {
        ElrenoLogger.showOopsError(this);
    }
}
