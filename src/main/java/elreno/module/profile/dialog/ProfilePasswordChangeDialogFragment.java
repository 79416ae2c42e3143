/*
 * Asks for a new password. On OK it clones the current account, sets the entered text as the
 * user's secret, and passes the clone to AccountManager.updateAccount. The fragment listens to
 * AccountManager while that update runs. Its success callback tells the set listener with true,
 * and both callbacks unregister it.
 */
package elreno.module.profile.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.sportinginnovations.elreno.core.R;
import com.sportinginnovations.elreno.fan360.account.Account;

import elreno.manager.AccountManager;
import elreno.manager.ProfileUpdateType;
import elreno.module.main.ElrenoLogger;
import elreno.module.profile.OnProfileUpdatedListener;

/**
 * Sets a new password on a FAN360 account: the account's user secret, saved with the account.
 */
public class ProfilePasswordChangeDialogFragment extends DialogFragment implements OnProfileUpdatedListener {

    public interface OnPasswordChangedListener {
        /**
         * This class calls it only with true; a failed save calls nothing.
         */
        void onPasswordChanged(boolean success);
    }

    private OnPasswordChangedListener mListener;
    /**
     * True between the request and its result, so only an update that this dialog started is
     * reported as a password change.
     */
    private boolean mPending;
    private AccountManager mAccountManager;

    public static ProfilePasswordChangeDialogFragment newInstance() {
        return new ProfilePasswordChangeDialogFragment();
    }

    public void setOnPasswordChangeListener(OnPasswordChangedListener listener) {
        mListener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final EditText password = (EditText) getLayoutInflater().inflate(R.layout.profile_password_dialog, null);
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.profile_change_password)
                .setView(password)
                .setNegativeButton(R.string.dialog_negative_cancel, null)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> savePassword(password.getText().toString()))
                .create();
    }

    private void savePassword(String secret) {
        AccountManager accountManager = AccountManager.getInstance(requireContext());
        // An empty entry, or no account or user to change, shows an error and sends nothing.
        if (TextUtils.isEmpty(secret) || accountManager.getAccount() == null || accountManager.getAccount().user == null) {
            ElrenoLogger.showPrettyError(requireContext().getApplicationContext(), R.string.profile_password_invalid);
            return;
        }
        Account changed = accountManager.getAccount().clone();
        // The secret is set on the clone, and the clone is what updateAccount receives.
        changed.user.secret = secret;
        mPending = true;
        mAccountManager = accountManager;
        // Registered once, however often the dialog is reused.
        accountManager.removeListener(this);
        accountManager.addListener(this);
        accountManager.updateAccount(changed);
    }

    @Override
    public void onProfileUpdateSucceeded(Account updated) {
        if (mPending && mListener != null) {
            mListener.onPasswordChanged(true);
        }
        mPending = false;
        // Unregisters so that later account updates made elsewhere are not taken for this change.
        mAccountManager.removeListener(this);
    }

    @Override
    public void onProfileUpdateFailed(ProfileUpdateType type, Throwable error) {
        mPending = false;
        mAccountManager.removeListener(this);
    }
}
