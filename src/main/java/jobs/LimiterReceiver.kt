/*
 * Copies each state broadcast into the limiter service, and stops the limiter once the VPN is
 * reported down.
 */
package jobs

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.quatanix.presenter.services.LimiterAndroidService
import model.LimiterState

/** Keeps the VPN state reported on "DT_ACTION_ACTIVITY" and stops the limiter when the VPN stops. */
class LimiterReceiver(private val service: LimiterAndroidService) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // An intent without a state extra is ignored. The text must be one of the LimiterState
        // names, because valueOf throws for anything else.
        service.state = LimiterState.valueOf(intent.getStringExtra("state") ?: return)
        if (service.state == LimiterState.DISCONNECTED) {
            service.stopLimiter()
        }
    }
}
