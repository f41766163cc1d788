package unnamed;

import java.util.ArrayList;
import kotlin.jvm.functions.Function1;

/**
 * One-argument functions chosen by kind. 28 and 29 are the block rules of InlineMarkupRule kinds
 * 2 and 6: the first commit holds no body for them and the toolbar names no action for them, so
 * they make no edits.
 */
public final class TildeRule implements Function1 {
    public final byte kind;

    public TildeRule(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object input) {
        ((java.util.List) input).getClass();
        return new ArrayList<TextFragment>();
    }
}
