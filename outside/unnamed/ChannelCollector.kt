package unnamed

/**
 * Coroutine body with two entry points chosen by label: 0 collects a flow built from
 * editor.pathFlow into an EditorCollector, and anything else saves the note.
 */
class ChannelCollector(
    val editor: NoteEditor,
    completion: ds?,
    val label: Byte,
) : i22(2, completion), ke0 {

    var started = false

    override fun g(o: Any?, o1: Any?): Any? {
        val scope = o as nt
        val completion = o1 as ds
        return (r(completion, scope) as ChannelCollector).t(wc2.a)
    }

    override fun r(completion: ds, value: Any?): ds {
        return when (label.toInt()) {
            // Only label 0 is kept; any other label becomes 1, which matches the two branches in
            // t.
            0 -> ChannelCollector(editor, completion, 0)
            else -> ChannelCollector(editor, completion, 1)
        }
    }

    override fun t(o: Any?): Any? {
        var result: Any? = wc2.a
        val suspended = ot.COROUTINE_SUSPENDED

        when (label.toInt()) {
            0 -> {
                val resumed = started
                if (resumed) {
                    if (resumed) {
                        az0.x(o)
                    } else {
                        c.t("call to 'resume' before 'invoke' with coroutine")
                        result = null
                    }
                } else {
                    az0.x(o)
                    val source = WrappedFlow(editor.pathFlow, 0)
                    val transform = EditorTransform(null, editor)
                    xa0.a
                    val overflow = ch.SUSPEND
                    val context = t50.f
                    val flow: nj = sj(transform, source, context, -2, overflow)
                    val collector = EditorCollector(editor, 3)
                    // Set before collecting so that a resume after suspension takes the resumed
                    // branch instead of starting a second collection.
                    started = true
                    if (flow.a(collector, this) == suspended) {
                        result = suspended
                    }
                }
                return result
            }

            else -> {
                val resumed = started
                if (resumed) {
                    if (resumed) {
                        az0.x(o)
                    } else {
                        c.t("call to 'resume' before 'invoke' with coroutine")
                        result = null
                    }
                } else {
                    az0.x(o)
                    // Set before saveNote for the same reason: a resume must not save again.
                    started = true
                    if (editor.saveNote(this) == suspended) {
                        result = suspended
                    }
                }
                return result
            }
        }
    }
}
