/*
 * Refreshes the quick-settings tile. It first tries to read APP_NAME from the fetched settings
 * into the caller's name reference. It then picks the label and icon by the requested tile mode,
 * and writes the label, subtitle, icon and state before calling updateTile. A failure while
 * fetching settings is printed and leaves the previous name in place.
 */
package app.services.jobs

import android.graphics.drawable.Icon
import android.os.Build
import android.service.quicksettings.Tile
import androidx.core.text.HtmlCompat
import app.config.AppConfig
import app.config.AppConfigList
import app.tile.TileIcons
import app.tile.TileLabel
import com.quatanix.presenter.services.QSTileService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

/**
 * Refreshes the quick-settings tile label, subtitle, state and icon.
 */
class TileRefreshTask(
    private val appNameRef: Ref.ObjectRef<String?>,
    private val tileMode: Int,
    private val iconRef: Ref.ObjectRef<Icon?>,
    private val tileService: QSTileService
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = refresh(scope)

    suspend fun refresh(scope: CoroutineScope) {
        try {
            scope.coroutineContext

            // Settings are fetched on the IO dispatcher and copied into an AppConfigList so that
            // APP_NAME can be looked up by name.
            val settings = withContext(Dispatchers.IO) { SettingsFetchTask(tileService).fetch() }
            val configMap = AppConfigList().apply {
                settings.configList.forEach { items.add(AppConfig(it.name, it.type, it.value)) }
            }
            // If APP_NAME has no value, the reference keeps whatever name it already held.
            appNameRef.element = (configMap.find("APP_NAME").let {
                if (it.value != null) it.value else appNameRef.element
            }) as String?
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // In inactive mode the label is the app name with its HTML markup reduced to plain text.
        // In active mode it is the selected profile's name, or a fallback label when no profile is
        // selected.
        if (tileMode == Tile.STATE_INACTIVE) {
            appNameRef.element = HtmlCompat.fromHtml(
                appNameRef.element!!,
                HtmlCompat.FROM_HTML_MODE_LEGACY
            ).toString()
            iconRef.element = TileIcons.inactive(tileService.applicationContext)
        }

        if (tileMode == Tile.STATE_ACTIVE) {
            val currentProfile = tileService.profileStore.value.getSelected()
            appNameRef.element = currentProfile?.name ?: TileLabel.fallback(tileService)
            iconRef.element = TileIcons.active(tileService.applicationContext)
        }

        tileService.qsTile.label = appNameRef.element

        // Subtitles are set only from Android Q (API 29). The tile state string chooses the text
        // key, and any state other than CONNECTED or CONNECTING shows the disconnected label.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            tileService.qsTile.subtitle = HtmlCompat.fromHtml(
                when (tileService.tileState) {
                    "CONNECTED" -> tileService.texts.value
                        .get("LBL_VPN_ESTABLISHED", "VPN ESTABELECIDA")
                    "CONNECTING" -> tileService.texts.value
                        .get("LBL_STATE_CONNECTING", "CONECTANDO...")
                    else -> tileService.texts.value
                        .get("LBL_STATE_DISCONNECTED", "DESCONECTADO")
                }.value,
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )
        }

        tileService.qsTile.icon = iconRef.element
        tileService.qsTile.state = tileMode
        tileService.qsTile.updateTile()
    }
}
