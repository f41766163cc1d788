@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
// Stands in, with SuspendBlock.java, for Kotlin's SuspendLambda as the code extends it: Kotlin sees
// SuspendLambda's invokeSuspend(Result) implemented here, while SuspendBlock redeclares it, under
// the same JVM signature, as the invokeSuspend(Object) its subclasses override.
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

abstract class SuspendBlockBase(arity: Int, completion: Continuation<Any?>?) : SuspendLambda(arity, completion) {
    override fun invokeSuspend(result: Result<Any?>): Any? = throw IllegalStateException("overridden by SuspendBlock")
}
