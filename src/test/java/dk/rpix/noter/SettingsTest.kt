/*
 * Runs MainActivity under Robolectric against a live CalDAV server at the noter.server address
 * plus "test/", as user test with password test. Each test makes fresh calendars with random names
 * through WebDavClient, so earlier runs do not get in the way, and fills the settings by typing
 * into the recorded fields.
 */
package dk.rpix.noter

import kotlinx.coroutines.runBlocking
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import unnamed.AndroidKeyStoreProvider
import unnamed.ICalendarUtils
import unnamed.WebDavClient
import java.util.UUID

/** The sync settings (ComposeBlock's other kind with LoginViewModel) against the server .ci/radicale.sh runs. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    private val server = System.getProperty("noter.server")!! + "test/"
    private lateinit var controller: ActivityController<MainActivity>
    private val activity get() = controller.get()
    private val screen get() = activity.composer

    @Before
    fun open() {
        // Installed before the activity is built, because the saved password is encrypted with a
        // key from the AndroidKeyStore keystore.
        AndroidKeyStoreProvider.install()
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        Start.settle(screen)
    }

    @After
    fun close() {
        controller.pause().stop().destroy()
    }

    private fun account(address: String, user: String, password: String) {
        screen.find("Server address").type(address)
        screen.find("User name").type(user)
        screen.find("Password").type(password)
        Start.settle(screen)
    }

    private fun tap(label: String) {
        screen.find(label).tap()
        Start.settle(screen)
    }

    private fun calendar(name: String, component: String): String {
        // A random path gives every run a new calendar; the returned URL drops "/test/" from the
        // base and appends the path, so a base ending in /test/ and the path /test/id/ give
        // base/test/id/.
        val path = "/test/" + UUID.randomUUID() + "/"
        val created = WebDavClient(server, "test", "test").sendXmlRequest(
            "MKCALENDAR", path,
            "<C:mkcalendar xmlns:D=\"DAV:\" xmlns:C=\"urn:ietf:params:xml:ns:caldav\"><D:set><D:prop><D:displayname>$name</D:displayname>" +
                "<C:supported-calendar-component-set><C:comp name=\"$component\"/></C:supported-calendar-component-set>" +
                "</D:prop></D:set></C:mkcalendar>",
            null,
        )
        // The request sets a display name and one supported component, VJOURNAL or VEVENT, and 201
        // confirms the calendar was made.
        assertEquals(201, created.code)
        return server.removeSuffix("/test/") + path
    }

    @Test
    fun findCollectionsListsTheCalendarsThatCanHoldNotes() {
        val notes = calendar("Notes " + UUID.randomUUID(), "VJOURNAL")
        val events = calendar("Events " + UUID.randomUUID(), "VEVENT")
        activity.notes.openSettings()
        Start.settle(screen)
        account(server, "test", "test")
        tap("Find collections")
        val rows = screen.widgets().filter { it.kind == "row" }.map { it.text }
        // Only the calendar that accepts VJOURNAL appears, as a row "name - URL"; screen.print()
        // is the failure message, so the recorded screen can be read.
        assertTrue(screen.print(), rows.any { it.startsWith("Notes ") && it.endsWith(" - $notes") })
        assertTrue(screen.print(), rows.none { it.endsWith(" - $events") })
    }

    @Test
    fun savingAgainFromTheSettingsKeepsTheRememberedPassword() {
        account(server, "test", "test")
        tap("Save")
        activity.notes.openSettings()
        Start.settle(screen)
        // The remembered password is never shown back; saving with the field empty, and again
        // after changing the address, still leaves "test" stored.
        assertEquals("", screen.find("Password").value)
        tap("Save")
        assertEquals("test", runBlocking { (activity.application as NoterApp).settings.loadPassword() })
        screen.find("Server address").type(server + "other/")
        tap("Save")
        assertEquals("test", runBlocking { (activity.application as NoterApp).settings.loadPassword() })
    }

    @Test
    fun signingInBringsTheServersNotesAndAnotherUserClearsThem() {
        val collection = calendar("Notes " + UUID.randomUUID(), "VJOURNAL")
        val ics = ICalendarUtils.buildJournal(UUID.randomUUID().toString(), "From the server", "text", emptyList())
        WebDavClient(server, "test", "test").sendRequest("PUT", collection + "note.ics", ics.toByteArray().toRequestBody(), emptyMap<String, String>())
        val app = activity.application as NoterApp
        account(collection, "test", "test")
        tap("Save")
        // Polls up to 100 settles until the first sync has stored the server's note.
        repeat(100) { if (app.noteRepository.dao.select("1 = 1", null).isEmpty()) Start.settle(screen) }
        assertEquals(listOf("From the server"), app.noteRepository.dao.select("1 = 1", null).map { it.title })
        activity.notes.openSettings()
        Start.settle(screen)
        account(collection, "someone-else", "secret")
        tap("Save")
        // Saving another user name for the same collection removes every local note.
        assertEquals(0, app.noteRepository.dao.select("1 = 1", null).size)
    }
}
