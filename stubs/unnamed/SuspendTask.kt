// Placeholder for the first commit's SuspendTask, which the lambdas issue brings in (this file then
// goes): the constructor NoterSuspendTask.runOpen names for kind 3, the import of a file.
package unnamed

import kotlin.coroutines.Continuation

class SuspendTask(argument: Any?, captured: Any?, completion: Continuation<*>?, classId: Byte) {
    init {
        throw UnsupportedOperationException("comes with the lambdas issue")
    }
}
