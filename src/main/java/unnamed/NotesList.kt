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
 * The notes list's view model: the sync's state (c), the notes, newest first (d: null until read,
 * then a ListResult of m61), the filter (e: the search field's query) and messages to show (f: string ids).
 */
class a71(app: NoterApp) : ViewModel() {
    @JvmField val c: StateFlow<m02> =
        combine(app.syncing, app.settings.serverUrl, app.lastSync) { busy, url, last -> m02(busy, url.isNotEmpty(), last) }
            .stateIn(viewModelScope, SharingStarted.Eagerly, m02(false, true, app.lastSync.value))
    @JvmField val e = MutableStateFlow("")
    @JvmField val f = MutableSharedFlow<Int>()
    /** The notes, newest first: all of them (kind 0), or those the filter finds (kind 1, NotesFetcher). */
    @JvmField val d: StateFlow<ListResult?> =
        e.flatMapLatest { query ->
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
                    .map { m61(it.uid, it.title, it.body, it.categories, it.modified, it.localChanges) }
                ListResult(items, kind)
            }
            .flowOn(Dispatchers.IO)
            .stateIn(viewModelScope, SharingStarted.Eagerly, null)
}

/** The notes list's view model initializer (kind 0): makes an a71 for the app. */
class u61(@JvmField val app: NoterApp, @JvmField val kind: Byte) : ge0 {
    override fun k(extras: Any?): Any = a71(app)
}

/** A note as the list shows it: uid (a), title (e), body (f), tags (g), LAST-MODIFIED as written (h), not yet synced (i). */
data class m61(
    @JvmField val a: String,
    @JvmField val e: String,
    @JvmField val f: String,
    @JvmField val g: List<String>,
    @JvmField val h: String,
    @JvmField val i: Boolean,
)

/** The sync as the status line shows it: one runs (a), an account is set up (b), the last one (c). */
data class m02(@JvmField val a: Boolean, @JvmField val b: Boolean, @JvmField val c: e32)

/** The last sync: when it succeeded (a, epoch ms; null: never) and an outcome to show instead (b, or null). */
data class e32(@JvmField val a: Long?, @JvmField val b: v22?)

/** What the status line shows of a sync's outcome. */
sealed class v22

/** The sync failed. */
class q22 private constructor() : v22() {
    companion object {
        @JvmField val a = q22()
    }
}

/** The sync is done. */
class r22 private constructor() : v22() {
    companion object {
        @JvmField val a = r22()
    }
}

/** No sync is set up. */
class s22 private constructor() : v22() {
    companion object {
        @JvmField val a = s22()
    }
}

/** A sync error, with its text. */
data class t22(@JvmField val a: String) : v22()

/** A sync conflict, with its text. */
data class u22(@JvmField val a: String) : v22()
