/*
 * Runs MainActivity under Robolectric against the CalDAV server whose base address comes from the
 * noter.server system property. Imports arrive as VIEW intents read through a registered content
 * stream. Collections are created by filling the sign-in fields. The sync message is checked by
 * running CoroutineLambda kind 17 directly.
 */
package dk.rpix.noter

import android.content.Intent
import android.net.Uri
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import unnamed.AndroidKeyStoreProvider
import unnamed.CoroutineLambda
import unnamed.MutexGate
import unnamed.Note
import unnamed.WebDavClient
import unnamed.cf0
import kotlin.coroutines.EmptyCoroutineContext

/** Importing a file (SuspendTask kind 3), creating a collection (kind 7), the sync message (CoroutineLambda kind 17). */
@RunWith(RobolectricTestRunner::class)
class LambdasTest {
    private val server = System.getProperty("noter.server")!!
    private lateinit var controller: ActivityController<MainActivity>
    private lateinit var screen: cf0
    private lateinit var app: NoterApp

    @Before
    fun open() {
        // Installed before the activity is built, because the stored password is decrypted with a
        // key read from the AndroidKeyStore keystore.
        AndroidKeyStoreProvider.install()
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        screen = controller.get().composer
        app = controller.get().application as NoterApp
        Start.settle(screen)
    }

    @After
    fun close() {
        controller.pause().stop().destroy()
    }

    /** Opens a file from another app (VIEW), as MainActivity receives it; the notes there after. */
    private fun open(name: String, bytes: ByteArray): List<Note> {
        val uri = Uri.parse("content://dk.rpix.noter.test/files/$name")
        shadowOf(app.contentResolver).registerInputStream(uri, bytes.inputStream())
        // newIntent hands the VIEW intent to the activity that is already running.
        controller.newIntent(Intent(Intent.ACTION_VIEW, uri))
        // The import runs off the main thread, so this polls up to 100 times, 50 ms apart, and
        // returns as soon as a note is stored or a toast appears; an empty list means neither
        // happened in about five seconds.
        repeat(100) {
            Start.settle(screen)
            val notes = app.noteRepository.dao.select("1 = 1", null)
            if (notes.isNotEmpty() || ShadowToast.getLatestToast() != null) return notes
            Thread.sleep(50)
        }
        return emptyList()
    }

    private fun createCollection(password: String, address: String = server + "test/", user: String = "test") {
        screen.find("Server address").type(address)
        screen.find("User name").type(user)
        screen.find("Password").type(password)
        Start.settle(screen)
        screen.find("Create collection").tap()
        Start.settle(screen)
    }

    @Test
    fun aMarkdownFileBecomesANoteTitledAfterIt() {
        // The title is the file name without ".md", the body is the file's bytes unchanged, and
        // the editor opens on the new note.
        val note = open("Shopping list.md", "- milk\n- bread\n".toByteArray()).single()
        assertEquals("Shopping list", note.title)
        assertEquals("- milk\n- bread\n", note.body)
        assertEquals("Shopping list", screen.find("Title").value)
    }

    @Test
    fun aFileOverOneMegabyteIsRefused() {
        // 1,000,001 bytes is one byte over a million, so nothing is stored and the refusal arrives
        // as a toast.
        assertEquals(0, open("big.md", ByteArray(1_000_001) { 'a'.code.toByte() }).size)
        assertEquals(app.getString(2131427379), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aFileThatIsNotUtf8IsRefused() {
        // The byte 0xff never occurs in UTF-8, so the text cannot be decoded and no note is made.
        assertEquals(0, open("picture.md", byteArrayOf(0xff.toByte(), 0xd8.toByte(), 0x00)).size)
    }

    @Test
    fun creatingACollectionWhereNoterIsTakenMakesNoter2AndSelectsIt() {
        val remote = WebDavClient(server + "test/", "test", "test")
        // Makes sure "noter" is already taken (201 means MKCALENDAR created it) and "noter-2" is
        // free, so the app has to pick the next name.
        if (!remote.exists("/test/noter/")) {
            assertEquals(201, remote.sendXmlRequest("MKCALENDAR", "/test/noter/", "<C:mkcalendar xmlns:C=\"urn:ietf:params:xml:ns:caldav\"/>", null).code)
        }
        remote.sendRequest("DELETE", "/test/noter-2/", null, emptyMap<String, String>())
        createCollection("test")
        assertEquals(server + "test/noter-2/", screen.find("Server address").value)
        assertTrue(remote.exists("/test/noter-2/"))
    }

    @Test
    fun aUserWhoseNameNeedsEscapingGetsNoterUnderTheirHomeAndTheOldErrorGoes() {
        // Removes any collection left by an earlier run, then tries a wrong password first so the
        // error is on screen before the good attempt.
        WebDavClient(server, "jo ann", "pw").sendRequest("DELETE", "/jo ann/noter/", null, emptyMap<String, String>())
        createCollection("wrong", server, "jo ann")
        screen.find("Could not connect to the server")
        createCollection("pw", server, "jo ann")
        // The space in the user name is written as %20 in the new collection's address.
        assertEquals(server + "jo%20ann/noter/", screen.find("Server address").value)
        assertTrue(screen.widgets().none { it.text == "Could not connect to the server" })
    }

    @Test
    fun aRefusedPasswordShowsTheConnectionError() {
        createCollection("wrong")
        screen.find("Could not connect to the server")
    }

    @Test
    fun theSyncMessageReachesTheSnackbar() {
        val notifier = MutexGate()
        runBlocking {
            // UNDISPATCHED runs the lambda on this thread up to its first suspension, so the
            // message is already waiting in notifier at the check; cancelling lets runBlocking
            // return instead of waiting for it.
            val shown = launch(start = CoroutineStart.UNDISPATCHED) { withContext(EmptyCoroutineContext, CoroutineLambda(notifier, app, null, 17) as suspend CoroutineScope.() -> Any?) }
            assertEquals("Syncing notes…", notifier.pending.value?.owner?.message)
            shown.cancel()
        }
    }
}
