/*
 * Wraps AppSettings.load in a Settings snapshot; every fetch calls load again.
 */
package app.repository

import app.config.AppConfig
import settings.AppSettings

/** Reads the app's settings list. */
class SettingsRepository(private val appSettings: AppSettings) {

    /** The settings as read now: configList holds one item (name, type, value) per setting. */
    class Settings(val configList: List<AppConfig>)

    fun fetch(): Settings = Settings(appSettings.load())
}
