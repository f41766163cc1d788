package unnamed

import okhttp3.Headers

/** A WebDAV reply read in full: status code, headers and body. */
class DavResponse(@JvmField val code: Int, @JvmField val headers: Headers, @JvmField val body: ByteArray)

/** A member of a collection as sync-collection lists it: its path, and its etag (null: removed). */
class SyncEntry(@JvmField val href: String, @JvmField val etag: String?)

/** A sync-collection reply: the token for the next sync and the members changed since the last. */
class SyncResult(@JvmField val syncToken: String, @JvmField val entries: List<SyncEntry>)
