package unnamed;

import java.io.Closeable;
import kotlin.io.CloseableKt;

/** Stand-in for Kotlin's use {} closing (kotlin.io.CloseableKt.closeFinally) under the name the code uses. */
public final class Launcher {
    private Launcher() {}

    public static void closeSuppressed(Closeable closeable, Throwable cause) {
        CloseableKt.closeFinally(closeable, cause);
    }
}
