package unnamed;

import java.nio.charset.Charset;

/** Stand-in for kotlin.text.Charsets under the name the code uses. */
public final class CharsetDefaults {
    public static final Charset UTF_8 = kotlin.text.Charsets.UTF_8;

    private CharsetDefaults() {}
}
