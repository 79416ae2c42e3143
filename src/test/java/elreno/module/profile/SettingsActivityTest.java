package elreno.module.profile;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

import com.sportinginnovations.elreno.core.R;

import elreno.Fan360Backend;
import elreno.manager.AccountManager;
import elreno.manager.AuthenticationManager;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    private Fan360Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = new Fan360Backend();
        backend.signUp("ada@example.com");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void logoutForgetsTheAccount() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.profileLogout));

        assertNull(AccountManager.getInstance(activity).getAccount());
        assertFalse(AuthenticationManager.getInstance(activity).isAuthenticated());
    }
}
