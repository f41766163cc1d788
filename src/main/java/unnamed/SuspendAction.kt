/*
 * Runs one of twenty-two suspending blocks, picked by kind, and each block reads its inputs from
 * the three untyped slots receiver, argument and payload. A caller builds an instance holding the
 * inputs. invoke then calls create, which copies those slots into a fresh instance bound to the
 * given continuation, and starts that instance with invokeSuspend. The resumed flag records that a
 * block has already made its suspending call, so the next invokeSuspend with the resume value
 * skips the setup and runs only the tail of the block. Several kinds also save locals into
 * receiver or argument before suspending, because only fields survive between the two calls.
 */
@file:Suppress("ACCIDENTAL_OVERRIDE")

package unnamed

import android.content.res.Resources
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import androidx.compose.runtime.MutableState
import dk.rpix.noter.NoterApp
import java.util.ArrayList
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * Coroutine body shared by several suspending blocks; [kind] selects the block that runs.
 */
class SuspendAction : SuspendBlock, Function2<Any?, Any?, Any?> {
    /**
     * Stays false until the block issues its suspending call. Once it is true, invokeSuspend
     * treats its parameter as the result of that call instead of starting the block again.
     */
    var resumed = false
    /**
     * Set once per constructor and copied by create, so every fresh instance runs the same block.
     * Values 0 to 20 have their own branch, and any other value falls into the last branch.
     */
    val kind: Byte
    /**
     * Fixed input whose type depends on kind, for example a Bounds for kind 9 or a MessageChannel
     * for kind 11.
     */
    val payload: Any?
    var argument: Any? = null
    /**
     * Usually the scope or object passed as invoke's first argument. Kinds 11, 14 and 16 also
     * reuse it to keep a local across a suspension, and kind 3 clears it before suspending.
     */
    var receiver: Any? = null

    /**
     * Builds the kind 9 block. The scope it later reads from argument is put there by create from
     * invoke's first parameter.
     */
    constructor(x: Interactor, w: Bounds, ds1: Continuation<Any?>?) : super(2, ds1) {
        this.kind = 9
        this.receiver = x
        this.payload = w
    }

    /**
     * Builds the kind 11 block, which needs only the channel to drain. receiver and argument start
     * null and are filled in once the draining loop begins.
     */
    constructor(gh1: MessageChannel, ds1: Continuation<Any?>?) : super(2, ds1) {
        this.kind = 11
        this.payload = gh1
    }

    /**
     * Form without a receiver, used by create for kinds whose receiver is assigned afterwards or,
     * for kind 14, not needed at start.
     */
    constructor(o1: Any?, o2: Any?, ds1: Continuation<Any?>?, b: Byte) : super(2, ds1) {
        this.kind = b
        this.argument = o1
        this.payload = o2
    }

    /**
     * Full form for kinds whose receiver is fixed at construction instead of being taken from
     * invoke's first argument.
     */
    constructor(o1: Any?, o2: Any?, o3: Any?, ds1: Continuation<Any?>?, b: Byte) : super(2, ds1) {
        this.kind = b
        this.receiver = o1
        this.argument = o2
        this.payload = o3
    }

    /**
     * Used when the action is called as a two-argument function: p1 is the lambda receiver and p2
     * the continuation. Each call makes a fresh instance, so the resumed flag and saved locals of
     * one run are not shared with another run.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // The result is COROUTINE_SUSPENDED when the fresh instance's block suspended, or
        // otherwise the block's final value.
        val result = (create(p2 as Continuation<Any?>, p1) as SuspendAction).invokeSuspend(Unit)
        // the collection run by kind 8 never completes normally
        return if (kind.toInt() == 8) COROUTINE_SUSPENDED else result
    }

    /**
     * Copies the slots into a new instance bound to ds1. For kinds 1, 3, 5, 6, 12, 13 and 15 to
     * 19, l1 (invoke's receiver) replaces receiver. For kind 9, l1 becomes argument. Kinds 11 and
     * 14 drop l1, and the remaining kinds keep their stored receiver.
     */
    override fun create(ds1: Continuation<Any?>, l1: Any?): Continuation<Any?> {
        val n = payload
        when (kind.toInt()) {
            0 -> return SuspendAction(receiver, argument, n, ds1, 0)
            1 -> {
                val o1 = SuspendAction(argument, n, ds1, 1)
                o1.receiver = l1
                return o1
            }
            2 -> return SuspendAction(receiver, argument, n, ds1, 2)
            3 -> {
                val o1 = SuspendAction(argument, n, ds1, 3)
                o1.receiver = l1
                return o1
            }
            4 -> return SuspendAction(receiver, argument, n, ds1, 4)
            5 -> {
                val o1 = SuspendAction(argument, n, ds1, 5)
                o1.receiver = l1
                return o1
            }
            6 -> {
                val o1 = SuspendAction(argument, n, ds1, 6)
                o1.receiver = l1
                return o1
            }
            7 -> return SuspendAction(receiver, argument, n, ds1, 7)
            8 -> return SuspendAction(receiver, argument, n, ds1, 8)
            9 -> {
                val o1 = SuspendAction(receiver as Interactor, n as Bounds, ds1)
                o1.argument = l1
                return o1
            }
            10 -> return SuspendAction(receiver, argument, n, ds1, 10)
            // Only the channel is carried over; the fresh instance starts with no receiver or
            // iterator.
            11 -> return SuspendAction(n as MessageChannel, ds1)
            12 -> {
                val o1 = SuspendAction(argument, n, ds1, 12)
                o1.receiver = l1
                return o1
            }
            13 -> {
                val o1 = SuspendAction(argument, n, ds1, 13)
                o1.receiver = l1
                return o1
            }
            // Kind 14 drops both receiver and l1. Its block starts from argument and payload only
            // and fills receiver itself before suspending.
            14 -> return SuspendAction(argument, n, ds1, 14)
            15 -> {
                val o1 = SuspendAction(argument, n, ds1, 15)
                o1.receiver = l1
                return o1
            }
            16 -> {
                val o1 = SuspendAction(argument, n, ds1, 16)
                o1.receiver = l1
                return o1
            }
            17 -> {
                val o1 = SuspendAction(argument, n, ds1, 17)
                o1.receiver = l1
                return o1
            }
            18 -> {
                val o1 = SuspendAction(argument, n, ds1, 18)
                o1.receiver = l1
                return o1
            }
            19 -> {
                val o1 = SuspendAction(argument, n, ds1, 19)
                o1.receiver = l1
                return o1
            }
            20 -> return SuspendAction(receiver, argument, n, ds1, 20)
            else -> return SuspendAction(receiver, argument, n, ds1, 21)
        }
    }

    /**
     * Runs or resumes the block picked by kind; o1 is the value the pending suspension resumed
     * with. Each branch first checks it with throwOnFailure. On the first call the branch does its
     * setup and makes a suspending call, returning COROUTINE_SUSPENDED if that call suspends, so
     * this method is entered again later with resumed true.
     */
    override fun invokeSuspend(o1: Any?): Any? {
        // Value handed back to the caller. It stays null only on the paths that return right after
        // Failures.fail.
        var o2: Any? = null
        when (kind.toInt()) {
            // Emits an Interaction through the Interactor, then runs the optional Callback from
            // payload once the emission has finished, either at once or after resuming.
            0 -> {
                val ot1 = COROUTINE_SUSPENDED
                val k = resumed
                if (k) {
                    if (!k) {
                        Failures.fail("call to 'resume' before 'invoke' with coroutine")
                        return o2
                    }
                    Preconditions.throwOnFailure(o1)
                } else {
                    Preconditions.throwOnFailure(o1)
                    val l1 = receiver as Interactor
                    val m1 = argument as Interaction
                    resumed = true
                    if (l1.emit(m1, this) === ot1) {
                        return ot1
                    }
                }
                // Reached on both the direct and the resumed path, so the callback runs after the
                // emission completes in either case.
                val n = payload as Callback?
                if (n != null) {
                    n.run()
                }
                return Unit
            }
            // Builds a flow from the StateHolder through a StateReader, SourceFlow and WrappedFlow
            // chain. It collects that flow with a CollectorAction that also gets the send scope
            // and the StateSink from payload, and ends with Unit when collection finishes.
            1 -> {
                val m1 = argument as StateHolder
                val ot1 = COROUTINE_SUSPENDED
                val k = resumed
                if (k) {
                    if (!k) {
                        Failures.fail("call to 'resume' before 'invoke' with coroutine")
                        return o2
                    }
                    Preconditions.throwOnFailure(o1)
                } else {
                    Preconditions.throwOnFailure(o1)
                    val l1 = receiver as SendScope
                    val fa1 = StateReader(m1, 1)
                    val tu1 = SourceFlow(fa1, null)
                    val vq1 = WrappedFlow(tu1, 3)
                    val ha1 = CollectorAction(l1, m1, payload as StateSink, 0)
                    resumed = true
                    if (vq1.collect(ha1, this) === ot1) {
                        return ot1
                    }
                }
                return Unit
            }
            // Makes sure a layout's rectangle is in view. If BoundsProvider yields no rectangle,
            // or ViewportHandler.isInView already accepts it, the block returns Unit at once.
            // Otherwise it queues a BringRequest tied to a cancellable task and waits until that
            // task is resumed or cancelled.
            2 -> {
                val a = Unit
                val l1 = receiver as BringIntoViewNode
                val ot1 = COROUTINE_SUSPENDED
                val k = resumed
                if (k) {
                    if (!k) {
                        Failures.fail("call to 'resume' before 'invoke' with coroutine")
                        return o2
                    }
                    Preconditions.throwOnFailure(o1)
                } else {
                    Preconditions.throwOnFailure(o1)
                    val t = l1.handler
                    val mg1 = BoundsProvider(l1, argument as LayoutRef, payload as BoundsCallback)
                    resumed = true
                    // The bounds are read here once to decide whether to act. The queued request
                    // keeps the provider itself, so later readers see fresh bounds, not this
                    // snapshot.
                    val vl = mg1.get() as Rectangle?
                    var o3: Any?
                    if (vl != null && !ViewportHandler.isInView(t, vl, 0L, 0L, 3)) {
                        // The caller waits on this task. The request completes when the task is
                        // resumed or cancelled.
                        val xi1 = CancellableTask(1, intercepted())
                        xi1.initCancellability()
                        val mr1 = BringRequest(mg1, xi1)
                        val y = t.requests
                        val a1 = y.items
                        val vl2 = mg1.get() as Rectangle?
                        if (vl2 == null) {
                            xi1.resume(a)
                        } else {
                            // The cancel handler, built from the request queue and this request,
                            // is registered before the request is inserted.
                            xi1.onCancel(CallbackAction(y, mr1, 9))
                            // The walk goes from the newest entry (last index) back to the oldest.
                            // For an empty queue, 0 until 0 gives first 0 and last -1, so the loop
                            // is skipped and the request lands at index 0.
                            val zm = 0 until a1.size
                            val f = zm.first
                            var g = zm.last
                            // insert after the newest request that already covers this one, else at the front
                            run insert@{
                                if (f <= g) {
                                    while (true) {
                                        val vl3 = (a1.content[g] as BringRequest).bounds.get() as Rectangle?
                                        if (vl3 != null) {
                                            // vl4 equals vl2 when the queued rectangle fully
                                            // contains the new one. For example, a new
                                            // (10,10)-(20,20) inside a queued (0,0)-(50,50)
                                            // intersects to the new rectangle, so the new request
                                            // goes right after the queued one.
                                            val vl4 = vl2.intersect(vl3)
                                            if (vl4 == vl2) {
                                                a1.add(g + 1, mr1)
                                                return@insert
                                            }
                                            // Neither rectangle contains the other. Every request
                                            // from index g to the end, the one at g included, is
                                            // cancelled with the interruption message, and the
                                            // walk goes on toward older entries. When the new
                                            // rectangle contains the queued one, nothing is
                                            // cancelled.
                                            if (vl4 != vl3) {
                                                val e1 = CancellationException("bringIntoView call interrupted by a newer, non-overlapping call")
                                                // Counts down from the last index, so the newest
                                                // requests are cancelled first.
                                                var i1 = a1.size - 1
                                                if (i1 >= g) {
                                                    while (true) {
                                                        (a1.content[i1] as BringRequest).continuation.cancel(e1)
                                                        if (i1 == g) {
                                                            break
                                                        }
                                                        i1--
                                                    }
                                                }
                                            }
                                        }
                                        if (g == f) {
                                            break
                                        }
                                        g--
                                    }
                                }
                                // Reached only when no queued request contains the new rectangle,
                                // including when the queue is empty.
                                a1.add(0, mr1)
                            }
                            // Starts an animation only when none is running, so queuing several
                            // requests back to back launches at most one animation from here.
                            if (!t.isAnimating) {
                                t.launchAnimation(0L)
                            }
                        }
                        // getResult either returns COROUTINE_SUSPENDED, which is passed up, or a
                        // finished value, which is replaced by Unit.
                        o3 = xi1.getResult()
                        if (o3 !== ot1) {
                            o3 = a
                        }
                    } else {
                        o3 = a
                    }
                    if (o3 === ot1) {
                        return ot1
                    }
                }
                // The immediate paths and the resumed path all finish with Unit.
                o2 = a
                return o2
            }
            // Runs a ChannelSource as the upstream of a ProducerJob and forwards everything it
            // sends to the Collector through FlowSupport.emitAll.
            3 -> {
                val a = Unit
                val l1 = receiver as CoroutineScope?
                val ot1 = COROUTINE_SUSPENDED
                val k = resumed
                if (k) {
                    if (!k) {
                        Failures.fail("call to 'resume' before 'invoke' with coroutine")
                        return o2
                    }
                    Preconditions.throwOnFailure(o1)
                } else {
                    Preconditions.throwOnFailure(o1)
                    val m1 = argument as Collector
                    val n = payload as ChannelSource
                    val f = n.context
                    val g = n.capacity
                    // A capacity of -3 is swapped for -2 before the channel is made. Any other
                    // value, for example 64, passes through unchanged.
                    val i1 = if (g == -3) -2 else g
                    val h = n.overflow
                    val qt1 = StartMode.ATOMIC
                    val m2 = CoroutineLambda(n, null, 7)
                    val gh1 = ChannelFactory.create(i1, 4, h)
                    // Merges the scope's context with the source's own context. The scope must be
                    // non-null here, or the !! throws.
                    val ct1 = FlowSupport.newContext(l1!!.coroutineContext, f, true)
                    val a1 = DispatcherPool.DEFAULT
                    // Adds the default dispatcher only when the merged context has no interceptor
                    // and is not the default pool itself. For example, a context carrying only a
                    // name gains DispatcherPool.DEFAULT.
                    val ct2 = if (ct1 !== a1 && ct1.get(ContextKeys.INTERCEPTOR) == null) ct1.plus(a1) else ct1
                    val ui = ProducerJob(ct2, gh1)
                    // Starts the producer in ATOMIC mode, with the CoroutineLambda built from the
                    // source as its body.
                    ui.start(qt1, ui, m2)
                    // The scope is dropped before suspending; the resumed path never reads it, and
                    // it is not kept alive in the field.
                    receiver = null
                    resumed = true
                    val o3 = FlowSupport.emitAll(m1, ui, true, this)
                    // emitAll's result matters only when it is COROUTINE_SUSPENDED; any other
                    // value becomes Unit.
                    if ((if (o3 !== ot1) a else o3) === ot1) {
                        return ot1
                    }
                }
                o2 = a
                return o2
            }
            // Collects the flow in receiver with a CollectAction that holds a MutableState and the
            // Resources from payload. The block ends with Unit when the flow completes.
            4 -> {
                val ot1 = COROUTINE_SUSPENDED
                val k = resumed
                if (k) {
                    if (!k) {
                        Failures.fail("call to 'resume' before 'invoke' with coroutine")
                        return o2
                    }
                    Preconditions.throwOnFailure(o1)
                } else {
                    Preconditions.throwOnFailure(o1)
                    val l1 = receiver as Flow<Any?>
                    val qm1 = CollectAction(argument as MutableState<Any?>, payload as Resources, 0)
                    resumed = true
                    if (l1.collect(qm1, this) === ot1) {
                        return ot1
                    }
                }
                return Unit
            }
            // Sends a request to the RequestProcessor's queue and waits for the answer. payload is
            // the request body, and it is packed with a fresh CompletableDeferred, the current
            // state and the caller's context into a QueuedRequest.
            5 -> {
                val m1 = argument as RequestProcessor
                val ot1 = COROUTINE_SUSPENDED
                val k = resumed
                if (k) {
                    if (k) {
                        Preconditions.throwOnFailure(o1)
                        // On resume, the resume value is the awaited answer and becomes the
                        // block's result, unlike most kinds, which return Unit.
                        o2 = o1
                    } else {
                        Failures.fail("call to 'resume' before 'invoke' with coroutine")
                    }
                } else {
                    Preconditions.throwOnFailure(o1)
                    val l1 = receiver as CoroutineScope
                    val sm1 = Coroutines.completableDeferred()
                    val a = m1.state.current()
                    // A PendingState is replaced by a ResolvedState holding its value, so the
                    // queued request does not carry the pending form. Other states go through
                    // unchanged.
                    val a1: ProcessorState = if (a is PendingState) ResolvedState(a.value) else a
                    val s = QueuedRequest(payload as Function2<Any?, Any?, Any?>, sm1, a1, l1.coroutineContext)
                    val p = m1.queue
                    // offer does not suspend. It gives a ClosedResult, a FailedResult or success,
                    // and each case is handled below.
                    val o3 = (p.channel as MessageChannel).offer(s)
                    if (o3 is ClosedResult) {
                        val a2 = o3.cause
                        // A closed channel rethrows its cause, or a ClosedSendException when it
                        // closed without one.
                        throw a2 ?: ClosedSendException("Channel was closed normally")
                    }
                    if (o3 !is FailedResult) {
                        // Launches a QueueWorker only when the counter was 0 before this
                        // increment. For example, of three back-to-back offers the first starts
                        // the worker, and the next two see 1 and 2 and launch nothing.
                        if (((p.counter as Counter).value as AtomicInteger).getAndIncrement() == 0) {
                            Coroutines.launch(p.scope as CoroutineScope, null, null, QueueWorker(p, null, 6), 3)
                        }
                        resumed = true
                        o2 = sm1.await(this)
                        if (o2 === ot1) {
                            o2 = ot1
                        }
                    } else {
                        // An offer that fails while the channel is still open is reported through
                        // Failures.fail.
                        Failures.fail("Check failed.")
                    }
                }
                return o2
            }
            // Marks the GestureState active while the payload lambda runs on the PointerScope. It
            // clears the flag again whether the lambda returns, resumes, or throws.
            6 -> {
                // Read before the resumed check because both paths need the flag at the end.
                val d = (argument as GestureState).active
                val ot1 = COROUTINE_SUSPENDED
                val k = resumed
                var e1: Throwable? = null
                if (k) {
                    if (!k) {
                        Failures.fail("call to 'resume' before 'invoke' with coroutine")
                        return o2
                    }
                    try {
                        Preconditions.throwOnFailure(o1)
                    } catch (e2: Throwable) {
                        e1 = e2
                    }
                } else {
                    Preconditions.throwOnFailure(o1)
                    val l1 = receiver as PointerScope
                    d.setValue(true)
                    try {
                        val n = payload as Function2<Any?, Any?, Any?>
                        resumed = true
                        if (n.invoke(l1, this) === ot1) {
                            return ot1
                        }
                    } catch (e2: Throwable) {
                        e1 = e2
                    }
                }
                // Reached on every path that did not return COROUTINE_SUSPENDED, including after a
                // caught error, so active is reset before that error is rethrown.
                d.setValue(false)
                if (e1 != null) {
                    throw e1
                }
                return Unit
            }
            // Wraps the GestureState and payload lambda in a kind 6 action and runs it in a new
            // coroutineScope through a GestureBlock, together with the input, the state's detector
            // and its listener.
            7 -> {
                val ot1 = COROUTINE_SUSPENDED
                val k = resumed
                if (k) {
                    if (!k) {
                        Failures.fail("call to 'resume' before 'invoke' with coroutine")
                        return o2
                    }
                    Preconditions.throwOnFailure(o1)
                } else {
                    Preconditions.throwOnFailure(o1)
                    val l1 = receiver as GestureState
                    val c1 = l1.detector
                    val b = l1.listener
                    val m1 = argument as PointerInput
                    // Built with no continuation and passed on as a two-argument function. Each
                    // invoke of it makes a fresh bound copy through create.
                    val o3 = SuspendAction(l1, payload as Function2<Any?, Any?, Any?>, null, 6)
                    resumed = true
                    if (ScopeBuilder.coroutineScope(GestureBlock(m1, c1, o3, b, null), this) === ot1) {
                        return ot1
                    }
                }
                return Unit
            }
            // Collects the AppModel's events with a CollectAction that holds a MutableState and
            // the application object from payload. The collect call's result is ignored, and
            // COROUTINE_SUSPENDED is returned either way.
            8 -> {
                val ot1 = COROUTINE_SUSPENDED
                val k = resumed
                if (k) {
                    if (!k) {
                        Failures.fail("call to 'resume' before 'invoke' with coroutine")
                    } else {
                        Preconditions.throwOnFailure(o1)
                        // This block treats a resume as a state that must not occur.
                        Failures.unreachable()
                    }
                } else {
                    Preconditions.throwOnFailure(o1)
                    val k1 = (receiver as AppModel).events
                    val qm1 = CollectAction(argument as MutableState<Any?>, payload as NoterApp, 1)
                    resumed = true
                    // The return value is dropped because this block reports suspension
                    // unconditionally, matching invoke's handling of kind 8.
                    SharedState.collect(k1, qm1, this)
                    o2 = ot1
                }
                return o2
            }
            // Collects the Interactor's interactions with a CollectorAction that gets an empty
            // list, the scope and the Bounds. Like kind 8, it reports COROUTINE_SUSPENDED whatever
            // collect returns, and yields Unit if it is resumed.
            9 -> {
                val ot1 = COROUTINE_SUSPENDED
                val k = resumed
                if (k) {
                    if (k) {
                        Preconditions.throwOnFailure(o1)
                        o2 = Unit
                    } else {
                        Failures.fail("call to 'resume' before 'invoke' with coroutine")
                    }
                } else {
                    Preconditions.throwOnFailure(o1)
                    val m1 = argument as CoroutineScope
                    // A new list per run, so no entries carry over between runs.
                    val list = ArrayList<Any?>()
                    val a = (receiver as Interactor).interactions
                    val ha1 = CollectorAction(list, m1, payload as Bounds, 1)
                    resumed = true
                    SharedState.collect(a, ha1, this)
                    o2 = ot1
                }
                return o2
            }
            // Same shape as kind 0, but it emits an InteractionEvent through emitEvent before
            // running the optional callback.
            10 -> {
                val ot1 = COROUTINE_SUSPENDED
                val k = resumed
                if (k) {
                    if (!k) {
                        Failures.fail("call to 'resume' before 'invoke' with coroutine")
                        return o2
                    }
                    Preconditions.throwOnFailure(o1)
                } else {
                    Preconditions.throwOnFailure(o1)
                    val l1 = receiver as Interactor
                    val m1 = argument as InteractionEvent
                    resumed = true
                    if (l1.emitEvent(m1, this) === ot1) {
                        return ot1
                    }
                }
                val n = payload as Callback?
                if (n != null) {
                    n.run()
                }
                return Unit
            }
            // Drains a MessageChannel. After each element it checks under GlobalSnapshot.LOCK
            // whether the global snapshot has modified state, and advances the global snapshot
            // when it does.
            11 -> {
                val ot1 = COROUTINE_SUSPENDED
                val k = resumed
                val l1: ChannelHandle
                var e1: Throwable? = null
                var m1: ChannelIterator? = null
                var o3: Any? = null
                if (k) {
                    if (!k) {
                        Failures.fail("call to 'resume' before 'invoke' with coroutine")
                        return o2
                    }
                    // On resume, the iterator and the channel come back from the fields saved
                    // before suspending.
                    m1 = argument as ChannelIterator
                    l1 = receiver as ChannelHandle
                    try {
                        Preconditions.throwOnFailure(o1)
                        o3 = o1
                    } catch (e2: Throwable) {
                        e1 = e2
                    }
                } else {
                    Preconditions.throwOnFailure(o1)
                    val n = payload as MessageChannel
                    l1 = n
                    try {
                        m1 = ChannelIterator(n)
                        // Saved into fields before every hasNext call, because locals do not
                        // survive a suspension.
                        receiver = l1
                        argument = m1
                        resumed = true
                        // hasNext may suspend. If it returns at once, o3 already holds the Boolean
                        // the loop reads.
                        o3 = m1.hasNext(this)
                        if (o3 === ot1) {
                            o2 = ot1
                            return o2
                        }
                    } catch (e2: Throwable) {
                        e1 = e2
                    }
                }
                if (e1 == null) {
                    var finished = false
                    while (true) {
                        var i1 = 0
                        try {
                            if (!(o3 as Boolean)) {
                                finished = true
                                break
                            }
                            // The element itself is discarded; each one only triggers the snapshot
                            // check below.
                            m1!!.next()
                            SnapshotFlags.pending.set(false)
                            synchronized(GlobalSnapshot.LOCK) {
                                val h = GlobalSnapshot.current.modified
                                // A null or empty modified set gives 0, so advanceGlobal is
                                // skipped for that element.
                                i1 = if (h != null && h.isNotEmpty()) 1 else 0
                            }
                        } catch (e2: Throwable) {
                            e1 = e2
                            break
                        }
                        if (i1 != 0) {
                            try {
                                GlobalSnapshot.advanceGlobal()
                            } catch (e2: Throwable) {
                                e1 = e2
                                break
                            }
                        }
                        try {
                            receiver = l1
                            argument = m1
                            resumed = true
                            o3 = m1!!.hasNext(this)
                            if (o3 === ot1) {
                                o2 = ot1
                                return o2
                            }
                        } catch (e2: Throwable) {
                            e1 = e2
                            break
                        }
                    }
                    // A false from hasNext ends the loop normally. The channel is then cancelled
                    // with no cause and the block returns Unit.
                    if (finished) {
                        l1.cancel(null)
                        return Unit
                    }
                }
                // Any caught error is rethrown, but the finally cancels the channel first. A
                // CancellationException is passed on unchanged, and any other error is wrapped in
                // a new CancellationException with that error as its cause.
                val e2 = e1!!
                try {
                    throw e2
                } finally {
                    var e: CancellationException? = null
                    if (e2 is CancellationException) {
                        e = e2
                        o2 = e
                    }
                    if (o2 == null) {
                        e = CancellationException("Channel was consumed, consumer had failed")
                        o2 = e
                        e.initCause(e2)
                    }
                    l1.cancel(e)
                }
            }
            // Runs the argument lambda on the scope and hands its outcome to the FutureCompleter.
            // A value goes to set, a CancellationException marks the completer cancelled, and any
            // other error goes to setException.
            12 -> {
                val n = payload as FutureCompleter
                val ot1 = COROUTINE_SUSPENDED
                val k = resumed
                var cancelled = false
                var e1: Throwable? = null
                var o3: Any? = null
                if (k) {
                    if (!k) {
                        Failures.fail("call to 'resume' before 'invoke' with coroutine")
                        return o2
                    }
                    try {
                        Preconditions.throwOnFailure(o1)
                        o3 = o1
                    } catch (e3: CancellationException) {
                        cancelled = true
                    } catch (e3: Throwable) {
                        e1 = e3
                    }
                } else {
                    Preconditions.throwOnFailure(o1)
                    val l1 = receiver as CoroutineScope
                    try {
                        val m1 = argument as Function2<Any?, Any?, Any?>
                        resumed = true
                        o3 = m1.invoke(l1, this)
                        if (o3 === ot1) {
                            return ot1
                        }
                    } catch (e3: CancellationException) {
                        cancelled = true
                    } catch (e3: Throwable) {
                        e1 = e3
                    }
                }
                // set can also throw, and its failures are sorted into the same cancelled or error
                // cases.
                if (!cancelled && e1 == null) {
                    try {
                        n.set(o3)
                    } catch (e3: CancellationException) {
                        cancelled = true
                    } catch (e3: Throwable) {
                        e1 = e3
                    }
                }
                if (cancelled) {
                    n.cancelled = true
                    val b = n.future
                    // The completer's fields are cleared only when the delegate's cancel(true)
                    // returns true. A null future leaves them as they are, apart from the
                    // cancelled flag.
                    if (b != null && b.delegate.cancel(true)) {
                        n.tag = null
                        n.future = null
                        n.callback = null
                    }
                } else if (e1 != null) {
                    n.setException(e1)
                }
                return Unit
            }
            // Feeds network constraint results into a ProducerJob. It takes or builds a
            // NetworkRequest and registers a callback that reports met or not met through l2. It
            // then waits in awaitClose until the producer closes, and the registration is disposed
            // at that point.
            13 -> {
                val ot1 = COROUTINE_SUSPENDED
                val k = resumed
                if (k) {
                    if (!k) {
                        Failures.fail("call to 'resume' before 'invoke' with coroutine")
                        return o2
                    }
                    Preconditions.throwOnFailure(o1)
                } else {
                    Preconditions.throwOnFailure(o1)
                    val l1 = receiver as ProducerJob
                    // A request supplied by the ConstraintSpec is used as is. Only when it gives
                    // none is a request built from the network type.
                    var request: NetworkRequest? = (argument as ConstraintSpec).networkRequest()
                    if (request == null) {
                        val a = (argument as ConstraintSpec).networkType
                        if (a == RequiredNetwork.NOT_REQUIRED) {
                            request = null
                        } else {
                            // Every built request starts from the same fixed set of added and
                            // removed capabilities. The network type then adds at most one more
                            // capability or one transport.
                            var builder = NetworkRequest.Builder().addCapability(12)
                                .addCapability(16).removeCapability(15).removeCapability(13)
                            // From SDK 30 on, TEMPORARILY_UNMETERED adds its own capability. On
                            // older SDKs it goes through the ordinal switch below.
                            if (Build.VERSION.SDK_INT >= 30 && a == RequiredNetwork.TEMPORARILY_UNMETERED) {
                                request = builder.addCapability(25).build()
                            } else {
                                // Ordinals 2, 3 and 4 each add one extra requirement, and any
                                // other ordinal keeps the base request.
                                val ordinal = a.ordinal
                                if (ordinal != 2) {
                                    if (ordinal != 3) {
                                        if (ordinal == 4) {
                                            builder = builder.addTransportType(0)
                                        }
                                    } else {
                                        builder = builder.addCapability(18)
                                    }
                                } else {
                                    builder = builder.addCapability(11)
                                }
                                request = builder.build()
                            }
                        }
                    }
                    // With no network required there is nothing to watch, so the producer's
                    // channel is closed at once and the block ends.
                    if (request == null) {
                        l1.channel.close(null, false)
                        return Unit
                    }
                    // Launches a CoroutineLambda built from the tracker and the producer. l2 pairs
                    // the launched job with the producer and is the consumer that every result
                    // below is sent to through accept.
                    val tz = Coroutines.launch(l1, null, null, CoroutineLambda(payload as NetworkConstraintTracker, l1, null, 23), 3)
                    val l2 = CallbackAction(tz, l1, 23)
                    val vd: Disposable = run register@{
                        // From SDK 30 on, one shared default-network callback serves all
                        // consumers. The first entry in the shared map registers it; later
                        // consumers only add an entry, and get the last known result replayed if
                        // one is already known.
                        if (Build.VERSION.SDK_INT >= 30) {
                            val a = SharedNetworkCallback.INSTANCE
                            val a1: ConnectivityManager = (payload as NetworkConstraintTracker).connectivityManager
                            synchronized(SharedNetworkCallback.LOCK) {
                                val c2 = SharedNetworkCallback.requests
                                if (c2.isEmpty()) {
                                    Logger.get().debug(ConstraintTags.TAG,
                                        "NetworkRequestConstraintController register shared callback")
                                    try {
                                        a1.registerDefaultNetworkCallback(a)
                                    } catch (e1: SecurityException) {
                                        Logger.get().error(ConstraintTags.TAG,
                                            "NetworkRequestConstraintController couldn't register callback",
                                            e1)
                                        // A SecurityException tells the consumer the constraints
                                        // are not met and returns an EmptyAction as the
                                        // disposable, without adding l2 to the shared map.
                                        l2.accept(ConstraintsNotMet(7))
                                        return@register EmptyAction(20)
                                    }
                                } else if (SharedNetworkCallback.received && SharedNetworkCallback.lastBlocked != null) {
                                    Logger.get().debug(ConstraintTags.TAG,
                                        "NetworkRequestConstraintController send initial capabilities")
                                    val d: NetworkCapabilities? = SharedNetworkCallback.lastCapabilities
                                    val f = SharedNetworkCallback.lastBlocked
                                    // Replays the last seen state: met only when the network was
                                    // not blocked and the request accepts the last capabilities.
                                    l2.accept(if (!f!! && request.canBeSatisfiedBy(d)) ConstraintsMet.INSTANCE
                                        else ConstraintsNotMet(7))
                                }
                                // Done under the lock, so the emptiness check and this insert
                                // happen as one step for concurrent registrations.
                                c2.put(l2, request)
                            }
                            // The disposable for this branch is built from the consumer and the
                            // connectivity manager.
                            UnregisterAction(l2, a1, 2)
                        } else {
                            val c1 = NetworkCallbackAdapter.instanceCount
                            val a: ConnectivityManager = (payload as NetworkConstraintTracker).connectivityManager
                            val hl = NetworkCallbackAdapter(l2)
                            // Set to true only after registerNetworkCallback returns. It is handed
                            // to CleanupAction together with the manager and the callback.
                            val yl = BooleanHolder()
                            try {
                                Logger.get().debug(ConstraintTags.TAG, "NetworkRequestConstraintController register callback")
                                a.registerNetworkCallback(request, hl)
                                yl.value = true
                            } catch (e1: SecurityException) {
                                Logger.get().error(ConstraintTags.TAG,
                                    "NetworkRequestConstraintController couldn't register callback", e1)
                                l2.accept(ConstraintsNotMet(7))
                            } catch (e1: RuntimeException) {
                                // Only exceptions whose class name ends in
                                // TooManyRequestsException are absorbed and reported as not met.
                                // Any other runtime exception propagates.
                                if (!e1.javaClass.name.endsWith("TooManyRequestsException")) {
                                    throw e1
                                }
                                Logger.get().warning(ConstraintTags.TAG,
                                    "NetworkRequestConstraintController couldn't register callback", e1)
                                l2.accept(ConstraintsNotMet(7))
                            }
                            CleanupAction(yl, a, hl, 6)
                        }
                    }
                    // Wraps the disposable; awaitClose runs this block once the producer is
                    // closed.
                    val yg = DisposeBlock(vd, 1)
                    resumed = true
                    if (ProducerSupport.awaitClose(l1, yg, this) === ot1) {
                        return ot1
                    }
                }
                return Unit
            }
            // Awaits payload and stores the result in the ResultHolder. The holder is moved into
            // receiver before suspending so the resumed path can find it.
            14 -> {
                val ot1 = COROUTINE_SUSPENDED
                val k = resumed
                val o3: Any?
                val l1: ResultHolder
                if (k) {
                    if (!k) {
                        Failures.fail("call to 'resume' before 'invoke' with coroutine")
                        return o2
                    }
                    l1 = receiver as ResultHolder
                    Preconditions.throwOnFailure(o1)
                    o3 = o1
                } else {
                    Preconditions.throwOnFailure(o1)
                    l1 = argument as ResultHolder
                    val n = payload as Awaitable
                    receiver = l1
                    resumed = true
                    o3 = n.await(this)
                    if (o3 === ot1) {
                        return ot1
                    }
                }
                // Reached on both paths, so the holder gets the value whether await returned at
                // once or later.
                l1.value = o3
                return Unit
            }
            // Runs the EventLoop with the scope and the LoopConfig. Its return is ignored and
            // COROUTINE_SUSPENDED is reported, so the block ends only when it is resumed, and then
            // with Unit.
            15 -> {
                val ot1 = COROUTINE_SUSPENDED
                val k = resumed
                if (k) {
                    if (k) {
                        Preconditions.throwOnFailure(o1)
                        o2 = Unit
                    } else {
                        Failures.fail("call to 'resume' before 'invoke' with coroutine")
                    }
                } else {
                    Preconditions.throwOnFailure(o1)
                    val l1 = receiver as CoroutineScope
                    val m1 = argument as EventLoop
                    val n = payload as LoopConfig
                    resumed = true
                    m1.run(l1, n, this)
                    o2 = ot1
                }
                return o2
            }
            // Runs the payload lambda and completes the DeferredResult with the outcome: an
            // ordinary value as it is, or an ExceptionalCompletion when the lambda threw or was
            // resumed with a failure.
            16 -> {
                val ot1 = COROUTINE_SUSPENDED
                val k = resumed
                val l1: JobBase
                var o3: Any? = null
                if (k) {
                    if (!k) {
                        Failures.fail("call to 'resume' before 'invoke' with coroutine")
                        return o2
                    }
                    // The result object is kept in receiver across the suspension, so the resumed
                    // path reads it from there.
                    l1 = receiver as DeferredResult
                    try {
                        Preconditions.throwOnFailure(o1)
                        o3 = o1
                    } catch (e2: Throwable) {
                        // A failed resume is wrapped in FailureResult, so both paths reach the
                        // same completion step.
                        o3 = FailureResult(e2)
                    }
                } else {
                    Preconditions.throwOnFailure(o1)
                    val l2 = receiver as CoroutineScope
                    l1 = argument as DeferredResult
                    val n = payload as Function2<Any?, Any?, Any?>
                    try {
                        receiver = l1
                        resumed = true
                        o3 = n.invoke(l2, this)
                        if (o3 === ot1) {
                            return ot1
                        }
                    } catch (e2: Throwable) {
                        o3 = FailureResult(e2)
                    }
                }
                val e1 = ResultSupport.exceptionOf(o3)
                // A null exception means o3 is an ordinary value, and it is passed to complete
                // unchanged.
                if (e1 == null) {
                    l1.complete(o3)
                } else {
                    l1.complete(ExceptionalCompletion(e1, false))
                }
                return Unit
            }
            // Collects the EventSource with a DragEventCollector built over the drag scope and the
            // DragController, and ends with Unit when collection finishes.
            17 -> {
                val ot1 = COROUTINE_SUSPENDED
                val k = resumed
                if (k) {
                    if (!k) {
                        Failures.fail("call to 'resume' before 'invoke' with coroutine")
                        return o2
                    }
                    Preconditions.throwOnFailure(o1)
                } else {
                    Preconditions.throwOnFailure(o1)
                    val l1 = receiver as DragScope
                    val m1 = argument as EventSource
                    val n = payload as DragController
                    val kl = DragEventCollector(l1, n, 2)
                    resumed = true
                    if (m1.collect(kl, this) === ot1) {
                        return ot1
                    }
                }
                return Unit
            }
            // Stores the PointerScope on the DragController before running the payload lambda with
            // the controller's drag scope, so the controller already holds the current pointer
            // scope while the lambda runs.
            18 -> {
                val ot1 = COROUTINE_SUSPENDED
                val k = resumed
                if (k) {
                    if (!k) {
                        Failures.fail("call to 'resume' before 'invoke' with coroutine")
                        return o2
                    }
                    Preconditions.throwOnFailure(o1)
                } else {
                    Preconditions.throwOnFailure(o1)
                    val l1 = receiver as PointerScope
                    val m1 = argument as DragController
                    m1.pointerScope = l1
                    val n = payload as Function2<Any?, Any?, Any?>
                    val l2 = m1.dragScope
                    resumed = true
                    if (n.invoke(l2, this) === ot1) {
                        return ot1
                    }
                }
                return Unit
            }
            // Builds a flow from the ObservedState through a ValueSupplier, SourceFlow and
            // WrappedFlow chain. It collects that flow into the UpdateTarget with a CollectAction
            // that also holds the scope.
            19 -> {
                val ot1 = COROUTINE_SUSPENDED
                val k = resumed
                if (k) {
                    if (!k) {
                        Failures.fail("call to 'resume' before 'invoke' with coroutine")
                        return o2
                    }
                    Preconditions.throwOnFailure(o1)
                } else {
                    Preconditions.throwOnFailure(o1)
                    val l1 = receiver as CoroutineScope
                    val m1 = argument as ObservedState
                    val tt = ValueSupplier(m1, 1)
                    val tu1 = SourceFlow(tt, null)
                    val vq1 = WrappedFlow(tu1, 3)
                    val qm1 = CollectAction(payload as UpdateTarget, l1, 8)
                    resumed = true
                    if (vq1.collect(qm1, this) === ot1) {
                        return ot1
                    }
                }
                return Unit
            }
            // Starts a new PointerTask that copies owner, handler and target from receiver and has
            // this action as its continuation. It sets the event and the packed position on it,
            // then runs it directly through invokeSuspend.
            20 -> {
                val a = Unit
                val ot1 = COROUTINE_SUSPENDED
                val k = resumed
                if (k) {
                    if (!k) {
                        Failures.fail("call to 'resume' before 'invoke' with coroutine")
                        return o2
                    }
                    Preconditions.throwOnFailure(o1)
                } else {
                    Preconditions.throwOnFailure(o1)
                    val l1 = receiver as PointerTask
                    val m1 = argument as PointerEvent
                    val c1 = (payload as PositionHolder).packedValue
                    resumed = true
                    val u = PointerTask(l1.owner, l1.handler, l1.target, this)
                    u.event = m1
                    u.position = c1
                    // Started with Unit as a fresh task would be. When the task later resumes this
                    // action, the resumed path returns Unit.
                    if (u.invokeSuspend(a) === ot1) {
                        return ot1
                    }
                }
                o2 = a
                return o2
            }
            else -> {
                // Any kind not matched above lands here: it asks the FlowProvider for the Item's
                // flow and collects it into the ItemObserver through a CollectAction that also
                // holds the item.
                val m1 = argument as Item
                val ot1 = COROUTINE_SUSPENDED
                val k = resumed
                if (k) {
                    if (!k) {
                        Failures.fail("call to 'resume' before 'invoke' with coroutine")
                        return o2
                    }
                    Preconditions.throwOnFailure(o1)
                } else {
                    Preconditions.throwOnFailure(o1)
                    val ea = (receiver as FlowProvider).flowFor(m1)
                    val qm1 = CollectAction(payload as ItemObserver, m1, 9)
                    resumed = true
                    if (ea.collect(qm1, this) === ot1) {
                        return ot1
                    }
                }
                return Unit
            }
        }
    }
}
