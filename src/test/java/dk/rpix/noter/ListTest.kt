/*
 * Each test stores a server address, fills the notes table directly or through the repository,
 * then starts MainActivity and reads the text of every widget the renderer recorded.
 */
package dk.rpix.noter

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import unnamed.Note
import java.time.Duration
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

/** The notes list MainActivity shows once an account is set up, through what the renderer recorded. */
@RunWith(RobolectricTestRunner::class)
class ListTest {
    private val app = RuntimeEnvironment.getApplication() as NoterApp
    private lateinit var controller: ActivityController<MainActivity>

    @Before
    fun signIn() = runBlocking<Unit> {
        // Runs before each test; with a server address stored, the activity opens on the list
        // instead of the sign-in fields.
        app.settings.dataStore.edit { it[stringPreferencesKey("server_url")] = "https://127.0.0.1:1/anne/" }
    }

    @After
    fun close() {
        controller.pause().stop().destroy()
    }

    private fun open(): List<String> {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        Start.settle(controller.get().composer)
        return controller.get().composer.widgets().map { it.text }
    }

    private fun save(title: String, modified: ZonedDateTime) {
        // Converted to UTC first, so the stamp names the same instant whatever the test machine's
        // zone.
        val stamp = modified.withZoneSameInstant(ZoneOffset.UTC).format(DateTimeFormatter.ofPattern("yyyyMMdd'T'HHmmss'Z'"))
        app.noteRepository.dao.save(null, Note(title, null, null, "", title, "", emptyList(), stamp, false, false, false))
    }

    @Test
    fun notesAreGroupedUnderTheirDatesNewestFirst() {
        val now = ZonedDateTime.now()
        // Saved out of order, so the expected list proves the screen sorts newest first instead of
        // keeping insertion order.
        save("Earlier", now.minusMonths(2))
        save("Four days ago", now.minusDays(4))
        save("Now", now)
        save("Yesterday's", now.minusDays(1))
        val screen = open()
        val month = DateTimeFormatter.ofPattern("MMMM yyyy", Locale.US).format(now.minusMonths(2))
        // Rows read "title - ...", so each text is cut at the first " - "; the slice runs from the
        // "Today" header up to the "New note" button.
        val list = screen.subList(screen.indexOf("Today"), screen.indexOf("New note")).map { it.substringBefore(" - ") }
        // Each header comes before its notes: Today, Yesterday, Earlier this week for the note
        // four days back, then the full month name and year in US English.
        assertEquals(listOf("Today", "Now", "Yesterday", "Yesterday's", "Earlier this week", "Four days ago", month, "Earlier"), list)
    }

    @Test
    fun anEmptyDatabaseShowsTheEmptyListText() {
        assertTrue(open().contains("No notes yet"))
    }

    @Test
    fun aSearchShowsOnlyMatchingNotesAndFollowsASave() {
        app.noteRepository.create("Apple pie", "flour", emptyList())
        app.noteRepository.create("Bread", "apples on top", emptyList())
        app.noteRepository.create("Soup", "leeks", emptyList())
        open()
        val activity = controller.get()
        val screen = activity.composer
        fun type(field: String, text: String) {
            screen.find(field).type(text)
            Start.settle(screen)
        }
        fun titles() = screen.widgets().filter { it.kind == "row" }.map { it.text.substringBefore(" - ") }.sorted()
        // "apple" matches the title "Apple pie" and the body "apples on top" but not "Soup", so
        // the search ignores case and also looks in bodies.
        type("Search", "apple")
        assertEquals(listOf("Apple pie", "Bread"), titles())
        // A new note is made while the search is set; four virtual seconds let the auto-save store
        // it before going back.
        activity.notes.open(null)
        Start.settle(screen)
        type("Title", "Apple juice")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        activity.notes.back()
        Start.settle(screen)
        // Back on the list the search still applies and already includes "Apple juice"; sorting
        // the titles keeps row order out of the check.
        assertEquals(listOf("Apple juice", "Apple pie", "Bread"), titles())
        type("Search", "leek")
        assertEquals(listOf("Soup"), titles())
    }

    @Test
    fun importOpensAPickedTextFileAsANote() {
        open()
        val activity = controller.get()
        val screen = activity.composer
        screen.find("Import").tap()
        // Import asks for any text type through GET_CONTENT; the result then comes back with a URI
        // whose content is "pack".
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, started.intent.action)
        assertEquals("text/*", started.intent.type)
        val uri = Uri.parse("content://dk.rpix.noter.test/files/Trip.md")
        shadowOf(activity.contentResolver).registerInputStream(uri, "pack".byteInputStream())
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().setData(uri))
        // The import runs on Dispatchers.IO; the editor shows once it is done.
        repeat(100) { if (screen.widgets().none { it.text == "Title" }) Start.settle(screen).also { Thread.sleep(50) } }
        assertEquals("Trip", screen.find("Title").value)
        assertEquals("pack", app.noteRepository.dao.select("1 = 1", null).single().body)
    }
}
