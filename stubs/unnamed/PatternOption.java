package unnamed;

import kotlin.text.RegexOption;

/** Stands in for Kotlin's RegexOption values under the names the code reads. */
public final class PatternOption {
    public static final RegexOption IGNORE_CASE = RegexOption.IGNORE_CASE;
}
