/*
 * Holds the fixed default labels and writes them to the database every time load runs, returning
 * the same list so the caller uses it without reading it back.
 */
package app.texts

import app.config.AppConfig
import database.AppDatabase

/** The app's default texts: stored in the database and returned. */
class DefaultTextsBlock(private val database: AppDatabase) {

    fun load(): List<AppConfig> {
        val defaults = listOf(
            AppConfig("LBL_VPN_ESTABLISHED", "text", "VPN ESTABELECIDA"),
            AppConfig("LBL_STATE_CONNECTING", "text", "CONECTANDO..."),
            AppConfig("LBL_STATE_DISCONNECTED", "text", "DESCONECTADO"),
            AppConfig("LBL_VALIDATING_ACCESS", "text", "Validando seu acesso..."),
            AppConfig("LBL_CLEAR_APP_TITLE", "text", "LIMPAR DADOS DO APP"),
            AppConfig("LBL_CLEAR_APP_MESSAGE", "text", "TEM CERTEZA QUE DESEJA LIMPAR OS DADOS DO APP?"),
            AppConfig("LBL_YES", "text", "SIM"),
            AppConfig("LBL_NO", "text", "NAO")
        )
        // Because the defaults are saved before they are returned, a later database load finds
        // texts and this block is not reached again until the database is cleared.
        database.save(defaults)
        return defaults
    }
}
