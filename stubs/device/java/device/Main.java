/*
 * Stand-in for the phone: boots the app under Robolectric and performs the actions read one a line
 * from the script file given, or from standard input, printing after each what the user sees.
 */
package device;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

public class Main {

    public static void main(String[] args) {
        if (args.length > 0) {
            System.setProperty("device.script", args[0]);
        }
        Result result = new JUnitCore().run(DeviceRun.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
