/*
 * Copies an APK over HTTP into a fixed cache file, then exposes it through a FileProvider URI.
 * onFinished runs only after apkUri has been set. Any exception, including a reply other than 200,
 * goes to onError instead and leaves apkUri as it was.
 */
package download

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import cache.AppCache
import callbacks.Callback0
import callbacks.Callback1
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

/**
 * Downloads the update's APK into the app's cache folder. The callbacks run on the main thread:
 * the percent and the bytes as they grow, the error if the download fails, and the end.
 */
class ApkDownloader(@JvmField val context: Context) {
    @JvmField var apkUri: Uri? = null
    @JvmField var onProgress: Callback1? = null
    @JvmField var onError: Callback1? = null
    @JvmField var onBytesDownloaded: Callback1? = null
    @JvmField var onFinished: Callback0? = null

    suspend fun download(url: String) {
        try {
            val file = withContext(Dispatchers.IO) { save(url) }
            // The authority must match a FileProvider declared as the package name plus
            // .fileprovider, or getUriForFile throws and the error path runs.
            apkUri = FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
            onFinished?.get()
        } catch (e: Exception) {
            onError?.invoke(e)
        }
    }

    private suspend fun save(url: String): File {
        val connection = URL(url).openConnection() as HttpURLConnection
        try {
            if (connection.responseCode != HttpURLConnection.HTTP_OK) {
                throw IOException("Download failed: HTTP ${connection.responseCode}")
            }
            val total = connection.contentLengthLong
            // The name is always the same, so each download overwrites the previous file.
            val file = File(AppCache(context).dir, "update.apk")
            connection.inputStream.use { input ->
                file.outputStream().use { output ->
                    val buffer = ByteArray(8192)
                    var done = 0L
                    while (true) {
                        val count = input.read(buffer)
                        if (count < 0) break
                        output.write(buffer, 0, count)
                        done += count
                        // For example, 4,000,000 of 8,000,000 bytes gives 50. With no length
                        // header, contentLengthLong is -1, so percent stays 0 while the byte count
                        // still grows.
                        val percent = if (total > 0) (done * 100 / total).toInt() else 0
                        // Switching to Main for every chunk of up to 8192 bytes suspends the copy
                        // until both callbacks have run.
                        withContext(Dispatchers.Main) {
                            onProgress?.invoke(percent)
                            onBytesDownloaded?.invoke(done.toInt())
                        }
                    }
                }
            }
            return file
        } finally {
            // Runs on success and on failure alike, releasing the connection either way.
            connection.disconnect()
        }
    }
}
