package unnamed

/** A WebDAV request that failed: what was asked or answered, and the HTTP status (0: none). */
open class DavException(message: String, @JvmField val code: Int) : Exception(message)

/** A failure no other request to the same server would get past: refused credentials, no answer. */
open class FatalDavException(message: String, code: Int) : DavException(message, code)

/** The server refused the user name or password. */
class AuthException(message: String, code: Int) : FatalDavException(message, code)

/** The server does not offer what was asked for. */
class UnsupportedDavException : DavException("current-user-principal", 0)

/** The server no longer knows the sync token: the collection must be listed in full. */
class InvalidSyncTokenException(message: String) : DavException(message, 0)

/** The request failed on its way: no answer from the server. */
class IOFailure(message: String, cause: Throwable) : FatalDavException(message, 0) {
    init {
        initCause(cause)
    }
}
