/*
 * Has the shape of a coroutine launch block. It reads the fragment's general view model on the
 * calling thread, then clears every store and reloads the texts on the IO dispatcher, and it
 * returns once all of that is done.
 */
package app.ui

import android.content.SharedPreferences
import cache.AppCache
import database.AppDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import settings.AppSettings
import store.AppStore
import viewmodel.GeneralViewModel

/**
 * Empties the "prefs" preferences and the app's stores, then loads the texts again (the defaults
 * now), off the main thread.
 */
class ClearDataJob(
    private val prefs: SharedPreferences?,
    private val store: AppStore,
    private val cache: AppCache,
    private val database: AppDatabase,
    private val settings: AppSettings,
    private val fragment: ClearDataFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The cast throws ClassCastException if settingsViewModel holds another type.
        val general = fragment.settingsViewModel.value as GeneralViewModel
        withContext(Dispatchers.IO) {
            // A null prefs skips this step; commit writes synchronously, which is fine here
            // because it runs off the main thread.
            prefs?.edit()?.clear()?.commit()
            store.clear()
            cache.clear()
            database.clear()
            settings.clear()
            // The texts load last, after the database has been emptied.
            general.loadTexts(fragment.requireActivity())
        }
    }
}
