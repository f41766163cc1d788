/*
 * Writes content to the holder's file through saveFile, and rethrows a FileNotFoundException as an
 * error about the file's parent directory.
 */
package unnamed

import java.io.FileNotFoundException
import java.io.FileOutputStream

class FileSaver(val fileHolder: FileHolder,
                val content: Any?) {
    suspend fun save() {
        val file = fileHolder.file
        try {
            FileOutputStream(file).use { stream ->
                saveFile(content, OutputWrapper(stream))
                // Syncing before use closes the stream forces the written bytes to the device.
                stream.fd.sync()
            }
        } catch (notFound: FileNotFoundException) {
            throw parentDirectoryError(file.parent, notFound)
        }
    }
}
