/*
 * A ValueCollector whose behaviour depends on label, with four untyped fields whose meaning
 * changes per label. Label 0 cancels and joins the job launched for the previous value, then
 * launches a new one. Label 1 attaches or detaches a source sync. Label 2 counts interaction
 * events into pressed, hovered and focused flags on a Toggle. Any other label emits the set of
 * keys whose state changed. The four-argument constructor always sets label 3, while the
 * five-argument one accepts any label. The Wrapper in context carries state between emits: the
 * running job's handle for label 0, and the previous state array for the key-diff path.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class ScopedTaskRunner : ValueCollector {
    @JvmField val label: Byte
    @JvmField val context: Any?
    @JvmField val delegate: Any?
    @JvmField val keys: Any?
    @JvmField val values: Any?

    constructor(
        context: Wrapper,
        delegate: ValueCollector,
        keys: Array<String>,
        values: IntArray
    ) {
        this.label = 3
        this.context = context
        this.delegate = delegate
        this.keys = keys
        this.values = values
    }

    /**
     * Emits the keys whose tracked state changed since the previous call, or every key on
     * the first call, and then remembers [newStates] for the next comparison.
     */
    fun emitChangedKeys(newStates: IntArray, continuation: Continuation<Any?>): Any? {
        var states = newStates
        val keysArr = keys as Array<String>
        val collector = delegate as ValueCollector
        val stateObj = context as Wrapper
        val cont: DiffEmitContinuation
        // The sign bit marks this method's own continuation being resumed; clearing it restores
        // the step number.
        if (continuation is DiffEmitContinuation && (continuation.label and Int.MIN_VALUE) != 0) {
            continuation.label -= Int.MIN_VALUE
            cont = continuation
        } else {
            cont = DiffEmitContinuation(this, continuation)
        }
        val result = cont.result
        val step = cont.label
        if (step == 0) {
            ResultChecks.throwOnFailure(result)
            val prevArr = stateObj.cache
            val suspended = SuspendState.COROUTINE_SUSPENDED
            if (prevArr == null) {
                // first emission: everything counts as changed
                val changedSet = keysArr.toSet()
                // The new states are kept in the continuation so a resumption can still write them
                // to the cache after the emit.
                cont.saved = states
                cont.label = 1
                if (collector.emit(changedSet, cont) === suspended) {
                    return suspended
                }
            } else {
                // values holds one index per key: key i is compared at slot values[i]. For
                // example, keys [a, b] with values [2, 0] compare slots 2 and 0.
                val indices = values as IntArray
                val changedKeys = mutableListOf<String>()
                var index = 0
                for (key in keysArr) {
                    val next = index + 1
                    val prevValue = stateObj.cache
                    if (prevValue == null) {
                        Errors.illegalState("Required value was null.")
                        return null
                    }
                    val prev = prevValue as IntArray
                    val indexInArray = indices[index]
                    // A key is reported when the old and new arrays differ at its slot; an index
                    // outside either array throws ArrayIndexOutOfBoundsException.
                    if (prev[indexInArray] != states[indexInArray]) {
                        changedKeys += key
                    }
                    index = next
                }
                // When nothing changed, no emit happens, but the new states still replace the
                // cache below.
                if (changedKeys.isNotEmpty()) {
                    val changedSet = IterableUtils.toSet(changedKeys)
                    cont.saved = states
                    cont.label = 2
                    if (collector.emit(changedSet, cont) === suspended) {
                        return suspended
                    }
                }
            }
        } else {
            // Steps 1 and 2 resume the first-emission emit and the changed-keys emit; both only
            // restore the states and check the result.
            if (step != 1 && step != 2) {
                Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            states = cont.saved
            ResultChecks.throwOnFailure(result)
        }
        // The cache is written only after any emit completes, so the next call compares against
        // these states.
        stateObj.cache = states
        return Unit
    }

    override fun emit(value: Any?, continuation: Continuation<Any?>): Any? {
        // Dispatch by label to the collector variant this instance was built for.
        val unit = Unit
        when (label.toInt()) {
            0 -> {
                val wrapper = context as Wrapper
                val cont: ScopedEmitContinuation
                if (continuation is ScopedEmitContinuation && (continuation.label and Int.MIN_VALUE) != 0) {
                    continuation.label -= Int.MIN_VALUE
                    cont = continuation
                } else {
                    cont = ScopedEmitContinuation(this, continuation)
                }
                var current = value
                val result = cont.result
                val step = cont.label
                if (step != 0) {
                    if (step != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    current = cont.saved
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    // The cache holds the Handle of the job launched for the previous value, or
                    // null before the first one.
                    val prev = wrapper.cache as Handle?
                    if (prev != null) {
                        // The previous job is cancelled and joined before a new one is launched,
                        // so the old producer has finished first.
                        prev.cancel(ChildCancelled("Child of the scoped flow was cancelled"))
                        // The value is saved in the continuation because the join may suspend and
                        // current must survive it.
                        cont.saved = current
                        cont.label = 1
                        val joined = prev.join(cont)
                        val suspended = SuspendState.COROUTINE_SUSPENDED
                        if (joined === suspended) {
                            return suspended
                        }
                    }
                }
                val scope = keys as CoroutineScope
                val producer = ScopedEmitBlock(values as ScopedFlow, delegate as ValueCollector, current, null)
                // The handle of the new producer is stored so the next emit can cancel it.
                wrapper.cache = Launcher.launch(scope, null, StartMode.UNDISPATCHED, producer, 1)
                return unit
            }
            1 -> {
                val running = value as Boolean
                val self = values as Source
                val wrapper = context as Highlight
                // Attach happens only when the value is true and the Highlight reports loading;
                // every other combination detaches.
                if (running && wrapper.isLoading()) {
                    SourceSync.attach(keys as SyncTarget, wrapper, self.state(), delegate as SyncListener, self.options)
                } else {
                    SourceSync.detach(wrapper)
                }
                return unit
            }
            2 -> {
                val ev = value as InteractionEvent
                val failed = values as Counter
                val loading = keys as Counter
                val uninitialized = context as Counter
                // Event raises the first counter while Stop and Start both lower it. HoverStart
                // and HoverEnd move the second counter, and FocusGain and FocusLoss move the
                // third.
                when (ev) {
                    is Event -> uninitialized.count++
                    is Stop -> uninitialized.count--
                    is Start -> uninitialized.count--
                    is HoverStart -> {
                        val i = loading.count
                        loading.count = i + 1
                    }
                    is HoverEnd -> loading.count--
                    is FocusGain -> failed.count++
                    is FocusLoss -> failed.count--
                }
                var changed = false
                // A flag is on while its counter is above zero. For example, two HoverStart events
                // and one HoverEnd leave the count at 1, so hovered stays true.
                val uninit = uninitialized.count > 0
                val load = loading.count > 0
                val fail = failed.count > 0
                val sink = delegate as Toggle
                val prevInit = sink.pressed
                if (prevInit != uninit) {
                    sink.pressed = uninit
                    changed = true
                }
                val prevLoad = sink.hovered
                if (prevLoad != load) {
                    sink.hovered = load
                    changed = true
                }
                val prevFail = sink.focused
                if (prevFail != fail) {
                    sink.focused = fail
                    changed = true
                }
                // invalidate is called only when at least one flag actually changed; events that
                // leave all three flags as they were cause no call.
                if (changed) {
                    Launcher.invalidate(sink)
                }
                return unit
            }
            else -> return emitChangedKeys(value as IntArray, continuation)
        }
    }

    /**
     * Builds any variant; callers must pass field types that match what the chosen label casts
     * them to.
     */
    constructor(
        context: Any?,
        keys: Any?,
        values: Any?,
        delegate: Any?,
        label: Byte
    ) {
        this.label = label
        this.context = context
        this.keys = keys
        this.values = values
        this.delegate = delegate
    }
}
