/*
 * Wraps one handler.handle call as a resumable step: invoke builds a fresh task around the given
 * continuation and runs t, whose first call sets started and returns what handler.handle(scope,
 * block, this) returns, while a later call returns its argument.
 */
package unnamed

class DelegatingTask(
    val handler: Handler2,
    val scope: HandlerScope,
    val block: (Any?, Any?) -> Any?,
    completion: ds?,
) : i22(1, completion), (Any?) -> Any? {

    var started = false

    override fun invoke(o: Any?): Any? {
        val continuation = o as ds
        return DelegatingTask(handler, scope, block, continuation).t(Unit)
    }

    override fun t(o: Any?): Any? {
        val resumed = started
        if (resumed) {
            if (resumed) {
                az0.x(o)
                return o
            }
            c.t("call to 'resume' before 'invoke' with coroutine")
            return null
        }
        az0.x(o)
        started = true
        val r = handler.handle(scope, block, this)
        val suspended = ot.COROUTINE_SUSPENDED
        if (r == suspended) return suspended
        return r
    }
}
