/*
 * Tests profile changes through the account manager against the local fan360 server: storing a
 * phone, saving an edited account, and removing a connection the account lacks. setUp signs up,
 * loads that account into the manager and waits for it. It then registers a listener that records,
 * in arrival order, each success as an Account and each failure as its ProfileUpdateType in heard.
 * Tests assert on heard, and tearDown stops the server.
 */
package elreno.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.sportinginnovations.elreno.fan360.account.Account;
import com.sportinginnovations.elreno.fan360.common.Phone;
import com.sportinginnovations.elreno.fan360.common.ReferenceTerm;
import com.sportinginnovations.elreno.fan360.enums.AccountConnectionTokenProviderTypeCode;
import com.sportinginnovations.elreno.fan360.enums.PhoneTypeCode;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import elreno.Fan360Backend;
import elreno.module.profile.OnProfileUpdatedListener;

@RunWith(RobolectricTestRunner.class)
public class AccountManagerTest {

    private Fan360Backend backend;
    private AccountManager accounts;
    /**
     * Holds both Accounts and ProfileUpdateTypes, so tests cast what they take out.
     */
    private final List<Object> heard = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        backend = new Fan360Backend();
        Account signedUp = backend.signUp("ada@example.com");
        accounts = AccountManager.getInstance(backend.context);
        boolean[] loaded = new boolean[1];
        // init uses the signed-up id and session token, and the callback fails the test on a
        // non-2xx answer.
        accounts.init(signedUp.id, signedUp.sessionToken, backend.callback(() -> loaded[0] = true));
        // Waits for the load so that getAccount holds the server's account before any test runs.
        Fan360Backend.await(() -> loaded[0]);
        accounts.addListener(new OnProfileUpdatedListener() {
            @Override
            public void onProfileUpdateSucceeded(Account updated) {
                heard.add(updated);
            }

            @Override
            public void onProfileUpdateFailed(ProfileUpdateType type, Throwable error) {
                heard.add(type);
            }
        });
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void aNewPhoneIsStoredAndTheAccountReloaded() {
        Phone phone = new Phone();
        phone.number = "555-0100";
        phone.preferred = true;
        phone.type = new ReferenceTerm<>(PhoneTypeCode.CELL);
        boolean[] done = new boolean[1];
        // The first lambda marks completion; the second returns false.
        accounts.updatePhone(phone, () -> done[0] = true, () -> false);
        Fan360Backend.await(() -> done[0]);

        assertEquals("555-0100", accounts.getAccount().getMobilePhone().number);
        // The reload after storing the phone must keep the other fields, such as the given name
        // from sign-up.
        assertEquals("Ada", accounts.getAccount().givenName);
    }

    @Test
    public void listenersHearOfAStoredChangeWithACopyOfTheAccount() {
        // Editing a clone leaves the manager's account untouched until updateAccount saves the
        // change.
        Account changed = accounts.getAccount().clone();
        changed.surname = "Striker";
        accounts.updateAccount(changed);
        Fan360Backend.await(() -> !heard.isEmpty());

        Account updated = (Account) heard.get(0);
        assertEquals("Striker", updated.surname);
        // The listener must receive a different instance from the manager's own account.
        assertTrue(updated != accounts.getAccount());
    }

    @Test
    public void removingAConnectionTheAccountDoesNotHaveFailsWithoutARequest() {
        // There is no await here: the failure is heard at once, before any request could answer.
        accounts.removeConnectionByType(AccountConnectionTokenProviderTypeCode.FACEBOOK);

        assertEquals(ProfileUpdateType.ACCOUNT_CONNECTION, heard.get(0));
        assertNull(accounts.getAccount().getConnectionByType(AccountConnectionTokenProviderTypeCode.FACEBOOK));
    }
}
