package unnamed;

import java.util.Collections;
import java.util.Map;

/** Stand-in for Kotlin's empty map (kotlin.collections.EmptyMap) under the name the code uses. */
public final class EmptyHeaders {
    public static final Map INSTANCE = Collections.emptyMap();

    private EmptyHeaders() {}
}
