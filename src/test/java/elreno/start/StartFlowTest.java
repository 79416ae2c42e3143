package elreno.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;
import java.util.List;

import elreno.module.auth.SignInSelectionActivity;
import elreno.module.auth.SkipActivity;

/**
 * The first run through the start command: the launcher shows the sign-in choice, leaving it
 * skips sign-in; a step on a view that isn't there is reported and counted.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = HostApplication.class, qualifiers = "w360dp-h640dp")
public class StartFlowTest {

    @Test
    public void firstRunSkipsSignIn() {
        AppHost host = new AppHost(System.out);

        assertEquals(0, host.run(Arrays.asList("launch", "wait 1")).size());
        assertTrue(host.getTopActivity() instanceof SignInSelectionActivity);

        List<String> failures = host.run(Arrays.asList("back", "click noSuchView"));
        assertTrue(host.getTopActivity() instanceof SkipActivity);
        assertEquals(1, failures.size());
        assertTrue(failures.get(0).contains("noSuchView"));
    }
}
