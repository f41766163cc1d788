package unnamed

import androidx.compose.runtime.mutableStateOf
import dk.rpix.noter.NoterApp
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/** Where the app starts: the sign-in screen while no account is set up. */
object Navigation {
    /** Whether an account is set up; null until the settings are read. */
    val signedIn = mutableStateOf<Boolean?>(null)

    /** Goes back to the start screen, which depends on whether an account is set up. */
    fun reset(app: NoterApp) {
        app.applicationScope.launch {
            signedIn.value = app.settings.serverUrl.first().isNotEmpty()
        }
    }
}
