package dk.rpix.noter

import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import unnamed.ComposeBlock
import unnamed.InlineMarkupRule
import unnamed.LoginViewModel
import unnamed.MarkdownParser
import unnamed.MutexGate
import unnamed.NoteEditor
import unnamed.NoterSuspendTask
import unnamed.TextEdit
import unnamed.Wrapper
import unnamed.c82
import unnamed.cf0
import unnamed.ej2
import unnamed.host
import unnamed.on
import unnamed.sb2
import unnamed.showSnackbar
import unnamed.tp0
import unnamed.tr0
import unnamed.ur0

/**
 * What MainActivity shows over the notes list: the editor of one note (the list's open and new-note
 * actions and notes from other apps open it) or the sync settings (the list's bar opens them). Back
 * leaves either; leaving the editor saves its note.
 */
class NoteScreens(private val activity: MainActivity) {
    private val app get() = activity.application as NoterApp

    /** The editor shown, or null. */
    val editor = mutableStateOf<NoteEditor?>(null)

    /** Whether the sync settings are shown. */
    val settings = mutableStateOf(false)

    /** The editor's messages, shown in its snackbar. */
    val notifier = MutexGate()

    private var editorStore: ViewModelStore? = null
    private val bodyFocused = tr0.x(false) as MutableState<Any?>
    private val bodyEvent = tr0.x(null) as MutableState<Any?>

    /** Opens the note at path (its uid) in the editor; null opens a new note. */
    fun open(path: String?) {
        closeEditor()
        val store = ViewModelStore()
        val opened = ViewModelProvider.create(store, viewModelFactory { initializer { NoteEditor(app, path) } })[NoteEditor::class]
        editorStore = store
        opened.viewModelScope.launch {
            opened.finishedFlow.first { it }
            closeEditor()
        }
        opened.viewModelScope.launch {
            opened.messenger.collect { notifier.showSnackbar(app.getString(it)) }
        }
        editor.value = opened
    }

    fun openSettings() {
        settings.value = true
    }

    /** Leaves the editor or the settings: false when neither is shown. */
    fun back(): Boolean {
        if (editor.value != null) {
            closeEditor()
        } else if (settings.value) {
            settings.value = false
        } else {
            return false
        }
        return true
    }

    /** The editor goes; clearing it saves its note (NoteEditor.onCleared). */
    private fun closeEditor() {
        editor.value = null
        editorStore?.clear()
        editorStore = null
    }

    /** A note another app hands over (VIEW, or SEND of a file or of text) opens in the editor. */
    fun receive(intent: Intent?) {
        val action = intent?.action
        if (action != Intent.ACTION_VIEW && action != Intent.ACTION_SEND) {
            return
        }
        val text = Wrapper()
        text.value = intent.getStringExtra(Intent.EXTRA_TEXT)
        @Suppress("DEPRECATION")
        val uri = if (action == Intent.ACTION_VIEW) intent.data else intent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)
        val subject = intent.getStringExtra(Intent.EXTRA_SUBJECT) ?: ""
        app.applicationScope.launch { NoterSuspendTask().runOpen(uri, app, text, subject, activity) }
    }

    /** Shows the editor or the settings when one is open: false leaves the screen to the list or sign-in. */
    fun show(composer: cf0): Boolean {
        val shown = editor.value
        if (shown != null) {
            composer.startGroup(EDITOR)
            editorScreen(shown, composer)
            composer.endGroup(false)
            return true
        }
        if (settings.value) {
            composer.startGroup(SETTINGS)
            val login = ViewModelProvider(activity, viewModelFactory { initializer { LoginViewModel(app) } })[LoginViewModel::class.java]
            val content = ComposeBlock(login, { back() }, activity, 1)
            tp0.d(null, null, null, null, null, 0, 0L, 0L, null, sb2.U(SETTINGS, content, composer), composer, 0, 0)
            composer.endGroup(false)
            return true
        }
        return false
    }

    /** The editor: a bar (back, share), the note (ComposeBlock kind 0), the formatting toolbar, messages. */
    private fun editorScreen(editor: NoteEditor, composer: cf0) {
        val bar = sb2.U(EDITOR + 1, { c: Any?, _: Any? ->
            button(R.string.button_back, c as cf0) { back() }
            button(R.string.button_share, c) {
                editor.viewModelScope.launch {
                    NoterSuspendTask().runLaunch(app, editor, app.getString(R.string.untitled), activity, notifier)
                }
            }
        }, composer)
        val toolbar = sb2.U(EDITOR + 2, { c: Any?, _: Any? ->
            for ((label, kind) in TOOLBAR) {
                button(label, c as cf0) { format(editor, kind) }
            }
            Unit
        }, composer)
        val messages = sb2.U(EDITOR + 3, { c: Any?, _: Any? ->
            notifier.host(c as cf0)
            Unit
        }, composer)
        val content = sb2.U(EDITOR + 4, ComposeBlock(editor, bodyFocused, bodyEvent, 0), composer)
        tp0.d(null, bar, toolbar, messages, null, 0, 0L, 0L, null, content, composer, 0, 0)
    }

    /** A toolbar action (InlineMarkupRule kind) on the body's selection. */
    private fun format(editor: NoteEditor, kind: Int) {
        val value = editor.currentSelection()
        val rule = InlineMarkupRule(3, MarkdownParser.INSTANCE, MarkdownParser::class.java, "rule", "rule(Ljava/lang/String;II)Lunnamed/TextEdit;", 0, kind.toByte())
        val edit = rule.invoke(value.text, value.selection.min, value.selection.max) as TextEdit
        editor.onEditorChanged(TextFieldValue(edit.text, TextRange(edit.selStart, edit.selEnd)))
    }

    private fun button(label: Int, composer: cf0, onClick: () -> Unit): Any {
        val content = on(label, false, { c: Any?, _: Any? -> text(ur0.D(label, c as cf0), c) })
        ej2.l({ onClick(); Unit }, null, true, null, null, null, content, composer, 0, 0)
        return Unit
    }

    private fun text(text: String, composer: cf0): Any {
        c82.b(text, null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
        return Unit
    }

    private companion object {
        const val EDITOR = 0x4e0000
        const val SETTINGS = 0x4e1000

        /** The toolbar's actions: InlineMarkupRule's kinds (2 and 6 make no edits, so no button has them). */
        val TOOLBAR = listOf(
            R.string.format_indent to 0, R.string.format_outdent to 9, R.string.format_emphasis to 1, R.string.format_code to 7,
            R.string.format_link to 8, R.string.format_bullet to 3, R.string.format_numbered to 4, R.string.format_task to 5,
        )
    }
}
