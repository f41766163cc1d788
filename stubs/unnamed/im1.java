package unnamed;

import kotlin.text.RegexOption;

/** Stand-in for kotlin.text.RegexOption under its obfuscated name. */
public final class im1 {
    public static final RegexOption DOT_MATCHES_ALL = RegexOption.DOT_MATCHES_ALL;

    private im1() {}
}
