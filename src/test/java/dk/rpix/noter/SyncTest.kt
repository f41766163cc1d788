/*
 * Runs the app's sync against a live CalDAV server whose address comes from the noter.server
 * system property. Each test gets its own fresh calendar collection. setUp creates that collection
 * with MKCALENDAR and writes an account into the app's DataStore. Tests then change notes locally,
 * or on the server through a WebDavClient, and check the counts sync returns and the local
 * repository afterwards. The last tests drive the notes list screen and the iCalendar codec
 * directly.
 */
package dk.rpix.noter

import android.security.keystore.KeyGenParameterSpec
import android.util.Base64
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.work.ListenableWorker
import androidx.work.testing.TestListenableWorkerBuilder
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.AndroidKeyStoreProvider
import unnamed.AuthException
import unnamed.ICalendarUtils
import unnamed.SyncWorker
import unnamed.WebDavClient
import unnamed.cf0
import java.util.UUID
import javax.crypto.Cipher
import javax.crypto.KeyGenerator

/** The sync (NoterApp.sync) against the CalDAV server that .ci/radicale.sh runs. */
@RunWith(RobolectricTestRunner::class)
class SyncTest {
    private val server = System.getProperty("noter.server")!!
    /**
     * A random UUID per test instance, as in /test/<uuid>/, keeps each test's notes apart on the
     * shared server.
     */
    private val collection = "/test/" + UUID.randomUUID() + "/"
    private val app = RuntimeEnvironment.getApplication() as NoterApp
    private val remote = WebDavClient(server + collection.drop(1), "test", "test")

    @Before
    fun setUp() {
        AndroidKeyStoreProvider.install()
        // The new collection accepts only VJOURNAL components; 201 Created below means the request
        // made it.
        val created = remote.sendXmlRequest(
            "MKCALENDAR", collection,
            "<C:mkcalendar xmlns:D=\"DAV:\" xmlns:C=\"urn:ietf:params:xml:ns:caldav\"><D:set><D:prop>" +
                "<C:supported-calendar-component-set><C:comp name=\"VJOURNAL\"/></C:supported-calendar-component-set>" +
                "</D:prop></D:set></C:mkcalendar>",
            null,
        )
        assertEquals(201, created.code)
        signIn(server, "test")
    }

    /** Stores the account as LoginViewModel.login does: the password encrypted under the keystore key. */
    private fun signIn(url: String, password: String) = runBlocking {
        val generator = KeyGenerator.getInstance("AES", "AndroidKeyStore")
        // A fresh AES-256 key under the alias noter_password, for GCM without padding.
        generator.init(KeyGenParameterSpec.Builder("noter_password", 3).setBlockModes("GCM").setEncryptionPaddings("NoPadding").setKeySize(256).build())
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(Cipher.ENCRYPT_MODE, generator.generateKey())
        // Stored as the cipher's random IV followed by ciphertext and GCM tag, Base64-encoded
        // without line breaks into one string.
        val stored = Base64.encodeToString(cipher.iv + cipher.doFinal(password.toByteArray()), Base64.NO_WRAP)
        app.settings.dataStore.edit {
            it[stringPreferencesKey("server_url")] = url
            it[stringPreferencesKey("username")] = "test"
            it[stringPreferencesKey("password")] = stored
            it[stringPreferencesKey("collection")] = collection
        }
    }

    private fun sync() = runBlocking { app.sync() }

    @Test
    fun noteSavedLocallyReachesAFreshDatabaseIntact() {
        // Commas and semicolons in title, body and categories must survive iCalendar escaping. The
        // body runs past 230 characters, well over 75, so the server folds its lines.
        val body = "Milk, bread; butter. " + "A long line, with commas; and semicolons. ".repeat(5)
        val note = app.noteRepository.create("Lunch, dinner; later", body, listOf("home, shop", "a;b"))
        assertEquals(1, sync().uploaded)
        val uploaded = app.noteRepository.findByUid(note.uid)!!
        assertFalse(uploaded.localChanges)
        // The server keeps the text folded at 75 octets.
        assertTrue(String(remote.sendRequest("GET", uploaded.href, null, emptyMap<String, String>()).body).contains("\r\n "))

        // Clearing local data makes the next sync fetch the note as new, so everything compared
        // below has gone through the server's text.
        app.clearLocalData()
        assertNull(app.noteRepository.findByUid(note.uid))
        assertEquals(1, sync().fetched)
        val received = app.noteRepository.findByUid(note.uid)!!
        assertEquals(listOf("Lunch, dinner; later", body, "[home, shop, a;b]"), listOf(received.title, received.body, received.categories.toString()))
        assertEquals(uploaded.href, received.href)
    }

    @Test
    fun changeOnBothSidesKeepsTheLocalOneAsACopy() {
        val note = app.noteRepository.create("Plan", "one", emptyList())
        sync()
        val synced = app.noteRepository.findByUid(note.uid)!!
        val serverText = synced.rawData.replace("SUMMARY:Plan", "SUMMARY:Plan from the server")
        // If-Match with the synced etag makes the PUT apply only while the server copy is
        // unchanged; any 2xx code, such as 201 or 204, passes.
        val put = remote.sendRequest("PUT", synced.href, serverText.toByteArray().toRequestBody(), mapOf("If-Match" to synced.etag))
        assertEquals(2, put.code / 100)
        // Changed by SQL rather than through the repository, with dirty set, so the local side
        // differs from the server as well.
        app.noteRepository.database.sqlite.execSQL("UPDATE notes SET title = ?, dirty = 1 WHERE uid = ?", arrayOf("Plan here", note.uid))

        // With both sides changed, the server version keeps the uid. The local edit comes back as
        // a separate note titled with " (copy)", with no local changes left.
        val stats = sync()
        assertEquals(1, stats.conflicts)
        assertEquals("Plan from the server", app.noteRepository.findByUid(note.uid)!!.title)
        val copy = app.noteRepository.dao.select("uid != ?", note.uid).single()
        assertEquals("Plan here (copy)", copy.title)
        assertFalse(copy.localChanges)
    }

    @Test
    fun noteRemovedOnTheServerIsRemovedLocally() {
        val note = app.noteRepository.create("Gone soon", "", emptyList())
        sync()
        val href = app.noteRepository.findByUid(note.uid)!!.href
        assertEquals(2, remote.sendRequest("DELETE", href, null, emptyMap<String, String>()).code / 100)
        assertEquals(1, sync().removedLocally)
        assertNull(app.noteRepository.findByUid(note.uid))
    }

    @Test
    fun backgroundWorkUploadsAPendingNote() {
        val note = app.noteRepository.create("Later", "", emptyList())
        val worker = TestListenableWorkerBuilder<SyncWorker>(app).build()
        // Expected to succeed with the account written in setUp and to leave the note with no
        // local changes.
        assertEquals(ListenableWorker.Result.success(), runBlocking { worker.doWork() })
        assertFalse(app.noteRepository.findByUid(note.uid)!!.localChanges)
    }

    @Test
    fun wrongPasswordGivesAuthException() {
        signIn(server, "wrong")
        // The server's 401 is carried in the AuthException's code.
        assertEquals(401, assertThrows(AuthException::class.java) { sync() }.code)
    }

    @Test
    fun addressWithoutHttpsIsRefused() {
        signIn(server.replace("https://", "http://"), "test")
        assertEquals("adressen skal begynde med https://", assertThrows(IllegalArgumentException::class.java) { sync() }.message)
    }

    /** Syncs while the notes list shows, then returns the status line's text once the sync is done. */
    private fun syncFromTheList(): String {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val screen: cf0 = controller.get().composer
        try {
            Start.settle(screen)
            app.applicationScope.launch { app.syncNotes() }
            // Up to 100 rounds of settle, each up to 30 s, until the status line shows an outcome;
            // fail throws, so the empty return after it is never reached.
            repeat(100) {
                Start.settle(screen)
                screen.widgets().map { it.text }.firstOrNull { it.startsWith("Last synced") || it == "Sync failed" }?.let { return it }
            }
            fail(screen.print())
            return ""
        } finally {
            controller.pause().stop().destroy()
        }
    }

    @Test
    fun theListShowsTheLastSync() {
        assertTrue(syncFromTheList().startsWith("Last synced "))
    }

    @Test
    fun theListShowsAFailedSync() {
        signIn(server, "wrong")
        assertEquals("Sync failed", syncFromTheList())
    }

    @Test
    fun codecKeepsAnEscapedUid() {
        // A backslash, comma and semicolon, each escaped in iCalendar text, must come back
        // unchanged through build and parse.
        val uid = "note\\1,2;3"
        assertEquals(uid, ICalendarUtils.parseJournal(ICalendarUtils.buildJournal(uid, "t", "", emptyList())).uid)
    }
}
