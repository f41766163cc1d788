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
class PickedFileHandler(private val scope: nt, private val app: NoterApp, private val onOpen: ge0, private val host: MutexGate, kind: Byte) : ge0 {
    override fun k(p: Any?): Any? {
        val uri = p as Uri? ?: return wc2.a
        scope.launch {
            val note = withContext(Dispatchers.IO, SuspendTask(app, uri, null, 3) as suspend CoroutineScope.() -> Note?)
            if (note != null) {
                onOpen.k(note.uid)
            } else {
                host.showSnackbar(app.getString(R.string.error_open_file))
            }
        }
        return wc2.a
    }
}
