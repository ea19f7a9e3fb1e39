package app.services.jobs

import app.config.AppTexts
import app.texts.DefaultTextsBlock
import com.quatanix.presenter.services.QSTileService
import kotlinx.coroutines.withContext

/**
 * Loads the stored text list, falling back to the default list, and builds the texts from it.
 */
class ConfigListLoadTask(private val tileService: QSTileService) {

    suspend fun load(): AppTexts {
        var configs = tileService.textDatabase.value.load()

        // There is no stored list, so the default texts are loaded on the store's own dispatcher.
        if (configs == null) {
            val database = tileService.textDatabase.value
            configs = withContext(database.dispatcher) { DefaultTextsBlock(database).load() }
        }

        return AppTexts.fromList(configs)
    }
}
