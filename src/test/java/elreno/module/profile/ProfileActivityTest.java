package elreno.module.profile;

import static org.junit.Assert.assertEquals;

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
import elreno.manager.AccountManager;

@RunWith(RobolectricTestRunner.class)
public class ProfileActivityTest {

    private Fan360Backend backend;
    private ProfileActivity activity;

    @Before
    public void setUp() throws Exception {
        backend = new Fan360Backend();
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
        firstName.getOnFocusChangeListener().onFocusChange(firstName, true);
        firstName.setText(name);
        firstName.getOnFocusChangeListener().onFocusChange(firstName, false);
    }

    @Test
    public void anEditedFirstNameIsStored() {
        editFirstName("Grace");
        Fan360Backend.await(() -> "Grace".equals(AccountManager.getInstance(activity).getAccount().givenName));
        assertEquals(activity.getString(R.string.profile_update_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anEmptyFirstNameIsRefusedAndNotStored() {
        editFirstName("");
        assertEquals(activity.getString(R.string.profile_first_name_invalid), ShadowToast.getTextOfLatestToast());
        assertEquals("Ada", AccountManager.getInstance(activity).getAccount().givenName);
    }
}
