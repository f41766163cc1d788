/*
 * Holds one note's title, tags and body as Compose state, and a copy of the last loaded or saved
 * content that marks it saved or unsaved. Every edit goes through markDirty, which restarts a
 * four-second auto-save. Loads and saves both take saveQueue, so they never interleave. Each path
 * in pathFlow is read on the IO dispatcher and passed to loadNote, and a first save writes the new
 * path back into pathFlow.
 */
package unnamed

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dk.rpix.noter.NoterApp
import dk.rpix.noter.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlin.math.min
import kotlin.time.Duration.Companion.seconds

/**
 * State holder for the note editor.
 */
class NoteEditor(@JvmField val app: NoterApp, path: String?) : ViewModel() {
    @JvmField val repository: NoteRepository = app.noteRepository
    /**
     * The uri of the last applied or saved note, which loadNote uses to drop the reload that
     * follows this editor's own save.
     */
    @JvmField var sourceUri: String? = null

    // Use state for reactive rendering
    val titleState = mutableStateOf("")
    val tagsState = mutableStateOf("")
    val selectionState = mutableStateOf(TextFieldValue(""))
    val saveState = mutableStateOf(SaveState.NONE)
    val headerState = mutableStateOf("")

    // Note: isNewState will be set once initial load completes
    val isNewState = mutableStateOf(path == null)
    val isLoadedState = mutableStateOf(path != null)

    // String resource ids of messages to show
    @JvmField val messenger = MutableSharedFlow<Int>(extraBufferCapacity = 4)

    val finishedFlow = MutableStateFlow(false)
    @JvmField val pathFlow = MutableStateFlow<String?>(path)

    // Save tracking
    private var savedNote = NoteContent.EMPTY

    // Concurrency control for save/load operations
    @JvmField val saveQueue = Mutex()
    private var busy = false

    // Debounced auto-save job
    private var saveJob: Job? = null

    /**
     * pathFlow emits the starting path at once and each later change, so each path loads the note
     * at that path (or null when it is gone) and applies it under the save lock. A new note has no
     * path until its first save, and nothing to load.
     */
    init {
        // Reload the note whenever the path changes
        viewModelScope.launch {
            pathFlow.filterNotNull().collect { save ->
                val note = if (save == null) null else withContext(Dispatchers.IO) { repository.loadNote(save) }
                // Runs on viewModelScope, so it stops when the ViewModel is cleared; paths that
                // saveNote sets later arrive here too.
                loadNote(note)
            }
        }
    }

    override fun onCleared() {
        // saveIfChanged launches on the application scope, because viewModelScope is already
        // cancelled when onCleared runs.
        saveIfChanged()
    }

    /**
     * If you type and then undo back to the saved content, UNSAVED turns into NONE, while SAVING
     * or SAVED is left as it was.
     */
    fun markDirty(update: () -> Unit) {
        update()
        val currentContent = currentNote()
        val isContentDifferent = currentContent != savedNote

        // Update state based on content and current state
        saveState.value = if (isContentDifferent) {
            SaveState.UNSAVED
        } else {
            // If content is the same, reset to NONE only if currently UNSAVED
            // Otherwise, keep the current state
            if (saveState.value == SaveState.UNSAVED) {
                SaveState.NONE
            } else {
                saveState.value
            }
        }

        // Manage auto-save timer
        saveJob?.cancel()
        // Each edit cancels and restarts the timer, so a save only happens after four seconds with
        // no edits.
        saveJob = viewModelScope.launch {
            delay(4.seconds)
            saveIfChanged()
        }
    }

    fun saveIfChanged() {
        // Cancel any pending auto-save
        saveJob?.cancel()

        // saveNote checks again under the lock, since a load or more edits may run before it
        // starts.
        if (!busy && currentNote() != savedNote) {
            app.applicationScope.launch(Dispatchers.Main) {
                saveNote()
            }
        }
    }

    fun currentNote() : NoteContent {
        // Tags "a, b,,a " become [a, b]: they are split on commas and trimmed, blanks and repeats
        // are dropped, and the first order is kept.
        return NoteContent(currentTitle(), currentText(),
            tagsState.value.split(",").map { it.trim() }
                .filter { it.isNotEmpty() }.distinct())
    }

    fun currentText(): String {
        return currentSelection().text
    }

    fun currentSelection(): TextFieldValue {
        return selectionState.value
    }

    fun currentTitle() : String {
        return titleState.value
    }

    /** The title field's edit: the screen (ComposeBlock) calls it through a bound reference. */
    fun onTitle(title: String) = markDirty { titleState.value = title }

    /** The tags field's edit, as typed: currentNote splits it. */
    fun onTags(tags: String) = markDirty { tagsState.value = tags }

    fun onEditorChanged(newSelection: TextFieldValue) {
        val newText = newSelection.text
        // Same text means only the cursor or selection moved, so the change is stored without
        // marking the note dirty.
        if (newText == currentText()) {
            selectionState.value = newSelection
            return
        }
        val oldText = currentText()

        val selectionRange = newSelection.selection
        val selectionStart = selectionRange.start

        var adjusted: TextFieldValue? = null
        // continue a markdown list or quote block on newline
        if (selectionRange.collapsed && newText.length == oldText.length + 1 && selectionStart != 0 &&
            newText[selectionStart - 1] == '\n' &&
            newText.removeRange(selectionStart - 1, selectionStart) == oldText) {

            // Only a single typed newline before a collapsed cursor gets here, because removing
            // that character must give back the old text; pastes and other edits pass through
            // unchanged.
            val replacement =
                if (selectionStart != 0 && newText[selectionStart - 1] == '\n') {
                    // Searching from selectionStart - 2 skips the newline just typed, which finds
                    // the start of the line it ended; with no earlier newline, -1 + 1 gives 0.
                    val mb = MarkdownParser.parseBlockStart(newText, newText.lastIndexOf('\n', selectionStart - 2) + 1)
                    val type = mb.type
                    val compactEnd = mb.markerPos
                    val prefixStart = mb.start
                    val contentStart = mb.contentStart
                    if (type in setOf(BlockType.BULLET, BlockType.NUMBERED, BlockType.TASK, BlockType.QUOTE)) {
                        val end = newText.indexOf('\n', selectionStart)
                        val lineEnd = if (end < 0) {
                            newText.length
                        } else {
                            end
                        }
                        val lineText = newText.substring(contentStart, mb.end)
                        // An item with blank content and nothing after the cursor ends the list.
                        // Removing prefixStart up to selectionStart deletes the marker together
                        // with the newline just typed.
                        if (lineText.isBlank() && newText.substring(selectionStart, lineEnd).isBlank()) {
                            // empty block item: remove its prefix
                            Replacement(prefixStart, prefixStart, newText.removeRange(prefixStart, selectionStart))
                        } else {
                            val suggestion = when (type) {
                                BlockType.TASK -> "${newText[compactEnd]} [ ] "
                                BlockType.BULLET -> "${newText[compactEnd]} "
                                BlockType.QUOTE -> "> "
                                else -> {
                                    // For "3. x" with markerPos 0 and contentStart 3, numberEnd is
                                    // 1. The 3 becomes 4 and the '.' at index 1 is kept, giving
                                    // "4. ".
                                    val numberEnd = contentStart - 2
                                    val counter = Integer.parseInt(newText.substring(compactEnd, numberEnd)) + 1
                                    "$counter${newText[numberEnd]} "
                                }
                            }
                            // The text between start and markerPos is repeated before the new
                            // marker, and the cursor moves past everything inserted.
                            val line = newText.substring(prefixStart, compactEnd) + suggestion
                            val newStart = selectionStart + line.length
                            Replacement(newStart, newStart,
                                newText.substring(0, selectionStart) + line + newText.substring(selectionStart))
                        }
                    } else {
                        null
                    }
                } else {
                    null
                }
            if (replacement != null) {
                adjusted = TextFieldValue(replacement.value, TextRange(replacement.start, replacement.end))
            }
        }
        editorChanged(adjusted ?: newSelection)
    }

    private fun editorChanged(selection: TextFieldValue) {
        markDirty { selectionState.value = selection }
    }

    suspend fun loadNote(note: NoteData?) {
        // don't overwrite an unsaved version
        saveQueue.withLock {
            // On the first load the note is applied whatever the fields hold, or the editor
            // finishes if the note is missing or a draft. After that isNewState stays true, which
            // saveNote requires.
            if (!isNewState.value) {
                if (note == null || note.isDraft) {
                    finishedFlow.value = true
                } else {
                    applyNote(note)
                }
                isNewState.value = true
            } else {
                // If no unsaved changes, reload from disk
                if (currentNote() == savedNote) {
                    // Later loads leave unsaved edits alone. A draft is ignored, while a missing
                    // note shows a message and finishes.
                    if (note == null || note.isDraft) {
                        if (!busy && note == null) {
                            messenger.tryEmit(R.string.note_not_found)
                            finishedFlow.value = true
                        }
                    } else {
                        // Skips the note this editor just saved, whose uri saveNote stored in
                        // sourceUri, as well as notes flagged missing.
                        if (note.uri != sourceUri && !note.isMissing) {
                            applyNote(note)
                        }
                    }
                }
            }
        }
    }

    suspend fun saveNote() {
        val loadedPath = saveState
        val pathHolder = pathFlow

        saveQueue.withLock {
            // Nothing is saved before the first load is applied, so empty fields never overwrite
            // an existing note.
            if (!busy && isNewState.value) {
                val current = currentNote()
                val file = pathHolder.value
                // A note without a path is saved only once its title, text or tags hold something,
                // so an empty new note is never stored.
                if (current != savedNote && (file != null ||
                        current.title.isNotBlank() || current.text.isNotBlank() || current.tags.isNotEmpty())) {
                    loadedPath.value = SaveState.SAVING
                    val dir = if (file != null) withContext(Dispatchers.IO) {
                        repository.loadNote(file)
                    } else {
                        null
                    }
                    val note = NoteData(withContext(Dispatchers.IO,
                        NoteActionContinuation(file, this@NoteEditor, NoteDraft(current.title, current.text, current.tags), dir?.note, null, 1)
                            as suspend CoroutineScope.() -> Note))
                    // A changed path, as on a first save, goes back into pathFlow. The reload this
                    // triggers is dropped by loadNote through sourceUri. The stored title replaces
                    // the title field only if it was not retyped during the save.
                    if (note.path != file) {
                        pathHolder.value = note.path
                        isLoadedState.value = true
                        if (currentTitle() == current.title) {
                            titleState.value = note.title
                        }
                    }
                    savedNote = NoteContent(note.title, note.text, note.tags)
                    sourceUri = note.uri
                    headerState.value = note.header
                    // Edits typed while the save ran leave currentNote different, so the state
                    // ends as UNSAVED and the pending auto-save writes them.
                    loadedPath.value = if (currentNote() == savedNote) SaveState.SAVED else SaveState.UNSAVED
                    app.onNotesChanged()
                }
            }
        }
    }

    fun applyNote(note : NoteData) {
        titleState.value = note.title
        val text = note.text
        val oldSelection = currentSelection()
        // The caret collapses at the old selection end, clamped to the new text: a caret at 50
        // over a loaded 20-character text lands at 20.
        val selection = TextFieldValue(text, TextRange(min(oldSelection.selection.end, text.length)))
        selectionState.value = selection
        // Joining with ", " lets currentNote's split and trim read the same list back, so a
        // freshly applied note equals savedNote when no tag holds a comma or outer spaces.
        tagsState.value = note.tags.joinToString(", ")
        headerState.value = note.header
        savedNote = NoteContent(note.title, note.text, note.tags)
        sourceUri = note.uri
    }
}
