package unnamed;

import java.nio.charset.Charset;

/** Stands in for Kotlin's Charsets.UTF_8 (kotlin.text.Charsets), writeText's default. */
public final class CharsetHolder {
    public static final Charset DEFAULT = kotlin.text.Charsets.UTF_8;

    private CharsetHolder() {}
}
