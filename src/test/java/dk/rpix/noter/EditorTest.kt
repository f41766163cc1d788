/*
 * Each test starts MainActivity under Robolectric, drives the editor through the widgets recorded
 * in activity.composer, and then checks the rows in the notes table. Start.settle follows every
 * action so the screen and pending work catch up first. Auto-save timing is tested by advancing
 * the main looper's virtual clock, not by real waiting.
 */
package dk.rpix.noter

import android.content.Intent
import android.os.Looper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import unnamed.ICalendarUtils
import unnamed.Note
import java.time.Duration

/** The editor (NoteEditor with ComposeBlock kind 0) as MainActivity shows it, through the recorded screen. */
@RunWith(RobolectricTestRunner::class)
class EditorTest {
    private var controller: ActivityController<MainActivity> = Robolectric.buildActivity(MainActivity::class.java)
    private val activity get() = controller.get()
    private val screen get() = activity.composer
    private val app get() = activity.application as NoterApp
    /**
     * The condition "1 = 1" with no arguments selects every stored note.
     */
    private val notes get() = app.noteRepository.dao.select("1 = 1", null)

    private fun start(intent: Intent? = null) {
        controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        Start.settle(screen)
    }

    /** Virtual time passes on the main looper (the auto-save's delay), then other threads' work ends. */
    private fun pause(seconds: Long) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))
        Start.settle(screen)
    }

    private fun type(field: String, text: String) {
        screen.find(field).type(text)
        Start.settle(screen)
    }

    private fun open(path: String?) {
        activity.notes.open(path)
        Start.settle(screen)
    }

    @After
    fun close() {
        controller.pause().stop().destroy()
    }

    @Test
    fun aNewNoteIsSavedFourSecondsAfterTheLastEdit() {
        start()
        open(null)
        type("Title", "Shopping")
        type("Text", "milk")
        // Three virtual seconds after the last edit nothing is stored yet; one more second reaches
        // the four-second delay, and the note appears marked as having local changes.
        pause(3)
        assertEquals(emptyList<Note>(), notes)
        pause(1)
        val saved = notes.single()
        assertEquals(listOf("Shopping", "milk", true), listOf(saved.title, saved.body, saved.localChanges))
    }

    @Test
    fun enterContinuesAListAndEndsItOnAnEmptyItem() {
        start()
        open(null)
        type("Text", "- item")
        // Each type call sets the field's whole text, so this acts as Enter after "- item", and
        // the editor answers by adding the next "- " marker.
        type("Text", "- item\n")
        assertEquals("- item\n- ", screen.find("Text").value)
        // Enter on the empty "- " item removes that marker instead of adding another, leaving "-
        // item" and the newline.
        type("Text", "- item\n- \n")
        assertEquals("- item\n", screen.find("Text").value)
    }

    @Test
    fun theBodyHidesMarkupOutsideTheCaretsLine() {
        start()
        open(null)
        type("Text", "# Title\n**bold**")
        // The caret ends on the second line, so "**bold**" keeps its markup, while "# " on the
        // first line shows as two zero-width spaces that keep the text's length.
        assertEquals("\u200b\u200bTitle\n**bold**", screen.find("Text").shown)
    }

    @Test
    fun aToolbarActionChangesTheBody() {
        start()
        open(null)
        type("Text", "one")
        screen.find("Bullets").tap()
        Start.settle(screen)
        assertEquals("- one", screen.find("Text").value)
    }

    @Test
    fun aNoteMissingFromStorageIsSavedAgainWithNoteNotFound() {
        start()
        val note = app.noteRepository.create("Gone", "text", emptyList())
        open(note.uid)
        // The row is deleted while the editor holds the note; after the save the message appears,
        // and the note exists again with its title and the edited body.
        app.noteRepository.dao.delete(note.uid)
        type("Text", "text, edited")
        pause(4)
        screen.find("Note not found")
        assertEquals(listOf("Gone", "text, edited"), notes.single().let { listOf(it.title, it.body) })
    }

    @Test
    fun aNoteChangedMeanwhileIsKeptAndTheEditSavedAsACopy() {
        start()
        val note = app.noteRepository.create("Plan", "one", emptyList())
        open(note.uid)
        // The sync brings another version of the note while it is open.
        val raw = ICalendarUtils.buildJournal(note.uid, "Plan", "one, from elsewhere", emptyList())
        // The stored note now holds a body the editor never loaded, so the coming save meets a
        // changed note.
        app.noteRepository.saveRemote(note.uid, note.uid, "/test/n.ics", "\"1\"", raw, ICalendarUtils.parseJournal(raw))
        type("Text", "one, edited here")
        pause(4)
        screen.find("The note was changed elsewhere while you edited it")
        // The other version keeps the original uid, and the edit lands in the only other row,
        // whose title has " (copy)" added.
        assertEquals("one, from elsewhere", app.noteRepository.findByUid(note.uid)!!.body)
        val copy = app.noteRepository.dao.select("uid != ?", note.uid).single()
        assertEquals(listOf("Plan (copy)", "one, edited here"), listOf(copy.title, copy.body))
    }

    @Test
    fun leavingTheEditorSavesAndSharingGivesAChooserWithAMarkdownFile() {
        start()
        open(null)
        type("Title", "Trip")
        type("Text", "pack")
        // Share starts a chooser that leaves out MainActivity itself and wraps a send intent; its
        // stream is a Markdown file named after the title, holding the title as a "# " heading, a
        // blank line, then the body.
        screen.find("Share").tap()
        Start.settle(screen)
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val excluded = chooser.getParcelableArrayExtra(Intent.EXTRA_EXCLUDE_COMPONENTS)!!.single() as android.content.ComponentName
        assertEquals(MainActivity::class.java.name, excluded.className)
        @Suppress("DEPRECATION")
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        @Suppress("DEPRECATION")
        val uri = send.getParcelableExtra<android.net.Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("content://dk.rpix.noter.files/shared/Trip.md", uri.toString())
        assertEquals("# Trip\n\npack", activity.contentResolver.openInputStream(uri)!!.reader().readText())

        // No time is advanced here, so the note is stored by leaving the editor, not by the
        // four-second auto-save.
        activity.onBackPressed()
        Start.settle(screen)
        assertEquals("Trip", notes.single().title)
    }

    @Test
    fun sharedTextOpensAsANewNote() {
        // A plain-text send opens the editor with the subject as title and the text as body, and
        // the note is stored at once, with no pause.
        start(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "from elsewhere").putExtra(Intent.EXTRA_SUBJECT, "Clip"))
        assertEquals("Clip", screen.find("Title").value)
        assertEquals("from elsewhere", screen.find("Text").value)
        assertEquals("Clip", notes.single().title)
    }
}
