package unnamed;

import kotlin.text.CharsKt;

/** Stands in for Kotlin's Char.isWhitespace (kotlin.text.CharsKt). */
public final class CharUtils {
    public static boolean isWhitespace(char c) {
        return CharsKt.isWhitespace(c);
    }
}
