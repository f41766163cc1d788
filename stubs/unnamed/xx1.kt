// Stands in for Material 3's SnackbarHostState (obfuscated xx1) and its SnackbarHost.
package unnamed

import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.delay

/** The message the snackbar shows, or null. */
class xx1 {
    private val message = mutableStateOf<String?>(null)

    /** Shows text for the short duration (4 s). */
    suspend fun showSnackbar(text: String) {
        message.value = text
        try {
            delay(4000)
        } finally {
            message.value = null
        }
    }

    /** SnackbarHost(this): records the message shown, as a text. */
    fun host(composer: cf0) {
        message.value?.let { composer.text(it) }
    }
}
