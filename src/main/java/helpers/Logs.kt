/*
 * Writes the throwable, with its stack trace, to Logcat at error level under the tag app.
 */
@file:JvmName("Logs")

package helpers

import android.util.Log

/** Logs an error that was caught and not passed on. */
fun logError(error: Throwable) {
    Log.e("app", error.message, error)
}
