/*
 * Runs a TimedItem block as a scope coroutine, pairing the collector with the calling scope's
 * context.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class CollectCoroutine(val block: suspend (TimedItem) -> Unit, val collector: ScopeOwner) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val wrapped = TimedItem(collector, scope.coroutineContext)
        block.invoke(wrapped)
    }
}
