package elreno.module.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.MenuItem;
import android.widget.EditText;

import com.sportinginnovations.elreno.core.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import elreno.Fan360Backend;
import elreno.manager.AuthenticationManager;

@RunWith(RobolectricTestRunner.class)
public class SignUpActivityTest {

    private Fan360Backend backend;
    private SignUpActivity activity;

    @Before
    public void setUp() throws Exception {
        backend = new Fan360Backend();
        activity = Robolectric.buildActivity(SignUpActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private MenuItem fillIn(String email, String password) {
        ((EditText) activity.findViewById(R.id.signUpFirstName)).setText("Ada");
        ((EditText) activity.findViewById(R.id.signUpLastName)).setText("Fan");
        ((EditText) activity.findViewById(R.id.signUpEmail)).setText(email);
        ((EditText) activity.findViewById(R.id.signUpPassword)).setText(password);
        return shadowOf(activity).getOptionsMenu().findItem(R.id.signUp);
    }

    @Test
    public void aCompleteFormCreatesTheAccountAndSignsIn() {
        MenuItem signUp = fillIn("new.fan@example.com", "goal-of-the-year");
        assertTrue(signUp.isEnabled());

        activity.onOptionsItemSelected(signUp);
        AuthenticationManager auth = AuthenticationManager.getInstance(activity);
        Fan360Backend.await(auth::isAuthenticated);

        String accounts = backend.server.get("accounts").toString();
        assertTrue(accounts.contains("new.fan@example.com"));
        assertTrue(accounts.contains("\"givenName\":\"Ada\""));
    }

    @Test
    public void theActionStaysOffUntilTheEmailIsValidAndThePasswordLongEnough() {
        assertFalse(fillIn("new.fan@", "goal-of-the-year").isEnabled());
        assertFalse(fillIn("new.fan@example.com", "short").isEnabled());
    }

    @Test
    public void anEmailAlreadySignedUpShowsTheServersMessage() {
        backend.signUp("taken@example.com");
        ShadowToast.reset();
        MenuItem signUp = fillIn("taken@example.com", "goal-of-the-year");

        activity.onOptionsItemSelected(signUp);
        Fan360Backend.await(() -> ShadowToast.getLatestToast() != null);

        assertEquals("An account with this email already exists.", ShadowToast.getTextOfLatestToast());
    }
}
