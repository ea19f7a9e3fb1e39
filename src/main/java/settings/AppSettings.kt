/*
 * Stores the whole settings list as one JSON string under config_list, so each save replaces the
 * list rather than merging into it.
 */
package settings

import android.content.Context
import app.config.AppConfig
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/** The app's settings list (name, type, value), kept as JSON in preferences. */
class AppSettings(context: Context) {
    private val prefs = context.getSharedPreferences("app_settings", Context.MODE_PRIVATE)
    private val gson = Gson()

    fun load(): List<AppConfig> {
        // Nothing stored yet gives an empty list.
        val json = prefs.getString("config_list", null) ?: return emptyList()
        // The anonymous TypeToken keeps the element type, so Gson builds AppConfig objects rather
        // than maps.
        return gson.fromJson(json, object : TypeToken<List<AppConfig>>() {}.type)
    }

    fun save(configList: List<AppConfig>) {
        prefs.edit().putString("config_list", gson.toJson(configList)).apply()
    }

    fun clear() {
        // Removes every key in this preferences file, and commit writes synchronously before
        // returning.
        prefs.edit().clear().commit()
    }
}
