/*
 * Keeps the service's state, its notification and its listeners in step. Each change sets the
 * state, refreshes the notification, then broadcasts the new state.
 */
package jobs

import android.content.Context
import android.content.Intent
import com.velrifen.service.DtVpnService
import com.velrifen.service.VpnServiceManager

/** What the tunnel does when it starts and stops forwarding. */
object ConnectJobs {

    val onStart: () -> Unit = { change("CONNECTED") }

    val onStop: () -> Unit = { change("DISCONNECTED") }

    /** Broadcasts the state on "DT_ACTION_ACTIVITY" within this app, in the "state" extra. */
    fun report(context: Context) {
        val intent = Intent("DT_ACTION_ACTIVITY")
        // setPackage limits delivery to receivers in this app, such as TileStateReceiver and
        // LimiterReceiver.
        intent.setPackage(context.packageName)
        intent.putExtra("state", VpnServiceManager.state)
        context.sendBroadcast(intent)
    }

    private fun change(state: String) {
        VpnServiceManager.setState(state)
        VpnServiceManager.refreshNotification()
        // The broadcast is sent from the running service that serviceRef holds.
        report(VpnServiceManager.serviceRef?.get() as DtVpnService)
    }
}
