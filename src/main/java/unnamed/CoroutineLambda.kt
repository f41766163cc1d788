/*
 * A single suspend-lambda class serves many call sites, with its byte flag choosing which of the
 * bodies in invoke, create and invokeSuspend runs. Calling invoke builds a fresh copy through
 * create, binding the call's receiver and continuation, then starts that copy's invokeSuspend with
 * a successful Unit result. Most bodies cast receiver and argument and set resumed. They then make
 * one suspending call with this as the continuation and return COROUTINE_SUSPENDED if that call
 * suspends. When the callee resumes the copy, invokeSuspend runs again with resumed true, rethrows
 * any failure carried in the result and finishes. The receiver field doubles as the slot that
 * keeps a value alive across suspension, so create must always come before invokeSuspend on a
 * fresh copy.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package unnamed

import android.view.textclassifier.TextClassifier
import dk.rpix.noter.NoterApp
import dk.rpix.noter.R
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Suspend lambda shared by several call sites; [flag] selects which body runs.
 */
class CoroutineLambda : SuspendLambda, Function2<Any?, Any?, Any?> {

    /**
     * Leaves receiver null; the create branches that use it assign the receiver passed to create
     * right after construction. The arity 2 given to SuspendLambda matches the two parameters of
     * invoke.
     */
    constructor(argument: Any?, continuation: Continuation<*>?, flag: Byte) : super(2, continuation as Continuation<Any?>?) {
        this.flag = flag
        this.argument = argument
    }

    /**
     * Copies a receiver the creating instance already holds; create branches using this
     * constructor ignore the receiver passed to create and keep this.receiver instead.
     */
    constructor(receiver: Any?, argument: Any?, completion: Continuation<*>?, flag: Byte) : super(2, completion as Continuation<Any?>?) {
        this.flag = flag
        this.receiver = receiver
        this.argument = argument
    }

    /**
     * Picks the branch in invoke, create and invokeSuspend; create copies it, so a copy runs the
     * same body as its template, except that every flag above 28 becomes 29 in the copy.
     */
    val flag: Byte
    /**
     * Captured value that each body casts to its own expected type; a mismatched type for the flag
     * fails with ClassCastException on the first pass.
     */
    val argument: Any?
    var receiver: Any? = null
    /**
     * False on the first entry and set true just before the suspending call, so the next
     * invokeSuspend takes the resume path instead of starting the work again.
     */
    var resumed = false

    /**
     * p2 must be a Continuation or the cast throws. Each call runs on a new instance from create,
     * so one template can be invoked repeatedly without the runs sharing resumed or receiver.
     */
    override operator fun invoke(p1: Any?, p2: Any?): Any? {
        return when (flag) {
            0.toByte() -> (create(p1, p2 as Continuation<*>) as CoroutineLambda).invokeSuspend(Result.success(Unit))
            1.toByte() -> (create(p1, p2 as Continuation<*>) as CoroutineLambda).invokeSuspend(Result.success(Unit))
            // For flags 2, 21 and 22, the value returned by the body is discarded and invoke
            // always reports COROUTINE_SUSPENDED; the same holds at the two later blocks for 21
            // and 22.
            2.toByte() -> {
                (create(p1, p2 as Continuation<*>) as CoroutineLambda).invokeSuspend(Result.success(Unit))
                COROUTINE_SUSPENDED
            }
            3.toByte() -> (create(p1, p2 as Continuation<*>) as CoroutineLambda).invokeSuspend(Result.success(Unit))
            4.toByte() -> (create(p1, p2 as Continuation<*>) as CoroutineLambda).invokeSuspend(Result.success(Unit))
            5.toByte() -> (create(p1, p2 as Continuation<*>) as CoroutineLambda).invokeSuspend(Result.success(Unit))
            6.toByte() -> (create(p1, p2 as Continuation<*>) as CoroutineLambda).invokeSuspend(Result.success(Unit))
            7.toByte() -> (create(p1, p2 as Continuation<*>) as CoroutineLambda).invokeSuspend(Result.success(Unit))
            8.toByte() -> (create(p1, p2 as Continuation<*>) as CoroutineLambda).invokeSuspend(Result.success(Unit))
            9.toByte() -> (create(p1, p2 as Continuation<*>) as CoroutineLambda).invokeSuspend(Result.success(Unit))
            10.toByte() -> (create(p1, p2 as Continuation<*>) as CoroutineLambda).invokeSuspend(Result.success(Unit))
            11.toByte() -> (create(p1, p2 as Continuation<*>) as CoroutineLambda).invokeSuspend(Result.success(Unit))
            12.toByte() -> (create(p1, p2 as Continuation<*>) as CoroutineLambda).invokeSuspend(Result.success(Unit))
            13.toByte() -> (create(p1, p2 as Continuation<*>) as CoroutineLambda).invokeSuspend(Result.success(Unit))
            14.toByte() -> (create(p1, p2 as Continuation<*>) as CoroutineLambda).invokeSuspend(Result.success(Unit))
            15.toByte() -> (create(p1, p2 as Continuation<*>) as CoroutineLambda).invokeSuspend(Result.success(Unit))
            16.toByte() -> (create(p1, p2 as Continuation<*>) as CoroutineLambda).invokeSuspend(Result.success(Unit))
            17.toByte() -> (create(p1, p2 as Continuation<*>) as CoroutineLambda).invokeSuspend(Result.success(Unit))
            18.toByte() -> (create(p1, p2 as Continuation<*>) as CoroutineLambda).invokeSuspend(Result.success(Unit))
            19.toByte() -> (create(p1, p2 as Continuation<*>) as CoroutineLambda).invokeSuspend(Result.success(Unit))
            20.toByte() -> (create(p1, p2 as Continuation<*>) as CoroutineLambda).invokeSuspend(Result.success(Unit))
            21.toByte() -> {
                (create(p1, p2 as Continuation<*>) as CoroutineLambda).invokeSuspend(Result.success(Unit))
                COROUTINE_SUSPENDED
            }
            22.toByte() -> {
                (create(p1, p2 as Continuation<*>) as CoroutineLambda).invokeSuspend(Result.success(Unit))
                COROUTINE_SUSPENDED
            }
            23.toByte() -> (create(p1, p2 as Continuation<*>) as CoroutineLambda).invokeSuspend(Result.success(Unit))
            24.toByte() -> (create(p1, p2 as Continuation<*>) as CoroutineLambda).invokeSuspend(Result.success(Unit))
            25.toByte() -> (create(p1, p2 as Continuation<*>) as CoroutineLambda).invokeSuspend(Result.success(Unit))
            26.toByte() -> (create(p1, p2 as Continuation<*>) as CoroutineLambda).invokeSuspend(Result.success(Unit))
            27.toByte() -> (create(p1, p2 as Continuation<*>) as CoroutineLambda).invokeSuspend(Result.success(Unit))
            28.toByte() -> (create(p1, p2 as Continuation<*>) as CoroutineLambda).invokeSuspend(Result.success(Unit))
            else -> (create(p1, p2 as Continuation<*>) as CoroutineLambda).invokeSuspend(Result.success(Unit))
        }
    }

    /**
     * Two shapes are used. For example, flag 0 copies this.receiver and drops the receiver
     * argument, while flag 2 stores the receiver argument on the copy. Any flag above 28, such as
     * 30, yields a copy with flag 29, which still lands in the else branch of invokeSuspend.
     */
    override fun create(receiver: Any?, completion: Continuation<*>): Continuation<Unit> {
        return when (flag) {
            0.toByte() -> CoroutineLambda(this.receiver, argument, completion, 0)
            1.toByte() -> CoroutineLambda(this.receiver, argument, completion, 1)
            2.toByte() -> CoroutineLambda(argument, completion, 2).also { it.receiver = receiver }
            3.toByte() -> CoroutineLambda(argument, completion, 3).also { it.receiver = receiver }
            4.toByte() -> CoroutineLambda(argument, completion, 4).also { it.receiver = receiver }
            5.toByte() -> CoroutineLambda(this.receiver, argument, completion, 5)
            6.toByte() -> CoroutineLambda(this.receiver, argument, completion, 6)
            7.toByte() -> CoroutineLambda(argument, completion, 7).also { it.receiver = receiver }
            8.toByte() -> CoroutineLambda(argument, completion, 8).also { it.receiver = receiver }
            9.toByte() -> CoroutineLambda(this.receiver, argument, completion, 9)
            10.toByte() -> CoroutineLambda(this.receiver, argument, completion, 10)
            11.toByte() -> CoroutineLambda(this.receiver, argument, completion, 11)
            12.toByte() -> CoroutineLambda(this.receiver, argument, completion, 12)
            13.toByte() -> CoroutineLambda(this.receiver, argument, completion, 13)
            14.toByte() -> CoroutineLambda(argument, completion, 14).also { it.receiver = receiver }
            15.toByte() -> CoroutineLambda(this.receiver, argument, completion, 15)
            16.toByte() -> CoroutineLambda(argument, completion, 16).also { it.receiver = receiver }
            17.toByte() -> CoroutineLambda(this.receiver, argument, completion, 17)
            18.toByte() -> CoroutineLambda(this.receiver, argument, completion, 18)
            19.toByte() -> CoroutineLambda(this.receiver, argument, completion, 19)
            20.toByte() -> CoroutineLambda(this.receiver, argument, completion, 20)
            21.toByte() -> CoroutineLambda(this.receiver, argument, completion, 21)
            22.toByte() -> CoroutineLambda(this.receiver, argument, completion, 22)
            23.toByte() -> CoroutineLambda(this.receiver, argument, completion, 23)
            24.toByte() -> CoroutineLambda(this.receiver, argument, completion, 24)
            25.toByte() -> CoroutineLambda(argument, completion, 25).also { it.receiver = receiver }
            26.toByte() -> CoroutineLambda(this.receiver, argument, completion, 26)
            27.toByte() -> CoroutineLambda(this.receiver, argument, completion, 27)
            28.toByte() -> CoroutineLambda(argument, completion, 28).also { it.receiver = receiver }
            else -> CoroutineLambda(argument, completion, 29).also { it.receiver = receiver }
        }
    }

    /**
     * result holds the raw value of the resuming result; the flags that return a callee's value
     * (10, 11, 15, 25, 26, 27 and the else branch) return it on the resume path. throwOnFailure
     * rethrows any exception the callee resumed with.
     */
    override fun invokeSuspend(result1: Result<Any?>): Any? {
        var result = result1.value
        return when (flag) {
            // Pattern shared by most flags: on resume, only rethrow or finish with Unit; on the
            // first pass, mark resumed and return COROUTINE_SUSPENDED only if the callee did.
            0.toByte() -> if (resumed) {
                result1.throwOnFailure()
                Unit
            } else {
                result1.throwOnFailure()
                resumed = true
                if ((receiver as Interactor).sendRequest(argument as Request, this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                Unit
            }

            1.toByte() -> if (resumed) {
                result1.throwOnFailure()
                Unit
            } else {
                result1.throwOnFailure()

                resumed = true
                if ((receiver as Interactor).sendCommand(argument as Command, this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                Unit
            }

            // The holder is written back into receiver so it survives the suspension. The body
            // builds a cancellable waiter on the intercepted continuation and retains the queue's
            // head. It then stores a Lock over the queue and that head into the tail, and
            // registers a Block over holder and bus to run on cancellation before awaiting.
            2.toByte() -> {
                if (resumed) {
                    result1.throwOnFailure()
                } else {
                    result1.throwOnFailure()
                    val holder = receiver as ScopeHolder
                    val bus = argument as ViewHost
                    receiver = holder
                    resumed = true
                    // The waiter is initialised before the cancellation handler is attached and
                    // before awaitResult is called.
                    val x = CancellableWaiter(1, intercepted())
                    x.initCancellability()
                    val lockFreeTaskQueue = bus.queue
                    val lockFreeTaskQueueCore = lockFreeTaskQueue.head
                    lockFreeTaskQueueCore.retain()
                    val removed = Lock(lockFreeTaskQueue, lockFreeTaskQueueCore)
                    lockFreeTaskQueue.tail.set(removed)
                    x.onCancellation(Block(holder, bus, 0))
                    if (x.awaitResult() == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                // The awaited call never completes normally.
                Failures.nothingReturned()
                // Reached only after nothingReturned; null is the result if that call returns.
                null
            }

            // Keeps the scope in receiver across each frame wait. On resume, the position check
            // that follows a frame runs here before the loop waits for the next frame.
            3.toByte() -> {
                val coroutineContext = context
                val scope: Scope
                if (resumed) {
                    scope = receiver as Scope
                    result1.throwOnFailure()
                    val attachedView = argument as AttachedView
                    // The array holds the last known coordinates and getLocationOnScreen
                    // overwrites it in place. For example, stored (10, 20) and a new reading of
                    // (10, 25) differ, so updatePosition runs and the array now holds the new
                    // position.
                    val iArr = attachedView.locationOnScreen
                    if (attachedView.isAttachedToWindow) {
                        val i = iArr[0]
                        val i2 = iArr[1]
                        attachedView.ownerView.getLocationOnScreen(iArr)
                        if (i != iArr[0] || i2 != iArr[1]) {
                            attachedView.updatePosition()
                        }
                    }
                } else {
                    result1.throwOnFailure()
                    scope = receiver as Scope
                }
                // Re-checks the on-screen location once per frame while the scope is active.
                while (true) {
                    if (CoroutineUtils.isActive(scope)) {
                        val callback = FrameCallback(11)
                        receiver = scope
                        resumed = true
                        // If the context carries a policy element, the body calls unsupported and
                        // returns null without waiting on a frame.
                        if (coroutineContext[ContextKeys.policy] != null) {
                            Failures.unsupported()
                            return null
                        }
                        // When withFrame returns without suspending, the position check runs
                        // inline below; when it suspends, the same check runs in the resumed
                        // branch above on the next entry.
                        if (Flows.frameClock(coroutineContext).withFrame(callback, this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        val attachedView = argument as AttachedView
                        val iArr = attachedView.locationOnScreen
                        // A detached view skips the comparison but still waits for the following
                        // frame, so the loop keeps running until the scope is no longer active.
                        if (!attachedView.isAttachedToWindow) continue
                        val i = iArr[0]
                        val i2 = iArr[1]
                        attachedView.ownerView.getLocationOnScreen(iArr)
                        if (i != iArr[0] || i2 != iArr[1]) {
                            attachedView.updatePosition()
                        } else {
                            continue
                        }
                    } else {
                        return Unit
                    }
                }
                Unit
            }

            // Registration happens under the tracker's lock before the single suspension, so the
            // listener is subscribed and given a state before awaitClose is reached.
            4.toByte() -> if (resumed) {
                result1.throwOnFailure()
                Unit
            } else {
                result1.throwOnFailure()
                val listener = receiver as ConstraintsListener
                val controller = argument as ConstraintWatcher
                val e = Entry(controller, listener)
                val tracker = controller.tracker
                synchronized(tracker.lock) {
                    // add returns false for an entry already present, in which case no state is
                    // published again.
                    if (tracker.listeners.add(e)) {
                        // The first listener reads the initial state and starts tracking.
                        if (tracker.listeners.size == 1) {
                            tracker.state = tracker.readState()
                            Logger.get().debug(TrackerTags.TAG, tracker.javaClass.simpleName + ": initial state = " + tracker.state)
                            tracker.startTracking()
                        }
                        // A constrained state publishes Success carrying the controller's reason;
                        // otherwise the shared Satisfied instance is published.
                        val state = if (controller.isConstrained(tracker.state)) Success(controller.reason()) else Satisfied.INSTANCE
                        listener.publish(state)
                    }
                }
                resumed = true
                // awaitClose suspends on the listener with a Call built over the watcher and the
                // new entry.
                if (Flows.awaitClose(listener, Call(argument as ConstraintWatcher, e, 6), this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                Unit
            }

            5.toByte() -> if (resumed) {
                result1.throwOnFailure()
                Unit
            } else {
                result1.throwOnFailure()

                resumed = true
                // Single suspension: delegates the action to RepositoryOps.perform on the
                // repository.
                if (RepositoryOps.perform(receiver as Repository, argument as Action, this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                Unit
            }

            6.toByte() -> if (resumed) {
                result1.throwOnFailure()
                Unit
            } else {
                result1.throwOnFailure()

                resumed = true
                // The collect call's return value is ignored, so this body reports
                // COROUTINE_SUSPENDED on its first pass even if collection ended synchronously;
                // flags 20, 21 and 28 do the same.
                Dispatch.collect((receiver as Interactor).events, CollectorLambda(argument as Callback, 1), this)
                COROUTINE_SUSPENDED
            }

            7.toByte() -> {
                // The receiver is read into a local, then the field is cleared before suspending,
                // so the instance does not hold it during the wait; a null receiver passes through
                // to produce.
                val e = (receiver as ConstraintsListener?)
                if (resumed) {
                    result1.throwOnFailure()
                    Unit
                } else {
                    result1.throwOnFailure()
                    receiver = null
                    resumed = true
                    if ((argument as Updater).produce(e, this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    Unit
                }
            }

            8.toByte() -> {
                // Same shape as flag 7: the field is cleared and the local value is handed to
                // process.
                val receiver = receiver as FinishedAction?
                if (resumed) {
                    result1.throwOnFailure()
                    Unit
                } else {
                    result1.throwOnFailure()
                    this.receiver = null
                    resumed = true
                    if ((argument as Processor).process(receiver, this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    Unit
                }
            }

            9.toByte() -> {
                Unit.also {
                    // The animation target is the negated current offset; an offset of 40 animates
                    // to -40.
                    val receiver = receiver as SlideAnimation
                    if (resumed) {
                        result1.throwOnFailure()
                    } else {
                        result1.throwOnFailure()
                        val animation = receiver.offsetAnimation
                        resumed = true
                        if (
                            animation.animateTo(
                                0.0f - animation.offset,
                                this
                            ) == COROUTINE_SUSPENDED
                        ) return COROUTINE_SUSPENDED
                    }
                    // Runs after the animation ends, whether it finished inline or on resume; the
                    // body then yields Unit through also.
                    receiver.visibility.shown.value = false
                    (argument as Runnable).run()
                }
            }

            // Returns the function's own result. A suspending call finishes by returning result1's
            // value on resume.
            10.toByte() -> if (resumed) {
                result1.throwOnFailure()
                result
            } else {
                result1.throwOnFailure()
                resumed = true
                result = (receiver as Function2<Any?, Any?, Any?>).invoke(argument as KeyInput, this)
                if (result == COROUTINE_SUSPENDED) return result
                result
            }

            11.toByte() -> if (resumed) {
                result1.throwOnFailure()
                result
            } else {
                result1.throwOnFailure()
                resumed = true
                result = (receiver as Function2<Any?, Any?, Any?>).invoke((argument as ModifierNode).value, this)
                if (result == COROUTINE_SUSPENDED) return result
                result
            }

            12.toByte() -> if (resumed) {
                result1.throwOnFailure()
                Unit
            } else {
                result1.throwOnFailure()

                // The selection is packed into a Long, and shr 32 with the 32-bit mask keeps the
                // upper half. For example, (5 shl 32) or 9 gives 5, which offsetMapping then maps.
                val textField = receiver as TextField
                val text = textField.offsetMapping
                val l = textField.value().selection
                Constants.defaultValue
                val k = text.map(((l shr 32) and 4294967295L).toInt())
                val d = textField.layoutState
                val aVar = d.layoutResult().layout
                // Clamps the mapped offset to the text length, so 12 with a 10-character text
                // becomes 10 before the cursor rectangle is taken.
                val h = k.coerceIn(0, aVar.input.text.content.length)
                resumed = true
                if (((argument as Matcher).request(aVar.cursorRect(h), this)) == COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                Unit
            }

            13.toByte() -> if (resumed) {
                result1.throwOnFailure()
                Unit
            } else {
                result1.throwOnFailure()
                // The provider wraps the text field and runs inside a scoped Transform on the held
                // dispatcher, with the receiver cast to Scheduler.
                val provider = StateProvider(argument as TextField, 1)
                resumed = true
                val dispatcher = DispatcherHolder.dispatcher
                if (CoroutineUtils.scoped(
                        Transform(
                            receiver as Scheduler,
                            dispatcher,
                            provider,
                            null,
                            9
                        ), this
                    ) == COROUTINE_SUSPENDED
                ) return COROUTINE_SUSPENDED
                Unit
            }

            14.toByte() -> if (resumed) {
                result1.throwOnFailure()
                Unit
            } else {
                result1.throwOnFailure()

                val sink = receiver as ItemSink
                resumed = true
                // Merges the argument list into the sink through the shared Merges instance.
                if (Merges.instance.merge(argument as List<Any?>, sink, this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                Unit

            }

            15.toByte() -> if (resumed) {
                result1.throwOnFailure()
                result
            } else {
                result1.throwOnFailure()
                resumed = true
                // Passes the payload's bytes to the receiver function and returns its result, as
                // flag 10 does.
                result = (receiver as Function2<Any?, Any?, Any?>).invoke((argument as ByteArrayPayload).bytes, this)
                if (result == COROUTINE_SUSPENDED) return result
                result
            }


            16.toByte() -> run {
                if (resumed) {
                    result1.throwOnFailure()
                    Unit
                } else {
                    result1.throwOnFailure()

                    resumed = true
                    // The argument filter updates the receiver's view state; only the suspension
                    // outcome matters and the body ends with Unit.
                    if ((argument as Filter).update(receiver as ViewState, this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    Unit
                }
            }

            17.toByte() -> if (resumed) {
                result1.throwOnFailure()
                Unit
            } else {
                result1.throwOnFailure()
                val notifier = receiver as MutexGate
                // The message text is resolved from the application resources before suspending,
                // so only the string is carried into showMessage.
                val string = (argument as NoterApp).getString(R.string.message_sync_started)
                resumed = true
                if (SuspendCalls.showMessage(notifier, string, this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                Unit
            }

            18.toByte() -> Unit.also {
                if (resumed) {
                    result1.throwOnFailure()
                } else {
                    result1.throwOnFailure()
                    // Copies the four fields of the Spacing argument onto the Bounds receiver,
                    // each to the field of the same name, then suspends in applyBounds; the branch
                    // yields Unit through also.
                    val focusEventNode = receiver as Bounds
                    val bounds = argument as Spacing
                    val bounds2 = bounds.left
                    val rect = bounds.top
                    val bounds3 = bounds.bottom
                    val z = bounds.right
                    resumed = true
                    focusEventNode.left = bounds2
                    focusEventNode.top = rect
                    focusEventNode.bottom = bounds3
                    focusEventNode.right = z
                    if (focusEventNode.applyBounds(this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
            }

            19.toByte() -> if (resumed) {
                result1.throwOnFailure()
                Unit
            } else {
                result1.throwOnFailure()
                resumed = true
                // Single suspension: resizes the receiver bounds to the measured size.
                if ((receiver as Bounds).resize(argument as MeasuredSize, this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                Unit
            }

            20.toByte() -> if (resumed) {
                result1.throwOnFailure()
                Unit
            } else {
                result1.throwOnFailure()

                resumed = true
                // A new ArrayList is created on each run, so collected items never carry over
                // between invocations.
                Dispatch.collect((receiver as Interactor).events, Caller(ArrayList<Any?>(), argument as ItemCollector, 5), this)
                COROUTINE_SUSPENDED
            }

            // On resume, nothingReturned is called and null is returned if it comes back.
            21.toByte() -> if (resumed) {
                result1.throwOnFailure()
                Failures.nothingReturned()
                null
            } else {
                result1.throwOnFailure()
                resumed = true
                TextInputSessionHelper.start(receiver as Pipeline, argument as Transform, this)
                COROUTINE_SUSPENDED
            }

            22.toByte() -> {
                if (resumed) {
                    result1.throwOnFailure()
                } else {
                    result1.throwOnFailure()

                    resumed = true
                    // Collects from the observer with a CollectorLambda over the source; a return
                    // that is not a suspension falls through to nothingReturned.
                    if ((receiver as Observer).collect(CollectorLambda(argument as Source, 5), this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                // The collection never completes normally.
                Failures.nothingReturned()
                null
            }

            // Waits 1000 ms, then logs and publishes Success(7) to the listener, whether the delay
            // finished inline or on resume.
            23.toByte() -> {
                if (resumed) {
                    result1.throwOnFailure()
                } else {
                    result1.throwOnFailure()

                    resumed = true
                    if (SuspendCalls.delay(1000L, this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                Logger.get().debug(Tags.TAG, "NetworkRequestConstraintController didn't receive neither onCapabilitiesChanged/onLost callback, sending `ConstraintsNotMet` after 1000 ms")
                (argument as ConstraintsListener).publish(Success(7))
                Unit
            }

            24.toByte() -> if (resumed) {
                result1.throwOnFailure()
                Unit
            } else {
                result1.throwOnFailure()
                // Scrolls as user input, using the argument function as the scroll block.
                val scroller = (receiver as Session).scroller
                resumed = true
                if (scroller.scroll(InputSource.UserInput, argument as Function2<Any?, Any?, Any?>, this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                Unit
            }

            // The launched job is kept in receiver across the load's suspension so the resume path
            // can cancel it. Any failure, whether thrown by load or carried in the resuming
            // result, cancels the job before it is rethrown.
            25.toByte() -> {
                val handlerContext: TaskHandle
                if (resumed) {
                    handlerContext = receiver as TaskHandle
                    try {
                        result1.throwOnFailure()
                    } catch (th: Throwable) {
                        handlerContext.cancel(null)
                        throw th
                    }
                } else {
                    result1.throwOnFailure()
                    handlerContext = Launcher.launch(receiver as Scope, null, null, WorkerSuspendLambda(2, null), 3)
                    var loaded: Any?
                    try {
                        receiver = handlerContext
                        resumed = true
                        loaded = (argument as Loader).load(this)
                    } catch (th: Throwable) {
                        handlerContext.cancel(null)
                        throw th
                    }
                    if (loaded == COROUTINE_SUSPENDED) return loaded
                    // A load that did not suspend stores its value here, so both paths end with
                    // the same cancel-then-return step below.
                    result = loaded
                }
                // The job launched alongside the load is cancelled once it completes.
                handlerContext.cancel(null)
                result
            }


            // Invokes the receiver function with the handler and returns its result unchanged.
            26.toByte() -> if (resumed) {
                result1.throwOnFailure()
                result
            } else {
                result1.throwOnFailure()
                resumed = true
                result = (receiver as Function2<Any?, Any?, Any?>).invoke(argument as Handler2, this)
                if (result == COROUTINE_SUSPENDED) return result
                result
            }

            27.toByte() -> if (resumed) {
                result1.throwOnFailure()
                result
            } else {
                result1.throwOnFailure()

                // A null classifier makes the body return null without calling the function.
                // Otherwise the function's result, including COROUTINE_SUSPENDED, is returned
                // directly.
                val q = receiver as TextClassifier?

                q?.let {
                    resumed = true
                    result = (argument as Function2<Any?, Any?, Any?>).invoke(it, this)
                    return result
                }
                null
            }

            28.toByte() -> if (resumed) {
                result1.throwOnFailure()
                Unit
            } else {
                result1.throwOnFailure()
                val scope = receiver as Scope
                val store = argument as Store
                resumed = true
                // Collects the store's state flow with a Caller over the store and scope.
                Dispatch.collect(store.state.flow, Caller(store, scope, 7), this)
                COROUTINE_SUSPENDED
            }

            else -> if (resumed) {
                result1.throwOnFailure()
                result
            } else {
                result1.throwOnFailure()


                // Runs the block only when the scope's context holds the executor element and
                // returns its result directly. Otherwise illegalState is called with the message
                // and, if it returns, the result is null.
                if ((receiver as Scope).coroutineContext()[ExecutorKey.key] != null) {
                    resumed = true
                    result = (argument as BlockFilter).execute(this)
                    return result
                } else {
                    Failures.illegalState("Expected a TransactionElement in the CoroutineContext but none was found.")
                }
                null
            }
        }
    }
}
