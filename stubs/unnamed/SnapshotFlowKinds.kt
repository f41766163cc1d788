// Types only, for NoterSuspendTask.runDispose: Compose runtime's snapshotFlow, a library body the
// app never runs (each throws if used). ValueSource is the block read, ObservationManager the
// read-observer bookkeeping, ApplyObserver and ObserverHandle the registered apply observer,
// StateChecks Compose's precondition failure.
package unnamed

import kotlinx.coroutines.channels.Channel

private fun typeOnly(): Nothing = throw UnsupportedOperationException("library internal: type only")

class ValueSource private constructor()

class ObservationManager(kind: Byte, flag: Boolean) {
    var handle: Any? = null

    fun read(channel: Channel<Any?>, source: ValueSource): Any? = typeOnly()
}

class ApplyObserver {
    init {
        typeOnly()
    }
}

class ObserverHandle private constructor() {
    fun detach(channel: Channel<Any?>): Unit = typeOnly()

    fun dispose(): Unit = typeOnly()
}

object StateChecks {
    fun fail(message: String): Unit = typeOnly()
}
