/*
 * Asks for a new email address in an alert dialog. On OK it validates the address, wraps it as a
 * preferred personal email marked unverified, and passes it to AccountManager.updateEmail. The
 * fragment listens to AccountManager while that update runs, and either callback unregisters it.
 * Only a success hands the entered address to the email-changed listener.
 */
package elreno.module.profile.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.sportinginnovations.elreno.core.R;
import com.sportinginnovations.elreno.fan360.account.Account;
import com.sportinginnovations.elreno.fan360.common.Email;
import com.sportinginnovations.elreno.fan360.common.ReferenceTerm;
import com.sportinginnovations.elreno.fan360.enums.EmailStatusTypeCode;
import com.sportinginnovations.elreno.fan360.enums.EmailTypeCode;

import elreno.manager.AccountManager;
import elreno.manager.ProfileUpdateType;
import elreno.module.main.ElrenoLogger;
import elreno.module.profile.OnProfileUpdatedListener;
import elreno.util.ProfileValidater;

/**
 * Changes the email of a FAN360 account: the new address is checked, saved through the
 * AccountManager, and the listener hears of it once the account is updated.
 */
public class ProfileEmailAuthDialogFragment extends DialogFragment implements OnProfileUpdatedListener {

    private ProfileEmailChangeDialogFragment.OnProfileEmailChangedListener mListener;
    /**
     * Holds the address while it waits for the AccountManager result. It is cleared once reported
     * or once the update fails, so a later unrelated update is not reported as an email change.
     */
    private String mNewEmail;
    /**
     * Kept so the callbacks unregister from the same manager they registered with; null while no
     * update is pending.
     */
    private AccountManager mAccountManager;

    public static ProfileEmailAuthDialogFragment newInstance() {
        return new ProfileEmailAuthDialogFragment();
    }

    public void setOnProfileEmailChangedListener(ProfileEmailChangeDialogFragment.OnProfileEmailChangedListener listener) {
        mListener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final EditText emailField = (EditText) getLayoutInflater().inflate(R.layout.profile_email_auth_dialog, null);
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.profile_email_change_title)
                .setView(emailField)
                .setNegativeButton(R.string.dialog_negative_cancel, null)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> saveEmail(emailField.getText().toString()))
                .create();
    }

    private void saveEmail(String email) {
        if (!ProfileValidater.isValidEmail(email)) {
            // An invalid address ends the save here with an error message: no listener is
            // registered and nothing is sent.
            ElrenoLogger.showPrettyError(requireContext().getApplicationContext(), R.string.sign_in_email_invalid_email_format);
            return;
        }
        Email mutableEmail = new Email();
        mutableEmail.type = new ReferenceTerm<>(EmailTypeCode.PERSONAL);
        mutableEmail.preferred = true;
        mutableEmail.email = email;
        mutableEmail.status = new ReferenceTerm<>(EmailStatusTypeCode.UNVERIFIED);
        // Stored before the update starts, so the success callback has the address even if it is
        // called back at once.
        mNewEmail = email;
        AccountManager accountManager = AccountManager.getInstance(requireContext());
        mAccountManager = accountManager;
        // Registered once, however often the dialog is reused.
        accountManager.removeListener(this);
        accountManager.addListener(this);
        accountManager.updateEmail(mutableEmail);
    }

    @Override
    public void onProfileUpdateSucceeded(Account updatedAccount) {
        // Unregisters before reporting, so later account updates made elsewhere do not reach this
        // fragment.
        releaseAccountManager();
        // An update with no pending address, or with no listener set, is not reported.
        if (mNewEmail != null && mListener != null) {
            mListener.onProfileEmailChanged(mNewEmail);
            mNewEmail = null;
        }
    }

    @Override
    public void onProfileUpdateFailed(ProfileUpdateType updateType, Throwable throwable) {
        releaseAccountManager();
        // A failed update drops the pending address, so a later success is not reported as this
        // change.
        mNewEmail = null;
    }

    private void releaseAccountManager() {
        if (mAccountManager != null) {
            mAccountManager.removeListener(this);
            mAccountManager = null;
        }
    }
}
