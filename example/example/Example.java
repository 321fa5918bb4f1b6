package example;

import android.app.Application;

import com.blankj.utilcode.util.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The library used as a caller would, with Robolectric as the Android host. Not a test: it prints
 * what each job returned. Run it with the README's example command.
 */
@RunWith(RobolectricTestRunner.class)
public class Example {

    @Test
    public void run() {
        Application app = RuntimeEnvironment.getApplication();
        Utils.init(app);
    }

    private static void print(String job, Object result) {
        System.out.println(job + " -> " + result);
    }
}
