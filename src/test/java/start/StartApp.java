package start;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * The start command: runs the app under Robolectric from its launcher (or from the activity named by
 * -Dlaunch.activity, with -Dlaunch.extras=key=value,...), follows the activities it starts and saves a
 * screenshot of each to target/screens/.
 */
public final class StartApp {
    public static void main(String[] args) {
        Result result = new JUnitCore().run(AppLauncher.class);
        for (Failure f : result.getFailures()) {
            System.err.println(f.getTestHeader() + ": " + f.getMessage());
            System.err.println(f.getTrace());
        }
        System.out.println(result.wasSuccessful() ? "App ran" : "App failed");
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
