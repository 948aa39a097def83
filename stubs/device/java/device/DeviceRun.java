/*
 * Stand-in for the phone: the Robolectric session in which device.Main's script runs. Not a test:
 * its name keeps it out of the test run.
 */
package device;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.InputStreamReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DeviceRun {

    @Test
    public void run() throws Exception {
        String script = System.getProperty("device.script");
        Phone phone = new Phone().boot();
        System.out.print(phone.screen());
        try (BufferedReader in = new BufferedReader(script == null
                ? new InputStreamReader(System.in) : new FileReader(script))) {
            String line;
            while ((line = in.readLine()) != null) {
                if (line.trim().isEmpty() || line.trim().startsWith("#")) {
                    continue;
                }
                System.out.println("> " + line.trim());
                try {
                    phone.perform(line);
                } catch (RuntimeException e) {
                    System.out.println("  !! " + e.getMessage());
                }
                System.out.print(phone.screen());
            }
        }
    }
}
