/*
 * Backs a login screen. Compose state holds the typed server, user and password; validateInput
 * turns them into an Account, and login stores that account and starts a sync. Each screen action
 * checks the loading flag first, so a tap while another action runs is ignored, and the flag is
 * cleared when the action ends. A typed password is saved in preferences only as AES-GCM
 * ciphertext, under a key kept in the Android keystore. Other actions list or create calendar
 * collections over WebDAV, or switch background sync on and off.
 */
package unnamed

import android.security.keystore.KeyGenParameterSpec
import android.util.Base64
import androidx.compose.runtime.mutableStateOf
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import dk.rpix.noter.NoterApp
import dk.rpix.noter.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import org.w3c.dom.Element
import java.security.KeyStore
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import java.util.concurrent.TimeUnit

class LoginViewModel(val app: NoterApp) : ViewModel() {
   @JvmField val serverUrl = mutableStateOf("")
   @JvmField val email = mutableStateOf("")
   @JvmField val password = mutableStateOf("")
   @JvmField val rememberPassword = mutableStateOf(false)
   @JvmField val loading = mutableStateOf(false)
   @JvmField val message = mutableStateOf<LoginMessage?>(null)
   /**
    * Holds the last result handed to the screen: findCollections puts its list of CollectionInfo
    * here, or null after a connection error.
    */
   @JvmField val lastEvent = mutableStateOf<Any?>(null)
   @JvmField val backgroundSync = mutableStateOf(false)
   
   /**
    * Fills the server and user fields from settings once. The password field always starts empty.
    */
   init {
      viewModelScope.launch {
         serverUrl.value = app.settings.serverUrl.first()
         email.value = app.settings.username.first()
      }
   }
   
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
      // An empty field means use the saved password, but only when rememberPassword is on.
      // loadPassword may still give null or an empty string, and either one fails the check below.
      var passwordToUse: String? = password.value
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
   
   /**
    * Takes an Account from validateInput. An empty password field here means keep the stored
    * ciphertext rather than encrypt anew.
    */
   suspend fun login(account: Account) {
      val storedUrl = app.settings.serverUrl.first()
      val storedUser = app.settings.username.first()
      val storedPassword = app.settings.dataStore.data.first()[stringPreferencesKey("password")]
      // Switching to another server or user drops the local data and settings first. The saved
      // password, read before that, is kept when the field is empty, as validation used it.
      if (storedUrl.isNotEmpty() &&
         !((if (!storedUrl.endsWith("/")) "$storedUrl/" else storedUrl) == account.url && storedUser == account.user)
      ) {
         withContext(Dispatchers.IO) {
            app.clearLocalData()
         }
         // Because the preferences are cleared before the writes below, only the new url, user and
         // password remain.
         app.settings.dataStore.edit { it.clear() }
      }
      // A typed password is encrypted afresh. The cipher supplies a new IV on each call, so the
      // same password gives different stored text each time.
      val encryptedPassword = if (password.value.isNotEmpty()) {
         val cipher = Cipher.getInstance("AES/GCM/NoPadding")
         val keyStore = KeyStore.getInstance("AndroidKeyStore")
         keyStore.load(null)
         // The key is created once under a fixed alias and reused by later logins.
         var secretKey = keyStore.getKey("noter_password", null) as SecretKey?
         if (secretKey == null) {
            val keyGenerator = KeyGenerator.getInstance("AES", "AndroidKeyStore")
            keyGenerator.init(
               KeyGenParameterSpec.Builder("noter_password", 3)
                  .setBlockModes("GCM")
                  .setEncryptionPaddings("NoPadding")
                  .setKeySize(256)
                  .build()
            )
            secretKey = keyGenerator.generateKey()
         }
         cipher.init(1, secretKey)
         val iv = cipher.iv
         val encrypted = cipher.doFinal(password.value.toByteArray(Charsets.UTF_8))
         // Stored as the IV followed by the ciphertext
         Base64.encodeToString(iv + encrypted, 2)
      } else storedPassword
      app.settings.dataStore.edit { prefs ->
         prefs[stringPreferencesKey("server_url")] = account.url
         prefs[stringPreferencesKey("username")] = account.user
         // Null only when the field was empty and no password was stored. In that case any old
         // entry is removed.
         if (encryptedPassword != null) {
            prefs[stringPreferencesKey("password")] = encryptedPassword
         } else {
            prefs.remove(stringPreferencesKey("password"))
         }
      }
      // The field is emptied and rememberPassword set, so the next validateInput reads the saved
      // password.
      serverUrl.value = account.url
      password.value = ""
      rememberPassword.value = true
      setMessage(LoginMessage(R.string.message_login_saved))
      Navigation.reset(app)
      // Sync runs in the application scope, so it is not cancelled with this view model.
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
   
   /**
    * Common runner for actions. A failed validation returns early and skips onSuccess, and finally
    * still clears loading. An exception from login reaches viewModelScope after loading has been
    * reset.
    */
   fun launchAction(onSuccess: () -> Unit) {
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

   /**
    * The screen's Find collections: with the account as typed, lists (in lastEvent) the calendar
    * collections of the user's calendar home that can hold notes (VJOURNAL), each as its name over
    * its address. A server that cannot be asked shows the connection error.
    */
   fun findCollections() {
      if (getLoading()) return
      viewModelScope.launch {
         setLoading(true)
         try {
            val account = validateInput() ?: return@launch
            val found = withContext(Dispatchers.IO) { collectionsOf(account) }
            lastEvent.value = found
            setMessage(null)
         } catch (e: DavException) {
            lastEvent.value = null
            setMessage(LoginMessage(R.string.error_connection, isError = true))
         } finally {
            setLoading(false)
         }
      }
   }

   /**
    * Sends two PROPFIND requests: depth 0 on the principal to find the calendar home, then depth 1
    * on the home to list its children. Any reply other than 207 throws DavException. The calls
    * block, so findCollections runs this on the IO dispatcher.
    */
   private fun collectionsOf(account: Account): List<CollectionInfo> {
      val client = WebDavClient(account.url, account.user, account.password)
      val caldav = "urn:ietf:params:xml:ns:caldav"
      val principal = CoroutineUtils.normalizePath(client.getCurrentUserPrincipal())
      val homeReply = client.sendXmlRequest(
         "PROPFIND", principal,
         "<D:propfind xmlns:D=\"DAV:\" xmlns:C=\"$caldav\"><D:prop><C:calendar-home-set/></D:prop></D:propfind>", "0"
      )
      if (homeReply.code != 207) throw DavException("PROPFIND $principal", homeReply.code)
      val homeSet = DavXml.parse(homeReply.body).getElementsByTagNameNS(caldav, "calendar-home-set").item(0) as Element?
      val homeHref = (homeSet?.getElementsByTagNameNS("DAV:", "href")?.item(0) as Element?)?.textContent
      // A missing or blank home set falls back to the principal itself.
      val home = if (homeHref.isNullOrBlank()) principal else CoroutineUtils.normalizePath(homeHref)
      val listing = client.sendXmlRequest(
         "PROPFIND", home,
         "<D:propfind xmlns:D=\"DAV:\" xmlns:C=\"$caldav\"><D:prop><D:resourcetype/><D:displayname/>" +
            "<C:supported-calendar-component-set/></D:prop></D:propfind>", "1"
      )
      if (listing.code != 207) throw DavException("PROPFIND $home", listing.code)
      val found = ArrayList<CollectionInfo>()
      // Each response with an href is checked propstat by propstat. Only propstats whose status
      // contains " 200" and whose resourcetype holds a CalDAV calendar go on.
      for (response in DavXml.findElements(DavXml.parse(listing.body), "DAV:", "response")) {
         val path = CoroutineUtils.normalizePath(DavXml.findText(response, XmlName("DAV:", "href")) ?: continue)
         for (propstat in DavXml.findElements(response, "DAV:", "propstat")) {
            if (DavXml.findText(propstat, XmlName("DAV:", "status"))?.contains(" 200") != true) continue
            val prop = DavXml.findElements(propstat, "DAV:", "prop").firstOrNull() ?: continue
            val type = DavXml.findElements(prop, "DAV:", "resourcetype").firstOrNull() ?: continue
            if (DavXml.findElements(type, caldav, "calendar").isEmpty()) continue
            // A calendar that names no components takes any, notes included.
            val components = DavXml.findElements(prop, caldav, "supported-calendar-component-set").firstOrNull()
               ?.let { DavXml.findElements(it, caldav, "comp").map { comp -> comp.getAttribute("name") } }
            // Drops only calendars that list components without VJOURNAL. A set of VEVENT and
            // VTODO is skipped, while an empty or absent set is kept.
            if (components != null && components.isNotEmpty() && "VJOURNAL" !in components) continue
            val name = DavXml.findText(prop, XmlName("DAV:", "displayname"))
            // With no display name, the last path segment is used: "/cal/user/notes/" trims to
            // "/cal/user/notes" and gives "notes".
            found.add(CollectionInfo(if (name.isNullOrEmpty()) path.trimEnd('/').substringAfterLast('/') else name, client.baseUrl + path))
         }
      }
      return found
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
            // The path returned from the IO dispatcher goes through encodeSegment, is appended to
            // the client's base URL and replaces the server field.
            val path = withContext(Dispatchers.IO, SuspendTask(client, this@LoginViewModel, null, 7) as suspend CoroutineScope.() -> String)
            serverUrl.value = client.baseUrl + CoroutineUtils.encodeSegment(path)
            setMessage(null)
         } catch (e: DavException) {
            setMessage(LoginMessage(R.string.error_connection, isError = true))
         } finally {
            setLoading(false)
         }
      }
   }

   /** The screen's background-sync switch: on schedules SyncWorker hourly while a network is up, off cancels it. */
   fun changeBackgroundSync(enabled: Boolean) {
      // The switch state is set directly; it is not read back from WorkManager.
      backgroundSync.value = enabled
      val workManager = WorkManager.getInstance(app)
      if (enabled) {
         val constraints = Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
         val request = PeriodicWorkRequestBuilder<SyncWorker>(1, TimeUnit.HOURS).setConstraints(constraints).build()
         // KEEP leaves an already scheduled "sync" job alone, so switching on twice does not
         // restart its hourly period.
         workManager.enqueueUniquePeriodicWork("sync", ExistingPeriodicWorkPolicy.KEEP, request)
      } else {
         workManager.cancelUniqueWork("sync")
      }
   }
}
