package dk.rpix.noter

import android.app.Application
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import unnamed.Settings

/** The application: holds what the screens and jobs share. */
class NoterApp : Application() {
    /** Work that outlives a screen, such as the sync after signing in. */
    val applicationScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    val settings by lazy { Settings(this) }

    // placeholder until the sync issue lands
    suspend fun syncNotes() {}

    // placeholder until the sync issue lands
    fun clearLocalData() {}
}
