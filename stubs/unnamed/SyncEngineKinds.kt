// Stand-ins, types only, for the library kinds merged into SyncEngine: emoji2's MetadataRepo
// (EmojiMetadataTable = MetadataList, EmojiEntry = EmojiMetadata, EmojiTrieNode = MetadataRepo.Node),
// WorkManager's TimeLimiter (Box, WorkLauncher, WorkToken = StartStopToken, TimeoutTask), DataStore's
// SimpleActor and InitDataStore (ScopeHandle = CoroutineScope, JobRef = Job, CompletionCallback,
// UndeliveredCallback, MessageConsumer, ConnectionPool = DataStoreImpl, PooledConnection, InitBlock,
// AsyncLock = Mutex, CompletableSignal = CompletableDeferred, IncompleteState), lifecycle's
// ViewModelProviderImpl (ModelStore = ViewModelStore, ModelFactory = ViewModelProvider.Factory,
// CreationParams/ExtrasMap = CreationExtras, ClassRef = KClass, Model = ViewModel, SavedStateFactory,
// ModelAttacher, ModelKeys, SyncLock), okio's socket source and sink (SocketStreams, SocketSource,
// SocketSink, ByteSource, ByteSink), OkHttp's Dispatcher (HttpUtil, NamedThreadFactory, PendingCall:
// OkHttpClient uses okhttp3.Dispatcher itself, not this copy), a back-event dispatcher
// (DispatcherOwner, HandlerRegistry, EventInput, PriorityInput, NavEvent, InProgressState,
// EventHandler), Compose's NestedScrollDispatcher (ScopeSupplier, ScrollBinding, ScrollSettings,
// ScrollListener, ScrollNode, PackedVelocity = Velocity) and animation-core's vectorized specs
// (VectorSpec = VectorizedAnimationSpec, FloatVector = AnimationVector, FloatSpecs = Animations,
// DecayParams, DecaySpecWrapper, SplineDecay, FlingCurve = AndroidFlingSpline), with the throw
// helpers Fail and ErrorHelper. The app runs none of these kinds: whatever they would do throws.
package unnamed

import java.util.concurrent.ThreadFactory

private fun typeOnly(): Nothing = throw UnsupportedOperationException("library internal: type only")

object Fail {
    fun requireFailed(message: String): Nothing = throw IllegalArgumentException(message)
    fun argumentFailed(message: String): Nothing = throw IllegalArgumentException(message)
    fun stateFailed(message: String): Nothing = throw IllegalStateException(message)
    fun unexpected(): Nothing = throw IllegalStateException()
}

object ErrorHelper {
    fun failConcat(first: String, value: Any?, last: String): Nothing = throw IllegalStateException(first + value + last)
}

interface EmojiMetadataTable {
    val position: Int
    val buffer: Any
    fun fieldOffset(field: Int): Int
}

class EmojiEntry(owner: SyncEngine, index: Int) {
    fun item(): EmojiMetadataTable = typeOnly()
}

class EmojiTrieNode(size: Int) {
    fun put(entry: EmojiEntry, start: Int, end: Int): Unit = typeOnly()
}

class Box(@JvmField val content: Any?, kind: Byte) {
    constructor(kind: Byte) : this(null, kind)
}

interface WorkLauncher

interface WorkToken

class TimeoutTask(owner: SyncEngine, token: WorkToken, kind: Byte) : Runnable {
    override fun run(): Unit = typeOnly()
}

interface ScopeHandle {
    fun context(): ScopeContext
}

interface ScopeContext {
    fun find(key: Any): Any?
}

interface JobRef {
    fun whenDone(handler: Any?)
}

interface CompletionCallback

interface UndeliveredCallback

interface MessageConsumer

interface ModelStore {
    val models: MutableMap<String, Model>
}

interface Model {
    fun clear()
}

interface ClassRef {
    val type: Class<*>
    fun isInstance(value: Any?): Boolean
}

interface CreationParams

/**
 * The params argument goes unused, so values starts empty, unlike lifecycle's
 * MutableCreationExtras, which copies the entries of the extras it is built from.
 */
class ExtrasMap(params: CreationParams) {
    @JvmField val values = LinkedHashMap<Any, Any?>()
}

object ModelKeys {
    val key = Any()
}

interface ModelFactory {
    fun createFor(classRef: ClassRef, extras: ExtrasMap): Model
    fun createWithExtras(type: Class<*>, extras: ExtrasMap): Model
    fun createPlain(type: Class<*>): Model
}

interface SavedStateFactory : ModelFactory {
    val registry: Any?
    val lifecycle: Any
}

object ModelAttacher {
    fun attach(model: Model, lifecycle: Any, registry: Any): Unit = typeOnly()
}

class SyncLock(kind: Byte)

interface ByteSink

interface ByteSource

interface SocketStreams {
    fun sink(): ByteSink
    fun source(): ByteSource
}

class SocketSource(owner: SyncEngine) : ByteSource

class SocketSink(owner: SyncEngine) : ByteSink

class OwnerTask(owner: SyncEngine, kind: Byte)

object HttpUtil {
    val clientName: String = "OkHttp"
    val utcZone: java.util.TimeZone = java.util.TimeZone.getTimeZone("GMT")
}

/**
 * Here newThread throws, whereas OkHttp's factory gives a thread named name whose daemon flag is
 * set to daemon.
 */
class NamedThreadFactory(private val name: String, private val daemon: Boolean) : ThreadFactory {
    override fun newThread(runnable: Runnable): Thread = typeOnly()
}

interface PendingCall

interface DispatcherOwner

interface EventInput

interface PriorityInput

interface NavEvent

class InProgressState(event: NavEvent)

interface EventHandler {
    var dispatcher: SyncEngine?
    fun onStarted(event: NavEvent)
}

interface SwappableState {
    fun swap(expected: Any?, value: Any?): Boolean
}

class HandlerRegistry {
    var activePriority = 0
    var activeHandler: EventHandler? = null
    var activeInput: EventInput? = null
    val handlers = ArrayDeque<EventHandler>()
    val state: SwappableState get() = typeOnly()
    fun register(owner: SyncEngine, input: Any, priority: Int): Unit = typeOnly()
    fun topHandler(priority: Int): EventHandler? = typeOnly()
    fun refresh(): Unit = typeOnly()
}

interface ScopeSupplier {
    fun supply(): Any?
}

interface ScrollBinding

interface ScrollSettings

interface ScrollListener

interface ScrollNode {
    fun parentScrollNode(): ScrollNode?
    suspend fun onPostFling(consumed: Long, available: Long): PackedVelocity
    suspend fun onPreFling(available: Long): PackedVelocity
}

class PackedVelocity(@JvmField val packed: Long)

interface PooledConnection

interface ConnectionRunner {
    fun runBlock(block: InitBlock): Any?
}

interface ConnectionListeners {
    fun onOpened(connection: PooledConnection)
}

interface ConnectionPool {
    val listeners: ConnectionListeners
    fun runner(): ConnectionRunner
    fun obtain(initial: Boolean): PooledConnection
}

class InitBlock(pool: ConnectionPool, owner: SyncEngine, completion: Any?)

/**
 * Here acquire takes no owner, unlike kotlinx.coroutines' Mutex.lock, which takes the optional
 * owner that unlock later checks.
 */
class AsyncLock {
    suspend fun acquire(): Unit = typeOnly()
    fun release(owner: Any?): Unit = typeOnly()
}

interface IncompleteState

interface CompletableSignal {
    fun state(): Any?
    fun finish(value: Unit): Boolean
}

interface DecayParams

interface FlingEstimate {
    val durationMillis: Long
    val initialVelocity: Float
    val distance: Float
}

interface SplineDecay {
    fun flingEstimate(velocity: Float): FlingEstimate
}

class DecaySpecWrapper(params: DecayParams, kind: Byte) {
    val spec: Any get() = typeOnly()
}

interface FlingPoint {
    val velocityCoefficient: Float
}

object FlingCurve {
    fun evaluate(time: Float): FlingPoint = typeOnly()
}

interface FloatVector {
    fun size(): Int
    fun get(index: Int): Float
    /**
     * The value comes before the index here, unlike AnimationVector's set(index, value).
     */
    fun put(value: Float, index: Int)
    fun newVector(): FloatVector
}

interface FloatSpec {
    fun durationNanos(initialValue: Float, targetValue: Float, initialVelocity: Float): Long
    fun velocityAt(playTimeNanos: Long, initialValue: Float, targetValue: Float, initialVelocity: Float): Float
    fun valueAt(playTimeNanos: Long, initialValue: Float, targetValue: Float, initialVelocity: Float): Float
    fun endVelocity(initialValue: Float, targetValue: Float, initialVelocity: Float): Float
}

interface FloatSpecs {
    fun get(index: Int): FloatSpec
}

interface VectorSpec {
    fun totalDurationNanos(initialValue: FloatVector, targetValue: FloatVector, initialVelocity: FloatVector): Long
    fun velocityFromNanos(playTimeNanos: Long, initialValue: FloatVector, targetValue: FloatVector, initialVelocity: FloatVector): FloatVector
    fun valueFromNanos(playTimeNanos: Long, initialValue: FloatVector, targetValue: FloatVector, initialVelocity: FloatVector): FloatVector
    fun endVelocityOf(initialValue: FloatVector, targetValue: FloatVector, initialVelocity: FloatVector): FloatVector
}
