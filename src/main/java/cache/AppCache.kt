/*
 * Wraps the context's cache directory so it can be emptied.
 */
package cache

import android.content.Context
import java.io.File

/** The app's cache folder. */
class AppCache(context: Context) {
    val dir: File = context.cacheDir

    /** Deletes everything in the folder and keeps the folder. */
    fun clear() {
        // listFiles gives null if the folder can't be listed, and then nothing is deleted.
        dir.listFiles()?.forEach { it.deleteRecursively() }
    }
}
