// Placeholder for the first commit's CoroutineLambda, which the lambdas issue brings in (this file
// then goes): the constructor NoteActionContinuation kind 0 names, type only.
package unnamed

import kotlin.coroutines.Continuation

class CoroutineLambda(receiver: Any?, argument: Any?, completion: Continuation<*>?, flag: Byte) {
    init {
        throw UnsupportedOperationException("comes with the lambdas issue")
    }
}
