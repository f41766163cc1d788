package unnamed

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey

/** A choice SuspendTask kind 6 writes to the settings. */
interface Option {
    fun value(): String
}

/** The choice the app starts with. */
object DefaultOption : Option {
    override fun value() = "default"
}

object Constants {
    @JvmField val OPTION_KEY = stringPreferencesKey("option")
    @JvmField val DEFAULT_OPTION_KEY = booleanPreferencesKey("option_default")

    /** Read (types only) by CoroutineLambda's text-field kind 12. */
    @JvmField val defaultValue: Any? = null
}
