package unnamed

import android.content.Context
import android.util.Base64
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import java.io.File
import java.security.KeyStore
import javax.crypto.Cipher
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec

/** The account and sync settings, kept in a Preferences DataStore. */
class Settings(context: Context) {
    val dataStore: DataStore<Preferences> = PreferenceDataStoreFactory.create {
        File(context.filesDir, "datastore/settings.preferences_pb")
    }
    val serverUrl: Flow<String> = dataStore.data.map { it[stringPreferencesKey("server_url")] ?: "" }
    val username: Flow<String> = dataStore.data.map { it[stringPreferencesKey("username")] ?: "" }

    /** The path of the collection the notes sync with; empty: the server URL names the collection. */
    val collection: Flow<String> = dataStore.data.map { it[stringPreferencesKey("collection")] ?: "" }

    /** The stored password, decrypted: LoginViewModel.login keeps it as the IV followed by the ciphertext. */
    suspend fun loadPassword(): String? {
        val stored = dataStore.data.first()[stringPreferencesKey("password")] ?: return null
        val bytes = Base64.decode(stored, Base64.NO_WRAP)
        val keyStore = KeyStore.getInstance("AndroidKeyStore")
        keyStore.load(null)
        val key = keyStore.getKey("noter_password", null) as SecretKey? ?: return null
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(Cipher.DECRYPT_MODE, key, GCMParameterSpec(128, bytes, 0, 12))
        return String(cipher.doFinal(bytes, 12, bytes.size - 12), Charsets.UTF_8)
    }
}
