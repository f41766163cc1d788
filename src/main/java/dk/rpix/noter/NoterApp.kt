package dk.rpix.noter

import android.app.Application
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl.Companion.toHttpUrl
import unnamed.Database
import unnamed.NoteRepository
import unnamed.NoteTaskDispatcher
import unnamed.Settings
import unnamed.SyncEngine
import unnamed.SyncStats
import unnamed.Toolkit
import unnamed.WebDavClient
import unnamed.LastSync
import unnamed.SyncFailed

/** The application: holds what the screens and jobs share. */
class NoterApp : Application() {
    /** Work that outlives a screen, such as the sync after signing in. */
    val applicationScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    val settings by lazy { Settings(this) }

    /** The notes, kept in table notes, and the sync's state in table meta. */
    val noteRepository by lazy {
        NoteRepository(
            Database(
                this, "notes.db",
                "CREATE TABLE notes (uid TEXT PRIMARY KEY NOT NULL, href TEXT, etag TEXT, raw TEXT NOT NULL, " +
                    "title TEXT NOT NULL, body TEXT NOT NULL, tags TEXT NOT NULL, modified TEXT NOT NULL, " +
                    "dirty INTEGER NOT NULL, deleted INTEGER NOT NULL, ignored INTEGER NOT NULL)",
                "CREATE TABLE meta (k TEXT PRIMARY KEY NOT NULL, v TEXT)",
            )
        )
    }

    /** Whether a sync runs, and the last one (its time and outcome): the notes list shows them. */
    val syncing = MutableStateFlow(false)
    val lastSync = MutableStateFlow(LastSync(null, null))

    /**
     * Runs a sync, recording it in syncing and lastSync: a failure is recorded (SyncFailed), not thrown.
     * Returns whether it succeeded.
     */
    suspend fun syncNotes(): Boolean {
        syncing.value = true
        try {
            sync()
            lastSync.value = LastSync(System.currentTimeMillis(), null)
            return true
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            lastSync.value = LastSync(lastSync.value.time, SyncFailed.INSTANCE)
            return false
        } finally {
            syncing.value = false
        }
    }

    /**
     * Syncs the notes with the account's collection (the selected one, resolved against the server
     * URL). The client's errors reach the caller: AuthException for a refused password,
     * IllegalArgumentException for an address that is not https, DavException and IOFailure.
     */
    suspend fun sync(): SyncStats = withContext(Dispatchers.IO) {
        val collectionUrl = settings.serverUrl.first().toHttpUrl().resolve(settings.collection.first()).toString()
        val client = WebDavClient(collectionUrl, settings.username.first(), settings.loadPassword() ?: "")
        SyncEngine(noteRepository, client, getString(R.string.on_disk_version_saved)).sync()
    }

    /**
     * Forgets the account's data before another server or user: notes without unsent changes,
     * the sync token, and where the kept notes were on the server (they go to the new one).
     */
    fun clearLocalData() {
        Toolkit.runInDatabase(noteRepository.database, false, true) { connection ->
            for (kind in 11..13) {
                NoteTaskDispatcher(kind.toByte()).invoke(connection)
            }
        }
    }

    /** Runs the observed note queries again. */
    fun onNotesChanged() {
        noteRepository.database.writes.value++
    }
}
