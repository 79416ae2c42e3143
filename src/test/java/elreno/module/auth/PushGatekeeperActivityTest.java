/*
 * Checks that the push entry screen, created with an intent that carries no deep link, finishes at
 * once instead of staying open with nothing to show.
 */
package elreno.module.auth;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PushGatekeeperActivityTest {

    @Test
    public void aPushWithoutADeepLinkLeavesNoBlankScreen() {
        PushGatekeeperActivity activity = Robolectric.buildActivity(PushGatekeeperActivity.class).create().get();
        assertTrue(activity.isFinishing());
    }
}
