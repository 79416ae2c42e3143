/*
 * Signs in with email and password. login checks the typed email, then builds a User that holds it
 * as an EMAIL username, with the password as its secret. It shows progress and hands the User to
 * AuthenticationManager, which answers through this activity's three callbacks. Each callback
 * hides the progress, and only success closes the screen.
 */
package elreno.module.auth;

import android.os.Bundle;
import android.widget.EditText;

import com.sportinginnovations.elreno.core.R;
import com.sportinginnovations.elreno.fan360.account.User;
import com.sportinginnovations.elreno.fan360.account.Username;
import com.sportinginnovations.elreno.fan360.common.ReferenceTerm;
import com.sportinginnovations.elreno.fan360.enums.UsernameTypeCode;

import java.util.ArrayList;

import elreno.manager.AuthenticationManager;
import elreno.module.main.ElrenoLogger;
import elreno.util.ProfileValidater;

/**
 * Email sign-in. A signed-in user goes on through the authentication listeners (the sign-in
 * chooser below this screen), and this screen closes.
 */
public class LoginActivity extends AuthActivity implements AuthenticationManager.AuthenticationCallback {

    @Override
    public int getContentResourceID() {
        return R.layout.activity_login;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(R.id.loginButton).setOnClickListener(v -> login());
    }

    void login() {
        String email = ((EditText) findViewById(R.id.loginEmail)).getText().toString().trim();
        // An invalid email stops here with a message, before any progress is shown or request
        // sent.
        if (!ProfileValidater.isValidEmail(email)) {
            ElrenoLogger.showPrettyError(this, R.string.sign_in_email_invalid_email_format);
            return;
        }
        Username username = new Username();
        username.userName = email;
        username.type = new ReferenceTerm<>(UsernameTypeCode.EMAIL);
        User user = new User();
        user.usernames = new ArrayList<>();
        user.usernames.add(username);
        // The password is sent exactly as typed, without the trimming applied to the email.
        user.secret = ((EditText) findViewById(R.id.loginPassword)).getText().toString();
        // Matched by exactly one hideProgress in whichever callback answers.
        showProgress();
        AuthenticationManager.getInstance(this).authenticateUser(getBaseContext(), user, this);
    }

    @Override
    public void onAuthenticated() {
        hideProgress();
        finish();
    }

    @Override
    public void onAuthenticationError(Throwable t) {
        hideProgress();
        ElrenoLogger.showGenericError(this, t);
    }

    @Override
    public void onUnauthorizedError(Throwable t) {
        hideProgress();
        // A rejected sign-in shows the login-failed message; other errors go through the generic
        // handler above.
        ElrenoLogger.showPrettyError(this, t, R.string.login_failed);
    }
}
