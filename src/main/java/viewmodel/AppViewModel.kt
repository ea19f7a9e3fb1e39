/*
 * init starts the load on an IO coroutine. configs stays null until the fetched configList has
 * been copied into a new AppConfigList; AppUpdateTest waits for that point.
 */
package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.config.AppConfigList
import app.repository.SettingsRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** The app's settings as a list, read from the settings off the main thread when first needed. */
class AppViewModel(private val settingsRepository: SettingsRepository) : ViewModel() {
    val configs = MutableLiveData<AppConfigList>()

    init {
        CoroutineScope(Dispatchers.IO).launch {
            val list = AppConfigList()
            list.items.addAll(settingsRepository.fetch().configList)
            configs.value = list
        }
    }
}
