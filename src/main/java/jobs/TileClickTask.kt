/*
 * Runs a tile tap as a coroutine body. The whole decision is left to AccountSyncTask.sync on the
 * tile service.
 */
package jobs

import app.services.jobs.AccountSyncTask
import com.quatanix.presenter.services.QSTileService
import kotlinx.coroutines.CoroutineScope

/** A tap on the tile: connects or stops by the tile's state. */
class TileClickTask(private val service: QSTileService) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        AccountSyncTask(service).sync()
    }
}
