/*
 * Asks a user who has no email to enter one, and saves it as their preferred personal address
 * through AccountManager. A tap on the positive button first validates the text locally: invalid
 * input hides progress and shows a format error while the dialog stays open. Valid input registers
 * this fragment as a profile listener and starts the update. The listener callbacks close the
 * dialog on success, or hide progress and show the error on failure, and unregister in both cases.
 */
package elreno.module.dimension.card;

import android.app.Dialog;
import android.os.Bundle;
import android.text.InputType;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.sportinginnovations.elreno.core.R;
import com.sportinginnovations.elreno.fan360.account.Account;
import com.sportinginnovations.elreno.fan360.common.Email;
import com.sportinginnovations.elreno.fan360.common.ReferenceTerm;
import com.sportinginnovations.elreno.fan360.enums.EmailTypeCode;

import elreno.manager.AccountManager;
import elreno.manager.ProfileUpdateType;
import elreno.module.main.ElrenoLogger;
import elreno.module.profile.OnProfileUpdatedListener;
import elreno.util.ProfileValidater;
import elreno.util.ResourceUtil;
import elreno.view.Filters;
import elreno.view.dialog.BaseElrenoDialogFragment;

public class VerificationNeedEmailDialog extends BaseElrenoDialogFragment implements OnProfileUpdatedListener {

    public static VerificationNeedEmailDialog newInstance(){
        return new VerificationNeedEmailDialog();
    }

    public VerificationNeedEmailDialog() {
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        // The input field is built in code and passed to the builder as the dialog's only custom
        // view.
        final EditText emailEdit = new EditText(getActivity());
        emailEdit.setFilters(Filters.getEmailFilters());
        emailEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        // Single-line mode keeps Enter from inserting a newline into the address.
        emailEdit.setSingleLine();

        builder.setView(emailEdit);
        builder.setTitle(R.string.user_verification_dialog_title);
        String appName = ResourceUtil.getBrandedStringByName(getContext(), "team_app_string");
        builder.setMessage(getString(R.string.user_needs_email_dialog, appName));
        // As with a null listener, the real handler is attached in the show listener so a failed
        // validation does not close the dialog.
        builder.setPositiveButton(R.string.user_add_email_positive, null);
        builder.setNegativeButton(android.R.string.cancel, (dialog, which) -> {
            // dismiss
        });

        final AlertDialog alertDlg = builder.create();

        alertDlg.setOnShowListener(dialog -> {
            Button b = alertDlg.getButton(AlertDialog.BUTTON_POSITIVE);
            b.setOnClickListener(view -> {
                // Progress is shown before validation, so the invalid branch must hide it again.
                showProgress();
                String value = emailEdit.getText().toString();

                if (!ProfileValidater.isValidEmail(value)) {
                    hideProgress();
                    ElrenoLogger.showPrettyError(getActivity(), R.string.sign_in_email_invalid_email_format);
                } else {
                    // Only the address text comes from the user; the type is always PERSONAL and
                    // the address is always marked preferred.
                    Email email = new Email();
                    email.type = new ReferenceTerm<>(EmailTypeCode.PERSONAL);
                    email.preferred = true;
                    email.email = value;
                    AccountManager accountManager = AccountManager.getInstance(getContext());
                    // Registered before the update is sent so the result callback is not missed.
                    // It is removed once the update succeeds or fails.
                    accountManager.addListener(this);
                    accountManager.updateEmail(email);
                }
            });
        });


        // Return the alert dialog we've built
        return alertDlg;
    }


    @Override
    public void onProfileUpdateSucceeded(Account account) {
        // Reached through the listener added on a valid tap, and closes the dialog after showing
        // the success message.
        ElrenoLogger.showSuccess(getActivity(), R.string.user_add_email_success);
        cancel();
        AccountManager.getInstance(getContext()).removeListener(this);
    }

    @Override
    public void onProfileUpdateFailed(ProfileUpdateType updateType, Throwable t) {
        // Unregistering on failure means the next valid tap adds this fragment again without
        // leaving the old registration from the failed attempt.
        AccountManager.getInstance(getContext()).removeListener(this);
        hideProgress();
        ElrenoLogger.showGenericError(getActivity(), t);
    }
}
