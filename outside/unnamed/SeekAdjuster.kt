/*
 * Both overrides report nothing while disabled. When enabled, they require source to be a
 * ScrollLogic and hand the leftover amount to it.
 */
package unnamed

/**
 * Passes leftover scroll and fling amounts to the scroll logic while enabled.
 */
class SeekAdjuster : SeekSource {
    var source: Any? = null
    var enabled: Boolean = false

    constructor(source: String, enabled: Boolean) {
        this.enabled = enabled
        this.source = source
    }

    constructor(source: Binding, flag: Int) {
        this.source = source
        // Any nonzero flag enables it.
        this.enabled = flag != 0
    }

    constructor()

    override fun seekOffset(position: Int, dataSize: Long, from: Long): Long {
        if (enabled) {
            val logic = source as ScrollLogic
            if (!logic.state.isScrolling()) {
                // The offset is reversed before dispatch and the result reversed back, so the
                // caller gets the amount in its own direction. Nothing is dispatched while a
                // scroll is in progress.
                return logic.toOffset(logic.reverse(logic.state.dispatch(logic.reverse(logic.toFloat(from)))))
            }
        }
        return 0L
    }

    override suspend fun settleVelocity(consumed: Speed, available: Speed): Speed {
        var left = Speed(0L)
        if (enabled) {
            val logic = source as ScrollLogic
            // During an ongoing fling nothing is used, so all of available is returned as left
            // over.
            val used = if (logic.isFlinging) Speed(0L) else logic.fling(available)
            left = available - used
        }
        return left
    }
}
