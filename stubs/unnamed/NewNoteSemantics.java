package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Placeholder, type only, for the new-note button's semantics block (kind 26: label as its content
 * description, onClick as its click action), the app's own: the recorder keeps no semantics
 * (zt1, nk), so nothing runs it.
 */
public final class NewNoteSemantics implements Function1 {
    public NewNoteSemantics(String label, Function0 onClick, byte kind) {
    }

    @Override
    public Object invoke(Object semantics) {
        throw new UnsupportedOperationException("semantics: type only");
    }
}
