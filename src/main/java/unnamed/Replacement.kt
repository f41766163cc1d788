package unnamed

/** The editor's text after a list continuation (value), with the selection to show in it. */
class Replacement(val start: Int, val end: Int, val value: String)
