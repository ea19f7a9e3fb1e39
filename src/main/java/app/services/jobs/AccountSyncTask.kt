/*
 * Toggles the connection from a quick-settings tile. It reads the selected profile from the tile
 * service's profile store and fills any blank username, password or UUID from the fetched account.
 * It then starts a connection when the tile is inactive, or sends a stop message when it is
 * active. Any exception is caught, printed and shown to the user as a toast.
 */
package app.services.jobs

import android.service.quicksettings.Tile
import app.ipc.ServiceMessage
import app.repository.SettingsRepository
import app.tunnel.ConnectionType
import app.ui.AppToast
import com.quatanix.presenter.services.QSTileService
import com.velrifen.service.ProfileConnection
import org.koin.android.ext.android.get

/**
 * Completes the selected profile's credentials and connects or disconnects
 * depending on the tile state.
 */
class AccountSyncTask(private val tileService: QSTileService) {

    suspend fun sync() {
        try {
            // With no selected profile the method returns before fetching the account or looking
            // at the tile.
            val activeProfile = tileService.profileStore.value.getSelected() ?: return

            tileService.accountStore.value.fetch().also {
                // Fill empty credentials from the loaded account
                if (activeProfile.auth.username.isNullOrEmpty()) {
                    // Only null or empty fields are replaced, so credentials already set on the
                    // profile take precedence over the account's.
                    activeProfile.auth.username = it.username
                }
                if (activeProfile.auth.password.isNullOrEmpty()) {
                    activeProfile.auth.password = it.password
                }
                if (activeProfile.auth.v2rayUUID.isNullOrEmpty()) {
                    activeProfile.auth.v2rayUUID = it.uuid
                }
            }

            // Tile states other than inactive or active, such as unavailable, match no branch, so
            // nothing is started or stopped.
            when (tileService.qsTile.state) {
                Tile.STATE_INACTIVE -> {
                    // Start the connection with the selected profile
                    ProfileConnection.start(
                        tileService.applicationContext,
                        ConnectionType.from(activeProfile).code(),
                        activeProfile.toJson(),
                        tileService.texts.value,
                        tileService.get<SettingsRepository>()
                    )
                }

                Tile.STATE_ACTIVE -> {
                    // Ask the service to stop
                    ServiceMessage.MSG_STATE_STOP.send(tileService.applicationContext)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            AppToast.make(tileService, "Error: " + e.message).show()
        }
    }
}
