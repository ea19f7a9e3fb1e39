/*
 * Adapts ApkDownloader.download to a suspend function of a CoroutineScope, so it can be passed
 * wherever a coroutine body is expected.
 */
package download

import kotlinx.coroutines.CoroutineScope

/** Downloads the APK at the URL with the downloader. */
class DownloadTask(
    private val downloader: ApkDownloader,
    private val url: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        downloader.download(url)
    }
}
