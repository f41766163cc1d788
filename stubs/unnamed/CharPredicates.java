package unnamed;

import kotlin.text.CharsKt;

/**
 * Stand-in, type only, for WorkManager's Data.fromByteArray under the name the code uses, and for
 * Kotlin's Char.isWhitespace (kotlin.text.CharsKt).
 */
public final class CharPredicates {
    private CharPredicates() {}

    public static Data toData(byte[] bytes) {
        throw new UnsupportedOperationException("library internal: type only");
    }

    public static boolean isWhitespace(char c) {
        return CharsKt.isWhitespace(c);
    }
}
