/*
 * Prepares the tile every time it becomes visible: it makes sure a state receiver is listening,
 * asks the VPN service for its state, and redraws the tile straight away from the last known
 * state.
 */
package jobs

import android.content.IntentFilter
import androidx.core.content.ContextCompat
import app.ipc.ServiceMessage
import com.quatanix.presenter.services.QSTileService
import kotlinx.coroutines.CoroutineScope

/** The tile became visible: listens for the VPN's state, asks for it and refreshes the tile. */
class TileListenTask(private val service: QSTileService) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The receiver is kept on the service and registered only once, so later runs reuse it and
        // never listen twice. RECEIVER_NOT_EXPORTED keeps other apps' broadcasts out.
        if (service.receiver == null) {
            service.receiver = TileStateReceiver(service).also {
                ContextCompat.registerReceiver(service, it, IntentFilter("DT_ACTION_ACTIVITY"), ContextCompat.RECEIVER_NOT_EXPORTED)
            }
        }
        ServiceMessage.MSG_REGISTER_CLIENT.send(service)
        // Draws from the stored state now, before the requested report arrives.
        QSTileService.updateTile(service, TileStateReceiver.tileMode(service.tileState))
    }
}
