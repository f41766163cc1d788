package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Temporary: stands in for the first commit's StringArgFunction until the sync issue brings it
 * into src/main/java/unnamed; delete this file then. Only its name and constructor are here, so
 * that InlineMarkupRule (outdent, variant 5) and NoteTaskDispatcher kind 18 (plain text, variant
 * 6) compile; invoking it fails.
 */
public final class StringArgFunction implements Function1 {
    public final byte variant;
    public final String argument;

    public StringArgFunction(String str, byte b) {
        this.variant = b;
        this.argument = str;
    }

    @Override
    public final Object invoke(Object obj) {
        throw new UnsupportedOperationException("StringArgFunction variant " + this.variant + " comes with the sync issue");
    }
}
