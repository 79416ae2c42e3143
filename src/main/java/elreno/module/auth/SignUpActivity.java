/*
 * Collects name, email and password from an embedded sign-up fragment and submits them as a new
 * account through the authentication manager singleton. The fragment tells the activity when the
 * sign-up menu action should be enabled. That can happen before the options menu exists, so the
 * requested state is buffered in a flag and applied when the menu is inflated. Selecting the
 * action builds the account object and calls createAccount with this activity as the callback. On
 * failure, progress is hidden and an error is shown: a 409 status gets the server's detailed
 * error, and anything else gets a generic one.
 */
package elreno.module.auth;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.fragment.app.FragmentManager;

import com.sportinginnovations.elreno.core.R;
import com.sportinginnovations.elreno.fan360.account.Account;
import com.sportinginnovations.elreno.fan360.account.User;
import com.sportinginnovations.elreno.fan360.account.Username;
import com.sportinginnovations.elreno.fan360.common.ReferenceTerm;
import com.sportinginnovations.elreno.fan360.enums.UsernameTypeCode;

import java.util.ArrayList;

import elreno.manager.AuthenticationManager;
import elreno.module.main.ElrenoLogger;
import elreno.service.ElrenoError;
import elreno.view.OnActionBarActionEnabledListener;

public class SignUpActivity extends AuthActivity implements OnActionBarActionEnabledListener, AuthenticationManager.AuthenticationCallback {

    private SignUpFragment mNewSignUpFragment;
    private MenuItem mSignUp;
    /**
     * Holds the latest enable request that arrived while mSignUp was still null;
     * onCreateOptionsMenu consumes it and resets it to false.
     */
    private boolean mPendingEnable;

    @Override
    public int getContentResourceID() {
        return R.layout.new_sign_up_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        withTransparentToolbar(null, false);


        FragmentManager fm = getSupportFragmentManager();
        mNewSignUpFragment = (SignUpFragment) fm.findFragmentById(R.id.newSignUpFragment);
        // Registering as the listener lets the fragment drive the enabled state of the sign-up
        // menu item through onActionBarActionEnabled.
        mNewSignUpFragment.addOnActionBarActionEnabledListener(this);


    }

    @Override
    public String getGAScreenName() {
        return this.getString(R.string.ga_screen_sign_up);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.sign_up_menu, menu);
        mSignUp = menu.findItem(R.id.signUp);

        // Only a buffered true changes the item here; if the flag is false, the item keeps
        // whatever state the menu resource gives it.
        if (mPendingEnable) {
            mSignUp.setEnabled(true);
            mPendingEnable = false;
        }

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.signUp) {
            register();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActionBarActionEnabled(boolean enabled) {
        // Before the menu is inflated, only the most recent request is kept, so enable(true)
        // followed by enable(false) leaves the flag false.
        if (mSignUp == null) {
            mPendingEnable = enabled;
        } else {
            mSignUp.setEnabled(enabled);
            mPendingEnable = false;
        }
    }

    protected void register() {
        hideKeyboard();
        showProgress();

        // The request graph is an account holding the names and opt-in flag, and its user holding
        // the password as secret plus a single username of type EMAIL carrying the email address.
        Account account = new Account();
        account.givenName = mNewSignUpFragment.getFirstName();
        account.surname = mNewSignUpFragment.getLastName();


        User user = new User();
        user.usernames = new ArrayList<>();

        Username username = new Username();
        username.userName = mNewSignUpFragment.getEmailAddress();
        username.type = new ReferenceTerm<>();
        username.type.key = UsernameTypeCode.EMAIL;

        user.usernames.add(username);
        user.secret = mNewSignUpFragment.getPassword();

        account.user = user;
        // Opt-in is set to true for every sign-up, independent of any fragment input.
        account.optedIn = true;

        // Passing this activity as the AuthenticationCallback routes the outcome to
        // onAuthenticationError, onAuthenticated or onUnauthorizedError below.
        AuthenticationManager.getInstance(SignUpActivity.this).createAccount(getBaseContext(), account, SignUpActivity.this);
    }

    @Override
    public void onAuthenticationError(Throwable anError) {
        hideProgress();

        // Only an ElrenoError with code 409 shows the server-provided error; every other
        // throwable, including null, reaches the generic error at the end.
        if (anError != null && anError instanceof ElrenoError) {
            ElrenoError elrenoError = (ElrenoError) anError;
            if (elrenoError.getCode() == 409) {
                ElrenoLogger.showPrettyError(this, elrenoError.getFan360Error());
                return;
            }

        }
        ElrenoLogger.showGenericError(this, anError);
    }

    @Override
    public void onAuthenticated() {


    }

    @Override
    public void onUnauthorizedError(Throwable throwable) {
        // Unauthorized errors go to a debug message instead of the detailed or generic error path.
        ElrenoLogger.showDebugMessage(this, throwable);
    }
}
