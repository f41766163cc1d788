package unnamed;

import java.util.NoSuchElementException;

/** Stands in for the NoSuchElementException Kotlin's first() and last() throw. */
public final class Failures {
    public static void noSuchElement(String message) {
        throw new NoSuchElementException(message);
    }
}
