package unnamed

/** Where the editor's note is in saving: nothing to save, edited, being written, written. */
enum class SaveState { NONE, UNSAVED, SAVING, SAVED }
