package unnamed

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey

/**
 * The settings NoteActionContinuation kind 3 writes when an account is saved: the server URL, the
 * user name, the encrypted password (kept when none is given), background sync (off) and the chosen
 * collection (forgotten).
 */
object PreferenceKeys {
    @JvmField val PRIMARY_VALUE = stringPreferencesKey("server_url")
    @JvmField val SECONDARY_VALUE = stringPreferencesKey("username")
    @JvmField val OPTIONAL_VALUE = stringPreferencesKey("password")
    @JvmField val ENABLED_FLAG = booleanPreferencesKey("background_sync")
    @JvmField val CLEARED_VALUE = stringPreferencesKey("collection")
}
