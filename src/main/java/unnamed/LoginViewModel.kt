package unnamed

import android.security.keystore.KeyGenParameterSpec
import android.util.Base64
import androidx.compose.runtime.mutableStateOf
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dk.rpix.noter.NoterApp
import dk.rpix.noter.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import java.security.KeyStore
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey

class LoginViewModel(val app: NoterApp) : ViewModel() {
   @JvmField val serverUrl = mutableStateOf("")
   @JvmField val email = mutableStateOf("")
   @JvmField val password = mutableStateOf("")
   @JvmField val rememberPassword = mutableStateOf(false)
   @JvmField val loading = mutableStateOf(false)
   @JvmField val message = mutableStateOf<LoginMessage?>(null)
   @JvmField val lastEvent = mutableStateOf<Any?>(null)
   
   init {
      viewModelScope.launch {
         serverUrl.value = app.settings.serverUrl.first()
         email.value = app.settings.username.first()
      }
   }
   
   /**
    * Checks run in order and stop at the first failure, showing its message and returning null.
    */
   suspend fun validateInput(): Account? {
      val url = serverUrl.value.trim()
      val httpUrl = url.toHttpUrlOrNull()
      if (httpUrl == null) {
         showMessage(R.string.login_error_invalid_url)
         return null
      }
      if (!httpUrl.isHttps) {
         showMessage(R.string.login_error_require_https)
         return null
      }
      if (email.value.isBlank()) {
         showMessage(R.string.login_error_missing_username)
         return null
      }
      var passwordToUse: String? = password.value
      // An empty field falls back to the saved password, but only when remembering is on.
      if (password.value.isEmpty()) {
         if (rememberPassword.value) {
            passwordToUse = app.settings.loadPassword()
         } else {
            passwordToUse = null
         }
      }
      if (passwordToUse.isNullOrEmpty()) {
         showMessage(R.string.login_error_missing_password)
         return null
      }
      val normalizedServerUrl = if (!url.endsWith("/")) "$url/" else url
      val account = Account(
         normalizedServerUrl,
         email.value.trim(),
         passwordToUse
      )
      return account
   }
   
   suspend fun login(account: Account) {
      val storedUrl = app.settings.serverUrl.first()
      val storedUser = app.settings.username.first()
      // Switching to another server or user drops the local data and settings first
      if (storedUrl.isNotEmpty() &&
         !((if (!storedUrl.endsWith("/")) "$storedUrl/" else storedUrl) == account.url && storedUser == account.user)
      ) {
         withContext(Dispatchers.IO) {
            app.clearLocalData()
         }
         app.settings.dataStore.edit { it.clear() }
      }
      // Only a newly typed password is encrypted, with a key kept in the Android Keystore under a
      // fixed alias and created on first use.
      val encryptedPassword = if (password.value.isNotEmpty()) {
         val cipher = Cipher.getInstance("AES/GCM/NoPadding")
         val keyStore = KeyStore.getInstance("AndroidKeyStore")
         keyStore.load(null)
         var secretKey = keyStore.getKey("noter_password", null) as SecretKey?
         if (secretKey == null) {
            val keyGenerator = KeyGenerator.getInstance("AES", "AndroidKeyStore")
            // Purpose 3 combines encrypt and decrypt.
            keyGenerator.init(
               KeyGenParameterSpec.Builder("noter_password", 3)
                  .setBlockModes("GCM")
                  .setEncryptionPaddings("NoPadding")
                  .setKeySize(256)
                  .build()
            )
            secretKey = keyGenerator.generateKey()
         }
         // Mode 1 is encrypt. The cipher picks a fresh IV, which is read back here and must be
         // stored alongside the ciphertext to decrypt it.
         cipher.init(1, secretKey)
         val iv = cipher.iv
         val encrypted = cipher.doFinal(password.value.toByteArray(Charsets.UTF_8))
         // Stored as the IV followed by the ciphertext
         Base64.encodeToString(iv + encrypted, 2)
      } else null
      app.settings.dataStore.edit { prefs ->
         prefs[stringPreferencesKey("server_url")] = account.url
         prefs[stringPreferencesKey("username")] = account.user
         if (encryptedPassword != null) {
            prefs[stringPreferencesKey("password")] = encryptedPassword
         } else {
            prefs.remove(stringPreferencesKey("password"))
         }
      }
      serverUrl.value = account.url
      password.value = ""
      rememberPassword.value = true
      setMessage(LoginMessage(R.string.message_login_saved))
      Navigation.reset(app)
      // Runs on the application scope so the sync is not cancelled when this ViewModel is cleared
      // after navigation.
      app.applicationScope.launch {
         app.syncNotes()
      }
   }
   
   fun showMessage(res: Int) {
      setMessage(LoginMessage(res))
   }
   
   fun getLoading(): Boolean {
      return loading.value
   }
   
   fun launchAction(onSuccess: () -> Unit) {
      // Ignores repeated taps while a login runs. The finally block clears loading even when
      // validation fails or login throws.
      if (getLoading()) return
      viewModelScope.launch {
         setLoading(true)
         try {
            val account = validateInput() ?: return@launch
            login(account)
            onSuccess()
         } finally {
            setLoading(false)
         }
      }
   }
   
   fun setLoading(value: Boolean) {
      loading.value = value
   }
   
   fun setMessage(value: LoginMessage?) {
      message.value = value
   }

   /** The screen's Save: checks the input and, when it passes, signs in with it. */
   fun save() {
      launchAction {}
   }

   /** The screen's Find collections: comes with WebDavClient (the sync issue). */
   fun findCollections() {
      TODO("finding collections needs WebDavClient")
   }

   /**
    * The screen's Create collection: with the typed account, creates a collection on the server
    * (SuspendTask kind 7) and selects it, as a tap on a found collection does.
    */
   fun createCollection() {
      if (getLoading()) return
      viewModelScope.launch {
         setLoading(true)
         try {
            val account = validateInput() ?: return@launch
            val client = WebDavClient(account.url, account.user, account.password)
            val path = withContext(Dispatchers.IO, SuspendTask(client, this@LoginViewModel, null, 7) as suspend CoroutineScope.() -> String)
            serverUrl.value = client.baseUrl + CoroutineUtils.encodeSegment(path)
         } catch (e: DavException) {
            setMessage(LoginMessage(R.string.error_connection, isError = true))
         } finally {
            setLoading(false)
         }
      }
   }
}
