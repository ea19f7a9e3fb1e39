/*
 * Fetches settings from the tile service's settings repository, suspending until the repository
 * returns them.
 */
package app.services.jobs

import com.quatanix.presenter.services.QSTileService

/**
 * Fetches the application settings.
 */
class SettingsFetchTask(private val tileService: QSTileService) {

    suspend fun fetch() = tileService.settingsRepository.value.fetch()
}
