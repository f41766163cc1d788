/*
 * Runs one of eighteen small coroutine bodies chosen by classId, each working on the single object
 * held in captured. invoke calls create, which copies captured and classId into a fresh instance,
 * then starts that instance's invokeSuspend. Most bodies make one suspending call and finish when
 * resumed, using the Boolean label as their only resume point. Body 8 instead loops on frame waits
 * while its scope stays active. The last body toggles the RescheduleReceiver component without
 * suspending, reading label as its enabled flag.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package unnamed

import android.content.ComponentName
import android.content.Context

import androidx.work.impl.background.systemalarm.RescheduleReceiver
import androidx.work.impl.workers.ConstraintTrackingWorker
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

/** Several suspend lambdas merged into one class; [classId] selects the body that runs. */
class WorkerSuspendLambda : SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * False until the body's single suspension point is reached and true when resumed there. Body
     * 8 sets it on every loop pass, and body 17 uses it as the enabled flag set by create.
     */
    @JvmField
    var label: Boolean = false

    /**
     * 0 to 16 pick a suspending body. The arity constructor sets 8, and create turns any other id
     * into 17.
     */
    @JvmField
    val classId: Byte

    /**
     * The one object a body works on; its type depends on classId and is cast on use. Body 8
     * rewrites it with its scope before each suspension.
     */
    @JvmField
    var captured: Any?

    constructor(
        captured: Any?,
        continuation: Continuation<*>?,
        classId: Byte
    ) : super(2, continuation as Continuation<Any?>?) {
        this.classId = classId
        this.captured = captured
    }

    /**
     * Builds a body-8 instance with nothing captured yet; create fills captured with the scope
     * right after.
     */
    constructor(arity: Int, continuation: Continuation<*>?) : super(arity, continuation as Continuation<Any?>?) {
        classId = 8
        captured = null
    }

    /**
     * Ids 0 to 16 hand the body's value or COROUTINE_SUSPENDED back to the caller. Any other id
     * runs the toggle body and reports Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        if (classId.toInt() in 0..16) {
            return (create(p1, p2 as Continuation<*>) as WorkerSuspendLambda).invokeSuspend(Result.success(Unit))
        }
        (create(p1, p2 as Continuation<*>) as WorkerSuspendLambda).invokeSuspend(Result.success(Unit))
        return Unit
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val id = classId.toInt()
        if (id == 8) {
            // the scope passed in becomes the captured value
            val lambda = WorkerSuspendLambda(2, completion)
            lambda.captured = value
            return lambda as Continuation<Unit>
        }
        if (id in 0..16) {
            return WorkerSuspendLambda(captured, completion, classId) as Continuation<Unit>
        }
        // For ids outside 0..16 the value must be a Boolean or the cast fails. It is stored in
        // label for body 17 to read.
        val lambda = WorkerSuspendLambda(captured, completion, 17)
        lambda.label = value as Boolean
        return lambda as Continuation<Unit>
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (classId.toInt()) {
            0 -> {
                if (label) {
                    return result.getOrThrow()
                }
                result.getOrThrow()
                val worker = captured as ConstraintTrackingWorker
                label = true
                // Bodies 0, 7, 10 and 12 return their call's value directly, suspension marker
                // included, and on resume pass the result on unchanged.
                return worker.e(this)
            }
            1 -> {
                // With label true, resuming only rethrows a failure from the awaited call. Every
                // body that returns Unit after one suspension follows this pattern.
                if (label) {
                    result.getOrThrow()
                    return Unit
                }
                result.getOrThrow()
                val dataStore = captured as PersistentDataStore
                label = true
                if (dataStore.runInitialization(this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                return Unit
            }
            2 -> {
                if (label) {
                    result.getOrThrow()
                    return Unit
                }
                result.getOrThrow()
                // Three fresh counters at 0 are shared with the collector along with the owner.
                val firstCount = Ref.IntRef()
                val secondCount = Ref.IntRef()
                val thirdCount = Ref.IntRef()
                val owner = captured as CounterFlowOwner
                val flow = owner.flowHolder.flow
                val collector = CounterCollector(firstCount, secondCount, thirdCount, owner, 2)
                label = true
                EventFlow.collect(flow, collector, this)
                return COROUTINE_SUSPENDED
            }
            3 -> {
                if (label) {
                    result.getOrThrow()
                    return Unit
                }
                result.getOrThrow()
                val sink = captured as ValueSink
                label = true
                if (sink.send(SinkSignals.INITIAL, this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                return Unit
            }
            4 -> {
                if (label) {
                    result.getOrThrow()
                    return Unit
                }
                result.getOrThrow()
                val target = captured as AwaitTarget
                label = true
                if (UiHelpers.awaitCompletion(target, null, this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                return Unit
            }
            5 -> {
                if (label) {
                    result.getOrThrow()
                    return Unit
                }
                result.getOrThrow()
                val task = captured as SuspendTask
                label = true
                if (task.invoke(null, this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                return Unit
            }
            6 -> {
                if (label) {
                    result.getOrThrow()
                    return Unit
                }
                result.getOrThrow()
                val animatable = (captured as AnimatedState).animatable as AnimatableValue
                val targetValue = 0.0f
                // The spring spec comes from fixed parameters; the value animates to 0 with
                // AnimationEndCallback(26) as the end callback.
                val spec = AnimationSpecs.spring(0.0f, 400.0f, 0.5f, 1)
                label = true
                if (AnimationRunner.animateTo(animatable, targetValue, spec, AnimationEndCallback(26), this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                return Unit
            }
            7 -> {
                if (label) {
                    return result.getOrThrow()
                }
                result.getOrThrow()
                val handle = (captured as ScopedJobOwner).handle
                label = true
                return ScopeRunner.runScoped(ContextBlock(handle, null, 25), this)
            }
            8 -> {
                val scope: CoroutineScope
                // On resume the scope comes back from captured, where it was written before the
                // suspension.
                if (label) {
                    scope = captured as CoroutineScope
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    scope = captured as CoroutineScope
                }
                // waits for a frame on every pass while the scope is active
                while (scope.coroutineContext.isActive) {
                    val callback = FrameCallback(9)
                    // Writing the scope back before each wait is what the resume path above relies
                    // on.
                    captured = scope
                    label = true
                    // The frame clock is looked up from this coroutine's own context on every
                    // pass.
                    if (FrameClocks.clockOf(context).awaitFrame(callback, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                // Reached once the scope's context is no longer active, which may already be true
                // on entry, so no frame is awaited.
                return Unit
            }
            9 -> {
                if (label) {
                    result.getOrThrow()
                    return Unit
                }
                result.getOrThrow()
                // Bodies 9 and 11 wait the same way on a connection's synchronizer and differ only
                // in the owner type cast from captured.
                val synchronizer = (captured as SyncingOwner).connection.synchronizer()
                label = true
                if (synchronizer.awaitSynced(this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                return Unit
            }
            10 -> {
                if (label) {
                    return result.getOrThrow()
                }
                result.getOrThrow()
                val source = captured as RefreshingSource
                label = true
                return source.refresh(this)
            }
            11 -> {
                if (label) {
                    result.getOrThrow()
                    return Unit
                }
                result.getOrThrow()
                val synchronizer = (captured as SyncedOwner).connection.synchronizer()
                label = true
                if (synchronizer.awaitSynced(this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                return Unit
            }
            12 -> {
                if (label) {
                    return result.getOrThrow()
                }
                result.getOrThrow()
                val synchronizer = captured as Synchronizer
                label = true
                return synchronizer.synchronize(this)
            }
            13 -> {
                if (label) {
                    result.getOrThrow()
                    return Unit
                }
                result.getOrThrow()
                val worker = captured as ScopedWorker
                label = true
                if (ScopeRunner.runScoped(ScopedWorkBlock(worker, null, 0), this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                return Unit
            }
            14 -> {
                val controller = captured as TextSelectionController
                if (label) {
                    result.getOrThrow()
                    return Unit
                }
                result.getOrThrow()
                // clipText stays null unless the cut branch runs, so nothing reaches the clipboard
                // when the selection is collapsed, the field is not editable or a
                // MaskingTransformation is set.
                var clipText: AnnotatedText? = null
                // cut: drop the selected text and keep it for the clipboard
                if (!TextRangeOps.isCollapsed(controller.currentValue().selection) &&
                    controller.isEditable() &&
                    controller.transformation !is MaskingTransformation
                ) {
                    clipText = TextValueOps.selectedText(controller.currentValue())
                    // Both halves are taken with the full text length as the second argument and
                    // are joined into the text that replaces the value.
                    val before = TextValueOps.textBeforeSelection(
                        controller.currentValue(),
                        controller.currentValue().annotatedText.text.length
                    )
                    val after = TextValueOps.textAfterSelection(
                        controller.currentValue(),
                        controller.currentValue().annotatedText.text.length
                    )
                    val builder = AnnotatedTextBuilder(before)
                    builder.append(after)
                    val newText = builder.build()
                    // The cursor goes to the lower end of the selection, packed as an empty range;
                    // a selection from 7 back to 3 leaves the cursor at 3.
                    val cursor = TextRangeOps.min(controller.currentValue().selection)
                    val newValue = TextSelectionController.createValue(newText, RangePacking.pack(cursor, cursor))
                    // The new value goes out through onValueChange before the handle state and the
                    // undo snapshot flag are updated.
                    controller.onValueChange.invoke(newValue)
                    controller.updateHandleState(SelectionHandleState.None)
                    controller.undoController.forceSnapshot = true
                }
                if (clipText != null) {
                    val clipboard = controller.clipboard
                    if (clipboard != null) {
                        val clip = UiHelpers.toClipContent(clipText)
                        // setClip is called without this continuation, so the body never suspends
                        // here and returns Unit on its first run.
                        label = true
                        (clipboard as PlatformClipboard).setClip(clip)
                    }
                }
                return Unit
            }
            15 -> {
                if (label) {
                    result.getOrThrow()
                    return Unit
                }
                result.getOrThrow()
                // The captured function gets this coroutine as its continuation, so its suspension
                // becomes this body's suspension.
                val block = captured as Function1<Any?, Any?>
                label = true
                if (block.invoke(this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                return Unit
            }
            16 -> {
                if (label) {
                    result.getOrThrow()
                    return Unit
                }
                result.getOrThrow()
                val work = captured as DeferredWork
                label = true
                if (work.execute(this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                return Unit
            }
            else -> {
                // This body has no suspension point, so label carries the enabled flag rather than
                // a resume state.
                result.getOrThrow()
                val enabled = label
                val appContext = captured as Context
                val packageManager = appContext.packageManager
                // Passes label as the enabled flag for the RescheduleReceiver component in the
                // captured context's package, with ToggleOptions.DEFAULT.
                ComponentToggler.setComponentEnabled(
                    packageManager,
                    ComponentName(appContext, RescheduleReceiver::class.java),
                    enabled,
                    ToggleOptions.DEFAULT
                )
                return Unit
            }
        }
    }
}
