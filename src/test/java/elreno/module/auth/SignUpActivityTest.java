/*
 * Tests the email sign-up screen against a fresh Fan360Backend: a full form creates the account
 * and signs in, the action stays off for a bad email or short password, the toolbar's label
 * contrasts with the white form, and a taken email shows the server's message. fillIn types into
 * the four fields and returns the toolbar's sign-up item, whose enabled state follows the form;
 * tests press it by calling onOptionsItemSelected.
 */
package elreno.module.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;

import com.sportinginnovations.elreno.core.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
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
        // Looked up after the typing, so the item returned shows the enabled state the new field
        // values lead to.
        return shadowOf(activity).getOptionsMenu().findItem(R.id.signUp);
    }

    @Test
    public void aCompleteFormCreatesTheAccountAndSignsIn() {
        MenuItem signUp = fillIn("new.fan@example.com", "goal-of-the-year");
        assertTrue(signUp.isEnabled());

        // Calling onOptionsItemSelected acts as a tap on the toolbar action.
        activity.onOptionsItemSelected(signUp);
        AuthenticationManager auth = AuthenticationManager.getInstance(activity);
        Fan360Backend.await(auth::isAuthenticated);

        String accounts = backend.server.get("accounts").toString();
        assertTrue(accounts.contains("new.fan@example.com"));
        // givenName on the server holds the first name typed into the form.
        assertTrue(accounts.contains("\"givenName\":\"Ada\""));
    }

    @Test
    public void theActionStaysOffUntilTheEmailIsValidAndThePasswordLongEnough() {
        // new.fan@ has no domain and short has five characters; each alone must keep the action
        // off.
        assertFalse(fillIn("new.fan@", "goal-of-the-year").isEnabled());
        assertFalse(fillIn("new.fan@example.com", "short").isEnabled());
    }

    /** The toolbar is transparent over the white form, so its "Sign up" is drawn dark. */
    @Test
    public void theToolbarsSignUpCanBeReadOverTheWhiteForm() {
        // Runs pending main-thread work so the toolbar's views exist before the search.
        ShadowLooper.idleMainLooper();
        TextView signUp = textView(activity.getWindow().getDecorView(), activity.getString(R.string.sign_up));
        // The text's default colour must reach a contrast ratio of at least 4.5 against white.
        assertTrue(ColorUtils.calculateContrast(signUp.getTextColors().getDefaultColor(), Color.WHITE) >= 4.5);
    }

    /**
     * Depth-first search of the view tree for the first TextView whose text equals the given
     * string, returning null when none does; contentEquals compares any CharSequence, so styled
     * text matches too.
     */
    private static TextView textView(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        // The instanceof check in the loop's condition lets views that are not groups skip the
        // loop without a failed cast.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = textView(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void anEmailAlreadySignedUpShowsTheServersMessage() {
        // Registered directly on the backend first, so the form's sign-up meets an existing
        // account.
        backend.signUp("taken@example.com");
        ShadowToast.reset();
        MenuItem signUp = fillIn("taken@example.com", "goal-of-the-year");

        activity.onOptionsItemSelected(signUp);
        Fan360Backend.await(() -> ShadowToast.getLatestToast() != null);

        // The toast shows the server's text for the duplicate rather than a generic error.
        assertEquals("An account with this email already exists.", ShadowToast.getTextOfLatestToast());
    }
}
