/*
 * Reads and writes three preferences keys as Gson JSON: profiles holds the list, selected holds
 * one profile's name, and account holds one Account. getSelected looks the stored name up in the
 * stored list, so a name that is not in the list gives null, and with duplicate names the first
 * match wins.
 */
package store

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import model.Account
import model.Profile

/** The profiles, the name of the selected one and the account, kept as JSON in preferences. */
class AppStore(context: Context) {
    private val prefs = context.getSharedPreferences("app_store", Context.MODE_PRIVATE)
    private val gson = Gson()

    fun getProfiles(): List<Profile> {
        val json = prefs.getString("profiles", null) ?: return emptyList()
        return gson.fromJson(json, object : TypeToken<List<Profile>>() {}.type)
    }

    /** The selected profile, or null when none is selected. */
    fun getSelected(): Profile? {
        val selected = prefs.getString("selected", null) ?: return null
        return getProfiles().firstOrNull { it.name == selected }
    }

    /**
     * Writes both keys in one edit, and a null name removes the selected key, so getSelected then
     * gives null. apply updates the values in memory at once and writes them to disk later.
     */
    fun saveProfiles(profiles: List<Profile>, selected: String?) {
        prefs.edit().putString("profiles", gson.toJson(profiles)).putString("selected", selected).apply()
    }

    /** The stored account; an empty one when none is stored. */
    fun fetch(): Account {
        val json = prefs.getString("account", null) ?: return Account()
        return gson.fromJson(json, Account::class.java)
    }

    fun saveAccount(account: Account) {
        prefs.edit().putString("account", gson.toJson(account)).apply()
    }

    fun clear() {
        // commit writes synchronously, so the file is already empty when clear returns.
        prefs.edit().clear().commit()
    }
}
