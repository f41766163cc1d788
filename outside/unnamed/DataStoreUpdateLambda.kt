/*
 * Runs one of two data-store coroutines as a resumable state machine. With classId 0 it reads the
 * data under the coordinator's lock into a caller-shared object ref, then puts the current version
 * into a caller-shared int ref. A CorruptionFailure in either step instead writes the held data
 * and records the version that write returns. With classId 1 it reads the data, runs the transform
 * on the caller's context, checks the old value was not mutated, and writes the result only when
 * it differs. Each invoke starts a fresh instance, and label and spilled carry the position and
 * saved value across each suspension.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Ref

/** Two suspend lambdas of the data store merged into one class; [classId] selects the body. */
class DataStoreUpdateLambda : SuspendLambda, Function1<Any?, Any?> {
    /**
     * Resume point: 0 before the first run, then 1, 2 or 3 for the suspension being waited on. Any
     * other value is rejected as a resume before invoke.
     */
    @JvmField
    var label: Byte = 0

    /**
     * Value that must survive a suspension. For classId 0 it is the data ref at step 1 and the
     * version ref at steps 2 and 3. For classId 1 it is the read StoredData at step 2 and the new
     * value at step 3.
     */
    @JvmField
    var spilled: Any? = null

    /**
     * 0 selects the read-then-version body and 1 the read-transform-write body; both invoke and
     * invokeSuspend treat any nonzero value like 1.
     */
    @JvmField
    val classId: Byte

    /**
     * A Ref.ObjectRef for classId 0 or the caller's CoroutineContext for classId 1, cast back on
     * each use.
     */
    @JvmField
    val dataRefOrContext: Any?

    @JvmField
    val dataStore: PersistentDataStore

    /**
     * A Ref.IntRef for classId 0 or the transform function for classId 1.
     */
    @JvmField
    val versionRefOrTransform: Any?

    constructor(
        dataRef: Ref.ObjectRef<Any?>,
        dataStore: PersistentDataStore,
        versionRef: Ref.IntRef,
        continuation: Continuation<*>?
    ) : super(1, continuation as Continuation<Any?>?) {
        classId = 0
        dataRefOrContext = dataRef
        this.dataStore = dataStore
        versionRefOrTransform = versionRef
    }

    constructor(
        dataStore: PersistentDataStore,
        callerContext: CoroutineContext,
        transform: Function2<Any?, Any?, Any?>,
        continuation: Continuation<*>?
    ) : super(1, continuation as Continuation<Any?>?) {
        classId = 1
        this.dataStore = dataStore
        dataRefOrContext = callerContext
        versionRefOrTransform = transform
    }

    /**
     * p1 is the completion. A new instance is built on every call so label and spilled start at
     * zero, and its body runs at once, returning its value or COROUTINE_SUSPENDED.
     */
    override fun invoke(p1: Any?): Any? {
        val continuation = p1 as Continuation<*>
        if (classId.toInt() == 0) {
            return DataStoreUpdateLambda(
                dataRefOrContext as Ref.ObjectRef<Any?>,
                dataStore,
                versionRefOrTransform as Ref.IntRef,
                continuation
            ).invokeSuspend(Result.success(Unit))
        }
        return DataStoreUpdateLambda(
            dataStore,
            dataRefOrContext as CoroutineContext,
            versionRefOrTransform as Function2<Any?, Any?, Any?>,
            continuation
        ).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (classId.toInt()) {
            0 -> {
                val versionRef = versionRefOrTransform as Ref.IntRef
                val dataRef = dataRefOrContext as Ref.ObjectRef<Any?>
                val step = label.toInt()
                // Step 3 resumes after the corruption-path write, and its result becomes the
                // version. It is checked before the range test because 3 is a valid step.
                if (step == 3) {
                    val savedVersionRef = spilled as Ref.IntRef
                    savedVersionRef.element = (result.getOrThrow() as Number).toInt()
                    return Unit
                }
                if (step != 0 && step != 1 && step != 2) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // On the first run this only rethrows a failure passed in at start. It sits
                // outside the try, so such a failure is never handled as corruption.
                if (step == 0) {
                    result.getOrThrow()
                }
                // A CorruptionFailure from the locked read, or one thrown back through result when
                // resuming at step 1 or 2, falls through to the write below.
                try {
                    if (step == 2) {
                        val savedVersionRef = spilled as Ref.IntRef
                        savedVersionRef.element = (result.getOrThrow() as Number).toInt()
                        return Unit
                    }
                    val readValue: Any?
                    val savedDataRef: Ref.ObjectRef<Any?>
                    if (step == 0) {
                        spilled = dataRef
                        label = 1
                        readValue = (dataStore.coordinator.value as DataCoordinator).runLocked(FileReadBlock(3, null), this)
                        if (readValue === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                        savedDataRef = dataRef
                    } else {
                        savedDataRef = spilled as Ref.ObjectRef<Any?>
                        readValue = result.getOrThrow()
                    }
                    // The read value is published to the shared ref before the version lookup, so
                    // the caller keeps it even if the lookup later fails.
                    savedDataRef.element = readValue
                    val versions = dataStore.versions()
                    spilled = versionRef
                    label = 2
                    val version = versions.current()
                    if (version === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                    versionRef.element = (version as Number).toInt()
                    return Unit
                } catch (ignored: CorruptionFailure) {
                    // a corrupted read falls back to writing the data held so far
                }
                // dataRef.element is whatever was last stored there: the read value if the read
                // finished, otherwise what the caller put in the ref.
                spilled = versionRef
                label = 3
                val written = dataStore.writeData(dataRef.element, true, this)
                if (written === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                versionRef.element = (written as Number).toInt()
                return Unit
            }

            else -> {
                val step = label.toInt()
                if (step == 3) {
                    val written = spilled
                    // spilled holds the new value saved before writeData, returned once the
                    // write's result proves not to be a failure.
                    result.getOrThrow()
                    return written
                }
                val data: StoredData
                val newValue: Any?
                if (step == 2) {
                    data = spilled as StoredData
                    newValue = result.getOrThrow()
                } else {
                    val current: Any?
                    if (step == 1) {
                        current = result.getOrThrow()
                    } else if (step == 0) {
                        result.getOrThrow()
                        label = 1
                        current = dataStore.readData(true, this)
                        if (current === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    } else {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    data = current as StoredData
                    val block = ContextBlock(versionRefOrTransform as Function2<Any?, Any?, Any?>, data, null, 15)
                    spilled = data
                    label = 2
                    val transformed = ContextSwitch.withContext(dataRefOrContext as CoroutineContext, block, this)
                    if (transformed === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                    newValue = transformed
                }
                // the stored value must still match the hash taken when it was read
                val stored = data.value
                // A null value counts as hash 0. Example: a value whose hashCode is 42, read with
                // storedHash 42, passes; if it was changed in place so its hashCode became 43, the
                // error below is thrown.
                if ((stored?.hashCode() ?: 0) == data.storedHash) {
                    // An equal result skips the write, but the unchanged value is still returned.
                    if (!CoroutineHelpers.areEqual(data.value, newValue)) {
                        spilled = newValue
                        label = 3
                        if (dataStore.writeData(newValue, true, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    return newValue
                }
                throw IllegalStateException("Data in DataStore was mutated but DataStore is only compatible with Immutable types.")
            }
        }
    }
}
