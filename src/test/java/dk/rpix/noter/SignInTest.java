/*
 * Drives MainActivity's sign-in form through the recorded screen. Each test builds a fresh
 * activity, types a server address, user name and password into the labelled fields, and taps
 * Save. It then either finds a validation message or checks the stored settings file and that the
 * password loads back. Start.settle runs after setup and after each input, so background work has
 * finished before anything is read.
 */
package dk.rpix.noter;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import unnamed.AndroidKeyStoreProvider;
import unnamed.cf0;

/** The sign-in screen MainActivity shows while no account is set up, through what the renderer recorded. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    private ActivityController<MainActivity> controller;
    private cf0 screen;

    @Before
    public void open() throws Exception {
        // Installed before the activity is built, since a successful sign-in encrypts the password
        // under an AndroidKeyStore key.
        AndroidKeyStoreProvider.install();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        screen = controller.get().composer;
        Start.settle(screen);
    }

    @After
    public void close() {
        controller.pause().stop().destroy();
    }

    /**
     * Settling before Save lets the typed values reach the form; settling after lets validation or
     * storing finish before the caller looks.
     */
    private void signIn(String address, String user, String password) throws Exception {
        screen.find("Server address").type(address);
        screen.find("User name").type(user);
        screen.find("Password").type(password);
        Start.settle(screen);
        screen.find("Save").tap();
        Start.settle(screen);
    }

    @Test
    public void anHttpAddressAsksForHttps() throws Exception {
        signIn("http://127.0.0.1:5232/anne/", "anne", "secret");
        screen.find("The server address must start with https://");
    }

    @Test
    public void anEmptyUserIsAskedFor() throws Exception {
        signIn("https://127.0.0.1:5232/anne/", "", "secret");
        screen.find("Enter a user name");
    }

    @Test
    public void anEmptyPasswordIsAskedForWhenNoneIsRemembered() throws Exception {
        signIn("https://127.0.0.1:5232/anne/", "anne", "");
        screen.find("Enter a password");
    }

    @Test
    public void signingInStoresTheAccountWithThePasswordEncrypted() throws Exception {
        signIn("https://127.0.0.1:5232/anne/", "anne", "s3cret-pw");
        assertTrue("sign-in still shown:\n" + screen.print(), screen.widgets().stream().noneMatch(w -> "Save".equals(w.text)));
        NoterApp app = (NoterApp) controller.get().getApplication();
        // Read as ISO-8859-1 so every byte becomes exactly one char, letting the ASCII address and
        // user name be searched for inside the binary preferences file.
        String stored = new String(Files.readAllBytes(new File(app.getFilesDir(), "datastore/settings.preferences_pb").toPath()), ISO_8859_1);
        assertTrue(stored.contains("https://127.0.0.1:5232/anne/"));
        assertTrue(stored.contains("anne"));
        assertFalse(stored.contains("s3cret-pw"));
        // loadPassword suspends, so Java reaches it through runBlocking with the continuation
        // passed as done; it must return the password typed above.
        assertEquals("s3cret-pw", BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, done) -> app.getSettings().loadPassword(done)));
    }
}
