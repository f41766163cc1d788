package unnamed

/**
 * A message the sign-in and sync-settings screens show: a string resource, with an optional format
 * argument; the settings screen also shows details and an action when a message has them.
 */
class LoginMessage(
    @JvmField val textRes: Int,
    @JvmField val formatArg: Int? = null,
    @JvmField val isError: Boolean = false,
    @JvmField val details: String? = null,
    @JvmField val actionAvailable: Boolean = false,
)
