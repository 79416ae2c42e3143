/*
 * Signs up an account on the backend, opens ProfileActivity and edits fields as a user would, then
 * checks what AccountManager holds and which toast or dialog shows. Edits are sent when a field
 * loses focus, so editFirstName calls the field's focus listener with true then false around
 * setText, and the postal-code test moves focus away by tapping Gender.
 */
package elreno.module.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;

import com.sportinginnovations.elreno.core.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import elreno.Fan360Backend;
import elreno.manager.AccountManager;

@RunWith(RobolectricTestRunner.class)
public class ProfileActivityTest {

    private Fan360Backend backend;
    private ProfileActivity activity;

    @Before
    public void setUp() throws Exception {
        backend = new Fan360Backend();
        // The signed-up account's given name is Ada, the value the empty-name test expects to
        // remain.
        backend.signUp("ada@example.com");
        activity = Robolectric.buildActivity(ProfileActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private void editFirstName(String name) {
        // The field's own focus listener, as a tap into it and away from it calls it.
        EditText firstName = activity.findViewById(R.id.profileFirstName);
        // true then false mimics gaining and losing focus; the setText between them is the edit
        // that the loss commits.
        firstName.getOnFocusChangeListener().onFocusChange(firstName, true);
        firstName.setText(name);
        firstName.getOnFocusChangeListener().onFocusChange(firstName, false);
    }

    @Test
    public void anEditedFirstNameIsStored() {
        editFirstName("Grace");
        // The stored account is awaited first, then the success toast is checked.
        Fan360Backend.await(() -> "Grace".equals(AccountManager.getInstance(activity).getAccount().givenName));
        assertEquals(activity.getString(R.string.profile_update_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anEmptyFirstNameIsRefusedAndNotStored() {
        // An empty name gives the invalid toast at once, with no wait, and the stored name stays
        // Ada.
        editFirstName("");
        assertEquals(activity.getString(R.string.profile_first_name_invalid), ShadowToast.getTextOfLatestToast());
        assertEquals("Ada", AccountManager.getInstance(activity).getAccount().givenName);
    }

    /** A tap on Gender ends the postal code's edit through the gender focus box, which saves it. */
    @Test
    public void tappingGenderSavesThePostalCodeBeingEdited() {
        EditText postalCode = activity.findViewById(R.id.profilePostalCode);
        // Focus is taken first so the Gender tap has a focus to move away from.
        postalCode.requestFocus();
        postalCode.setText("89501");

        activity.findViewById(R.id.profileGender).performClick();

        assertFalse(postalCode.hasFocus());
        Fan360Backend.await(() -> AccountManager.getInstance(activity).getAccount().getPreferredAddress() != null
                && "89501".equals(AccountManager.getInstance(activity).getAccount().getPreferredAddress().postalCode));
    }

    @Test
    public void aTouchOnThePostalCodesIconOpensItsInfo() {
        EditText postalCode = activity.findViewById(R.id.profilePostalCode);
        // Down and up both fall on the field's last pixel column at half its height, where its end
        // icon sits, with one timestamp for both events.
        long now = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            postalCode.dispatchTouchEvent(MotionEvent.obtain(now, now, action, postalCode.getWidth() - 1, postalCode.getHeight() / 2f, 0));
        }
        // Runs the main looper's pending work so the dialog is shown before it is checked.
        ShadowLooper.idleMainLooper();

        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
