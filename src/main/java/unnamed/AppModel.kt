package unnamed

import kotlinx.coroutines.flow.Flow

/** A screen's model whose events its screen shows (SuspendAction kind 8). */
interface AppModel {
    val events: Flow<Any?>
}
