/*
 * Opens a session from the request inside a child coroutine scope and stores it in pending. It
 * then hands the session to the pool together with the view. Since run returns Nothing, collect
 * ends only by exception or cancellation.
 */
package unnamed

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.CoroutineContext

class ViewStateCollector(
    val view: View,
    val holder: Pool,
    private val source: CoroutineScope
) : CoroutineScope {
    /**
     * Reuses the supplied scope's context, so work launched here is cancelled with that scope.
     */
    override val coroutineContext: CoroutineContext
        get() = source.coroutineContext
    val pending = AtomicReference<Any?>(null)

    suspend fun collect(request: SessionRequest): Nothing {
        val start = { scope: CoroutineScope -> request.open(this, scope) }
        val run: suspend (Any?) -> Nothing = { session -> holder.run(view, session) }
        val current = pending
        coroutineScope {
            val session = start(this)
            // Stored before run, because run never returns.
            current.set(session)
            run(session)
        }
    }
}
