// Stand-ins, types only, for the library kinds merged into CoroutineLambda, SuspendAction,
// WorkerSuspendLambda and SuspendTask: Compose foundation's interactions (Interactor =
// MutableInteractionSource), bringIntoView queue, scrolling, drag and pointer input, text field
// selection and input session, popup positioning, frame clocks and snapshots; kotlinx-coroutines'
// channels, produce, ChannelFlow, runBlocking and deferreds (DeferredValue = DeferredResult =
// RefreshingSource = JobBase: one deferred under three names); DataStore, Room and lifecycle
// internals; WorkManager's constraint tracking. The app runs none of these kinds: whatever they
// would do throws.
package unnamed

import android.content.ComponentName
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.view.View
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import java.util.concurrent.CancellationException
import java.util.concurrent.Future
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

private fun typeOnly(): Nothing = throw UnsupportedOperationException("library internal: type only")

typealias DeferredResult = DeferredValue
typealias RefreshingSource = DeferredValue
typealias JobBase = DeferredValue
typealias CancellableTask = CancellableWaiter

// Interactions, gestures, scrolling
interface Request
interface Command
interface Interaction
interface InteractionEvent
interface Interactor {
    val events: Any?
    val interactions: Flow<Any?>
    fun sendRequest(request: Request, completion: Continuation<*>): Any?
    fun sendCommand(command: Command, completion: Continuation<*>): Any?
    fun emit(interaction: Interaction, completion: Continuation<*>): Any?
    fun emitEvent(event: InteractionEvent, completion: Continuation<*>): Any?
}
interface Callback { fun run() }
interface ItemCollector
interface Source
interface Observer {
    fun invoke()
    fun collect(collector: Any?, completion: Continuation<*>): Any?
}
class CollectorLambda(target: Any?, kind: Byte)
class Caller(first: Any?, second: Any?, kind: Byte)
object Dispatch {
    fun collect(flow: Any?, collector: Any?, completion: Continuation<*>): Any? = typeOnly()
}
interface Bounds {
    var left: Any?
    var top: Any?
    var bottom: Any?
    var right: Any?
    fun applyBounds(completion: Continuation<*>): Any?
    fun resize(size: MeasuredSize, completion: Continuation<*>): Any?
}
interface Spacing {
    val left: Any?
    val top: Any?
    val bottom: Any?
    val right: Any?
}
interface MeasuredSize
interface Scroller { fun scroll(source: InputSource, block: Function2<Any?, Any?, Any?>, completion: Continuation<*>): Any? }
enum class InputSource { UserInput }
interface GestureFlag { fun setValue(value: Boolean) }
interface GestureState {
    val active: GestureFlag
    val detector: Any?
    val listener: Any?
}
interface PointerScope
interface PointerInput
class GestureBlock(input: PointerInput, detector: Any?, block: Any?, listener: Any?, completion: Continuation<*>?)
interface DragScope
interface EventSource { fun collect(collector: Any?, completion: Continuation<*>): Any? }
interface DragController {
    var pointerScope: PointerScope?
    val dragScope: Any?
}
class DragEventCollector(scope: DragScope, controller: DragController, kind: Byte)
interface PointerEvent
interface PositionHolder { val packedValue: Long }
class PointerTask(val owner: Any?, val handler: Any?, val target: Any?, completion: Continuation<*>?) {
    var event: PointerEvent? = null
    var position: Long = 0
    fun invokeSuspend(result: Any?): Any? = typeOnly()
}
interface SlideAnimation {
    val offsetAnimation: OffsetAnimation
    val visibility: SlideVisibility
}
interface OffsetAnimation {
    val offset: Float
    fun animateTo(target: Float, completion: Continuation<*>): Any?
}
interface SlideVisibility { val shown: androidx.compose.runtime.MutableState<Boolean> }
interface AnimatedState { val animatable: Any? }
interface AnimatableValue
class AnimationEndCallback(kind: Int)
object AnimationSpecs {
    fun spring(dampingRatio: Float, stiffness: Float, threshold: Float, defaults: Int): Any? = typeOnly()
}
object AnimationRunner {
    fun animateTo(animatable: AnimatableValue, target: Float, spec: Any?, callback: Any?, completion: Continuation<*>): Any? = typeOnly()
}

// bringIntoView
interface Rectangle { fun intersect(other: Rectangle): Rectangle }
interface LayoutRef
interface BoundsCallback
class BoundsProvider(node: BringIntoViewNode, layout: LayoutRef, callback: BoundsCallback) {
    fun get(): Any? = typeOnly()
}
class BringRequest(@JvmField val bounds: BoundsProvider, @JvmField val continuation: CancellableWaiter)
interface BringIntoViewNode { val handler: ViewportHandler }
interface RequestQueue { val items: RequestList }
interface RequestList {
    val size: Int
    val content: Array<Any?>
    fun add(index: Int, item: Any?)
}
interface ViewportHandler {
    val requests: RequestQueue
    val isAnimating: Boolean
    fun launchAnimation(velocity: Long)
    companion object {
        fun isInView(handler: ViewportHandler, bounds: Rectangle, size: Long, offset: Long, defaults: Int): Boolean = typeOnly()
    }
}
class CancellableWaiter(mode: Int, delegate: Continuation<*>) {
    fun initCancellability(): Unit = typeOnly()
    fun onCancellation(handler: Any?): Unit = typeOnly()
    fun onCancel(handler: Any?): Unit = typeOnly()
    fun awaitResult(): Any? = typeOnly()
    fun getResult(): Any? = typeOnly()
    fun resume(value: Any?): Unit = typeOnly()
    fun cancel(cause: Throwable?): Boolean = typeOnly()
}
class CallbackAction(first: Any?, second: Any?, kind: Byte) {
    fun accept(value: Any?): Unit = typeOnly()
}

// Popup position, frames, snapshots
interface AttachedView {
    val locationOnScreen: IntArray
    val isAttachedToWindow: Boolean
    val ownerView: View
    fun updatePosition()
}
interface ScopeProvider { fun getScope(): Scope }
interface Scope { fun coroutineContext(): CoroutineContext }
interface ViewHost { val queue: TaskQueue }
interface TaskQueue {
    val head: TaskQueueCore
    val tail: AtomicReference<Any?>
}
interface TaskQueueCore { fun retain() }
class Lock(queue: TaskQueue, core: TaskQueueCore)
class Block(holder: Any?, host: Any?, kind: Byte)
class FrameCallback(kind: Int)
interface FrameClock {
    fun withFrame(callback: FrameCallback, completion: Continuation<*>): Any?
    fun awaitFrame(callback: FrameCallback, completion: Continuation<*>): Any?
}
object Flows {
    fun frameClock(context: CoroutineContext): FrameClock = typeOnly()
    fun awaitClose(scope: Any?, block: Any?, completion: Continuation<*>): Any? = typeOnly()
}
object FrameClocks {
    fun clockOf(context: CoroutineContext): FrameClock = typeOnly()
}
object ContextKeys {
    val policy: CoroutineContext.Key<CoroutineContext.Element> get() = typeOnly()
    val INTERCEPTOR: CoroutineContext.Key<CoroutineContext.Element> get() = typeOnly()
}
object ExecutorKey {
    val key: CoroutineContext.Key<CoroutineContext.Element> get() = typeOnly()
}
object SnapshotFlags {
    val pending: AtomicBoolean get() = typeOnly()
}
interface SnapshotState { val modified: Set<Any?>? }
object GlobalSnapshot {
    val LOCK: Any get() = typeOnly()
    val current: SnapshotState get() = typeOnly()
    fun advanceGlobal(): Unit = typeOnly()
}

// Text fields
interface OffsetMapping { fun map(offset: Int): Int }
interface InputText { val content: String }
interface LayoutInput { val text: InputText }
interface TextLayout {
    val input: LayoutInput
    fun cursorRect(offset: Int): Any?
}
interface LayoutResult { val layout: TextLayout }
interface LayoutState { fun layoutResult(): LayoutResult }
interface TextField {
    val offsetMapping: OffsetMapping
    val layoutState: LayoutState
    fun value(): TextValue
}
interface Matcher { fun request(rect: Any?, completion: Continuation<*>): Any? }
interface Scheduler
class StateProvider(field: TextField, kind: Byte)
object DispatcherHolder {
    val dispatcher: Any? get() = typeOnly()
}
class Transform(first: Any?, second: Any?, third: Any?, completion: Continuation<*>?, kind: Int)
interface Pipeline
object TextInputSessionHelper {
    fun start(node: Pipeline, block: Transform, completion: Continuation<*>): Any? = typeOnly()
}
interface AnnotatedText { val text: String }
class AnnotatedTextBuilder(text: AnnotatedText) {
    fun append(text: AnnotatedText): Unit = typeOnly()
    fun build(): AnnotatedText = typeOnly()
}
interface SelectionValue {
    val selection: Long
    val annotatedText: AnnotatedText
}
interface UndoController { var forceSnapshot: Boolean }
interface MaskingTransformation
interface PlatformClipboard { fun setClip(clip: Any?) }
enum class SelectionHandleState { None }
interface TextSelectionController {
    val transformation: Any?
    val onValueChange: Function1<Any?, Any?>
    val undoController: UndoController
    val clipboard: Any?
    fun currentValue(): SelectionValue
    fun isEditable(): Boolean
    fun updateHandleState(state: SelectionHandleState)
    companion object {
        fun createValue(text: AnnotatedText, selection: Long): Any? = typeOnly()
    }
}
object TextRangeOps {
    fun isCollapsed(range: Long): Boolean = typeOnly()
    fun min(range: Long): Int = typeOnly()
}
object TextValueOps {
    fun selectedText(value: SelectionValue): AnnotatedText = typeOnly()
    fun textBeforeSelection(value: SelectionValue, length: Int): AnnotatedText = typeOnly()
    fun textAfterSelection(value: SelectionValue, length: Int): AnnotatedText = typeOnly()
}
object RangePacking {
    fun pack(start: Int, end: Int): Long = typeOnly()
}
interface AwaitTarget
object UiHelpers {
    fun awaitCompletion(target: AwaitTarget, block: Any?, completion: Continuation<*>): Any? = typeOnly()
    fun toClipContent(text: AnnotatedText): Any? = typeOnly()
}

// Other merged kinds of CoroutineLambda
interface KeyInput
interface ModifierNode { val value: Any? }
interface ItemSink
interface Merges {
    fun merge(items: List<Any?>, sink: ItemSink, completion: Continuation<*>): Any?
    companion object {
        val instance: Merges get() = typeOnly()
    }
}
interface ByteArrayPayload { val bytes: ByteArray }
interface ViewState
interface Filter { fun update(state: ViewState, completion: Continuation<*>): Any? }
interface Loader { fun load(completion: Continuation<*>): Any? }
interface TaskHandle { fun cancel(cause: CancellationException?) }
interface Handler2
interface StoreState { val flow: Any? }
interface Store { val state: StoreState }
interface BlockFilter { fun execute(completion: Continuation<*>): Any? }
interface Repository
interface Action
object RepositoryOps {
    fun perform(repository: Repository, action: Action, completion: Continuation<*>): Any? = typeOnly()
}

// Channels, flows, deferreds
interface Updater { fun produce(scope: ConstraintsListener?, completion: Continuation<*>): Any? }
interface ChannelSource : Updater {
    val context: CoroutineContext
    val capacity: Int
    val overflow: Any?
}
interface FinishedAction
interface Processor { fun process(action: FinishedAction?, completion: Continuation<*>): Any? }
interface Collector
interface SendScope
interface ChannelHandle { fun cancel(cause: CancellationException?) }
interface MessageChannel : ChannelHandle { fun offer(value: Any?): Any? }
interface ProducerChannel { fun close(cause: Throwable?, force: Boolean): Boolean }
class ChannelIterator(channel: MessageChannel) {
    fun hasNext(completion: Continuation<*>): Any? = typeOnly()
    fun next(): Any? = typeOnly()
}
class ClosedResult(@JvmField val cause: Throwable?)
class FailedResult
class ClosedSendException(message: String) : IllegalStateException(message)
enum class StartMode { DEFAULT, LAZY, ATOMIC, UNDISPATCHED }
object ChannelFactory {
    fun create(capacity: Int, defaults: Int, overflow: Any?): Any? = typeOnly()
}
object DispatcherPool {
    val DEFAULT: CoroutineContext get() = typeOnly()
}
class ProducerJob(context: CoroutineContext, channel: Any?) : CoroutineScope {
    val channel: ProducerChannel get() = typeOnly()
    fun start(mode: StartMode, receiver: Any?, block: Any?): Unit = typeOnly()
    override val coroutineContext: CoroutineContext get() = typeOnly()
}
object FlowSupport {
    fun newContext(scope: CoroutineContext, context: CoroutineContext, fold: Boolean): CoroutineContext = typeOnly()
    fun emitAll(collector: Collector, channel: ProducerJob, consume: Boolean, completion: Continuation<*>): Any? = typeOnly()
}
object ProducerSupport {
    fun awaitClose(scope: ProducerJob, block: Any?, completion: Continuation<*>): Any? = typeOnly()
}
object ScopeBuilder {
    fun coroutineScope(block: Any?, completion: Continuation<*>): Any? = typeOnly()
}
object ScopeRunner {
    fun runScoped(block: Any?, completion: Continuation<*>): Any? = typeOnly()
}
object Coroutines {
    fun launch(scope: Any?, context: Any?, start: Any?, block: Any?, defaults: Int): TaskHandle = typeOnly()
    fun completableDeferred(): Awaitable = typeOnly()
}
interface Awaitable { fun await(completion: Continuation<*>): Any? }
interface ResultHolder { var value: Any? }
class DeferredValue {
    fun getState(): Any? = typeOnly()
    fun complete(value: Any?): Boolean = typeOnly()
    fun refresh(completion: Continuation<*>): Any? = typeOnly()
}
class FailureResult(@JvmField val exception: Throwable)
class ExceptionalCompletion(@JvmField val cause: Throwable, handled: Boolean)
object ResultSupport {
    fun exceptionOf(result: Any?): Throwable? = typeOnly()
}
class StateReader(holder: StateHolder, kind: Byte)
class ValueSupplier(state: ObservedState, kind: Byte)
class SourceFlow(block: Any?, context: CoroutineContext?)
class WrappedFlow(flow: SourceFlow, kind: Int) {
    fun collect(collector: Any?, completion: Continuation<*>): Any? = typeOnly()
}
class CollectorAction(first: Any?, second: Any?, third: Any?, kind: Byte) : kotlinx.coroutines.flow.FlowCollector<Any?> {
    override suspend fun emit(value: Any?): Unit = typeOnly()
}
interface StateHolder
interface StateSink
interface ObservedState
interface UpdateTarget
interface Item
interface ItemObserver
interface FlowProvider { fun flowFor(item: Item): Flow<Any?> }
interface EventLoop { fun run(scope: CoroutineScope, config: LoopConfig, completion: Continuation<*>): Any? }
interface LoopConfig
interface RequestProcessor {
    val state: ProcessorStateHolder
    val queue: ProcessorQueue
}
interface ProcessorStateHolder { fun current(): ProcessorState }
interface ProcessorQueue {
    val channel: Any?
    val counter: Any?
    val scope: Any?
}
interface Counter { val value: Any? }
open class ProcessorState
class PendingState(@JvmField val value: Any?) : ProcessorState()
class ResolvedState(value: Any?) : ProcessorState()
class QueuedRequest(block: Function2<Any?, Any?, Any?>, deferred: Awaitable, state: ProcessorState, context: CoroutineContext)
class QueueWorker(queue: ProcessorQueue, completion: Continuation<*>?, kind: Byte)
interface FutureRef { val delegate: Future<*> }
interface FutureCompleter {
    var cancelled: Boolean
    var future: FutureRef?
    var tag: Any?
    var callback: Any?
    fun set(value: Any?): Boolean
    fun setException(error: Throwable): Boolean
}

// WorkManager's constraint tracking
interface ConstraintsListener { fun publish(state: Any?) }
interface ConstraintTracker {
    val lock: Any
    val listeners: MutableSet<Any?>
    var state: Any?
    fun readState(): Any?
    fun startTracking()
}
interface ConstraintWatcher {
    val tracker: ConstraintTracker
    fun isConstrained(state: Any?): Boolean
    fun reason(): Int
}
class Entry(controller: ConstraintWatcher, listener: ConstraintsListener)
class Call(controller: ConstraintWatcher, entry: Entry, kind: Byte)
class Satisfied private constructor() {
    companion object {
        @JvmField val INSTANCE = Satisfied()
    }
}
class ConstraintsNotMet(reason: Int)
class ConstraintsMet private constructor() {
    companion object {
        @JvmField val INSTANCE = ConstraintsMet()
    }
}
abstract class Logger {
    abstract fun debug(tag: String?, message: String?)
    abstract fun error(tag: String?, message: String?, error: Throwable?)
    abstract fun warning(tag: String?, message: String?, error: Throwable?)
    companion object {
        fun get(): Logger = typeOnly()
    }
}
object Tags { val TAG: String? = null }
object TrackerTags { val TAG: String? = null }
object ConstraintTags { val TAG: String? = null }
enum class RequiredNetwork { NOT_REQUIRED, CONNECTED, UNMETERED, NOT_ROAMING, METERED, TEMPORARILY_UNMETERED }
interface ConstraintSpec {
    val networkType: RequiredNetwork
    fun networkRequest(): NetworkRequest?
}
interface NetworkConstraintTracker { val connectivityManager: ConnectivityManager }
class SharedNetworkCallback private constructor() : ConnectivityManager.NetworkCallback() {
    companion object {
        val INSTANCE: SharedNetworkCallback get() = typeOnly()
        val LOCK: Any get() = typeOnly()
        val requests: MutableMap<Any?, Any?> get() = typeOnly()
        val received: Boolean get() = typeOnly()
        val lastBlocked: Boolean? get() = typeOnly()
        val lastCapabilities: NetworkCapabilities? get() = typeOnly()
    }
}
class NetworkCallbackAdapter(listener: CallbackAction) : ConnectivityManager.NetworkCallback() {
    companion object {
        val instanceCount: Any? get() = typeOnly()
    }
}
class BooleanHolder { @JvmField var value = false }
class EmptyAction(kind: Byte) : Disposable
class UnregisterAction(listener: CallbackAction, manager: ConnectivityManager, kind: Byte) : Disposable
class CleanupAction(registered: BooleanHolder, manager: ConnectivityManager, callback: NetworkCallbackAdapter, kind: Byte) : Disposable
class DisposeBlock(disposable: Disposable, kind: Byte)

// DataStore, Room and WorkManager kinds of WorkerSuspendLambda
interface PersistentDataStore { fun runInitialization(completion: Continuation<*>): Any? }
interface FlowHolder { val flow: Any? }
interface CounterFlowOwner { val flowHolder: FlowHolder }
class CounterCollector(first: kotlin.jvm.internal.Ref.IntRef, second: kotlin.jvm.internal.Ref.IntRef, third: kotlin.jvm.internal.Ref.IntRef, owner: CounterFlowOwner, kind: Byte)
object EventFlow {
    fun collect(flow: Any?, collector: Any?, completion: Continuation<*>): Any? = typeOnly()
}
interface ValueSink { fun send(value: Any?, completion: Continuation<*>): Any? }
object SinkSignals { val INITIAL: Any? get() = typeOnly() }
interface ScopedJobOwner { val handle: Any? }
class ContextBlock(handle: Any?, completion: Continuation<*>?, kind: Byte)
interface Synchronizer {
    fun awaitSynced(completion: Continuation<*>): Any?
    fun synchronize(completion: Continuation<*>): Any?
}
interface SyncConnection { fun synchronizer(): Synchronizer }
interface SyncingOwner { val connection: SyncConnection }
interface SyncedOwner { val connection: SyncConnection }
interface ScopedWorker
class ScopedWorkBlock(worker: ScopedWorker, completion: Continuation<*>?, kind: Byte)
interface DeferredWork { fun execute(completion: Continuation<*>): Any? }
enum class ToggleOptions { DEFAULT }
object ComponentToggler {
    fun setComponentEnabled(manager: PackageManager, component: ComponentName, enabled: Boolean, options: ToggleOptions) {
        // Passes 1 or 2, PackageManager's COMPONENT_ENABLED_STATE_ENABLED or
        // COMPONENT_ENABLED_STATE_DISABLED, with flag 1, DONT_KILL_APP. The options argument is
        // not read, and an exception from the call reaches the caller, whereas WorkManager's
        // helper catches and logs it.
        manager.setComponentEnabledSetting(component, if (enabled) 1 else 2, 1)
    }
}

/** ConstraintTrackingWorker's setupAndRunConstraintTrackingWork under its obfuscated name. */
fun androidx.work.impl.workers.ConstraintTrackingWorker.e(completion: Continuation<*>): Any? =
    javaClass.getDeclaredMethod("setupAndRunConstraintTrackingWork", Continuation::class.java)
        .apply { isAccessible = true }.invoke(this, completion)

// SuspendTask's library kinds (Java callers)
class FetchState { @JvmField val runningJob = AtomicReference<Any?>() }
class Worker(job: kotlinx.coroutines.Job?, state: FetchState, completion: Continuation<*>?, kind: Byte)
interface Element
interface ValueState { fun getValue(): Any? }
enum class State { DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED }
class LifecycleRegistry {
    @JvmField var state: State = State.INITIALIZED
    fun addObserver(observer: Any?): Unit = typeOnly()
}
class LifecycleScope { @JvmField val lifecycle: LifecycleRegistry = typeOnly() }
interface ContextElement : CoroutineContext.Element
abstract class ContextKey : CoroutineContext.Key<ContextElement> {
    companion object {
        @JvmField val INTERCEPTOR: ContextKey? = null
    }
}
interface Interceptor
object EmptyContext
abstract class Dispatcher : CoroutineContext
object Dispatchers {
    /**
     * Null here, where kotlinx.coroutines' Dispatchers.Default is never null.
     */
    @JvmField val DEFAULT: Dispatcher? = null
}
enum class Start { DEFAULT, LAZY, ATOMIC, UNDISPATCHED }
abstract class CoroutineBase {
    fun start(start: Start, receiver: Any?, block: Function2<*, *, *>): Unit = typeOnly()
}
class StandaloneCoroutine(context: CoroutineContext?, active: Boolean) : CoroutineBase()
interface Incomplete
class CompletedExceptionally(@JvmField val cause: Throwable)
object JobStates {
    @JvmStatic fun unboxState(state: Any?): Any? = typeOnly()
}
