/*
 * Collects an email for a newly created account. Save checks the address against the platform's
 * email pattern, builds a preferred personal Email and sends it through AccountManager while
 * listening for the result. Success, like the later button, ends in finishAuthenticationFlow. A
 * failure shows an error and leaves the screen open for another try.
 */
package elreno.module.auth;

import android.os.Bundle;
import android.util.Patterns;
import android.widget.Button;
import android.widget.EditText;

import com.sportinginnovations.elreno.core.R;
import com.sportinginnovations.elreno.fan360.account.Account;
import com.sportinginnovations.elreno.fan360.common.Email;
import com.sportinginnovations.elreno.fan360.common.ReferenceTerm;
import com.sportinginnovations.elreno.fan360.enums.EmailTypeCode;

import elreno.manager.AccountManager;
import elreno.manager.AuthenticationManager;
import elreno.manager.ProfileUpdateType;
import elreno.module.ElrenoActivity;
import elreno.module.main.ElrenoLogger;
import elreno.module.profile.OnProfileUpdatedListener;

/**
 * Shown after sign-up when the new account has no email: the user adds one, or goes on without,
 * and the authentication flow then goes on to the home screen.
 */
public class PartialAccountCreatedActivity extends ElrenoActivity implements OnProfileUpdatedListener {

    private EditText mEmail;

    @Override
    public int getContentResourceID() {
        return R.layout.activity_partial_account_created;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mEmail = findViewById(R.id.partialAccountEmail);
        Button save = findViewById(R.id.partialAccountSaveButton);
        Button later = findViewById(R.id.partialAccountLaterButton);

        save.setOnClickListener(v -> {
            String value = mEmail.getText().toString().trim();
            if (!Patterns.EMAIL_ADDRESS.matcher(value).matches()) {
                ElrenoLogger.showPrettyError(this, R.string.partial_account_invalid_email);
                return;
            }
            Email email = new Email();
            email.type = new ReferenceTerm<>(EmailTypeCode.PERSONAL);
            email.preferred = true;
            email.email = value;
            hideKeyboard();
            showProgress();
            // Registered before the update starts, so the result cannot arrive unheard.
            AccountManager.getInstance(this).addListener(this);
            AccountManager.getInstance(this).updateEmail(email);
        });
        // Skips saving, and the flow goes on without an email.
        later.setOnClickListener(v -> continueFlow());
    }

    private void continueFlow() {
        AuthenticationManager.getInstance(this).getAuthFlowManager().finishAuthenticationFlow(this);
    }

    @Override
    protected void onDestroy() {
        // Also removes the listener if the screen closes during the update, so AccountManager
        // stops calling into it.
        AccountManager.getInstance(this).removeListener(this);
        super.onDestroy();
    }

    @Override
    public void onProfileUpdateSucceeded(Account account) {
        hideProgress();
        // Removed at once, so later profile updates do not run the flow again.
        AccountManager.getInstance(this).removeListener(this);
        continueFlow();
    }

    @Override
    public void onProfileUpdateFailed(ProfileUpdateType updateType, Throwable t) {
        // The listener stays registered, so a retried save is still heard.
        hideProgress();
        ElrenoLogger.showGenericError(this, t);
    }
}
