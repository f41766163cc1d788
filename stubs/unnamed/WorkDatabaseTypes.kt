// Stand-ins, types only, for the library kinds of StringArgFunction: WorkManager's Room DAO
// (androidx.work.impl.model WorkSpec, WorkTypeConverters, IdAndState; androidx.work WorkInfo.State,
// Constraints, BackoffPolicy, OutOfQuotaPolicy, NetworkType; NetworkRequestCompat), Compose
// semantics (SemanticsPropertyReceiver = SqlWriter, SemanticsPropertyKey = ColumnKey,
// SemanticsProperties = ColumnNames/Schema, KProperty = PropertyRef) and a lazy-list item content
// (SqlOperation). The app runs none of these kinds: whatever they would do throws.
package unnamed

import androidx.work.Data

private fun typeOnly(): Nothing = throw UnsupportedOperationException("library internal: type only")

interface SqlWriter {
    fun write(key: ColumnKey, value: Any?)
}

/**
 * This key carries no name and no merge policy, unlike Compose's SemanticsPropertyKey, which has
 * both.
 */
class ColumnKey

interface PropertyRef

object ColumnNames {
    @JvmField val TAG = ColumnKey()
    @JvmField val DESCRIPTIONS = ColumnKey()
}

object Schema {
    @JvmField val properties: Array<PropertyRef> = emptyArray()

    @JvmStatic
    fun writeSection(writer: SqlWriter, role: Int): Unit = typeOnly()
}

/**
 * This enum and the three after it declare no constants, unlike WorkManager's, whose
 * WorkInfo.State alone has six.
 */
enum class WorkState

enum class BackoffPolicy

enum class OutOfQuotaPolicy

enum class NetworkType

class NetworkRequestCompat

class Constraints(
    networkRequest: NetworkRequestCompat, networkType: NetworkType, requiresCharging: Boolean, requiresDeviceIdle: Boolean,
    requiresBatteryNotLow: Boolean, requiresStorageNotLow: Boolean, contentTriggerUpdateDelay: Long, contentTriggerMaxDelay: Long,
    contentUriTriggers: Set<*>,
)

class WorkSpec(
    id: String, state: WorkState, workerClassName: String, inputMergerClassName: String, input: Data, output: Data,
    initialDelay: Long, intervalDuration: Long, flexDuration: Long, constraints: Constraints, runAttemptCount: Int,
    backoffPolicy: BackoffPolicy, backoffDelayDuration: Long, lastEnqueueTime: Long, minimumRetentionDuration: Long,
    scheduleRequestedAt: Long, expedited: Boolean, outOfQuotaPolicy: OutOfQuotaPolicy, periodCount: Int, generation: Int,
    nextScheduleTimeOverride: Long, nextScheduleTimeOverrideGeneration: Int, stopReason: Int, traceTag: String?,
    backoffOnSystemInterruptions: Boolean?,
)

class IdAndState {
    @JvmField var id: String? = null
    @JvmField var state: WorkState? = null
}

object TypeConverters {
    @JvmStatic fun intToState(value: Int): WorkState = typeOnly()
    @JvmStatic fun intToBackoffPolicy(value: Int): BackoffPolicy = typeOnly()
    @JvmStatic fun intToOutOfQuotaPolicy(value: Int): OutOfQuotaPolicy = typeOnly()
    @JvmStatic fun intToNetworkType(value: Int): NetworkType = typeOnly()
    @JvmStatic fun blobToNetworkRequest(bytes: ByteArray?): NetworkRequestCompat = typeOnly()
    @JvmStatic fun blobToContentUriTriggers(bytes: ByteArray?): LinkedHashSet<*> = typeOnly()
}

class SqlOperation(text: String, kind: Byte)
