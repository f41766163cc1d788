package unnamed

/**
 * A note as table notes keeps it: its VJOURNAL text (rawData) with the columns read from it, where
 * it is on the server (href, etag: null until uploaded), and its state: localChanges (not yet
 * sent), deleted (to be deleted on the server), ignored (server data that could not be parsed).
 */
data class Note(
    @JvmField val uid: String,
    @JvmField val href: String?,
    @JvmField val etag: String?,
    @JvmField val rawData: String,
    @JvmField val title: String,
    @JvmField val body: String,
    @JvmField val categories: List<String>,
    @JvmField val modified: String,
    @JvmField val localChanges: Boolean,
    @JvmField val deleted: Boolean,
    @JvmField val ignored: Boolean,
)
