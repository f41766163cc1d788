package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dk.rpix.noter.NoterApp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest

/**
 * The notes list's view model: the sync's state, the notes, newest first (null until read,
 * then a ListResult of NoteItem), the filter (the search field's query) and messages to show (string ids).
 */
class NotesViewModel(app: NoterApp) : ViewModel() {
    @JvmField val sync: StateFlow<SyncStatus> =
        combine(app.syncing, app.settings.serverUrl, app.lastSync) { busy, url, last -> SyncStatus(busy, url.isNotEmpty(), last) }
            .stateIn(viewModelScope, SharingStarted.Eagerly, SyncStatus(false, true, app.lastSync.value))
    @JvmField val filter = MutableStateFlow("")
    @JvmField val messages = MutableSharedFlow<Int>()
    /** The notes, newest first: all of them (kind 0), or those the filter finds (kind 1, NotesFetcher). */
    @JvmField val notes: StateFlow<ListResult?> =
        filter.flatMapLatest { query ->
            if (query.isBlank()) {
                QueryFlows.observe(app.noteRepository.database, arrayOf("notes")) { NoteDao.read(it as SqlConnection, "deleted = 0 AND ignored = 0", null) }
                    .map { it to 0 }
            } else {
                flowOf(query).transformLatest(NotesFetcher(null, app) as suspend FlowCollector<Any?>.(String) -> Unit).map { it to 1 }
            }
        }
            .map { (notes, kind) ->
                @Suppress("UNCHECKED_CAST")
                val items = (notes as List<Note>).sortedByDescending { it.modified }
                    .map { NoteItem(it.uid, it.title, it.body, it.categories, it.modified, it.localChanges) }
                ListResult(items, kind)
            }
            .flowOn(Dispatchers.IO)
            .stateIn(viewModelScope, SharingStarted.Eagerly, null)
}

/** The notes list's view model initializer (kind 0): makes a NotesViewModel for the app. */
class NotesViewModelInitializer(@JvmField val app: NoterApp, @JvmField val kind: Byte) : (Any?) -> Any? {
    override fun invoke(extras: Any?): Any = NotesViewModel(app)
}

/** A note as the list shows it: its uid, title, body, tags, LAST-MODIFIED as written, and whether it is not yet synced. */
data class NoteItem(
    @JvmField val uid: String,
    @JvmField val title: String,
    @JvmField val body: String,
    @JvmField val tags: List<String>,
    @JvmField val modified: String,
    @JvmField val localChanges: Boolean,
)

/** The sync as the status line shows it: whether one runs, whether an account is set up, the last one. */
data class SyncStatus(@JvmField val syncing: Boolean, @JvmField val hasAccount: Boolean, @JvmField val lastSync: LastSync)

/** The last sync: when it succeeded (epoch ms; null: never) and an outcome to show instead (or null). */
data class LastSync(@JvmField val time: Long?, @JvmField val outcome: SyncOutcome?)

/** What the status line shows of a sync's outcome. */
sealed class SyncOutcome

/** The sync failed. */
class SyncFailed private constructor() : SyncOutcome() {
    companion object {
        @JvmField val INSTANCE = SyncFailed()
    }
}

/** The sync is done. */
class SyncDone private constructor() : SyncOutcome() {
    companion object {
        @JvmField val INSTANCE = SyncDone()
    }
}

/** No sync is set up. */
class NoSync private constructor() : SyncOutcome() {
    companion object {
        @JvmField val INSTANCE = NoSync()
    }
}

/** A sync error, with its text. */
data class SyncError(@JvmField val text: String) : SyncOutcome()

/** A sync conflict, with its text. */
data class SyncConflict(@JvmField val text: String) : SyncOutcome()
