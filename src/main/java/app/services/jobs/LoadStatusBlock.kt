/*
 * Gets the database from the service's Koin scope and turns the stored text entries into AppTexts.
 */
package app.services.jobs

import android.content.ComponentCallbacks
import app.config.AppTexts
import app.texts.DefaultTextsBlock
import database.AppDatabase
import org.koin.android.ext.android.get

/** Loads the service's texts: the stored ones, else the defaults. Blocking; callers run it on Dispatchers.IO. */
class LoadStatusBlock(private val service: ComponentCallbacks) {

    fun load(): AppTexts {
        val database = service.get<AppDatabase>()
        // A null load means no texts are stored yet; the default block then saves its defaults, so
        // the next load finds them.
        return AppTexts.fromList(database.load() ?: DefaultTextsBlock(database).load())
    }
}
