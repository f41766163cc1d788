package unnamed

import android.net.Uri
import dk.rpix.noter.NoterApp
import dk.rpix.noter.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The notes list's handler of a picked file (kind 5): imports it as a note (SuspendTask kind 3) and
 * opens it (onOpen, its uid), or tells in host's snackbar that it could not. No file picked does
 * nothing.
 */
class PickedFileHandler(private val scope: CoroutineScope, private val app: NoterApp, private val onOpen: (Any?) -> Any?, private val host: MutexGate, kind: Byte) : (Any?) -> Any? {
    override fun invoke(p: Any?): Any? {
        val uri = p as Uri? ?: return Unit
        scope.launch {
            val note = withContext(Dispatchers.IO, SuspendTask(app, uri, null, 3) as suspend CoroutineScope.() -> Note?)
            if (note != null) {
                onOpen.invoke(note.uid)
            } else {
                host.showSnackbar(app.getString(R.string.error_open_file))
            }
        }
        return Unit
    }
}
