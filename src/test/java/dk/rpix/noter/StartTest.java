/*
 * Checks that MainActivity comes up with NoterApp as its application and that the string resource
 * looked up by that numeric id reads "Syncing notes…".
 */
package dk.rpix.noter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void mainActivityStartsWithNoterApp() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(activity.getApplication() instanceof NoterApp);
        assertEquals("Syncing notes…", activity.getString(2131427472));
    }
}
