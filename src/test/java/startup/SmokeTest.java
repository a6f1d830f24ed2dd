package startup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import support.AppTestSupport;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
    @Test
    public void resets() throws Exception {
        AppTestSupport.resetApp();
        AppTestSupport.backend();
    }
}
