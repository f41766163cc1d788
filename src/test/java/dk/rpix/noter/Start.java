package dk.rpix.noter;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.Parcelable;
import androidx.startup.InitializationProvider;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.Instant;
import java.util.Optional;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import unnamed.AndroidKeyStoreProvider;
import unnamed.cf0;

/**
 * The host's part of the start: Robolectric hosts MainActivity with NoterApp as its application,
 * prints the screen as the stand-in renderer recorded it, and reads lines from standard input until
 * end of input: "type N TEXT" types TEXT into field N ("\n" in it a line break), "select N FROM TO"
 * selects in field N, "tap N" taps button, row or switch N, "back" goes back, "pick PATH" (or "pick")
 * answers the last activity started for a result with the file at PATH (or cancels it), "open PATH"
 * and "send TEXT" hand the activity a file or text as another app would; the screen is printed after
 * each, with the activities the app started. The app's clock follows the real one, and a screen that
 * changes meanwhile is printed again.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    private ActivityController<MainActivity> controller;
    /** The last activity started for a result, which "pick" answers. */
    private ShadowActivity.IntentForResult pending;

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
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        System.out.println("Noter started (" + activity.getApplication().getClass().getSimpleName() + ")");
        settle(activity.composer);
        String shown = activity.composer.print();
        System.out.print(shown);
        // Lines come on a thread of their own, so that the app's time passes while none comes.
        BlockingQueue<Optional<String>> lines = new LinkedBlockingQueue<>();
        Thread reader = new Thread(() -> {
            BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
            try {
                for (String line; (line = in.readLine()) != null; ) {
                    lines.add(Optional.of(line));
                }
            } catch (IOException e) {
                System.err.println(e);
            }
            lines.add(Optional.empty());
        });
        reader.setDaemon(true);
        reader.start();
        // Robolectric's clock stands still unless moved: it follows the real one (Instant, which
        // Robolectric leaves alone), and the main looper runs what fell due meanwhile.
        long clock = Instant.now().toEpochMilli();
        while (!activity.isFinishing()) {
            Optional<String> line = lines.poll(100, TimeUnit.MILLISECONDS);
            long now = Instant.now().toEpochMilli();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(now - clock));
            clock = now;
            if (line == null) {
                String screen = activity.composer.print();
                if (!activity.isFinishing() && !screen.equals(shown)) {
                    shown = screen;
                    System.out.print("\n" + shown);
                }
                continue;
            }
            if (line.isEmpty()) {
                break;
            }
            try {
                act(activity, line.get().trim());
            } catch (IllegalArgumentException | ArrayIndexOutOfBoundsException e) {
                System.out.println("? " + e.getMessage());
            }
            settle(activity.composer);
            shown = activity.composer.print();
            System.out.print(activity.isFinishing() ? "(closed)\n" : shown);
            printStarted(activity);
        }
        controller.pause().stop().destroy();
    }

    private void act(MainActivity activity, String line) {
        String[] words = line.split(" ", 2);
        String rest = words.length > 1 ? words[1] : "";
        String[] args = rest.split(" ", 2);
        switch (words[0]) {
            case "":
                break;
            case "type":
                activity.composer.get(Integer.parseInt(args[0])).type(args.length > 1 ? args[1].replace("\\n", "\n") : "");
                break;
            case "select":
                String[] range = rest.split(" ");
                activity.composer.get(Integer.parseInt(range[0])).select(Integer.parseInt(range[1]), Integer.parseInt(range[2]));
                break;
            case "tap":
                activity.composer.get(Integer.parseInt(rest)).tap();
                break;
            case "back":
                activity.onBackPressed();
                break;
            case "pick":
                if (pending == null) {
                    throw new IllegalArgumentException("no activity waits for a result");
                }
                int requestCode = pending.requestCode;
                pending = null;
                if (rest.isEmpty()) {
                    shadowOf(activity).callOnActivityResult(requestCode, Activity.RESULT_CANCELED, null);
                } else {
                    shadowOf(activity).callOnActivityResult(requestCode, Activity.RESULT_OK, new Intent().setData(document(activity, rest)));
                }
                break;
            case "open":
                String type = rest.endsWith(".md") ? "text/markdown" : "text/plain";
                controller.newIntent(new Intent(Intent.ACTION_VIEW).setDataAndType(document(activity, rest), type));
                break;
            case "send":
                controller.newIntent(new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, rest));
                break;
            default:
                throw new IllegalArgumentException("type N TEXT, select N FROM TO, tap N, back, pick [PATH], open PATH or send TEXT");
        }
    }

    /** The file at path under a content uri that the content resolver reads, as a document provider's. */
    private static Uri document(Context context, String path) {
        File file = new File(path).getAbsoluteFile();
        if (!file.isFile()) {
            throw new IllegalArgumentException("no such file: " + path);
        }
        Uri uri = new Uri.Builder().scheme("content").authority("dk.rpix.noter.start").path(file.getPath()).build();
        shadowOf(context.getContentResolver()).registerInputStreamSupplier(uri, () -> {
            try {
                return new FileInputStream(file);
            } catch (FileNotFoundException e) {
                throw new UncheckedIOException(e);
            }
        });
        return uri;
    }

    /** Prints each activity the app started since the last line; keeps the last one started for a result. */
    @SuppressWarnings("deprecation")
    private void printStarted(MainActivity activity) {
        ShadowActivity shadow = shadowOf(activity);
        for (ShadowActivity.IntentForResult started; (started = shadow.getNextStartedActivityForResult()) != null; ) {
            pending = started;
        }
        for (Intent started; (started = shadow.getNextStartedActivity()) != null; ) {
            System.out.println("   started " + started.getAction() + (started.getType() != null ? " " + started.getType() : ""));
            Intent send = started.getParcelableExtra(Intent.EXTRA_INTENT);
            if (send == null) {
                continue;
            }
            Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
            System.out.println("     " + send.getAction() + " " + send.getType() + (stream != null ? " " + stream : ""));
            if (stream != null) {
                try (InputStream in = activity.getContentResolver().openInputStream(stream)) {
                    for (String text : new String(in.readAllBytes(), StandardCharsets.UTF_8).split("\n", -1)) {
                        System.out.println("     | " + text);
                    }
                } catch (IOException | RuntimeException e) {
                    System.out.println("     (unreadable: " + e + ")");
                }
            }
            Parcelable[] excluded = started.getParcelableArrayExtra(Intent.EXTRA_EXCLUDE_COMPONENTS);
            for (Parcelable component : excluded != null ? excluded : new Parcelable[0]) {
                System.out.println("     excludes " + ((ComponentName) component).flattenToShortString());
            }
        }
    }
}
