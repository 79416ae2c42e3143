package elreno.start;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

/**
 * The start command: runs the app under Robolectric, its host, and drives it from a steps file
 * (see {@link AppHost} for the steps):
 * <pre>mvn -B -o test -Dtest=AppRunner -Dsteps=src/test/resources/steps/first-run.txt</pre>
 * The server stand-ins run on loopback and the app's settings point at them
 * ({@link HostApplication}). Its name keeps it out of a plain {@code mvn test}.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = HostApplication.class, qualifiers = "w360dp-h640dp")
public class AppRunner {

    @Test
    public void run() throws Exception {
        String steps = System.getProperty("steps", "src/test/resources/steps/first-run.txt");
        System.out.println("steps: " + steps);
        List<String> failures = new AppHost(System.out).run(Files.readAllLines(Paths.get(steps)));
        System.out.println(failures.isEmpty() ? "all steps done" : failures.size() + " step(s) failed:");
        failures.forEach(failure -> System.out.println("  " + failure));
        assertTrue(failures.size() + " step(s) failed", failures.isEmpty());
    }
}
