/*
 * Dispatches the service commands that ServiceMessage and other senders broadcast, by their int
 * code.
 */
package control

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.velrifen.service.DtVpnService
import com.velrifen.service.VpnServiceManager
import jobs.ConnectJobs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Handles "DT_ACTION_SERVICE": its "key" extra is 14 reconnect, 11 stop, 1 report the state. */
class ActionReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // A missing key reads as 0 and, like any unlisted code, is ignored; onReceive runs on the
        // main thread, so reconnecting moves to an IO coroutine.
        when (intent.getIntExtra("key", 0)) {
            14 -> CoroutineScope(Dispatchers.IO).launch { VpnServiceManager.connect() }
            // Nothing happens if the service was never started or its soft reference was cleared.
            11 -> (VpnServiceManager.serviceRef?.get() as DtVpnService?)?.stop()
            1 -> ConnectJobs.report(context)
        }
    }
}
