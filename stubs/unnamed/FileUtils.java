package unnamed;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import kotlin.io.FilesKt;

/** Stands in for Kotlin's File.deleteRecursively and File.writeText (kotlin.io.FilesKt), with the IOException the latter throws. */
public final class FileUtils {
    private FileUtils() {}

    public static boolean deleteRecursively(File file) {
        return FilesKt.deleteRecursively(file);
    }

    public static void writeText(File file, String text, Charset charset) throws IOException {
        FilesKt.writeText(file, text, charset);
    }
}
