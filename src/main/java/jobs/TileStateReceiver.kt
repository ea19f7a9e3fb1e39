/*
 * Turns each state broadcast into the tile's stored state, then redraws the tile from that state.
 */
package jobs

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.service.quicksettings.Tile
import com.quatanix.presenter.services.QSTileService

/** Keeps the tile's state as the VPN service reports it on "DT_ACTION_ACTIVITY" and refreshes the tile. */
class TileStateReceiver(private val service: QSTileService) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // A broadcast without a state extra changes nothing and skips the redraw.
        service.tileState = intent.getStringExtra("state") ?: return
        QSTileService.updateTile(service, tileMode(service.tileState))
    }

    companion object {
        /** A VPN that is connecting or connected shows an active tile, whose tap stops it. */
        fun tileMode(state: String): Int =
            if (state == "DISCONNECTED") Tile.STATE_INACTIVE else Tile.STATE_ACTIVE
    }
}
