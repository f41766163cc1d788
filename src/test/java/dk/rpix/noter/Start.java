package dk.rpix.noter;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.startup.InitializationProvider;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import unnamed.AndroidKeyStoreProvider;
import unnamed.cf0;

/**
 * The host's part of the start: Robolectric hosts MainActivity with NoterApp as its application,
 * prints the screen as the stand-in renderer recorded it, and reads lines from standard input until
 * end of input: "type N TEXT" types TEXT into field N, "tap N" taps button, row or switch N,
 * "back" goes back; the screen is printed after each.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    public static void main(String[] args) {
        Result result = new JUnitCore().run(Start.class);
        result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /**
     * Runs the main looper until it has stayed idle a while with no progress indicator shown, so
     * that work begun on other threads is done (at most 30 s).
     */
    public static void settle(cf0 screen) throws InterruptedException {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        long end = System.currentTimeMillis() + 30_000;
        for (int quiet = 0; quiet < 20 && System.currentTimeMillis() < end; ) {
            if (!looper.isIdle()) {
                quiet = 0;
                looper.idle();
            } else {
                boolean busy = screen.widgets().stream().anyMatch(widget -> widget.kind.equals("progress"));
                quiet = busy ? 0 : quiet + 1;
                Thread.sleep(10);
            }
        }
    }

    @Test
    public void run() throws Exception {
        AndroidKeyStoreProvider.install();
        // The manifest's provider, which Android creates at the start: it initialises WorkManager.
        Robolectric.setupContentProvider(InitializationProvider.class);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        System.out.println("Noter started (" + activity.getApplication().getClass().getSimpleName() + ")");
        settle(activity.composer);
        System.out.print(activity.composer.print());
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        String line;
        while (!activity.isFinishing() && (line = in.readLine()) != null) {
            try {
                act(activity, line.trim());
            } catch (IllegalArgumentException | ArrayIndexOutOfBoundsException e) {
                System.out.println("? " + e.getMessage());
            }
            settle(activity.composer);
            System.out.print(activity.isFinishing() ? "(closed)\n" : activity.composer.print());
        }
        controller.pause().stop().destroy();
    }

    private static void act(MainActivity activity, String line) {
        String[] words = line.split(" ", 3);
        switch (words[0]) {
            case "":
                break;
            case "type":
                activity.composer.get(Integer.parseInt(words[1])).type(words.length > 2 ? words[2] : "");
                break;
            case "tap":
                activity.composer.get(Integer.parseInt(words[1])).tap();
                break;
            case "back":
                activity.onBackPressed();
                break;
            default:
                throw new IllegalArgumentException("type N TEXT, tap N or back");
        }
    }
}
