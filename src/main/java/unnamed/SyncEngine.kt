/*
 * Holds the state and logic for several unrelated roles in one class. Each constructor picks a
 * role by setting the kind byte and filling four untyped slots: an emoji metadata index, a
 * WebDAV/CalDAV note sync, a Handler timeout scheduler, a channel consumer, a model lookup, socket
 * streams, a call dispatcher, input and scroll dispatch, or per-component animation specs. Each
 * method casts the slots to the types its role's constructor stored, so calling it on an instance
 * built for another role can fail on that cast. Sync runs sync(), which pulls remote changes
 * through applyRemote() and removeLocal(), saves the token, then pushes local changes and routes
 * 412 replies to resolveConflict().
 */
package unnamed

import android.graphics.Typeface
import android.os.Handler
import kotlinx.coroutines.Job
import okhttp3.RequestBody.Companion.toRequestBody
import org.w3c.dom.Element
import java.io.IOException
import java.net.Socket
import java.nio.ByteBuffer
import java.util.ArrayDeque
import java.util.Collections
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.TimeZone
import java.util.UUID
import java.util.concurrent.ExecutorService
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

/**
 * The meaning of primary, secondary, tertiary and quaternary depends on which constructor ran; the
 * comments on each constructor and method name the slot types they expect.
 */
public class SyncEngine : SocketStreams, VectorSpec {
    /**
     * Set once per constructor; only toString() reads it (kind 2 prints the socket), and every
     * other method trusts the caller to use the matching role.
     */
    @JvmField public var kind: Byte = 0
    @JvmField public var secondary: Any? = null
    @JvmField public var tertiary: Any? = null
    @JvmField public var quaternary: Any? = null
    @JvmField public var primary: Any? = null

    /**
     * Builds a lookup from flatbuffer emoji metadata: secondary receives each entry's code point
     * as chars, and tertiary is a trie root with every entry inserted under its codepoint
     * sequence.
     */
    constructor(typeface: Typeface, metadataList: EmojiMetadataTable) {
        kind = 4
        quaternary = typeface
        primary = metadataList
        tertiary = EmojiTrieNode(1024)
        // Length of the vector stored in field 6 of the flatbuffer table
        val listOffset = metadataList.fieldOffset(6)
        val listLength: Int
        if (listOffset != 0) {
            val vectorStart = listOffset + metadataList.position
            // Flatbuffer vectors are reached through a relative offset: the int at vectorStart is
            // the distance to the vector, whose first int is its length; for example, int 20 at
            // position 100 means the length is read at 120.
            val lengthAt = (metadataList.buffer as ByteBuffer).getInt(vectorStart) + vectorStart
            listLength = (metadataList.buffer as ByteBuffer).getInt(lengthAt)
        } else {
            listLength = 0
        }
        // Two chars are reserved per entry because Character.toChars writes one char for a BMP
        // code point and a surrogate pair otherwise; entry i starts at index i * 2.
        secondary = CharArray(listLength * 2)
        val countOffset = metadataList.fieldOffset(6)
        val itemCount: Int
        if (countOffset != 0) {
            val vectorStart = countOffset + metadataList.position
            val lengthAt = (metadataList.buffer as ByteBuffer).getInt(vectorStart) + vectorStart
            itemCount = (metadataList.buffer as ByteBuffer).getInt(lengthAt)
        } else {
            itemCount = 0
        }
        for (index in 0 until itemCount) {
            val entry = EmojiEntry(this, index)
            val idItem = entry.item()
            // Field 4 of the item is read as a code point; when the field is absent, 0 is written
            // instead.
            val idOffset = idItem.fieldOffset(4)
            Character.toChars(
                if (idOffset != 0) (idItem.buffer as ByteBuffer).getInt(idOffset + idItem.position) else 0,
                secondary as CharArray,
                index * 2
            )
            val lengthItem = entry.item()
            val codepointsOffset = lengthItem.fieldOffset(16)
            val codepointCount: Int
            if (codepointsOffset != 0) {
                val vectorStart = codepointsOffset + lengthItem.position
                val lengthAt = (lengthItem.buffer as ByteBuffer).getInt(vectorStart) + vectorStart
                codepointCount = (lengthItem.buffer as ByteBuffer).getInt(lengthAt)
            } else {
                codepointCount = 0
            }
            // An entry whose codepoint vector (field 16) is missing or empty stops construction,
            // since the trie insert below needs at least one codepoint.
            if (!(codepointCount > 0)) {
                Fail.requireFailed("invalid metadata codepoint length")
                throw NullPointerException()
            }
            val root = tertiary as EmojiTrieNode
            val rangeItem = entry.item()
            val rangeOffset = rangeItem.fieldOffset(16)
            val rangeLength: Int
            if (rangeOffset != 0) {
                val vectorStart = rangeOffset + rangeItem.position
                val lengthAt = (rangeItem.buffer as ByteBuffer).getInt(vectorStart) + vectorStart
                rangeLength = (rangeItem.buffer as ByteBuffer).getInt(lengthAt)
            } else {
                rangeLength = 0
            }
            // The trie insert gets the first and last codepoint index, so an entry with 3
            // codepoints is inserted over indexes 0 to 2.
            root.put(entry, 0, rangeLength - 1)
        }
    }

    /**
     * Sync role: primary is the note repository, secondary the WebDAV client, tertiary the label
     * appended to titles of conflict copies, and quaternary the SyncStats counters that sync()
     * returns.
     */
    constructor(store: NoteRepository, client: WebDavClient, conflictLabel: String) {
        this.kind = 8
        this.primary = store
        this.secondary = client
        this.tertiary = conflictLabel
        val stats = SyncStats()
        stats.fetched = 0
        stats.removedLocally = 0
        stats.uploaded = 0
        stats.deletedRemote = 0
        stats.conflicts = 0
        quaternary = stats
    }

    /**
     * Scheduler role: tertiary is a plain object used only as the monitor guarding the
     * token-to-task map in quaternary, and the holder's content must be a Handler for schedule()
     * and cancel().
     */
    constructor(holder: Box, launcher: WorkLauncher) {
        kind = 9
        primary = holder
        secondary = launcher
        tertiary = Any()
        quaternary = LinkedHashMap<Any?, Any?>()
    }

    /**
     * Consumer role: tertiary is a channel created with Int.MAX_VALUE capacity; a completion task
     * is attached only when the scope's context contains a Job, otherwise nothing reacts to the
     * scope ending.
     */
    constructor(scope: ScopeHandle, onComplete: CompletionCallback, onUndelivered: UndeliveredCallback, consumer: MessageConsumer) {
        kind = 7
        primary = scope
        secondary = consumer
        tertiary = Toolkit.newChannel(Int.MAX_VALUE, 6, null)
        quaternary = Box(4.toByte())
        val job = scope.context().find(Job.Key) as JobRef?
        if (job != null) {
            job.whenDone(TripleTask(onComplete, this, onUndelivered, 15.toByte()))
        }
    }

    /**
     * Model role: quaternary is the lock object that getModel() synchronizes on, so lookups and
     * inserts into the store are serialized per instance.
     */
    constructor(store: ModelStore, factory: ModelFactory, params: CreationParams) {
        kind = 12
        primary = store
        secondary = factory
        tertiary = params
        quaternary = SyncLock(28.toByte())
    }

    /**
     * Socket role: the source and sink wrap this instance, and source() and sink() return them
     * from tertiary and quaternary.
     */
    @Throws(IOException::class)
    constructor(socket: Socket) {
        kind = 2
        primary = socket
        secondary = AtomicInteger()
        tertiary = SocketSource(this)
        quaternary = SocketSink(this)
    }

    /**
     * Kind 6 stores an owner task in primary; any other kind creates the three deques finished()
     * uses: secondary holds waiting calls, tertiary the running ones capped at 64, quaternary the
     * in-flight calls finished() must find.
     */
    constructor(kind: Byte) {
        this.kind = kind
        when (kind.toInt()) {
            6 -> primary = OwnerTask(this, 26.toByte())
            else -> {
                secondary = ArrayDeque<Any?>()
                tertiary = ArrayDeque<Any?>()
                quaternary = ArrayDeque<Any?>()
            }
        }
    }

    /**
     * Input role: secondary is the handler registry, tertiary the set that addHandler()
     * deduplicates on, and quaternary the set that both addInput() overloads deduplicate on.
     */
    constructor(owner: DispatcherOwner) {
        kind = 5
        primary = owner
        secondary = HandlerRegistry()
        LinkedHashSet<Any?>()
        tertiary = LinkedHashSet<Any?>()
        quaternary = LinkedHashSet<Any?>()
    }

    /**
     * Stores one value under a caller-chosen kind; the other slots stay null until methods such as
     * the vector-spec overrides fill them lazily.
     */
    constructor(value: Any?, kind: Byte) {
        this.kind = kind
        primary = value
    }

    /**
     * Scroll role: nestedScope() asks the supplier in primary for the current coroutine scope.
     */
    constructor(supplier: ScopeSupplier, binding: ScrollBinding, settings: ScrollSettings, listener: ScrollListener) {
        kind = 0
        primary = supplier
        secondary = binding
        tertiary = settings
        quaternary = listener
    }

    /**
     * Connection role: primary is the lock and secondary the signal that ensureOpened() uses to
     * open once; tertiary is a mutable copy of the list, so later changes to the caller's list are
     * not seen.
     */
    constructor(pool: ConnectionPool, list: List<*>) {
        kind = 1
        quaternary = pool
        primary = AsyncLock()
        secondary = Signals.completable()
        tertiary = list.toMutableList()
    }

    /**
     * Wraps the decay parameters as kind 10; decayVelocity() reads that wrapper back from primary.
     */
    constructor(params: DecayParams) : this(DecaySpecWrapper(params, 15.toByte()), 10.toByte())

    @Throws(DavException::class)
    public fun sync(): SyncStats {
        val stats = quaternary as SyncStats
        val client = secondary as WebDavClient
        val collectionUrl = client.basePath
        val store = primary as NoteRepository
        val dao = store.dao
        // A null stored token means no earlier sync, so the run becomes a full resync that also
        // prunes local notes.
        val token = Toolkit.runInDatabase(dao.database, true, false, NoteTaskDispatcher(16.toByte())) as String?
        var fullResync = token == null
        val listing: SyncResult = try {
            client.syncCollection(token)
        } catch (e: InvalidSyncTokenException) {
            val retry = client.syncCollection(null)
            fullResync = true
            retry
        }

        val remoteEntries = listing.entries
        val toFetch = ArrayList<String>()
        for (item in remoteEntries) {
            val remote = item as SyncEntry
            val href = remote.href
            val etag = remote.etag
            val local = store.findByHref(href)
            // A listing entry without an etag marks a resource gone from the server, so any local
            // copy is passed to removeLocal().
            if (etag == null) {
                if (local != null) {
                    removeLocal(local)
                }
                continue
            }
            // An unchanged etag means the local copy is current and is not fetched again; new or
            // changed hrefs are queued for download.
            if (local != null && local.etag == etag) {
                continue
            }
            toFetch.add(href)
        }

        // Without a valid sync token, local entries missing on the server are removed
        if (fullResync) {
            // Only entries that carry an etag count as present on the server when deciding which
            // local notes to prune.
            val withEtag = ArrayList<Any?>()
            for (item in remoteEntries) {
                if ((item as SyncEntry).etag != null) {
                    withEtag.add(item)
                }
            }
            val remoteHrefs = ArrayList<String?>(withEtag.size)
            for (item in withEtag) {
                remoteHrefs.add((item as SyncEntry).href)
            }
            val hrefSet = remoteHrefs.toSet()
            val rows = Toolkit.runInDatabase(dao.database, true, false, NoteTaskDispatcher(dao, 15.toByte())) as List<*>
            val localEvents = ArrayList<Note>(rows.size)
            for (row in rows) {
                localEvents.add(row as Note)
            }
            for (event in localEvents) {
                // Local notes are matched to the server by href; any whose href is not in the set
                // are passed to removeLocal().
                if (!hrefSet.contains(event.href)) {
                    removeLocal(event)
                }
            }
        }

        val fetched = ArrayList<FetchedEvent>()
        // Hrefs are fetched 50 per multiget REPORT, so 120 changed hrefs take three requests of
        // 50, 50 and 20.
        for (chunk in toFetch.chunked(50)) {
            val response = client.sendXmlRequest(
                "REPORT", collectionUrl,
                "<C:calendar-multiget xmlns:D=\"DAV:\" xmlns:C=\"urn:ietf:params:xml:ns:caldav\"><D:prop><D:getetag/><C:calendar-data/></D:prop>" +
                    chunk.joinToString(separator = "", transform = TextMapper(2.toByte()) as (String) -> CharSequence) +
                    "</C:calendar-multiget>",
                "1"
            )
            val body = response.body as ByteArray
            val status = response.code
            // A multiget must answer 207 Multi-Status; any other status throws with the first 200
            // characters of the body as the message.
            if (status != 207) {
                throw DavException(String(body, Charsets.UTF_8).take(200), status)
            }
            val responses = DavXml.findElements(DavXml.parse(body), "DAV:", "response")
            for (node in responses) {
                val element = node as Element
                var rawHref = DavXml.findText(element, XmlName("DAV:", "href"))
                if (rawHref == null) {
                    rawHref = ""
                }
                val href = CoroutineUtils.normalizePath(rawHref)
                val propstats = DavXml.findElements(element, "DAV:", "propstat")
                for (statNode in propstats) {
                    val propstat = statNode as Element
                    var statusLine = DavXml.findText(propstat, XmlName("DAV:", "status"))
                    if (statusLine == null) {
                        statusLine = ""
                    }
                    // Only propstat blocks whose status line contains " 200" are read; those for
                    // missing or forbidden resources are skipped.
                    if (statusLine.contains(" 200")) {
                        val etag = DavXml.findText(propstat, XmlName("DAV:", "prop"), XmlName("DAV:", "getetag"))
                        val data = DavXml.findText(
                            propstat, XmlName("DAV:", "prop"),
                            XmlName("urn:ietf:params:xml:ns:caldav", "calendar-data")
                        )
                        // An entry is kept only when both the etag and the calendar data are
                        // non-empty.
                        if (etag != null && etag.length != 0 && data != null && data.length != 0) {
                            fetched.add(FetchedEvent(href, etag, data))
                        }
                    }
                }
            }
        }
        // Remote data is applied only after every chunk has downloaded, so a failing chunk throws
        // before any note is changed.
        for (event in fetched) {
            applyRemote(event.href, event.etag, event.data)
        }

        val syncToken = listing.syncToken
        val tokenEntity = SyncTokenEntity(syncToken)
        // The new token is saved after the remote changes are applied; if anything above throws,
        // the old token stays and the next run lists from it again.
        Toolkit.runInDatabase(dao.database, false, true, DaoWriteTask(dao, tokenEntity, 25.toByte()))

        // Pushes local changes, up to five rounds
        for (attempt in 0 until 5) {
            // Each round re-reads the pending list, so changes made during a round are picked up
            // next round; an empty list ends the sync at once.
            val pending = store.pendingChanges()
            val pendingDao = store.dao
            if (pending.isEmpty()) {
                return stats
            }
            for (item in pending) {
                val event = item as Note
                val deleted = event.deleted
                var etag = event.etag
                val uid = event.uid
                var href = event.href
                if (deleted) {
                    // A deleted note that was never uploaded has no href and is only removed from
                    // the local database.
                    if (href == null) {
                        pendingDao.delete(uid)
                    } else {
                        // Sending If-Match with the known etag lets the server refuse the delete
                        // when the resource changed since the last sync.
                        val headers: Map<String, String> = if (etag != null) {
                            Collections.singletonMap("If-Match", etag)
                        } else {
                            emptyMap()
                        }
                        val code = client.sendRequest("DELETE", href, null, headers).code
                        // 200 and 204 mean deleted and 404 means already gone, and all three count
                        // as a remote delete; 412 goes to conflict handling, and any other status
                        // throws.
                        if (code != 200 && code != 204 && code != 404) {
                            if (code != 412) {
                                throw DavException("DELETE " + href, code)
                            }
                            resolveConflict(event, href)
                        } else {
                            pendingDao.delete(uid)
                            stats.deletedRemote++
                        }
                    }
                } else {
                    val isNew = href == null
                    if (href == null) {
                        // A new note gets an href built from the collection path and its uid; for
                        // collection "/cal/" and uid "abc" this gives "/cal/abc.ics".
                        href = collectionUrl + uid + ".ics"
                    }
                    val data = event.rawData
                    if (isNew) {
                        etag = null
                    }
                    // An existing note uses If-Match with its etag; a new one uses If-None-Match
                    // "*" so the upload fails instead of overwriting a resource already at that
                    // href.
                    val headers: Map<String, String> = if (etag != null) {
                        Collections.singletonMap("If-Match", etag)
                    } else {
                        Collections.singletonMap("If-None-Match", "*")
                    }
                    val bytes = data.toByteArray(Charsets.UTF_8)
                    val mediaType = DavXml.calendarType
                    val length = bytes.size
                    val response = client.sendRequest("PUT", href, bytes.toRequestBody(mediaType, 0, length), headers)
                    val status = response.code
                    val outcome: PutOutcome
                    if (setOf(200, 201, 204).contains(status)) {
                        val etagHeader = response.headers["ETag"]
                        // The new etag comes from the ETag response header, or from a separate
                        // lookup when the server sends none.
                        outcome = PutOutcome(etagHeader ?: client.getEtag(href), status)
                    } else {
                        outcome = PutOutcome(null, status)
                    }
                    val code = outcome.status
                    // 412 means the server copy changed since the known etag, so resolveConflict()
                    // fetches it; other failures throw.
                    if (code != 200 && code != 201 && code != 204) {
                        if (code != 412) {
                            throw DavException("PUT " + href, code)
                        }
                        resolveConflict(event, href)
                    } else {
                        val newEtag = outcome.etag
                        // The href and new etag are stored for the uid in a write transaction
                        // before the upload is counted.
                        Toolkit.runInDatabase(pendingDao.database, false, true, TripleTask(href, newEtag, uid, 10.toByte()))
                        stats.uploaded++
                    }
                }
            }
        }
        // Pending changes left after five rounds fail the whole sync instead of returning stats.
        if (!store.pendingChanges().isEmpty()) {
            throw DavException("local changes could not be sent after 5 attempts", 0)
        }
        return stats
    }

    /**
     * Maps the token to a timeout task under the monitor, then posts that task on the Handler with
     * a delay of 5,400,000 ms, which is 90 minutes.
     */
    public fun schedule(token: WorkToken) {
        val task = TimeoutTask(this, token, 6.toByte())
        synchronized(tertiary as Any) {
            (quaternary as LinkedHashMap<Any?, Any?>).put(token, task)
        }
        ((primary as Box).content as Handler).postDelayed(task, 5400000L)
    }

    /**
     * The vector's duration is that of its slowest component; component durations of 200 ms and
     * 350 ms give 350 ms.
     */
    override fun totalDurationNanos(initialValue: FloatVector, targetValue: FloatVector, initialVelocity: FloatVector): Long {
        val count = initialValue.size()
        var longest = 0L
        for (index in 0 until count) {
            longest = Math.max(
                longest,
                (primary as FloatSpecs).get(index).durationNanos(initialValue.get(index), targetValue.get(index), initialVelocity.get(index))
            )
        }
        return longest
    }

    public fun addInput(input: EventInput) {
        // The set rejects duplicates, so an input is registered once, with priority -1.
        if ((quaternary as LinkedHashSet<Any?>).add(input)) {
            (secondary as HandlerRegistry).register(this, input, -1)
        }
    }

    public fun addInput(input: PriorityInput, priority: Int) {
        // Only priorities 0 and 1 are accepted; any other value fails and the input is not added.
        if (priority != 1 && priority != 0) {
            Fail.argumentFailed("Unsupported priority value: " + priority)
            return
        }
        if ((quaternary as LinkedHashSet<Any?>).add(input)) {
            (secondary as HandlerRegistry).register(this, input, priority)
        }
    }

    /**
     * Lazily creates a result vector in tertiary and overwrites it on each call, so a caller must
     * copy the returned vector before calling again.
     */
    override fun velocityFromNanos(playTimeNanos: Long, initialValue: FloatVector, targetValue: FloatVector, initialVelocity: FloatVector): FloatVector {
        var vector = tertiary as FloatVector?
        if (vector == null) {
            vector = initialVelocity.newVector()
            tertiary = vector
        }
        val size = vector.size()
        for (index in 0 until size) {
            (tertiary as FloatVector).put(
                (primary as FloatSpecs).get(index).velocityAt(playTimeNanos, initialValue.get(index), targetValue.get(index), initialVelocity.get(index)),
                index
            )
        }
        return tertiary as FloatVector
    }

    /**
     * Same reuse rule as the velocity method, with the value vector kept in secondary.
     */
    override fun valueFromNanos(playTimeNanos: Long, initialValue: FloatVector, targetValue: FloatVector, initialVelocity: FloatVector): FloatVector {
        var vector = secondary as FloatVector?
        if (vector == null) {
            vector = initialValue.newVector()
            secondary = vector
        }
        val size = vector.size()
        for (index in 0 until size) {
            (secondary as FloatVector).put(
                (primary as FloatSpecs).get(index).valueAt(playTimeNanos, initialValue.get(index), targetValue.get(index), initialVelocity.get(index)),
                index
            )
        }
        return secondary as FloatVector
    }

    /**
     * Same reuse rule again, with the end-velocity vector kept in quaternary.
     */
    override fun endVelocityOf(initialValue: FloatVector, targetValue: FloatVector, initialVelocity: FloatVector): FloatVector {
        var vector = quaternary as FloatVector?
        if (vector == null) {
            vector = initialVelocity.newVector()
            quaternary = vector
        }
        val size = vector.size()
        for (index in 0 until size) {
            (quaternary as FloatVector).put(
                (primary as FloatSpecs).get(index).endVelocity(initialValue.get(index), targetValue.get(index), initialVelocity.get(index)),
                index
            )
        }
        return quaternary as FloatVector
    }

    override fun sink(): ByteSink {
        return quaternary as SocketSink
    }

    override fun source(): ByteSource {
        return tertiary as SocketSource
    }

    /**
     * Stores one downloaded calendar resource; data that fails to parse is still saved, under the
     * placeholder uid "href:" plus the href and with no parsed content, and is not counted as
     * fetched.
     */
    public fun applyRemote(href: String, etag: String?, data: String) {
        val stats = quaternary as SyncStats
        val store = primary as NoteRepository
        val parsed: JournalEntry
        try {
            parsed = ICalendarUtils.parseJournal(data)
        } catch (e: JournalException) {
            val local = store.findByHref(href)
            store.saveRemote(if (local != null) local.uid else null, "href:" + href, href, etag, data, null)
            return
        }
        // The local note is found by href first and by the parsed uid second, so a note uploaded
        // under another href is still matched.
        var local = store.findByHref(href)
        if (local == null) {
            local = store.findByUid(parsed.uid)
        }
        stats.fetched++
        if (local != null) {
            val properties = local.categories
            val schedule = local.body
            val summary = local.title
            // A locally modified entry that changed remotely is kept as a separate copy
            if (local.localChanges && !local.deleted && EventContent(summary, schedule, properties) != EventContent(parsed.summary, parsed.description, parsed.categories)) {
                // The local title, body and categories go into a new note under a fresh UUID; with
                // title "Shopping" and label "(conflict)" the copy is titled "Shopping
                // (conflict)", and trim() drops the space when the title is empty.
                stats.conflicts++
                val newUid = UUID.randomUUID().toString()
                val copy = ICalendarUtils.buildJournal(newUid, (summary + " " + (tertiary as String)).trim(), schedule, properties)
                NoteRepository.insertLocal(store, newUid, copy, ICalendarUtils.parseJournal(copy))
            }
        }
        // The remote version then replaces the local note, keeping the matched local uid when
        // there is one.
        store.saveRemote(if (local != null) local.uid else null, parsed.uid, href, etag, data, parsed)
    }

    /**
     * Removes the token's task under the same monitor as schedule(), then unposts it from the
     * Handler; an unknown token does nothing.
     */
    public fun cancel(token: WorkToken) {
        val task: Runnable?
        synchronized(tertiary as Any) {
            task = (quaternary as LinkedHashMap<Any?, Any?>).remove(token) as Runnable?
        }
        if (task != null) {
            ((primary as Box).content as Handler).removeCallbacks(task)
        }
    }

    /**
     * Starts dispatch only when the registry's active priority is 0: the top handler for priority
     * -1 becomes active and, when an event is given, is told it started and the state moves to in
     * progress.
     */
    public fun dispatchStart(input: EventInput, event: NavEvent?) {
        val registry = secondary as HandlerRegistry
        if (registry.activePriority == 0) {
            val handler = registry.topHandler(-1)
            registry.activeHandler = handler
            registry.activePriority = -1
            registry.activeInput = input
            if (event != null) {
                if (handler != null) {
                    handler.onStarted(event)
                }
                registry.state.swap(null, InProgressState(event))
            }
        }
    }

    /**
     * Offers leftover fling velocity to the parent scroll node when there is one, otherwise to the
     * node in tertiary; with neither, the result packs 0.
     */
    public suspend fun dispatchPostFling(consumed: Long, available: Long): PackedVelocity {
        val node = secondary as ScrollNode?
        val parent = if (node != null) node.parentScrollNode() else null
        var result = 0L
        if (parent == null) {
            val connection = tertiary as ScrollNode?
            if (connection != null) {
                result = connection.onPostFling(consumed, available).packed
            }
        } else {
            val current = secondary as ScrollNode?
            val target = if (current != null) current.parentScrollNode() else null
            if (target != null) {
                result = target.onPostFling(consumed, available).packed
            }
        }
        return PackedVelocity(result)
    }

    /**
     * Only a parent scroll node may consume velocity before the fling; without one, the result
     * packs 0.
     */
    public suspend fun dispatchPreFling(available: Long): PackedVelocity {
        val node = secondary as ScrollNode?
        var parent: ScrollNode? = null
        if (node != null) {
            parent = node.parentScrollNode()
        }
        val result: Long
        if (parent == null) {
            result = 0L
        } else {
            result = parent.onPreFling(available).packed
        }
        return PackedVelocity(result)
    }

    /**
     * With a non-empty pending list the connection is made by running an init block on the pool's
     * runner; otherwise the pool supplies one directly. Listeners are told in both cases.
     */
    public suspend fun openConnection() {
        val pool = quaternary as ConnectionPool
        val pending = tertiary as List<*>?
        val connection: PooledConnection
        if (pending != null && !pending.isEmpty()) {
            val runner = pool.runner()
            connection = runner.runBlock(InitBlock(pool, this, null)) as PooledConnection
        } else {
            connection = pool.obtain(false)
        }
        pool.listeners.onOpened(connection)
    }

    @Synchronized
    public fun executorService(): ExecutorService {
        var executor = primary as ThreadPoolExecutor?
        if (executor == null) {
            val unit = TimeUnit.SECONDS
            val queue = SynchronousQueue<Runnable>()
            val name = HttpUtil.clientName + " Dispatcher"
            val factory = NamedThreadFactory(name, false)
            executor = ThreadPoolExecutor(0, Int.MAX_VALUE, 60L, unit, queue, factory)
            primary = executor
        }
        return executor
    }

    /**
     * Marks a call done and starts waiting calls in the free running slots; the calls are chosen
     * under the lock, but execute() runs after it is released.
     */
    public fun finished(call: PendingCall) {
        val utc: TimeZone = HttpUtil.utcZone
        val shutdown = executorService().isShutdown
        val promoted: Box
        synchronized(this) {
            // A call that was not in-flight is an error, so finishing the same call twice throws.
            if (!(quaternary as ArrayDeque<Any?>).remove(call)) {
                throw IllegalStateException("Call wasn't in-flight!")
            }
            if (shutdown || (tertiary as ArrayDeque<Any?>).isEmpty()) {
                (quaternary as ArrayDeque<Any?>).isEmpty()
            }
            if (shutdown) {
                // After shutdown every waiting call is taken off the waiting deque at once instead
                // of only up to the running limit.
                val list = (secondary as ArrayDeque<Any?>).toMutableList()
                (secondary as ArrayDeque<Any?>).clear()
                promoted = Box(list, 14.toByte())
            } else {
                val list = ArrayList<Any?>()
                val iterator = (secondary as ArrayDeque<Any?>).iterator()
                // Waiting calls move to the running deque (tertiary) while fewer than 64 run.
                while (iterator.hasNext() && (tertiary as ArrayDeque<Any?>).size < 64) {
                    val next = iterator.next()
                    iterator.remove()
                    (tertiary as ArrayDeque<Any?>).add(next)
                    list.add(next)
                }
                promoted = Box(list, 14.toByte())
            }
        }
        // Each promoted call runs on the executor; after shutdown it rejects them.
        for (next in promoted.content as List<*>) {
            executorService().execute(next as Runnable)
        }
    }

    /**
     * Only socket instances print their socket; every other kind prints the default object text.
     */
    override fun toString(): String {
        when (kind.toInt()) {
            2 -> {
                val text = (primary as Socket).toString()
                return text
            }
            else -> return super.toString()
        }
    }

    public fun nestedScope(): ScopeHandle? {
        // The scope comes from the supplier each time; a null scope fails with the message below.
        val scope = (primary as ScopeSupplier).supply() as ScopeHandle?
        if (scope != null) {
            return scope
        }
        Fail.stateFailed("in order to access nested coroutine scope you need to attach dispatcher to the `Modifier.nestedScroll` first.")
        return null
    }

    /**
     * Fills the reused tertiary vector with each component's decay velocity at the given play
     * time.
     */
    public fun decayVelocity(playTimeNanos: Long, initialValue: FloatVector, initialVelocity: FloatVector): FloatVector {
        var vector = tertiary as FloatVector?
        if (vector == null) {
            vector = initialValue.newVector()
            tertiary = vector
        }
        val size = vector.size()
        for (index in 0 until size) {
            val target = tertiary as FloatVector
            val decay = primary as DecaySpecWrapper
            val velocity = initialVelocity.get(index)
            // Play time is converted to milliseconds and compared with the fling duration; at 150
            // ms of a 300 ms fling the curve is evaluated at 0.5.
            val playTimeMillis = playTimeNanos / 1000000L
            val estimate = (decay.spec as SplineDecay).flingEstimate(velocity)
            val duration = estimate.durationMillis
            val coefficient = FlingCurve.evaluate(if (duration > 0L) playTimeMillis.toFloat() / duration else 1.0f).velocityCoefficient
            // Coefficient times distance divided by the duration in ms gives velocity per
            // millisecond; times 1000 gives per second, with the sign of the initial velocity.
            target.put(Math.signum(estimate.initialVelocity) * coefficient * estimate.distance / duration * 1000.0f, index)
        }
        return tertiary as FloatVector
    }

    /**
     * Returns the model stored under key, creating and storing one when the stored value is
     * missing or not an instance of the requested class.
     */
    public fun getModel(classRef: ClassRef, key: String): Model {
        return synchronized(quaternary as SyncLock) {
            var model = (primary as ModelStore).models.get(key) as Model?
            if (classRef.isInstance(model)) {
                val factory = secondary as ModelFactory
                if (factory is SavedStateFactory) {
                    val registry = factory.registry
                    if (registry != null) {
                        val lifecycle = factory.lifecycle
                        // An existing model is attached to the factory's lifecycle and registry
                        // only when the factory is a SavedStateFactory with a registry.
                        ModelAttacher.attach(model as Model, lifecycle, registry)
                    }
                }
            } else {
                val extras = ExtrasMap(tertiary as CreationParams)
                val keyEntry = ModelKeys.key
                extras.values.put(keyEntry, key)
                val factory = secondary as ModelFactory
                // Creation tries the factory method with class reference and extras, then the one
                // with type and extras, then the plain one, each time the previous throws
                // AbstractMethodError.
                try {
                    model = factory.createFor(classRef, extras)
                } catch (e: AbstractMethodError) {
                    try {
                        val type = classRef.type
                        model = factory.createWithExtras(type, extras)
                    } catch (e1: AbstractMethodError) {
                        val type = classRef.type
                        model = factory.createPlain(type)
                    }
                }
                val store = primary as ModelStore
                // Any model previously stored under the key is replaced and cleared.
                val previous = store.models.put(key, model) as Model?
                if (previous != null) {
                    previous.clear()
                }
            }
            model as Model
        }
    }

    @Throws(DavException::class)
    public fun resolveConflict(event: Note, href: String) {
        val client = secondary as WebDavClient
        val noHeaders = emptyMap<String, String>()
        var fetched: FetchedEvent? = null
        val response = client.sendRequest("GET", href, null, noHeaders)
        val status = response.code
        if (status != 404) {
            if (status != 200) {
                throw DavException("GET " + href, status)
            }
            val etagHeader = response.headers["ETag"]
            fetched = FetchedEvent(href, etagHeader ?: client.getEtag(href), String(response.body as ByteArray, Charsets.UTF_8))
        }
        if (fetched == null) {
            val deleted = event.deleted
            val uid = event.uid
            val store = primary as NoteRepository
            if (deleted) {
                store.dao.delete(uid)
                return
            }
            val dao = store.dao
            Toolkit.runInDatabase(dao.database, false, true, StringArgFunction(uid, 9.toByte()))
            return
        }
        applyRemote(href, fetched.etag, fetched.data)
    }

    /**
     * Double-checked open: the signal is tested before and again after taking the lock, so
     * concurrent callers open the connection only once.
     */
    public suspend fun ensureOpened() {
        val signal = secondary as CompletableSignal
        if (signal.state() !is IncompleteState) {
            return
        }
        val lock = primary as AsyncLock
        lock.acquire()
        try {
            if (signal.state() is IncompleteState) {
                openConnection()
                signal.finish(Unit)
            }
        } finally {
            lock.release(null)
        }
    }

    /**
     * A note with unsent local edits that is not marked deleted is kept and a database task runs
     * for its uid; otherwise the row is deleted and counted as removed locally.
     */
    public fun removeLocal(event: Note) {
        val store = primary as NoteRepository
        val dirty = event.localChanges
        val uid = event.uid
        if (dirty && !event.deleted) {
            val dao = store.dao
            Toolkit.runInDatabase(dao.database, false, true, StringArgFunction(uid, 9.toByte()))
            return
        }
        store.dao.delete(uid)
        (quaternary as SyncStats).removedLocally++
    }

    public companion object {
        @JvmStatic
        public fun addHandler(owner: SyncEngine, handler: EventHandler) {
            if ((owner.tertiary as LinkedHashSet<Any?>).add(handler)) {
                val registry = owner.secondary as HandlerRegistry
                if (handler.dispatcher == null) {
                    registry.handlers.addFirst(handler)
                    handler.dispatcher = owner
                    registry.refresh()
                    return
                }
                ErrorHelper.failConcat("Handler '", handler, "' is already registered with a dispatcher")
            }
        }
    }
}
