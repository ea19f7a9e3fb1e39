package jobs

import android.content.Context
import app.config.AppTexts
import app.repository.SettingsRepository
import app.texts.DefaultTextsBlock
import app.tunnel.ConnectionType
import com.bumptech.glide.f_2
import com.velrifen.service.VpnServiceManager
import database.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import store.AppStore

/** Starts the selected profile's connection at boot, as a tap on the inactive tile does. */
class BootHandler(
    private val store: AppStore,
    private val database: AppDatabase,
    private val settings: SettingsRepository
) {

    /** Does nothing with no selected profile or with a connection that is already up. */
    suspend fun start(context: Context) {
        withContext(Dispatchers.IO) { startSelected(context) }
    }

    private fun startSelected(context: Context) {
        if (VpnServiceManager.state != "DISCONNECTED") return
        val profile = store.getSelected() ?: return
        val account = store.fetch()
        if (profile.auth.username.isNullOrEmpty()) profile.auth.username = account.username
        if (profile.auth.password.isNullOrEmpty()) profile.auth.password = account.password
        if (profile.auth.v2rayUUID.isNullOrEmpty()) profile.auth.v2rayUUID = account.uuid
        val texts = AppTexts.fromList(database.load() ?: DefaultTextsBlock(database).load())
        f_2.o(context, ConnectionType.from(profile).code(), profile.toJson(), texts, settings)
    }
}
