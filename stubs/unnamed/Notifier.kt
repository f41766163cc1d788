// Stands in for Compose Material 3's SnackbarHostState: the message the snackbar shows.
package unnamed

import androidx.compose.runtime.mutableStateOf

class Notifier {
    @JvmField val message = mutableStateOf<String?>(null)
}
