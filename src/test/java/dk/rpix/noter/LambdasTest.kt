package dk.rpix.noter

import android.net.Uri
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import unnamed.AndroidKeyStoreProvider
import unnamed.CoroutineLambda
import unnamed.Note
import unnamed.Notifier
import unnamed.SuspendTask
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

    private fun import(name: String, bytes: ByteArray): Note? = runBlocking {
        val uri = Uri.parse("content://dk.rpix.noter.test/files/$name")
        shadowOf(app.contentResolver).registerInputStream(uri, bytes.inputStream())
        withContext(Dispatchers.IO, SuspendTask(app, uri, null, 3) as suspend CoroutineScope.() -> Note?)
    }

    private fun createCollection(password: String) {
        screen.find("Server address").type(server + "test/")
        screen.find("User name").type("test")
        screen.find("Password").type(password)
        Start.settle(screen)
        screen.find("Create collection").tap()
        Start.settle(screen)
    }

    @Test
    fun aMarkdownFileBecomesANoteTitledAfterIt() {
        val note = import("Shopping list.md", "- milk\n- bread\n".toByteArray())!!
        assertEquals("Shopping list", note.title)
        assertEquals("- milk\n- bread\n", app.noteRepository.findByUid(note.uid)!!.body)
    }

    @Test
    fun aFileOverOneMegabyteIsRefused() {
        assertNull(import("big.md", ByteArray(1_000_001) { 'a'.code.toByte() }))
        assertEquals(0, app.noteRepository.dao.select("1 = 1", null).size)
    }

    @Test
    fun aFileThatIsNotUtf8IsRefused() {
        assertNull(import("picture.md", byteArrayOf(0xff.toByte(), 0xd8.toByte(), 0x00)))
    }

    @Test
    fun creatingACollectionWhereNoterIsTakenMakesNoter2AndSelectsIt() {
        val remote = WebDavClient(server + "test/", "test", "test")
        if (!remote.exists("/test/noter/")) {
            assertEquals(201, remote.sendXmlRequest("MKCALENDAR", "/test/noter/", "<C:mkcalendar xmlns:C=\"urn:ietf:params:xml:ns:caldav\"/>", null).code)
        }
        remote.sendRequest("DELETE", "/test/noter-2/", null, emptyMap<String, String>())
        createCollection("test")
        assertEquals(server + "test/noter-2/", screen.find("Server address").value)
        assertTrue(remote.exists("/test/noter-2/"))
    }

    @Test
    fun aRefusedPasswordShowsTheConnectionError() {
        createCollection("wrong")
        screen.find("Could not connect to the server")
    }

    @Test
    fun theSyncMessageReachesTheNotifier() {
        val notifier = Notifier()
        runBlocking { withContext(EmptyCoroutineContext, CoroutineLambda(notifier, app, null, 17) as suspend CoroutineScope.() -> Any?) }
        assertEquals("Syncing notes…", notifier.message.value)
    }
}
