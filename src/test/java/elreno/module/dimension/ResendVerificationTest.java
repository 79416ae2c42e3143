/*
 * Drives the two email verification dialogs on a Robolectric activity against a Fan360Backend
 * created fresh for each test and stopped after it. A fan is signed up first. The add-email dialog
 * is then filled through the first child of its custom view and confirmed, and the resend dialog's
 * positive button is pressed. Results are read from the stored account, the latest toast and
 * whether each dialog is still showing. The last test stops the backend part way and clears the
 * field, so tearDown skips a second stop.
 */
package elreno.module.dimension;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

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
import elreno.manager.AccountManager;
import elreno.module.dimension.card.ResendVerificationDialogFragment;
import elreno.module.dimension.card.VerificationNeedEmailDialog;
import elreno.view.described.loyalty.LoyaltyCardMissingView;

/**
 * The email verification dialogs: a fan without an email adds one (a malformed one is refused), then
 * asks for the verification email again (the backend's message; an error when it can't be reached).
 */
@RunWith(RobolectricTestRunner.class)
public class ResendVerificationTest {

    private Fan360Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = new Fan360Backend();
    }

    @After
    public void tearDown() {
        // The null check is for the unreachable-backend test, which stops the backend itself and
        // clears this field.
        if (backend != null) backend.stop();
    }

    /**
     * Each call builds its own activity, so two dialogs shown in one test sit on separate
     * activities. The AppCompat theme is set before showing because an androidx.appcompat
     * AlertDialog needs one. Idling the main looper runs the fragment transaction, so getDialog
     * returns the created dialog.
     */
    private AlertDialog show(DialogFragment fragment) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat);
        fragment.show(activity.getSupportFragmentManager(), "dialog");
        ShadowLooper.idleMainLooper();
        return (AlertDialog) fragment.getDialog();
    }

    /**
     * Puts the address into the first child of the dialog's custom frame and presses OK without
     * idling the looper, so callers wait or idle before checking the outcome.
     */
    private AlertDialog addEmail(String email) {
        AlertDialog dialog = show(VerificationNeedEmailDialog.newInstance());
        ((EditText) ((ViewGroup) dialog.findViewById(androidx.appcompat.R.id.custom)).getChildAt(0)).setText(email);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        return dialog;
    }

    @Test
    public void aFanAddsAnEmailAndIsSentTheVerificationAgain() {
        backend.signUp("ada@example.org");
        AlertDialog add = addEmail("ada@example.org");
        // The dialog closes once the address is accepted, so the account's preferred email is only
        // read after waiting for that.
        Fan360Backend.await(() -> !add.isShowing());
        assertEquals("ada@example.org", AccountManager.getInstance(backend.context).getAccount().getPreferredEmail().email);

        AlertDialog resend = show(ResendVerificationDialogFragment.newInstance());
        resend.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Fan360Backend.await(() -> !resend.isShowing());
        // endsWith lets the toast carry other text before the sent message.
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith("A verification email was sent."));
    }

    /** The missing loyalty card's tap: a fan without an email is asked for one, then to verify it. */
    @Test
    public void aMissingCardAsksForAnEmailThenForItsVerification() {
        backend.signUp("ada@example.org");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat);
        LoyaltyCardMissingView missing = new LoyaltyCardMissingView(activity);

        missing.performClick();
        ShadowLooper.idleMainLooper();
        // The view's tap shows its dialog under the tag verification; whether the account has an
        // email yet decides which dialog that is.
        DialogFragment asked = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("verification");
        assertTrue(asked instanceof VerificationNeedEmailDialog);
        AlertDialog add = (AlertDialog) asked.getDialog();
        EditText email = (EditText) ((ViewGroup) add.findViewById(androidx.appcompat.R.id.custom)).getChildAt(0);
        email.setText("ada@");
        add.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // Refused, the dialog stays open for another try, with no progress left over it.
        assertTrue(add.isShowing());
        // An empty child fragment manager shows that no progress fragment was left attached to the
        // dialog after the refusal.
        assertTrue(asked.getChildFragmentManager().getFragments().isEmpty());
        email.setText("ada@example.org");
        add.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The wait ends once the add-email dialog is gone from the manager, that is, after the
        // valid address was taken.
        Fan360Backend.await(() -> activity.getSupportFragmentManager().findFragmentByTag("verification") == null);

        // The same tap now brings up the resend dialog, since the account has an email that still
        // needs verifying.
        missing.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("verification") instanceof ResendVerificationDialogFragment);
    }

    @Test
    public void aMalformedEmailOrAnUnreachableBackendKeepsTheDialogOpen() {
        backend.signUp("ada@example.org");
        AlertDialog add = addEmail("ada@");
        // Idling lets the refusal's toast post before it is read.
        ShadowLooper.idleMainLooper();
        assertEquals(backend.context.getString(R.string.sign_in_email_invalid_email_format), ShadowToast.getTextOfLatestToast());
        assertTrue(add.isShowing());
        // A second dialog on a fresh activity takes the valid address; the refused one is left as
        // it was.
        AlertDialog again = addEmail("ada@example.org");
        Fan360Backend.await(() -> !again.isShowing());

        backend.stop();
        // Cleared so tearDown does not stop the backend again.
        backend = null;
        AlertDialog resend = show(ResendVerificationDialogFragment.newInstance());
        resend.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // With the backend stopped the resend fails, so the test waits for the generic error toast
        // and expects the dialog to stay open for another try.
        Fan360Backend.await(() -> "Something went wrong. Please try again.".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(resend.isShowing());
    }
}
