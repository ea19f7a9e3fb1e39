/*
 * Keeps named settings rows in one SQLite table and reads, writes and empties it. Rows are keyed
 * by name, so saving a name that is already stored replaces its type and value instead of adding a
 * row. Every method here opens the database and works on it at once on the calling thread, so
 * callers move off the main thread, for example onto dispatcher.
 */
package database

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import app.config.AppConfig
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The stored texts, one row per name, in SQLite. */
class AppDatabase(context: Context) : SQLiteOpenHelper(context, "app.db", null, 1) {
    /** The dispatcher that work on this database runs on. */
    val dispatcher: CoroutineDispatcher = Dispatchers.IO

    override fun onCreate(db: SQLiteDatabase) {
        // name is the primary key, which is what lets save's INSERT OR REPLACE overwrite an
        // existing row.
        db.execSQL("CREATE TABLE texts (name TEXT PRIMARY KEY, type TEXT, value TEXT)")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
    }

    /** The stored texts, or null when none are stored. */
    fun load(): List<AppConfig>? {
        val configs = ArrayList<AppConfig>()
        readableDatabase.rawQuery("SELECT name, type, value FROM texts", null).use {
            while (it.moveToNext()) {
                configs.add(AppConfig(it.getString(0), it.getString(1), it.getString(2)))
            }
        }
        // An empty table gives null rather than an empty list.
        return configs.ifEmpty { null }
    }

    fun save(configs: List<AppConfig>) {
        val db = writableDatabase
        // The whole list goes in one transaction: if any insert throws, endTransaction runs
        // without setTransactionSuccessful and rolls every row back.
        db.beginTransaction()
        try {
            for (config in configs) {
                // value is stored as its string form, and a null value stays null.
                db.execSQL(
                    "INSERT OR REPLACE INTO texts (name, type, value) VALUES (?, ?, ?)",
                    arrayOf(config.name, config.type, config.value?.toString())
                )
            }
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    fun clear() {
        // Removes every row but keeps the table, so the next load returns null.
        writableDatabase.execSQL("DELETE FROM texts")
    }
}
