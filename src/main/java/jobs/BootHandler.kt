/*
 * Brings up the selected profile's tunnel without user input. start moves to the IO dispatcher,
 * then startSelected reads the stored profile and account, fills in blank credentials and hands
 * everything to ProfileConnection.start.
 */
package jobs

import android.content.ComponentCallbacks
import android.content.Context
import app.repository.SettingsRepository
import app.services.jobs.LoadStatusBlock
import app.tunnel.ConnectionType
import com.velrifen.service.ProfileConnection
import com.velrifen.service.VpnServiceManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import store.AppStore

/** Starts the selected profile's connection at boot, as a tap on the inactive tile does. */
class BootHandler(
    private val store: AppStore,
    private val settings: SettingsRepository
) {

    /** Does nothing with no selected profile or with a connection that is already up. */
    suspend fun start(context: Context) {
        withContext(Dispatchers.IO) { startSelected(context) }
    }

    private fun startSelected(context: Context) {
        // Any state other than DISCONNECTED, CONNECTING included, means nothing is started.
        if (VpnServiceManager.state != "DISCONNECTED") return
        val profile = store.getSelected() ?: return
        val account = store.fetch()
        // Only blank (null or empty) credentials on the profile are replaced; any the profile
        // already has are kept.
        if (profile.auth.username.isNullOrEmpty()) profile.auth.username = account.username
        if (profile.auth.password.isNullOrEmpty()) profile.auth.password = account.password
        if (profile.auth.v2rayUUID.isNullOrEmpty()) profile.auth.v2rayUUID = account.uuid
        val texts = LoadStatusBlock(context.applicationContext as ComponentCallbacks).load()
        // The credentials filled in above reach the connection through profile.toJson().
        ProfileConnection.start(context, ConnectionType.from(profile).code(), profile.toJson(), texts, settings)
    }
}
