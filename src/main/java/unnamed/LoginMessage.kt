package unnamed

/** A message the sign-in screen shows: a string resource, with an optional format argument. */
class LoginMessage(@JvmField val textRes: Int, @JvmField val formatArg: Int? = null, @JvmField val isError: Boolean = false)
